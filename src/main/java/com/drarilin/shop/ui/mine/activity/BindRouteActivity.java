/*
 * Shows one outlet's routes as a paged list, lets the user bind or unbind each route, and shows
 * the outlet's three photos in a tabbed pager. The outlet arrives in the intent as "netBean".
 * Refresh and load-more both send the shared params map to mPresenter.routeList2, and the reply
 * lands in showContent or showError. A bind goes to loadsAdd2 and its reply reaches showPonitList,
 * which reloads from page 1. An unbind goes through a confirm dialog to loadsDelete, and its reply
 * in showRoute patches only the touched row. netype picks which detail entry (index 0 or 1) a
 * bind, an unbind and showRoute use, and the adapter is told of it through setType.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.RoutePresent;
import com.drarilin.shop.presenter.contract.RouteContract;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.main.adapter.AdapterTabFragment;
import com.drarilin.shop.ui.mine.adapter.BindRouteAdapter;
import com.drarilin.shop.ui.mine.fragment.ImgFragment;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class BindRouteActivity extends BaseActivity<RoutePresent> implements RouteContract.View, ImgFragment.OnGetFragmentValueListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rbVehicle)
    RadioButton rbVehicle;
    @BindView(R.id.rbTailWind)
    RadioButton rbTailWind;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rvNotice)
    RecyclerView rvNotice;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;

    /**
     * Backing list of the adapter. It holds only routes whose is_off is 0, and item clicks and
     * showRoute index into it by position.
     */
    List<MineRouteBean.Routes> mList = new ArrayList<>();
    BindRouteAdapter mAdapter = null;

    /**
     * Page size is fixed at 10. pageindex starts at 1, and showContent and showError use it to
     * tell a replacing load from an appending one.
     */
    private int pagesize = 10;
    private int pageindex = 1;
    /**
     * Goes false after an empty page or an error, and load-more then only stops its indicator. A
     * refresh sets it back to true.
     */
    private boolean onMore = true;
    private String load_name = "";
    /**
     * Shared by refresh and load-more, so load-more rewrites only pageindex and keeps pagesize and
     * address_id from the last refresh.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * The outlet from the intent. Its address_id scopes list requests and binds, and its
     * point_name is sent as load_name.
     */
    private RouteBean  routeBean = null;
    //RadioButton rbVehicle,    0
    //                rbTailWind      1
    private int netype = 0;

    @BindView(R.id.tl_3)
    SegmentTabLayout mTabLayout_3;

    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;

    private List<String> imgList = new ArrayList<>();
    private AdapterTabFragment adapterTabFragment = null;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Tab titles in the same order as the fragments added below, so tab i and pager page i show
     * the same photo.
     */
    private String[] mTitles_3 = {"门头照", "名片正面", "名片背面" };

    @Override
    protected void initInject() { getActivityComponent().inject(this);}

    @Override
    protected int getLayout() {
        return R.layout.bind_route;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {finish();}
        });
        tvTitle.setText("我的线路");
        id_iv_right.setVisibility(View.GONE);
        id_tv_right.setText("+添加路线");
        id_iv_right.setVisibility(View.VISIBLE);

        // The photo pager is built only when "netBean" is present. The two listeners below keep
        // tab and page in step, each one moving the other to the same index.
        if(getIntent().getSerializableExtra("netBean")!=null){
            routeBean = (RouteBean)getIntent().getSerializableExtra("netBean");
            fragmentList.add(ImgFragment.newInstance(routeBean.getDoor_photo_url(), mTitles_3[0], 1));
            fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_f(), mTitles_3[1], 1));
            fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_b(), mTitles_3[2], 1));

            imgList.add(routeBean.getBscard_f());
            imgList.add(routeBean.getBscard_b());
            imgList.add(routeBean.getDoor_photo_url());

            mTabLayout_3.setTabData(mTitles_3);
            adapterTabFragment = new AdapterTabFragment(getSupportFragmentManager(),fragmentList);
            viewPage.setAdapter(adapterTabFragment);

            mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    viewPage.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    mTabLayout_3.setCurrentTab(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            viewPage.setCurrentItem(0);
        }

        // Each listener acts only when its button becomes checked; the unchecking call with b
        // false is ignored. So one switch updates netype and the adapter once.
        rbVehicle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    netype = 0;
                    mAdapter.setType(netype);
                }
            }
        });
        rbTailWind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    netype = 1;
                    mAdapter.setType(netype);
                }
            }
        });

        // The adapter gets the presenter too. It is attached to rvNotice only in showContent,
        // after page 1 has filled mList.
        mAdapter = new BindRouteAdapter(this,mList,mPresenter,netype);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvNotice.setLayoutManager(manager);
        rvNotice.setNestedScrollingEnabled(false);

        // Starts the first load; the request itself is sent by the refresh listener set just
        // below.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh resets paging, rewrites all three keys, and turns load-more back on
                // after showError or an empty first page turned it off.
                pageindex = 1;
                onMore = true;
                params.put("pageindex", pageindex + "");
                params.put("pagesize", pagesize + "");
                params.put("address_id", routeBean.getAddress_id());
                mPresenter.routeList2(params);
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, after page 1 this sends pageindex 2 and keeps pagesize 10 and
                // address_id. When onMore is false, the indicator is finished at once so it
                // doesn't keep spinning.
                if (onMore) {
                    pageindex++;
                    params.put("pageindex", pageindex + "");
                    mPresenter.routeList2(params);
                } else {
                    mRefreshLayout.finishLoadMore(true);
                }
            }
        });


        mAdapter.setOnItemClickListener(new BindRouteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, int type, TextView tvBind) {
                // When Utils.isFastrequest(500) is true, the click ends here and no request is
                // sent.
                if (Utils.isFastrequest(500)) return;

                // A bind sends a JSON array with a single through_id. For example, with netype 1
                // the second detail entry's through_id becomes its only element. The route's
                // detail list must have at least netype + 1 entries.
                if(type == 0){
                    //绑定

                    Map<String,String> params = new HashMap<>();
                    // This local map shadows the field, so a bind never changes the paging
                    // parameters.
                    params.put("load_name",routeBean.getPoint_name());
                    params.put("address_id",routeBean.getAddress_id());
                    JSONArray jsonArray = new JSONArray();
                    if(netype == 0){
                        jsonArray.put(mList.get(position).getDetail().get(0).getThrough_id());
                    }else{
                        jsonArray.put(mList.get(position).getDetail().get(1).getThrough_id());
                    }
                    params.put("through_list",jsonArray.toString());

                    LogUtils.d("through_list" + jsonArray.toString());
                    mPresenter.loadsAdd2(params);
                }else{
                    //解绑

                    if(netype == 0){
                        // An unbind sends the selected detail entry's load_id, and passes position
                        // so showRoute can update that row alone.
                        showExitDialog(mList.get(position).getDetail().get(0).getLoad_id(),position);
                    }else{
                        showExitDialog(mList.get(position).getDetail().get(1).getLoad_id(),position);
                    }
                }
            }
        });
    }

    /**
     * The point_id parameter carries a load_id, which Confirm sends as load_id together with the
     * row position; Cancel does nothing. Button colours are set after show(), because the buttons
     * exist only once the dialog is shown.
     */
    private void showExitDialog(final String point_id, final int position) {
        AlertDialog dialog = new AlertDialog.Builder(BindRouteActivity.this)
                .setMessage("提示\n确认解除绑定么!")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String,String> params = new HashMap<>();
                        params.put("load_id",point_id);
                        mPresenter.loadsDelete(params,position);
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(getResources().getColor(R.color.blue));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens the add-route screen without a request code, so no result comes back to
     * onActivityResult.
     */
    @OnClick({R.id.id_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.id_tv_right:
                Intent intent = new Intent(this,RouteAddActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Both indicators are stopped. On page 1 the list is emptied and hidden. On any page,
     * load-more is turned off and onMore cleared, so only a refresh resumes paging.
     */
    @Override
    public void showError(String msg) {
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        if(pageindex == 1 ){
            mList.clear();
            rvNotice.setVisibility(View.GONE);
        }
        mRefreshLayout.finishLoadMore(true);
        mRefreshLayout.setEnableLoadMore(false);
        onMore = false;
    }

    /**
     * Code 1 means success; any other code only stops the indicators and shows the list. Rows with
     * is_off other than 0 are dropped, so a page of 10 with 3 such rows adds 7. A page where every
     * row is dropped still counts as non-empty, so onMore stays true. An empty or null route list
     * clears onMore; on page 1 it also hides the list and disables load-more, while on a later
     * page it leaves the list as it is.
     */
    @Override
    public void showContent(BaseBean<MineRouteBean> baseBean) {
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        rvNotice.setVisibility(View.VISIBLE);
        if(1 == baseBean.getCode()){

            if(baseBean.getData().getData().getRoutes_list()!=null &&
                    baseBean.getData().getData().getRoutes_list().size() >0){
                int counts = baseBean.getData().getData().getRoutes_list().size();

                if(1 == pageindex){
                    mList.clear();
                    for (int i = 0; i < counts; i++) {
                        if(baseBean.getData().getData().getRoutes_list().get(i).getIs_off() == 0){
                            mList.add(baseBean.getData().getData().getRoutes_list().get(i));
                        }
                    }
                    // Setting the adapter again makes it rebind the whole replaced list.
                    rvNotice.setAdapter(mAdapter);
                }else if(pageindex > 1){
                    int oldSize = mList.size();
                    for (int i = 0; i < counts; i++) {
                        if(baseBean.getData().getData().getRoutes_list().get(i).getIs_off() == 0){
                            mList.add(baseBean.getData().getData().getRoutes_list().get(i));
                        }
                    }
                    // The rows kept from this page are inserted after the old size. With 10 rows
                    // shown and a full page of 10 all kept, mList holds 20 and this notifies
                    // positions 10 to 19.
                    mAdapter.notifyItemRangeInserted(oldSize,mList.size() - oldSize);
                }
            }else{
                onMore = false;
                if(pageindex > 1 ){
                    return;
                }
                rvNotice.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showRoute(BaseBean<String> baseBean, int position) {
        // Code 7 marks a successful unbind. The entry changed is picked by netype when the reply
        // arrives, not when the row was clicked. Any other code shows the server's message.
        if(7 == baseBean.getCode()){
            showToast("线路解绑成功!");

            if(netype == 0){
                mList.get(position).getDetail().get(0).setIs_load_existed("0");
            }else if(1 == netype){
                mList.get(position).getDetail().get(1).setIs_load_existed("0");
            }

            mAdapter.setItemChange(position);
        }else{
            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> baseBean) {

    }

    @Override
    public void showPonitList(BaseBean<NetDotBean> baseBean) {
        // Handles the bind result from loadsAdd2. The list is reloaded from page 1, so the row
        // shows the binding with the load_id the server gave it, which the next unbind sends.
        if(1 == baseBean.getCode()){
            showToast("线路绑定成功!");
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showRouteaAdd(BaseBean<RouteBean> baseBean) {
        // A newly added route shows up by reloading the list from page 1.
        if(1 == baseBean.getCode()){
            showToast("添加线路成功!");
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void getImgPath(String url,String tag) {

    }

    @Override
    public  void setImgBig(Bitmap bitmap) {

    }
}

/*
 * Lists outlets either for the user (type 0) or for a transfer route (type 2), using
 * NetDotPresenter calls whose answers come back through the NetDotContract.View callbacks. Each
 * onResume starts a pull-to-refresh, and that refresh asks areapoints for the zone list.
 * showPonitList then picks the current zone and requests its outlets (delivernets) or the route's
 * stops (loadsListAddress), and those rows arrive in showList. Deletes go through a confirm dialog
 * to pointDelete or loadsDelete, and showResult then queries the list again. The params map,
 * pageindex, onMore and initPosition carry state between these callbacks.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.NetDotPresenter;
import com.drarilin.shop.presenter.contract.NetDotContract;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.mine.adapter.MineDotAdapter;
import com.drarilin.shop.ui.mine.adapter.NetZoneAdapter;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网点列表、路线管理列表页面
 *
 */

public class NetDotActivity extends BaseActivity<NetDotPresenter> implements NetDotContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //列表
    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;//没数据时展示
    @BindView(R.id.tvComfirm)
    TextView tvComfirm;

    /**
     * Created again on every showpopInfo call, and dismissed by the zone item click.
     */
    private PopupWindow popInfo; //地址选择弹框
    /**
     * Inflated once, in initEventAndData, and reused by every popup, so the rvZone found inside it
     * is the same view each time the popup opens.
     */
    private View infoView = null;

    /**
     * Backs mAdapter, which is built on this same list, so clearing or appending here changes what
     * the list shows after setAdapter.
     */
    List<RouteBean> mList =new ArrayList<>();
    MineDotAdapter mAdapter =null;
    /**
     * Read from the intent with a default of 1. Most branches test type==0 against everything
     * else, but the title, the initial route load and showError test type==2 specifically.
     */
    private int type=1;//0:我的网点   2:中转线路下的网点
    /**
     * Index into zoneList chosen in the zone popup. While it stays -1, showPonitList takes the
     * zone name and adcode from the response itself.
     */
    private int initPosition=-1;//初始位置，默认-1

    private int pagesize = 15;//每页数据
    /**
     * Only set back to 1 by a refresh; load-more increments it, and the reload calls send its
     * current value.
     */
    private int pageindex = 1;//页码
    private String through_id="";//中转路线id
    /**
     * adcode of the selected zone, sent as "adcode" when the list is fetched for type 0.
     */
    private String area_id="";
    private List<RouteBean> load_idList = new ArrayList<>();//已添加的网点
    /**
     * address_id of every listed row, rebuilt in showList and handed to SelectDotActivity, so that
     * screen knows which outlets the route already holds.
     */
    private ArrayList<String> selectList = new ArrayList<>();

    Contact contact=null;
    private String title="";//中转路线名称
    private String search_key="";//查询关键词
    /**
     * Cleared when a page comes back empty or an error arrives; load-more only sends a request
     * while this is true.
     */
    private boolean onMore=true;//是否加载更多
    /**
     * Shared by load-more and showPonitList. Entries stay until overwritten, so a pageindex or
     * search_key put by load-more is still present when showPonitList sends this map later.
     */
    Map<String, String> params = new HashMap<>();
    private String cityName="";

    //网点分区弹框adapter
    private NetZoneAdapter zoneAdapter=null;//网点分区Adapter
    private List<NameAuthenBean> zoneList = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dot_address;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetDotActivity.this.finish();
            }
        });
        // Any caller that passes no type gets 1, which follows the non-zero branches without the
        // type 2 route setup.
        type =  getIntent().getIntExtra("type",1);
        infoView = LayoutInflater.from(this).inflate(R.layout.pop_select_city, null);

        if (type==0){
            tvTitle.setText("我的网点");
            id_iv_right.setVisibility(View.VISIBLE);
        }else {
            id_iv_right.setVisibility(View.GONE);
            //来自中转线路需要查询当前路线下已经存在的点
            if (!TextUtils.isEmpty(getIntent().getStringExtra("through_id"))){
                 through_id = getIntent().getStringExtra("through_id");
                 contact = (Contact) getIntent().getSerializableExtra("contact");
                 title = getIntent().getStringExtra("title");
            }
            // A route screen loads its stops right away with only through_id, then loads them
            // again on the refresh started in onResume.
            if (2==type){//中转线路
                tvTitle.setText("("+contact.getPoint_name()+")"+title);
                params.put("through_id", through_id);
                mPresenter.loadsListAddress(params);
                tvAdd.setVisibility(View.VISIBLE);
            }

        }
        //网点所在城市名称
        if (!TextUtils.isEmpty(getIntent().getStringExtra("cityName"))){
               cityName = getIntent().getStringExtra("cityName");
        }

        id_iv_right.setImageResource(R.drawable.icon_add_black);

        // The adapter is given type, which also decides which ids the delete callback below passes
        // on.
        mAdapter = new MineDotAdapter(NetDotActivity.this, mList,type);

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(NetDotActivity.this);
        rvAddress.setLayoutManager(manager);
        rvAddress.setNestedScrollingEnabled(false);

        //设置点击事件
        mAdapter.setOnItemDelete(new MineDotAdapter.OnItemDelete() {
            @Override
            public void onItemClick(int position) {
                if (type==0){
                    showExitDialog(mList.get(position).getPoint_id(),"");
                }else {
                    showExitDialog(mList.get(position).getAddress_id(),mList.get(position).getLoad_id());
                }

            }
        });
        // Load-more starts disabled, so only pull-to-refresh (and autoRefresh) triggers requests
        // at first.
        refreshLayout.setEnableLoadMore(false);
        // 刷新监听。
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // A refresh resets paging and asks only for the zone list, with an empty map. The rows
            // themselves are requested from showPonitList once the zones arrive, so the list
            // always follows the zone response.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageindex = 1;
                onMore = true;
                Map<String, String> params = new HashMap<>();
                mPresenter.areapoints(params);//获取网点选择的list
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each load-more asks for the next page with the current search_key. Type 0 uses
                // pointlist; any other type adds through_id and uses loadsListAddress.
                if (onMore){
                    pageindex++;
                    //加载更多
                    params.put("pageindex",""+pageindex);
                    params.put("search_key",search_key);
                    if (type==0){
                        mPresenter.pointlist(params);//获取网点列表
                    }else {
                        params.put("through_id", through_id);
                        mPresenter.loadsListAddress(params);
                    }

                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every return to the screen, coming back from any child screen
        // reloads the zones and the list. It also dismisses the progress dialog that the
        // add-outlet button shows before leaving.
        refreshLayout.autoRefresh();//每次进入页面都需要调用接口获取网点列表
        if(mProgressDialog!=null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }
    @Override
    public void showError(String msg) {
        super.showError(msg);
        if(type==2){
            if (pageindex==1){
                mList.clear();
                // Setting the adapter again redraws the list from the now-empty mList.
                rvAddress.setAdapter(mAdapter);
            }
        }else if(type==0){
            if (pageindex==1){
                layoutEmpty.setVisibility(View.VISIBLE);
                rvAddress.setVisibility(View.GONE);

            }
        }
        refreshLayout.finishLoadMore(true);
        // 防止不刷新
        refreshLayout.setEnableLoadMore(false);
        onMore = false;
    }

    @OnClick({R.id.id_iv_right, R.id.tvAdd,R.id.tvCity,R.id.tvComfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_right:
                // Utils.isFastrequest(1500L) returning true turns this tap into a no-op, so no
                // dialog is shown and no screen is started.
                if (Utils.isFastrequest(1500L)) return;
                // The dialog is made non-cancelable here and is dismissed in onResume when this
                // screen comes back.
                mProgressDialog.show();
                mProgressDialog.setCancelable(false);
                Intent intent0 = new Intent(NetDotActivity.this, EstablishAddressActivity.class);
                intent0.putExtra("type",1);
                // Request code 909 makes onActivityResult reload the list when the create screen
                // returns RESULT_OK.
                startActivityForResult(intent0, 909);//跳转网点创建认证页面
                break;
            case R.id.iv_11:
                //添加网点，地图定位
                Intent intent = new Intent(NetDotActivity.this, MapAddressActivity.class);
                intent.putExtra("","");
                startActivityForResult(intent, 707);
                break;
            // Hands the route context and the current selectList to SelectDotActivity, then
            // finishes this screen at once, so this activity is gone before any 909 result could
            // come back.
            case R.id.tvAdd://添加网点
                Intent intent2 = new Intent(NetDotActivity.this, SelectDotActivity.class);
                intent2.putExtra("through_id", through_id);
                intent2.putExtra("contact", contact);
                intent2.putExtra("type",1);
                intent2.putExtra("title", title);
                intent2.putExtra("cityName", cityName);//传递网点所在城市
                intent2.putExtra("selectList", selectList);
                startActivityForResult(intent2, 909);
                NetDotActivity.this.finish();
                break;
            case R.id.tvCity:
                // The zone popup only opens once showPonitList has filled zoneList.
                if (zoneList.size()>0){
                    showpopInfo(tvCity);
                }
                break;
            case R.id.tvComfirm:
                //拼接数组给服务端
                JSONArray jsonArray = new JSONArray();

                for(int i = 0; i < mList.size(); i++) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("load_name", mList.get(i).getPoint_name());
                        json.put("address_id", mList.get(i).getPoint_id());
                        json.put("is_default", "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(json);

                }
                LogUtils.d("jsonArray.toString()" + jsonArray.toString());
                Map<String, String> params = new HashMap<>();
                //设置网点参数
                params.put("through_id",through_id);//线路ID
                params.put("point_list",jsonArray.toString());//被选中的网点
                mPresenter.loadsAdd(params);

                break;
        }
    }

    @Override
    public void showPonitList(BaseBean<NetDotBean> baseBean) {
        //获取网点分布位置列表
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        // Code 1 does nothing beyond stopping the refresh indicators. Only code 2 with a non-empty
        // points_list fills the zones and goes on to load rows.
        if(1==baseBean.getCode()){

        }else if(2==baseBean.getCode() && baseBean.getData()!=null &&  baseBean.getData().getPoints_list().size()>0){
            //传递城市代码
            zoneList.clear();
            zoneList.addAll(baseBean.getData().getPoints_list());
            // A new adapter is built for each response, and showpopInfo attaches whichever one is
            // current.
            zoneAdapter = new NetZoneAdapter(NetDotActivity.this,zoneList);

            // Keeps the user's pick across refreshes. For example, if zone 2 was tapped earlier,
            // tvCity shows zoneList[2]'s point name and area_id becomes its adcode. With no pick
            // yet, the response's own point_name and seller_adcode are used.
            if(initPosition>=0){
                tvCity.setText(zoneList.get(initPosition).getPoint_name());
                area_id = zoneList.get(initPosition).getAdcode();//已选中的分区
            }else {//首次加载则显示此网点所覆盖的网点名称
                tvCity.setText(baseBean.getData().getPoint_name());
                area_id = baseBean.getData().getSeller_adcode();
            }

           // Type 0 fetches the zone's outlets by adcode through delivernets. Other types reload
           // the route's stops by through_id.
           if (type==0){
               params.put("adcode", area_id);
               params.put("adcode", area_id);//传递具体某个城市的网点列表

               mPresenter.delivernets(params);//获取网点列表
           }else {

               params.put("through_id", through_id);
               mPresenter.loadsListAddress(params);
           }

        }
    }
    @Override
    public void showResult(BaseBean<String> baseBean) {
        //删除结果
        if (1==baseBean.getCode()) {
            showToast(baseBean.getData());
            Map<String, String> params = new HashMap<>();
            if (type==0){
                params.put("pagesize",""+pagesize);
                params.put("pageindex",""+pageindex);
                params.put("search_key","");
                params.put("adcode", area_id);
                mPresenter.delivernets(params);//获取网点列表
                showToast("网点删除成功!");
            }else {
                showToast("("+contact.getPoint_name()+")"+title+"地址删除成功!");
                //来自中转线路需要查询当前路线下已经存在的点
                params.put("through_id", through_id);
                params.put("pagesize",""+pagesize);
                params.put("pageindex",""+pageindex);
                params.put("search_key","");
                mPresenter.loadsListAddress(params);
            }
        }
    }

    @Override
    public void showRoute(BaseBean<RouteBean> baseBean) {

    }

    @Override
    public void showList(BaseBean<List<RouteBean>> baseBean) {
        //获取网点地址列表数据
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);

        // Only code 1 changes the screen. Any other answer leaves the current rows and the
        // empty-view state as they are.
        if (1==baseBean.getCode()){
            layoutEmpty.setVisibility(View.GONE);
            rvAddress.setVisibility(View.VISIBLE);
            // selectList is emptied even when the data turns out empty, and is then refilled from
            // the whole mList. After a later page it therefore holds the ids of every page loaded
            // so far.
            selectList.clear();
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                // Page 1 replaces the rows; later pages append to them.
                if(pageindex==1) mList.clear();
                mList.addAll(baseBean.getData());
                //通知更新适配器
                rvAddress.setAdapter(mAdapter);
                for (int j=0;j<mList.size();j++){
                    selectList.add(mList.get(j).getAddress_id());
                }
            }else {
                // An empty page 1 swaps in the empty view. Any empty page also disables load-more
                // and clears onMore.
                if(pageindex==1){
                    layoutEmpty.setVisibility(View.VISIBLE);
                    rvAddress.setVisibility(View.GONE);
                }
                // 防止不刷新
                refreshLayout.setEnableLoadMore(false);
                onMore = false;
            }
        }
    }

    @Override
    public void showImg(String value) {
    }

    /**
     * point_id carries the point id for type 0 and the row's address id otherwise. loadid is only
     * used for the route delete.
     */
    private void showExitDialog(String point_id, String loadid) {
        String message = "提示\n\n确认删除此网点么!";
        // The span runs from index 3 to the end, which is everything after the two heading
        // characters and their line break.
        SpannableString spanMessage = Utils.getSpanStr(message,3,message.length(),14);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(spanMessage)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> params = new HashMap<>();
                        if(type==0){
                            params.put("point_id",point_id);
                            mPresenter.pointDelete(params );
                        }else {
                            // The address id is removed from selectList locally, before the server
                            // has answered the delete.
                            selectList.remove(point_id);
                            params.put("load_id",loadid);
                            mPresenter.loadsDelete(params);
                        }
                    }
                })
                .create();
        dialog.show();
        // getButton is called after show() because the dialog's buttons are only created when it
        // is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads the current page with the current search_key when a 909 request returns
        // RESULT_OK. Type 0 uses pointlist, and other types use loadsListAddress with through_id.
        if(909 == requestCode && RESULT_OK == resultCode) {//新建网点页面返回
            Map<String, String> params = new HashMap<>();
            if (type==0){
                params.put("pagesize",""+pagesize);
                params.put("pageindex",""+pageindex);
                params.put("search_key",search_key);
                mPresenter.pointlist(params);//获取网点列表
            }else {
                //来自中转线路需要查询当前路线下已经存在的点
                params.put("through_id", through_id);
                params.put("pagesize",""+pagesize);
                params.put("pageindex",""+pageindex);
                params.put("search_key",search_key);
                mPresenter.loadsListAddress(params);
            }
        }
    }

    /**
     * 展示网点分区列表
     */
    private void showpopInfo(View v) {
        // Dims the whole window to half opacity; poponDismissListener restores it to 1 when the
        // popup closes.
        backgroundAlpha(0.5f);

        RecyclerView rvZone = infoView.findViewById(R.id.rvZone);
        popInfo = new PopupWindow(infoView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvZone.setLayoutManager(new LinearLayoutManager(this));
        if (zoneAdapter != null && zoneList.size()>0) {
            rvZone.setAdapter(zoneAdapter);
            //设置点击事件
            zoneAdapter.setOnItemClickListener(new NetZoneAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //点击网点分区中的item

                    area_id = zoneList.get(position).getAdcode();//选中分区的adcode
                    tvCity.setText(zoneList.get(position).getPoint_name());
                    initPosition = position;
                    popInfo.dismiss();
                    refreshLayout.autoRefresh();
                }
            });
        }
        showPop(v, popInfo);
    }
    /**
     * 展示popupWindow
     *
     * @param popupWindow
     */
    public void showPop(View v, PopupWindow popupWindow) {
        // Together with the background drawable set below, this lets a tap outside the popup
        // dismiss it and send the key events to the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //防止虚拟软键盘被弹出菜单遮住
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(new poponDismissListener());

        popupWindow.showAsDropDown(v, 0, 0);

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The alpha on the window's attributes applies to the whole activity window behind the
        // popup.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Registered on every popup by showPop, so the dimming from showpopInfo is always undone on
     * dismiss.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        // 在dismiss中恢复透明度
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

}

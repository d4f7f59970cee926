/*
 * Lets the user review and edit the delivery areas of a route, then submit them. Setup reads a
 * RouteBean from the intent, builds three ImgFragment photo pages kept in step with a segmented
 * tab bar, and asks the presenter for the route's current areas. showContent fills contactsLsit
 * and selectList from that reply. Adding areas goes through SelectTransferActivity with request
 * code 606 and returns in onActivityResult. Deleting a row and submitting the list both go to the
 * presenter, and showImg tells the two replies apart by the text of its message.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.CityChildContact;
import com.drarilin.shop.moder.bean.HomeLogisticBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.FallAddPresenter;
import com.drarilin.shop.presenter.contract.FallAddContract;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.main.adapter.AdapterTabFragment;
import com.drarilin.shop.ui.main.adapter.AddShopAdapter;
import com.drarilin.shop.ui.mine.fragment.ImgFragment;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FallAddActivity extends BaseActivity<FallAddPresenter> implements FallAddContract.View, ImgFragment.OnGetFragmentValueListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.rvArea)
    RecyclerView rvArea;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.tl_3)
    SegmentTabLayout mTabLayout_3;
    /**
     * Renders contactsLsit, so it must be notified after every change to that list.
     */
    AddShopAdapter mAdapter = null;
    /**
     * Area rows shown in rvArea; their adcodes are what submit and delete send to the presenter.
     */
    private List<CityChildContact> contactsLsit = new ArrayList<>();
    /**
     * Adcodes that run parallel to contactsLsit; they are passed to the picker as "list_bean" so
     * it receives the areas already chosen.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    AdapterTabFragment adapterTabFragment = null;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles of the three photo tabs (door photo, card front, card back); index i also labels the
     * ImgFragment at page i, so tabs and fragmentList must keep the same order and length.
     */
    private String[] mTitles_3 = {"门头照", "名片正面", "名片背面"};
    /**
     * Index of the current photo page, updated by both the tab listener and the pager listener.
     */
    private int selectPosition = 0;
    /**
     * Route taken from the intent; its net_id goes into the region list, delete and submit
     * requests.
     */
    RouteBean routeBean = null;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    /**
     * Row index saved when the delete dialog opens, because the server reply arrives later in
     * showImg, which has no position of its own.
     */
    private int selection  = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_zone;
    }

    /**
     * Sets up the header, the photo pager and the area list, and fires the initial area request;
     * rows only appear once showContent runs.
     */
    @Override
    protected void initEventAndData() {
        tvTitle.setText("完善配送区域");
        tvSave.setText("确认提交");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        id_iv_right.setVisibility(View.GONE);

        // Only when a routeBean extra is present are the photo pages built and the areas
        // requested; otherwise the pager gets an empty fragment list.
        if (getIntent().getSerializableExtra("routeBean") != null) {
            routeBean = (RouteBean) getIntent().getSerializableExtra("routeBean");
            if (routeBean != null) {
                fragmentList.add(ImgFragment.newInstance(routeBean.getDoor_photo_url(), mTitles_3[0], 0));
                fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_f(),mTitles_3[1],0));
                fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_b(),mTitles_3[2],0));

            }
            Map<String, String> params = new HashMap<>();
            params.put("net_id", routeBean.getNet_id());
            // One page of up to 1000 items is asked for, so the whole area list arrives in a
            // single showContent call.
            params.put("pagesize", "1000");
            params.put("pageindex", "1");
            mPresenter.regionList(params);
        }

        mTabLayout_3.setTabData(mTitles_3);

        // The adapter is created after the fragments are added, so the pager starts with all three
        // pages.
        adapterTabFragment = new AdapterTabFragment(getSupportFragmentManager(), fragmentList);
        viewPage.setAdapter(adapterTabFragment);
        // This listener and the page-change listener below keep the tab bar and the pager in sync
        // in both directions.
        mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPage.setCurrentItem(position);
                selectPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPosition = position;
                mTabLayout_3.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPage.setCurrentItem(0);


        mAdapter = new AddShopAdapter(this, contactsLsit);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvArea.setLayoutManager(manager);
        // Nested scrolling is turned off on the list.
        rvArea.setNestedScrollingEnabled(false);
        rvArea.setAdapter(mAdapter);

        // Tapping a row asks whether to delete that area.
        mAdapter.setOnItemClickListener(new AddShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showExitDialog(position);
            }
        });
    }

    /**
     * Confirm sends a delete for the row's adcode and the route's net_id, but only when selectList
     * holds a non-empty adcode at that index; cancel does nothing. The row itself is removed
     * later, in showImg.
     */
    private void showExitDialog(int position) {
        selection  = position ;
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("提示\n要删除这个配送区域么?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(selectList.get(position))) {
                            Map<String, String> params = new HashMap<>();
                            params.put("adcode", contactsLsit.get(position).getAdcode());
                            params.put("net_id", routeBean.getNet_id());
                            mPresenter.delRegion(params);
                        }
                    }
                }).create();
        dialog.show();
        // The dialog's buttons exist only after show(), so their colours are set afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
    }

    @OnClick({R.id.layout_s, R.id.tvCall, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_s:
                // Request code 606 must match the check in onActivityResult, which reads the
                // picker's result.
                Intent intent = new Intent(FallAddActivity.this, SelectTransferActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("list_bean", selectList);
                startActivityForResult(intent, 606);
                break;
            case R.id.tvCall:
                showExitDialog();
                break;
            case R.id.tvSave:
                // Adcodes are joined with a leading comma, then substring(1) drops it: rows A and
                // B give ",A,B", which becomes "A,B". The empty check above keeps substring from
                // running on an empty string.
                String point_ids = "";
                if (contactsLsit.size() <= 0) {
                    showToast("请选择落地配区域!");
                    return;
                }
                for (int i = 0; i < contactsLsit.size(); i++) {
                    point_ids += "," + contactsLsit.get(i).getAdcode();
                }
                Map<String, String> params = new HashMap<>();
                params.put("net_id", routeBean.getNet_id());
                params.put("adcode", point_ids.substring(1, point_ids.length()));
                mPresenter.addRegion(params);
                break;
        }
    }

    /**
     * Handles the presenter's reply for both delete and submit; a message containing the delete
     * text means a delete succeeded, and any other message means the submit succeeded and the
     * screen closes.
     */
    @Override
    public void showImg(String msg) {
        if(msg.contains("删除")){
            showToast("区域删除成功!");
            // Removes the row saved in selection when the dialog opened, then drops its adcode
            // from selectList so the two lists stay parallel.
            contactsLsit.remove(contactsLsit.get(selection));

            if(!TextUtils.isEmpty(selectList.get(selection))){
                selectList.remove(selectList.get(selection));
            }
            mAdapter.notifyDataSetChanged();
        }else{
            showToast("区域变更成功!");
            finish();
        }
    }

    @Override
    public void showImgList(List<String> list) {

    }

    @Override
    public void showDetail(BaseBean<HomeLogisticBean> baseBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's areas are appended to the rows already shown. selectList is then rebuilt
        // from the combined list, so it again holds every current adcode.
        if (606 == requestCode && data != null) {
            if (data.getSerializableExtra("contact") != null) {
                selectList.clear();
                contactsLsit.addAll(((Contact) data.getSerializableExtra("contact")).getData());
                rvArea.setVisibility(View.VISIBLE);
                layoutEmpty.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                for (int i = 0; i < contactsLsit.size(); i++) {
                    selectList.add(contactsLsit.get(i).getAdcode());
                }
            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * A code of 1 with data replaces the rows and appends their adcodes to selectList. A code of 1
     * with no data, or any other code, hides the list and shows the empty layout.
     */
    @Override
    public void showContent(BaseBean<List<CityChildContact>> baseBean) {
        if (1 == baseBean.getCode()) {
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                rvArea.setVisibility(View.VISIBLE);
                layoutEmpty.setVisibility(View.GONE);
                contactsLsit.clear();
                contactsLsit.addAll(baseBean.getData());
                mAdapter.notifyDataSetChanged();
                for (int i = 0; i < baseBean.getData().size(); i++) {
                   selectList.add(baseBean.getData().get(i).getAdcode());
                }
            } else {
                rvArea.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            rvArea.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void getImgPath(String path, String type) {

    }

    @Override
    public void setImgBig(Bitmap bitmap) {

    }

    @Override
    public void showString(String content) {

    }

    //呼叫热线
    private void showExitDialog() {
        // The hotline number is read from the stored "agent_tel" value; the confirm button reads
        // it again when clicked and dials it.
        String str = "客服热线" + "\n\n" + SPUtils.getString(this, "agent_tel");
        SpannableString str1 = Utils.getSpanStrColor(this, str, 4, str.length(), 16, R.color.Blue);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(str1)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.diallPhone(SPUtils.getString(FallAddActivity.this, "agent_tel"), FallAddActivity.this);
                    }
                }).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }
}

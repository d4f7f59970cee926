/*
 * Shows a paged list of network points (网点) loaded through the presenter's allpointlist, lets the
 * user tick points, and on confirm posts the ticked points to loadsAdd under the route's
 * through_id. initEventAndData copies intent extras into the shared params map, and the search,
 * refresh and load-more handlers then update pageindex and search_key in that map before each
 * request. Replies come back through showPonitList, showError and showResult, which fill mList,
 * show the empty layout or reload. Ticked points are kept in load_idList; in unload mode
 * (netPosition 1) a new pick replaces the old one. onResume triggers autoRefresh, so the list
 * reloads each time the screen comes to the front.
 */
package com.drarilin.shop.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.crop.CropView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.NetDotPresenter;
import com.drarilin.shop.presenter.contract.NetDotContract;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.main.adapter.AdapterTabFragment;
import com.drarilin.shop.ui.mine.adapter.NetDotAdapter;
import com.drarilin.shop.ui.mine.fragment.ImgFragment;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;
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
 * 功    能：选择网点地址
 */
public class SelectDotActivity extends BaseActivity<NetDotPresenter> implements NetDotContract.View, ImgFragment.OnGetFragmentValueListener {
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back1)
    ImageView ivBack1;
    @BindView(R.id.etSearch_key)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    @BindView(R.id.tvComfirm)
    TextView tvComfirm;
    @BindView(R.id.crop_view)
    CropView cropView;
    @BindView(R.id.layoutCrop)
    RelativeLayout layoutCrop;
    /**
     * Backing list shared with mAdapter; a page-1 response replaces its contents and later pages
     * are appended.
     */
    List<RouteBean> mList = new ArrayList<>();
    NetDotAdapter mAdapter = null;

    private int type = 1;//type 1选择网点地址
    /**
     * From the intent; when above zero in unload mode, every attempt to tick a point is refused.
     */
    private int routeCount = 0;
    private int netPosition = 0;//0 装货 1 卸货
    // 请求参数
    private int pagesize = 15, pageindex = 1;

    /**
     * through_id is sent with loadsAdd on confirm; is_start is added to params on each refresh.
     */
    private String through_id = "", is_start = "0";
    private String title = "";
    /**
     * Points currently ticked; on confirm they become the JSON point_list.
     */
    private List<RouteBean> load_idList = new ArrayList<>();
    /**
     * Address ids already attached to the contact; ticking a point whose address_id matches one of
     * them is rejected.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    /**
     * Only set when a non-empty through_id extra is present.
     */
    Contact contact = null;
    /**
     * One map reused by every list request from search, refresh and load-more, so a key set once
     * stays for later calls.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * Becomes false after an empty page or an error and blocks load-more until the next refresh
     * sets it back.
     */
    private boolean onMore = true;
    /**
     * Used when no area_id extra is given; its first four characters are compared with each
     * point's adcode.
     */
    private String area_id = "330782";
    private RouteBean routeBean = null;
    @BindView(R.id.tvMome)
    TextView tvMome;
    @BindView(R.id.tl_3)
    SegmentTabLayout mTabLayout_3;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    AdapterTabFragment adapterTabFragment = null;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, in the same order as the three image fragments built from routeBean.
     */
    private String[] mTitles_3 = {"门头照", "名片正面", "名片背面"};

    /**
     * Passes this activity to the activity component for injection.
     */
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
                finish();
            }
        });
        id_iv_right.setVisibility(View.GONE);
        id_iv_right.setImageResource(R.drawable.icon_add_black);
        // A missing type extra keeps type 1.
        type = getIntent().getIntExtra("type", 1);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("area_id")))
            area_id = getIntent().getStringExtra("area_id");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("is_start")))
            is_start = getIntent().getStringExtra("is_start");
        // Any position extra other than 0 is treated as 1, so 2 or -1 both select unload mode.
        netPosition = getIntent().getIntExtra("position", 0) == 0 ? 0 : 1;
        routeCount = getIntent().getIntExtra("routeCount", 0);
        // Seeds the request map for page 1 with the area code and the stored coordinates; the
        // handlers below overwrite only the page and search keys.
        params.put("pagesize", pagesize + "");
        params.put("pageindex", pageindex + "");
        params.put("src_adcode", area_id);
        params.put("c_latitude", SPUtils.getString(this, "latitude"));
        params.put("c_longitude", SPUtils.getString(this, "longitude"));
        // With a through_id, the code also expects a contact extra, because its point name is read
        // straight away to pre-fill the search.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("through_id"))) {
            through_id = getIntent().getStringExtra("through_id");
            contact = (Contact) getIntent().getSerializableExtra("contact");
            title = getIntent().getStringExtra("title");
            if (getIntent().getSerializableExtra("selectList") != null) {
                selectList = (ArrayList<String>) getIntent().getSerializableExtra("selectList");
            }
            params.put("search_key", contact.getPoint_name());
            etSearch.setText(contact.getPoint_name());
        } else {
            params.put("search_key", etSearch.getText().toString().trim());
        }

        // The extra memo view appears only in unload mode.
        if (netPosition == 0) {
            tvMome.setVisibility(View.GONE);
        } else {
            tvMome.setVisibility(View.VISIBLE);
        }
        // In type 1 the confirm button is shown and the list gets a 60dp bottom margin while that
        // button is visible.
        if (1 == type) {
            tvTitle.setText("选择网点地址");
            tvComfirm.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvAddress.getLayoutParams();
            layoutParams.bottomMargin = Utils.dip2px(this, 60);
            rvAddress.setLayoutParams(layoutParams);
        }
        // The image tabs exist only when a routeBean is passed; each fragment takes one of its
        // three image URLs with the matching title.
        if (getIntent().getSerializableExtra("routeBean") != null) {
            routeBean = (RouteBean) getIntent().getSerializableExtra("routeBean");

            viewPage.setVisibility(View.VISIBLE);
            mTabLayout_3.setVisibility(View.VISIBLE);
            fragmentList.add(ImgFragment.newInstance(routeBean.getDoor_photo_url(), mTitles_3[0], 1));
            fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_f(), mTitles_3[1], 1));
            fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_b(), mTitles_3[2], 1));
            mTabLayout_3.setTabData(mTitles_3);
            adapterTabFragment = new AdapterTabFragment(getSupportFragmentManager(), fragmentList);
            viewPage.setAdapter(adapterTabFragment);
            // Tab taps move the pager and page swipes move the tab, so the two listeners keep each
            // other in step.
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
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mTabLayout_3.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Any change in scroll state hides the crop layer and brings back the back
                    // arrow.
                    layoutCrop.setVisibility(View.GONE);
                    ivBack.setVisibility(View.VISIBLE);
                }
            });
            viewPage.setCurrentItem(0);
        }

        // The adapter holds mList itself, so changing mList and setting the adapter again redraws
        // the rows.
        mAdapter = new NetDotAdapter(this, mList, type, "",null,"");
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvAddress.setLayoutManager(manager);
        rvAddress.setNestedScrollingEnabled(false);
        mAdapter.setTypeNet(netPosition);
        // Delete taps open the unbind dialog with the point's id, and only in type 1.
        mAdapter.setOnItemDelete(new NetDotAdapter.OnItemDelete() {
            @Override
            public void onItemClick(int position) {
                if (1 == type) {
                    showExitDialog(mList.get(position).getPoint_id(), "提示\n确认解绑此网点么!", 0,null);
                }
            }
        });
        mAdapter.setOnItemClickListener(new NetDotAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean b, CheckBox cb_radio) {
                if (b) {
                    if (routeCount > 0 && 1 == netPosition) {
                        showToast("该线路已经添加过卸货点，请勿重复添加!");
                        cb_radio.setChecked(false);
                        return;
                    }
                    // Compares by address_id against the ids passed in from the caller.
                    for (int j = 0; j < selectList.size(); j++) {
                        if (selectList.get(j).equals(mList.get(position).getAddress_id())) {
                            showToast("此网点已是(" + contact.getPoint_name() + ")的" + title + "，请勿重复添加");
                            cb_radio.setChecked(false);
                            return;
                        }
                    }
                    // Points in another area need confirmation: area_id "110105" gives "1101", and
                    // adcode "110228" gives "1102", so the dialog opens; both codes need at least
                    // four characters for substring. A point with an empty adcode skips the check.
                    if (!TextUtils.isEmpty(mList.get(position).getAdcode()) && !area_id.substring(0, 4).equals(mList.get(position).getAdcode().substring(0, 4))) {
                        showExitDialog("", "提示\n是否添加" + (contact != null ? contact.getPoint_name() : "") + "以外的网点!", position, cb_radio);
                    } else {
                        // Unload mode keeps one point and tells the adapter which row is selected;
                        // load mode appends.
                        if (1 == netPosition) {
                            load_idList.clear();
                            load_idList.add(mList.get(position));
                            mAdapter.setSelectPosition(position);
                        } else {
                            load_idList.add(mList.get(position));
                        }
                    }
                } else {
                    // Unticking removes the point by equals from the selection.
                    load_idList.remove(mList.get(position));
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action restarts from page 1 and hides the keyboard;
                // returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex = 1;
                    params.put("pageindex", pageindex + "");
                    params.put("search_key", etSearch.getText().toString().trim());
                    if (1 == type) {
                        mPresenter.allpointlist(params);
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        // 刷新加载监听事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from page 1, clears the end-of-data flag and turns
                // load-more back on.
                pageindex = 1;
                onMore = true;
                etSearch.setHint("");
                params.put("pageindex", pageindex + "");
                params.put("is_start", is_start);
                params.put("search_key", etSearch.getText().toString().trim());
                mPresenter.allpointlist(params);
                refreshLayout.setEnableLoadMore(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once onMore is false, a load-more does not increment pageindex and sends no
                // request.
                if (onMore) {
                    pageindex++;
                    params.put("pageindex", pageindex + "");
                    params.put("search_key", etSearch.getText().toString().trim());
                    mPresenter.allpointlist(params);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener, so the list is reloaded on first show and after
        // returning from any screen.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.ivSearch, R.id.tvAddNot, R.id.id_iv_right, R.id.tvComfirm})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // The right icon and the add-point text both open the create-address screen with
            // request code 909, which onActivityResult handles.
            case R.id.id_iv_right:
                intent = new Intent(this, EstablishAddressActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 909);
                break;
            case R.id.ivSearch:
                pageindex = 1;
                params.put("pageindex", pageindex + "");
                params.put("search_key", etSearch.getText().toString().trim());
                if (1 == type) {
                    mPresenter.allpointlist(params);
                }
                break;
            case R.id.iv_11:
                intent = new Intent(this, MapAddressActivity.class);
                intent.putExtra("", "");
                startActivityForResult(intent, 707);
                break;
            case R.id.tvAddNot:
                intent = new Intent(this, EstablishAddressActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 909);
                break;
            case R.id.tvComfirm:
                // Returns without sending when Utils.isFastrequest(1500) reports true, before any
                // JSON is built.
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                // Each selected point becomes {load_name, address_id, is_default "0"}; with
                // nothing selected an empty array "[]" is sent. A JSONException is only printed,
                // and the object is still added.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < load_idList.size(); i++) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("load_name", Utils.getFilterNull(load_idList.get(i).getPoint_name()));
                        json.put("address_id", load_idList.get(i).getAddress_id());
                        json.put("is_default", "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(json);
                }
                LogUtils.d("jsonArray.toString()" + jsonArray.toString());
                // A separate map, so the shared list params are not touched; success comes back in
                // showPonitList with code 2.
                Map<String, String> params1 = new HashMap<>();
                params1.put("through_id", through_id);
                params1.put("point_list", jsonArray.toString());
                mPresenter.loadsAdd(params1);
                break;
        }
    }

    /**
     * A failure on page 1 shows the empty layout, while a failure on a later page keeps the rows
     * already loaded; in both cases load-more stays off until the next refresh.
     */
    @Override
    public void showError(String msg) {
        if (pageindex == 1) {
            layoutEmpty.setVisibility(View.VISIBLE);
            rvAddress.setVisibility(View.GONE);
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        onMore = false;
    }

    @Override
    public void showPonitList(BaseBean<NetDotBean> b) {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        if (1 == b.getCode()) {
            layoutEmpty.setVisibility(View.GONE);
            rvAddress.setVisibility(View.VISIBLE);
            if (b.getData() != null && b.getData().getData().size() > 0) {
                if (pageindex == 1) {
                    mList.clear();
                }
                mList.addAll(b.getData().getData());
                rvAddress.setAdapter(mAdapter);
            } else {
                if (pageindex == 1) {
                    mList.clear();
                    rvAddress.setAdapter(mAdapter);
                }
                refreshLayout.setEnableLoadMore(false);
                onMore = false;
            }
        } else if (2 == b.getCode()) {
            showToast("网点地址增加成功!");
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showResult(BaseBean<String> b) {
        // After a successful unbind, reloads page 1 with a new map; the shared map's pageindex is
        // also set to 1 so a later load-more continues from there.
        if (1 == b.getCode()) {
            showToast(b.getData());
            pageindex = 1;
            this.params.put("pageindex", pageindex + "");
            Map<String, String> params = new HashMap<>();
            if (1 == type) {
                params.put("pagesize", pagesize + "");
                params.put("pageindex", pageindex + "");
                params.put("is_start", is_start);
                params.put("search_key", etSearch.getText().toString().trim());
                mPresenter.allpointlist(params);
                showToast("网点解绑成功!");
            }
        }
    }

    /**
     * The remaining contract callbacks are not used by this screen and do nothing.
     */
    @Override
    public void showList(BaseBean<List<RouteBean>> b) {
    }

    @Override
    public void showRoute(BaseBean<RouteBean> b) {

    }

    @Override
    public void showImg(String b) {
    }

    /**
     * Serves two dialogs. An empty point_id means the cross-area confirmation, where Cancel
     * unticks cb_radio and OK makes position the only selection. A non-empty point_id means
     * unbinding, where OK asks the presenter to delete the point; cb_radio may then be null
     * because only the empty-id branch touches it.
     */
    private void showExitDialog(String point_id, String title, int position, CheckBox cb_radio) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(title)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(point_id)) {
                            cb_radio.setChecked(false);
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> params = new HashMap<>();
                        if (TextUtils.isEmpty(point_id)) {
                            load_idList.clear();
                            load_idList.add(mList.get(position));
                            mAdapter.setSelectPosition(position);
                        } else {
                            if (1 == type) {
                                params.put("point_id", point_id);
                                mPresenter.pointDelete(params);
                            }
                        }

                    }
                })
                .create();
        // Touching outside does not close the dialog, so the choice goes through one of its
        // buttons or back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The buttons are recoloured after show(), because AlertDialog creates them only when it
        // is shown.
        Button btnSubmit = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnSubmit.setTextColor(getResources().getColor(R.color.blue));
        Button btnCancle = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnCancle.setTextColor(getResources().getColor(R.color.blue));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // After a new address is created, the list is requested again with the current
            // pageindex and search text.
            case 909:
                if (RESULT_OK == resultCode) {
                    Map<String, String> params = new HashMap<>();
                    if (1 == type) {
                        params.put("pagesize", pagesize + "");
                        params.put("pageindex", pageindex + "");
                        params.put("is_start", is_start);
                        params.put("search_key", etSearch.getText().toString().trim());
                        mPresenter.allpointlist(params);
                    }
                }
                break;
        }
    }

    /**
     * Image callbacks from ImgFragment are not used here and do nothing.
     */
    @Override
    public void setImgBig(Bitmap map) {
    }

    @Override
    public void getImgPath(String path, String type) {
    }
}

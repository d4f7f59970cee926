/*
 * Shows a paged list of unloading points and lets the user delete them, add a new point through an
 * inline form, and fill that form from a typed address or from OCR of a returned photo.
 * Pull-to-refresh and load-more both send requests through the presenter using the shared params
 * map and pageindex. Most replies arrive in showPonitList, which picks a branch by the reply code.
 * showList turns a list of image URLs into ViewPager pages. The region picker's three parallel
 * option lists are built from an assets JSON file on a worker thread started in initEventAndData.
 */
package com.drarilin.shop.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.ui.crop.CropView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.JsonBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.ResutBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.areaItemsBean;
import com.drarilin.shop.moder.bean.cityItemsBean;
import com.drarilin.shop.presenter.LogisticsNetPresenter;
import com.drarilin.shop.presenter.contract.LogisticsNetContract;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.main.adapter.AdapterTabFragment;
import com.drarilin.shop.ui.mine.adapter.EndNetAdapter;
import com.drarilin.shop.ui.mine.fragment.ImgAllFragment;
import com.drarilin.shop.util.GetJsonDataUtil;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.OCRManager;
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
 * Serves as the presenter's view, receiving showPonitList, showResult, showList and showError, and
 * as the listener that ImgAllFragment pages call through setImgBig and getImgPath.
 */
public class LogisticsDotActivity extends BaseActivity<LogisticsNetPresenter> implements LogisticsNetContract.View, ImgAllFragment.OnGetFragmentValueListener {


    @BindView(R.id.iv_back1)
    ImageView ivBack1;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;

    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.etSearch_key)
    EditText etSearch;
    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    /**
     * Rows bound to mAdapter. A list reply replaces them on page 1 and appends to them on later
     * pages. Deletion and tvComfirm read rows from here by index.
     */
    List<RouteBean> mList = new ArrayList<>();
    EndNetAdapter mAdapter = null;
    /**
     * Comes from the intent extra "type" and defaults to 1. The value 0 selects the point-level
     * calls (allpointlist, pointDelete) and any other value the load-level calls, and showError
     * also has a branch for 2.
     */
    private int type = 1;
    private int pagesize = 15;
    /**
     * One-based page number. Refresh, both search paths and deletion reset it to 1, and load-more
     * increments it. Reply handlers compare it with 1 to choose between replacing and appending
     * rows.
     */
    private int pageindex = 1;
    /**
     * Sent as through_id with searches when type is not 0, with tvAdd, tvComfirm and the 909
     * result reload.
     */
    private String through_id = "";
    private List<RouteBean> load_idList = new ArrayList<>();
    /**
     * Address ids of every row currently in mList. Each successful list reply rebuilds it, tvAdd
     * passes it to SelectDotActivity, and load deletion removes one entry from it.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    @BindView(R.id.layoutLoad)
    LinearLayout layoutLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Contact contact =null;
    private String title = "";
    /**
     * Is "0" unless the intent supplies a value. It is sent with every refresh and with a newly
     * saved point.
     */
    private String is_start = "0";
    /**
     * Gate for load-more. An empty page or an error clears it, and only a refresh sets it again.
     */
    private boolean onMore = true;
    @BindView(R.id.tvAddNot)
    TextView tvAddNot;
    /**
     * One request map shared by refresh, load-more and the search paths, so keys persist between
     * calls. For example, refresh writes pagesize 15, pageindex 1, is_start and search_key.
     * Load-more then overwrites only pageindex, say to 2, so the other keys carry over, along with
     * through_id if ivSearch added it.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * Region id sent as address_id when a point is saved. It starts from this default or the
     * intent value, and address resolution (adcode) or the region picker overwrite it.
     */
    private String area_id = "330782";
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddress;

    ResutBean resutBean = null;

    private String area_name = "义乌";

    AdapterTabFragment adapterTabFragment = null;
    @BindView(R.id.viewPage)
    ViewPager viewPage;

    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.crop_view)
    CropView cropView;
    @BindView(R.id.layoutCrop)
    RelativeLayout layoutCrop;
    /**
     * Index of the ViewPager page last selected. Results for request codes 111 and 112 are
     * forwarded to that fragment.
     */
    private int selectPosition = 0;
    /**
     * Read from the intent and only forwarded to SelectDotActivity.
     */
    private int position = 0;

    /**
     * Page labels of the form "k/n", kept index-aligned with fragmentList.
     */
    private List<String> mTitles_3 = new ArrayList<>();
    /**
     * Non-empty image URLs from the last showList reply. Its size gives the n in each page label.
     */
    private List<String> imgList = new ArrayList<>();


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics_dot;
    }

    /**
     * Wires the back buttons, reads the optional intent extras, starts the first refresh and OCR
     * token setup, and starts the region-data parse. It then registers the row-delete, search,
     * refresh and load-more handlers.
     */
    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        id_tv_right.setVisibility(View.VISIBLE);
        // A missing or empty string extra keeps the field's default, so area_id, is_start and
        // area_name only change when the caller sends a value.
        type = getIntent().getIntExtra("type", 1);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("area_id"))) {
            area_id = getIntent().getStringExtra("area_id");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("is_start"))) {
            is_start = getIntent().getStringExtra("is_start");
        }
        position = getIntent().getIntExtra("position", 0);
        id_iv_right.setVisibility(View.GONE);
        id_tv_right.setText("+添加卸货网点");

        if (getIntent().getSerializableExtra("resutBean") != null) {
            resutBean = (ResutBean) getIntent().getSerializableExtra("resutBean");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("area_name"))) {
            area_name = getIntent().getStringExtra("area_name");
        }
        tvTitle.setText("卸货网点");
        refreshLayout.autoRefresh();

        // The OCR SDK needs an access token before the recognition call in onActivityResult. The
        // outcome here is only logged.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                LogUtils.d("调用成功" + result.toString());
            }

            @Override
            public void onError(OCRError error) {
                LogUtils.d("调用失败" + error.toString());
            }
        }, this);//上下文


        Map<String, String> params1 = new HashMap<>();

        mPresenter.addressimgs(params1);

        // The adapter receives mList itself. It is attached to rvAddress only when a list reply or
        // showError arrives.
        mAdapter = new EndNetAdapter(this, mList, type, area_id,resutBean,area_name);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this); //创建布局管理
        rvAddress.setLayoutManager(manager);
        // Runs mRunnable, and so initJsonData, on a new thread, which fills the picker option
        // lists away from the UI thread.
        new Thread(mRunnable).start();


        rvAddress.setNestedScrollingEnabled(false);
        // With type 0 the row's address_id is passed as the point id and the second argument is
        // empty. Otherwise the load id is passed together with the address id, so the dialog can
        // also drop that address from selectList.
        mAdapter.setOnItemDelete(new EndNetAdapter.OnItemDelete() {
            @Override
            public void onItemClick(int position) {
                if (type == 0) {
                    showExitDialog(mList.get(position).getAddress_id(), "");
                } else {
                    showExitDialog(mList.get(position).getLoad_id(), mList.get(position).getAddress_id());
                }
            }
        });


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search from page 1. Returning
                // false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex = 1;
                    params.put("pageindex", pageindex + "");

                    params.put("search_key", etSearch.getText().toString().trim());
                    mPresenter.allpointlist(params);
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(LogisticsDotActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
                }
                return false;
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Resets paging and rewrites every list key. It then turns load-more back on,
                // because an empty page or showError turns it off.
                pageindex = 1;
                onMore = true;
                params.put("pagesize", pagesize + "");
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
                // When onMore is false no request is sent.
                if (!onMore) {

                } else {
                    pageindex += 1;
                    params.put("pageindex", pageindex + "");
                    mPresenter.allpointlist(params);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the list every time the activity returns to the foreground, including the first
        // time after initEventAndData.
        refreshLayout.autoRefresh();
    }

    /**
     * Opens the crop overlay with the bitmap sent by an ImgAllFragment page. The bitmap is scaled
     * to the screen width minus 20dp by 225dp. The back arrow stays hidden until iv_delete or a
     * pager scroll closes the overlay.
     */
    @Override
    public void setImgBig(Bitmap map) {
        layoutCrop.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);



        Bitmap temp = Utils.imageScale(map, Utils.getScreenWidth(this) - Utils.dip2px(this, 20), Utils.dip2px(this, 225));

        cropView.setBitmap(temp);

    }


    @Override
    public void showError(String msg) {
        // For type 2 on page 1 the rows are cleared and the adapter reattached. For type 0 on page
        // 1 the empty view replaces the list. In every case the refresh and load-more animations
        // stop and paging stays off until the next refresh.
        super.showError(msg);

        if (type == 2) {
            if (pageindex == 1) {

                mList.clear();
                rvAddress.setAdapter(mAdapter);
            }
        } else if (type == 0) {
            if (pageindex == 1) {
                layoutEmpty.setVisibility(View.VISIBLE);
                rvAddress.setVisibility(View.GONE);
            }
        }

        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        onMore = false;
    }

    @OnClick({R.id.iv_delete, R.id.tvAddNot, R.id.tvComfirm, R.id.tvAdd, R.id.tv_save, R.id.ivSearch, R.id.tv_addr,  R.id.tvDistinguish,R.id.ivClose,R.id.id_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_delete:

                layoutCrop.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                break;


            // Has no break, so it falls through into the tvAddNot case and opens the same add
            // form.
            case R.id.id_tv_right:


            case R.id.tvAddNot:
                // Returns early, without opening the form, when Utils.isFastrequest(1500) is true.
                if (Utils.isFastrequest(1500))
                    return;
                layoutLoad.setVisibility(View.VISIBLE);

                break;

            case R.id.ivClose:
                layoutLoad.setVisibility(View.GONE);
                break;
            case R.id.ivSearch:
                // Restarts from page 1 with the typed key. With type 0 it uses allpointlist.
                // Otherwise through_id is also added to the shared map and loadsListAddress is
                // called, so that key stays for later refresh and load-more requests.
                params.put("search_key", etSearch.getText().toString().trim());



                pageindex = 1;
                params.put("pageindex", pageindex + "");
                if (type == 0)
                    mPresenter.allpointlist(params);
                else {
                    params.put("through_id", through_id);
                    mPresenter.loadsListAddress(params);
                }

                break;

            case R.id.iv_11:
                Intent intent = new Intent(this, MapAddressActivity.class);
                intent.putExtra("", "");
                startActivityForResult(intent, 707);
                break;

            case R.id.tvAdd:

                // routeCount is the number of rows now shown, and selectList carries their address
                // ids. This activity finishes right after starting SelectDotActivity with request
                // code 909.
                Intent intent1 = new Intent(this, SelectDotActivity.class);
                intent1.putExtra("through_id", through_id);
                intent1.putExtra("contact", contact);
                intent1.putExtra("routeCount", mList.size());
                intent1.putExtra("area_id", area_id);
                intent1.putExtra("type", 1);
                intent1.putExtra("title", title);
                intent1.putExtra("position", position);
                intent1.putExtra("selectList", selectList);

                startActivityForResult(intent1, 909);
                finish();

                break;

            case R.id.tvComfirm:
                JSONArray jsonArray = new JSONArray();
                // Builds one entry per row of mList. is_default is always "0".
                for (int i = 0; i < mList.size(); i++) {
                    JSONObject json = new JSONObject();
                    try {
                        // Note that address_id is filled from the row's point id, not its address
                        // id. Two rows give a two-element array, which is sent as the point_list
                        // string with through_id through loadsAdd.
                        json.put("load_name", mList.get(i).getPoint_name());
                        json.put("address_id", mList.get(i).getPoint_id());

                        json.put("is_default", "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(json);
                }

                LogUtils.d("jsonArray.toString()" + jsonArray.toString());

                Map<String, String> params1 = new HashMap<>();
                params1.put("through_id", through_id);
                params1.put("point_list", jsonArray.toString());
                mPresenter.loadsAdd(params1);

                break;


            case R.id.tvDistinguish:
              // Resolves the trimmed detailed address on the server. The code 2 reply in
              // showPonitList fills the region text and area_id.
              if(TextUtils.isEmpty(etAddress.getText().toString().trim())){

                  showToast("详细地址不能为空");
                  return;
               }
                Map<String, String> params4 = new HashMap<>();
                params4.put("sentence", etAddress.getText().toString().trim() );
                mPresenter.addressResolve(params4);
                break;


            case R.id.tv_addr:

                if (Utils.isFastrequest(500))
                    return;

                showPickerView();
                break;

            case R.id.tv_save:

                if (Utils.isFastrequest(1000))
                    return;

                // The checks run in order: detailed address present, region present, and address
                // at least 2 characters (untrimmed length). Then mobile format is checked if
                // given, then the landline, then at least one number must be present. The first
                // failure shows a toast and stops.
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    showToast("详细地址不能为空");
                    return;
                }

                if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    showToast("所在地区不能为空");
                    return;
                }
                if (etAddress.getText().toString().length() < 2) {
                    showToast("详细地址不能少于2个字");
                    return;
                }
                if (!TextUtils.isEmpty(etPhone.getText().toString().trim())
                        && !Utils.isMobileNO(etPhone.getText().toString().trim())) {
                    showToast("输入的手机号码格式不对");
                    return;
                } else if (!TextUtils.isEmpty(etTel.getText().toString().trim()) && "1".equals(etTel.getText().toString().trim().substring(0, 1))) {
                    if (!Utils.isMobileNO(etTel.getText().toString().trim())) {
                        showToast("输入的手机号码格式不对");
                        return;
                    }
                } else if (!TextUtils.isEmpty(etTel.getText().toString().trim())) {

                    if (etTel.getText().toString().length() <= 4) {

                        showToast("请补全联系电话!");
                        return;
                    }


                    if (!Utils.isFixedPhone(etTel.getText().toString().trim())) {
                        showToast("输入的电话号码格式不对");
                        return;
                    }
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim()) &&
                        (TextUtils.isEmpty(etTel.getText().toString().trim()))) {
                    showToast("请输入输入的手机号码或联系方式!");

                    return;
                }

                // 具体网点
                Map<String, String> params2 = new HashMap<>();
                params2.put("point_name", "");//网点名称
                params2.put("country_id", "100000");//国家id
                params2.put("country", "中国");//国家
                params2.put("is_start", is_start);
                params2.put("address_id", area_id);//地区id
                params2.put("address_name", tvAddress.getText().toString().trim());//所在地区
                params2.put("detailed_address", etAddress.getText().toString().trim());//详细地址
                params2.put("contacts_person", etName.getText().toString().trim());//联系人
                params2.put("contacts_phone", etPhone.getText().toString().trim());//联系手机（联系手机和固定电话2选1）
                // Dashes are removed before sending. For example, "0123-456789" becomes
                // "0123456789".
                if (!TextUtils.isEmpty(etTel.getText().toString().trim()))
                    params2.put("contacts_tel", etTel.getText().toString().trim().replaceAll("-", ""));//联系固定电话（联系手机和固定电话2选1）
                else
                params2.put("contacts_tel", "");//联系固定电话（联系手机和固定电话2选1）

                params2.put("c_latitude", "0");//纬度
                params2.put("c_longitude", "0");//经度

                // The dialog is dismissed in the code 3 branch of showPonitList.
                mProgressDialog.show();
                mPresenter.getData(params2);
                break;
        }
    }


    /**
     * Dispatches on b.getCode(). Code 3 confirms a saved point and refreshes. Code 1 is a list
     * page. Codes 2 and 4 fill the add form from a resolved address, and 4 also fills the phones
     * and name. Code 0, or the message "暂无数据", means no data.
     */
    @Override
    public void showPonitList(BaseBean<NetDotBean> b) {
        if (3 == b.getCode()) {


            mProgressDialog.dismiss();
            showToast("网点添加成功!");
            layoutLoad.setVisibility(View.GONE);
            refreshLayout.autoRefresh();

        } else if (1 == b.getCode()) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            layoutEmpty.setVisibility(View.GONE);
            rvAddress.setVisibility(View.VISIBLE);

            // Rebuilt from all of mList, not just the new page. After a 15-row first page and a
            // 5-row second page it holds 20 ids.
            selectList.clear();

            if (b.getData() != null && b.getData().getData().size() > 0) {
                if (pageindex == 1) {


                    mList.clear();
                }
                mList.addAll(b.getData().getData());
                // The adapter is reattached after each non-empty page so the grown mList is shown.
                rvAddress.setAdapter(mAdapter);
                for (int i = 0; i < mList.size(); i++) {
                    selectList.add(mList.get(i).getAddress_id());
                }
            } else {
                // An empty page always turns load-more off. On page 1 it also swaps the list for
                // the empty view.
                if (pageindex == 1) {

                    layoutEmpty.setVisibility(View.VISIBLE);
                    rvAddress.setVisibility(View.GONE);
                }
                refreshLayout.setEnableLoadMore(false);
                onMore = false;
            }
        } else if (2 == b.getCode()) {


            showToast("地址识别成功!");
            // The region text joins the province, city and district names with no separator.
            // area_id takes the adcode, so a later save sends the resolved region.
            tvAddress.setText(b.getData().getProvince_name() + b.getData().getCity_name() + b.getData().getAd_name());
            if (!TextUtils.isEmpty(b.getData().getAddress()))
                etAddress.setText(b.getData().getAddress());

            area_id = b.getData().getAdcode();
        } else if (4 == b.getCode()) {


            showToast("地址识别成功!");
            tvAddress.setText(b.getData().getProvince_name() + b.getData().getCity_name() + b.getData().getAd_name());
            if (!TextUtils.isEmpty(b.getData().getAddress()))
                etAddress.setText(b.getData().getAddress());

            area_id = b.getData().getAdcode();

            // Only the first landline and the first mobile are used. A field is emptied when the
            // reply has none.
            if(b.getData().getTel_no().size()>0)
                etTel.setText(  b.getData().getTel_no().get(0));
            else
                etTel.setText("");

            if(b.getData().getMobile_no().size()>0)
                etPhone.setText( b.getData().getMobile_no().get(0));
            else
                etPhone.setText("");
            if(!TextUtils.isEmpty(b.getData().getUser_name()))
            etName.setText( b.getData().getUser_name());


        } else if (b.getCode() == 0 || "暂无数据".equals(b.getMsg())) {

            // On page 1 selectList is cleared and the empty view shown. On later pages only a
            // toast is shown.
            if (1 == pageindex) {
                selectList.clear();
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();

                layoutEmpty.setVisibility(View.VISIBLE);
                rvAddress.setVisibility(View.GONE);
            } else {
                showToast("暂无数据");
            }

            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }

    }

    @Override
    public void showResult(BaseBean<String> b) {
        // After a successful delete the list reloads. When type is not 0, paging also resets and a
        // toast names the contact's point, or shows empty parentheses when contact is null.
        if (1 == b.getCode()) {
            Map<String, String> params = new HashMap<>();
            if (type == 0)
                refreshLayout.autoRefresh();
            else {
                pageindex = 1;
                showToast("(" + (contact != null ? contact.getPoint_name() : "") + ")" + title + "地址删除成功!");
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void showList(BaseBean<List<NetDotBean>> b) {

        // Uses two passes over the same items. The first collects every non-empty door, front and
        // back URL to get the total n. The second adds one fragment per URL, labelled "k/n". For
        // example, an item with a door and front photo followed by one with only a back photo
        // gives 3 pages: "1/3", "2/3", "3/3".
        if (1 == b.getCode()) {

            imgList.clear();
            fragmentList.clear();
            mTitles_3.clear();
            viewPage.setVisibility(View.VISIBLE);
            for (int i = 0; i < b.getData().size(); i++) {

                if (!TextUtils.isEmpty(b.getData().get(i).getDoor_photo_url()))
                    imgList.add(b.getData().get(i).getDoor_photo_url());

                if (!TextUtils.isEmpty(b.getData().get(i).getBscard_f()))
                    imgList.add(b.getData().get(i).getBscard_f());
                if (!TextUtils.isEmpty(b.getData().get(i).getBscard_b()))
                    imgList.add(b.getData().get(i).getBscard_b());
            }
            int a = 1;
            for (int i = 0; i < b.getData().size(); i++) {

                if (!TextUtils.isEmpty(b.getData().get(i).getDoor_photo_url())) {
                    mTitles_3.add(a + "/" + imgList.size());
                    // mTitles_3.get(a - 1) is the label just added, because a counts the pages
                    // built so far plus one.
                    fragmentList.add(ImgAllFragment.newInstance(b.getData().get(i).getDoor_photo_url(), mTitles_3.get(a - 1),0));
                    a += 1;
                }

                if (!TextUtils.isEmpty(b.getData().get(i).getBscard_f())) {
                    mTitles_3.add(a + "/" + imgList.size());
                    fragmentList.add(ImgAllFragment.newInstance(b.getData().get(i).getBscard_f(), mTitles_3.get(a - 1),0));
                    a += 1;
                }
                if (!TextUtils.isEmpty(b.getData().get(i).getBscard_b())) {
                    mTitles_3.add(a + "/" + imgList.size());
                    fragmentList.add(ImgAllFragment.newInstance(b.getData().get(i).getBscard_b(), mTitles_3.get(a - 1),0));

                    a += 1;
                }


            }

            // Each reply builds a new adapter over the rebuilt fragmentList.
            adapterTabFragment = new AdapterTabFragment(getSupportFragmentManager(), fragmentList);
            viewPage.setAdapter(adapterTabFragment);

            viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    selectPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                    // Any change in scroll state closes the crop overlay opened by setImgBig.
                    layoutCrop.setVisibility(View.GONE);
                    ivBack.setVisibility(View.VISIBLE);
                }
            });
            viewPage.setCurrentItem(0);
        }
    }

    @Override
    public void showImg(String b) {
    }

    /**
     * Asks for confirmation, then deletes. With type 0 it deletes by point_id. Otherwise it first
     * removes address_id from selectList (no change if absent) and then deletes by load_id. The
     * text from index 3 onward is passed through Utils.getSpanStr with size 14.
     */
    private void showExitDialog(final String point_id, final String address_id) {

        String str = "提示\n\n确认删除此网点么!";
        SpannableString str1 = Utils.getSpanStr(str, 3, str.length(), 14);


        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(str1)
                .setNegativeButton("取消", null)//取消选项
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Map<String, String> params = new HashMap<>();
                        if (type == 0) {
                            params.put("point_id", point_id);
                            mPresenter.pointDelete(params);
                        } else {
                            selectList.remove(address_id);
                            params.put("load_id", point_id);
                            mPresenter.loadsDelete(params);
                        }
                    }
                }).create();
        dialog.show();
        // AlertDialog buttons exist only after show(), so both colours are set after it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 909 with RESULT_OK reloads the current page using a fresh map, so is_start and other
        // shared keys are not sent.
        if (909 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {

                Map<String, String> params = new HashMap<>();
                if (type == 0) {

                    params.put("pagesize", pagesize + "");
                    params.put("pageindex", pageindex + "");
                    params.put("search_key", etSearch.getText().toString().trim());
                    mPresenter.allpointlist(params);
                } else {
                    params.put("through_id", through_id);
                    params.put("pagesize", pagesize + "");
                    params.put("pageindex", pageindex + "");
                    params.put("search_key", etSearch.getText().toString().trim());
                    mPresenter.loadsListAddress(params);
                }
            }
        } else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {

            fragmentList.get(selectPosition).onActivityResult(requestCode, resultCode, data);

        }else if (requestCode ==112){
            fragmentList.get(selectPosition).onActivityResult(requestCode, resultCode, data);

        } else if (resultCode == Activity.RESULT_OK) {

            // Any other request code with RESULT_OK is treated as a returned photo. The saved file
            // is run through OCR, and the text goes on to address resolution, which replies with code 4.
            String filePath = Utils.getSaveFile(this).getAbsolutePath();
            LogUtils.d("content" + filePath);

            // OCR runs only when Utils.getSaveFile gives a non-empty path.
            if (!TextUtils.isEmpty(filePath)) {

                OCRManager.recognizeAccurateBasic(this, filePath, new OCRManager.OCRCallBack<GeneralResult>() {
                    @Override
                    public void succeed(GeneralResult data) {


                        String content = OCRManager.getResult(data);
                        LogUtils.d("content" + content);
                        try {

                            JSONObject json = new JSONObject(content);
                            // The text lines under words_result are joined with no separator. For
                            // example, "ab" and "cd" give "abcd".
                            JSONArray jsonArray = new JSONArray(json.get("words_result").toString());

                            String str2 = "";
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                str2 += jsonObject.getString("words");


                                LogUtils.d("str2" + str2);
                            }


                            Map<String, String> params1 = new HashMap<>();
                            params1.put("sentence", str2);
                            mPresenter.addressResolve1(params1);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void failed(OCRError error) {
                        LogUtils.d("错误信息：" + error.getMessage());

                    }
                });
            }
        }

    }


    @Override
    public void getImgPath(String path, String type) {


    }


    /**
     * Last selection in the region picker, so it reopens where the user left it.
     */
    int proviceIndex = 0;
    int cityIndex = 0;
    int countyIndex = 0;
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<cityItemsBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<areaItemsBean>>> options3Items = new ArrayList<>();

    /**
     * Builds three index-aligned lists for the picker from assets/province.json. options1Items
     * holds the provinces, options2Items[i] the cities of province i, and options3Items[i][c] the
     * districts of city c in province i. The picker relies on this alignment.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据


        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<cityItemsBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<areaItemsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getDistricts().size(); c++) {//遍历该省份的所有城市
                cityItemsBean CityName = jsonBean.get(i).getDistricts().get(c);
                CityList.add(CityName);//添加城市


                ArrayList<areaItemsBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                for (int d = 0; d < jsonBean.get(i).getDistricts().get(c).getDistricts().size(); d++) {//该城市对应地区所有数据
                    //地区为null时添加空实体，防止三个选项长度不匹配
                    if (jsonBean.get(i).getDistricts().get(c).getDistricts().get(d) != null &&
                            jsonBean.get(i).getDistricts().get(c).getDistricts().size() != 0) {
                        areaItemsBean AreaName = jsonBean.get(i).getDistricts().get(c).getDistricts().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    } else {
                        City_AreaList.add(new areaItemsBean());
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        mHandler.sendEmptyMessage(1);

    }

    /**
     * Created with the activity, so it is bound to the main thread's looper.
     */
    private Handler mHandler = new Handler();

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

            initJsonData();

        }
    };

    /**
     * Parses each array element with Gson. Any exception stops the loop, and the items parsed so
     * far are returned, so bad input gives an empty or short list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void showPickerView() {// 弹出选择器


        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                // A negative options3 means no district was chosen. The text then ends at the city
                // and area_id takes the city's id. For example, (2, 0, -1) gives province 2 plus
                // its first city, and countyIndex is stored as 0.
                if (options3 >= 0)
                    tx = options1Items.get(options1).getRegionName()
                            + options2Items.get(options1).get(options2).getRegionName()
                            + options3Items.get(options1).get(options2).get(options3).getRegionName();
                else
                    tx = options1Items.get(options1).getRegionName()
                            + options2Items.get(options1).get(options2).getRegionName();

                proviceIndex = options1;
                cityIndex = options2;
                countyIndex = options3 >= 0 ? options3 : 0;
                tvAddress.setText(tx);
                if (options3 >= 0)
                    area_id = options3Items.get(options1).get(options2).get(options3).getRegionId() + "";
                else
                    area_id = options2Items.get(options1).get(options2).getRegionId() + "";

            }
        })

                .setTitleText("地址选择")

                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Restores the previous selection from the saved indices.
        pvOptions.setPicker(options1Items, options2Items, options3Items,
                proviceIndex, cityIndex, countyIndex);//三级选择器
        pvOptions.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mRunnable);

    }
}

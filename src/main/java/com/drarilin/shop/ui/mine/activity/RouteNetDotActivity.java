/*
 * Shows and manages the list of address rows attached to one route, paging them through the
 * presenter's loadsListAddress call with a single shared params map. Intent extras set the mode,
 * side, area and route; onResume's autoRefresh fires the refresh listener, and the presenter
 * answers through showPonitList or showError, which fill mList and rebuild selectList. Deleting
 * asks for confirmation, calls pointDelete or loadsDelete, and showResult then refreshes again.
 * When a routeBean extra is given, a ViewPager of three ImgFragments shows its photos, kept in
 * step with a segment tab bar. A photo returned under any other request code is run through OCR,
 * and the recognised words are sent to addressResolve1.
 */
package com.drarilin.shop.ui.mine.activity;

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
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.JsonBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.LogisticsNetPresenter;
import com.drarilin.shop.presenter.contract.LogisticsNetContract;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.main.adapter.AdapterTabFragment;
import com.drarilin.shop.ui.mine.adapter.NetDotAdapter;
import com.drarilin.shop.ui.mine.fragment.ImgFragment;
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
import org.json.JSONObject;

/**
 * Acts as the presenter's View, so every network result comes back through the show* callbacks. It
 * also acts as the ImgFragment listener, which hides the back button while a fragment shows a
 * large image.
 */
public class RouteNetDotActivity extends BaseActivity<LogisticsNetPresenter> implements LogisticsNetContract.View, ImgFragment.OnGetFragmentValueListener {

    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;

    /**
     * The adapter is built on this very list instance, so clearing or adding to it in place and
     * then re-setting the adapter is how the rows on screen change.
     */
    List<RouteBean> mList = new ArrayList<>();
    NetDotAdapter mAdapter = null;
    /**
     * Read from the "type" extra, defaulting to 1. A value of 0 makes deletes and the post-add
     * reload use the point APIs, and any other value uses the load APIs. showError empties the
     * list only when the value is 2.
     */
    private int type = 1;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page size sent as "pagesize". Paging starts at pageindex 1, and the refresh listener puts
     * this value into params.
     */
    private int pagesize = 15;
    /**
     * One-based page counter. Refresh and search set it back to 1 and load-more increments it, so
     * two load-mores after a refresh send pageindex "3".
     */
    private int pageindex = 1;

    @BindView(R.id.etSearch_key)
    EditText etSearch;
    private String through_id = ""; //路线ID
    private List<RouteBean> load_idList = new ArrayList<>();
    /**
     * Address ids of every row in mList, rebuilt after each successful page. It is handed to
     * SelectDotActivity along with the other extras.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    Contact contact = null;
    private String title = "";
    /**
     * Gates load-more. The refresh listener sets it to true, and an empty page or showError clears
     * it, so further scrolling sends no more requests until the next refresh.
     */
    private boolean onMore = true;
    /**
     * Shared request map. Keys stay between calls, so load-more and the search button reuse the
     * last through_id, pagesize and search_key and only overwrite what they put.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * Default area; a non-empty "area_id" extra replaces it before the adapter is built.
     */
    private String area_id = "330782";
    RouteBean routeBean = null;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    private String area_name = "义乌";
    AdapterTabFragment adapterTabFragment = null;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index into fragmentList of the fragment that receives results for request codes 111 and 112.
     */
    private int selectPosition = 0;

    @BindView(R.id.tl_3)
    SegmentTabLayout mTabLayout_3;

    /**
     * Tab titles, in the same order as the three fragments added to fragmentList: door photo, card
     * front and card back.
     */
    private String mTitles_3[] = new String[]{"门头照", "名片正面", "名片背面"};
    private List<String> imgList = new ArrayList<>();
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    private int position = 0;
    /**
     * Set from position in initEventAndData: "1" when position is 0, otherwise "0". It is
     * forwarded to SelectDotActivity.
     */
    private String is_start = "0";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_route_net;
    }


    /**
     * Only wires things up and sends no request; the first load comes from onResume calling
     * autoRefresh.
     */
    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        id_tv_right.setVisibility(View.GONE);
        type = getIntent().getIntExtra("type", 1);
        position = getIntent().getIntExtra("position", 0);
        id_iv_right.setVisibility(View.GONE);
        // Position 0 chooses the receiving-side label and is_start "1"; any other position chooses
        // the unloading-side label and "0".
        if (position == 0) {
            tvAdd.setText("更多收货网点");
            is_start = "1";
        } else {
            tvAdd.setText("更多卸货网点");
            is_start = "0";
        }
        // The photo pager and tabs are shown only when a routeBean extra exists. Otherwise
        // routeBean stays null and is passed on as null.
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

            // This tab listener and the page listener below each move the other widget, which
            // keeps the selected tab and the visible page matched.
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

                // Any scroll-state change shows the back button again after setImgBig hid it.
                @Override
                public void onPageScrollStateChanged(int state) {
                    ivBack.setVisibility(View.VISIBLE);
                }
            });
            viewPage.setCurrentItem(0);

        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("area_id"))) {
            area_id = getIntent().getStringExtra("area_id");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("area_name"))) {
            area_name = getIntent().getStringExtra("area_name");
        }


        // A non-empty through_id is expected to come with a "contact" extra, because the contact's
        // point name is read immediately for the title.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("through_id"))) {
            through_id = getIntent().getStringExtra("through_id");
            contact = (Contact) getIntent().getSerializableExtra("contact");
            title = getIntent().getStringExtra("title");

            tvTitle.setText("(" + contact.getPoint_name() + ")" + title);
        }

        // The adapter receives mList itself, plus the mode, area id and area name.
        mAdapter = new NetDotAdapter(RouteNetDotActivity.this, mList, type, area_id, null, area_name);

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(RouteNetDotActivity.this);

        rvAddress.setLayoutManager(manager);
        rvAddress.setNestedScrollingEnabled(false);
        // For type 0 the row's address_id is passed as the id to delete, with an empty address id.
        // For other types the row's load_id is the id and its address_id is passed too, so the
        // dialog can drop it from selectList.
        mAdapter.setOnItemDelete(new NetDotAdapter.OnItemDelete() {
            @Override
            public void onItemClick(int position) {
                if (type == 0)
                    showExitDialog(mList.get(position).getAddress_id(), "");
                else
                    showExitDialog(mList.get(position).getLoad_id(), mList.get(position).getAddress_id());
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search IME action triggers a page-1 request with the trimmed key,
                // followed by hiding the keyboard. Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex = 1;
                    params.put("pageindex", pageindex + "");
                    params.put("search_key", etSearch.getText().toString().trim());
                    params.put("through_id", through_id);
                    mPresenter.loadsListAddress(params);
                    //首先拿到你的InputManager
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });


        // Rebuilds every paging key for page 1 and re-enables load-more, which an empty page or
        // showError had turned off.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageindex = 1;
                onMore = true;
                params.put("pagesize", pagesize + "");
                params.put("pageindex", pageindex + "");
                params.put("search_key", etSearch.getText().toString().trim());// 搜索关键
                params.put("through_id", through_id);
                mPresenter.loadsListAddress(params);

                refreshLayout.setEnableLoadMore(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When onMore is false, no request is sent and pageindex stays unchanged.
                if (onMore) {
                    pageindex++;
                    params.put("pageindex", pageindex + "");
                    mPresenter.loadsListAddress(params);

                }
            }
        });

    }

    /**
     * Reloads page 1 each time the screen comes to the front, including on return from other
     * activities.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshLayout.autoRefresh();
    }

    /**
     * Called by an ImgFragment when it shows an enlarged image; the pager's scroll-state listener
     * makes the back button visible again.
     */
    @Override
    public void setImgBig(Bitmap map) {
        ivBack.setVisibility(View.GONE);
    }

    /**
     * Finishes both spinners and stops paging. On the first page in type 2, it also empties mList
     * and re-sets the adapter so old rows disappear.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (type == 2 && pageindex == 1) {
            mList.clear();
            rvAddress.setAdapter(mAdapter);
        }
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        onMore = false;
    }

    /**
     * The id_tv_right case has no break, so it runs the same code as tvAdd. That code returns
     * early whenever Utils.isFastrequest(1500) is true.
     */
    @OnClick({R.id.id_tv_right, R.id.ivSearch, R.id.tvAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:

            case R.id.tvAdd:
                if (Utils.isFastrequest(1500))
                    return;

                // Passes the route context, the current row count and selectList on to the next
                // screen. Request code 909 is the one onActivityResult checks for a reload.
                Intent intent = new Intent(RouteNetDotActivity.this, SelectDotActivity.class);
                intent.putExtra("through_id", through_id);
                intent.putExtra("contact", contact);
                intent.putExtra("routeCount", mList.size());
                intent.putExtra("area_id", area_id);
                intent.putExtra("type", 1);
                intent.putExtra("title", title);
                intent.putExtra("routeBean", routeBean);
                intent.putExtra("is_start", is_start);
                intent.putExtra("position", position);
                intent.putExtra("selectList", selectList);
                startActivityForResult(intent, 909);
                finish();
                break;

            // Resets to page 1 with the current key; through_id and pagesize come from whatever
            // the earlier request left in params.
            case R.id.ivSearch:
                pageindex = 1;
                params.put("pageindex", pageindex + "");
                params.put("search_key", etSearch.getText().toString().trim());// 搜索关键
                mPresenter.loadsListAddress(params);
                break;
        }
    }


    /**
     * A code of 1 means success. A non-empty page replaces mList when pageindex is 1 and is
     * appended otherwise. For example, 15 rows on page 1 and 3 on page 2 give 18 rows and 18 ids
     * in selectList.
     */
    @Override
    public void showPonitList(BaseBean<NetDotBean> b) {
        if (1 == b.getCode()) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            rvAddress.setVisibility(View.VISIBLE);
            // Cleared first on every success so it never holds duplicates. It is then refilled
            // from all of mList, except when the first page is empty.
            selectList.clear();
            if (b.getData() != null && b.getData().getData().size() > 0) {
                if (pageindex == 1) {
                    mList.clear();
                }
                mList.addAll(b.getData().getData());
                rvAddress.setAdapter(mAdapter);

                for (int i = 0; i < mList.size(); i++) {
                    selectList.add(mList.get(i).getAddress_id());
                }
            } else {
                // An empty first page hides the list rather than clearing mList. An empty later
                // page keeps the rows and refills selectList from them before paging stops.
                if (pageindex == 1) {
                    rvAddress.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        selectList.add(mList.get(i).getAddress_id());
                    }
                }

                refreshLayout.setEnableLoadMore(false);
                onMore = false;
            }

        } else if (b.getCode() == 0 || "暂无数据".equals(b.getMsg())) {
            // Runs for code 0, or when the message equals the no-data text, even if the code
            // differs. The list is hidden and both spinners are stopped.
            selectList.clear();
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();

            rvAddress.setVisibility(View.GONE);
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }


    /**
     * After a successful delete, autoRefresh reloads page 1 through the refresh listener. Outside
     * type 0, a toast built from the contact's point name and the title is shown first.
     */
    @Override
    public void showResult(BaseBean<String> b) {
        if (1 == b.getCode()) {

            Map<String, String> params = new HashMap<>();
            if (type == 0) {
                refreshLayout.autoRefresh();
            } else {
                pageindex = 1;
                showToast("(" + contact.getPoint_name() + ")" + title + "地址删除成功!");
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void showList(BaseBean<List<NetDotBean>> b) {

    }


    @Override
    public void showImg(String b) {

    }

    /**
     * point_id holds the address id when type is 0 and the load id otherwise. The message, from
     * index 3 to its end, goes through Utils.getSpanStr with size 14.
     */
    private void showExitDialog(String point_id, String address_id) {

        String message = "提示\n\n确认删除此网点么!";
        SpannableString spanMessage = Utils.getSpanStr(message, 3, message.length(), 14);
        final AlertDialog dialog = new AlertDialog.Builder(RouteNetDotActivity.this)
                .setMessage(spanMessage)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Map<String, String> params = new HashMap<>();
                                if (type == 0) {
                                    params.put("point_id", point_id);
                                    mPresenter.pointDelete(params);
                                } else {
                                    // The address id is removed from selectList as soon as the
                                    // user confirms, before the delete response arrives.
                                    selectList.remove(address_id);
                                    params.put("load_id", point_id);
                                    mPresenter.loadsDelete(params);
                                }

                            }
                        }).create();
        dialog.show();
        // Button colours are set after show(), because AlertDialog creates its buttons only when
        // it is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A 909 result with RESULT_OK reloads the current page: type 0 uses pointlist without
        // through_id, and other types use loadsListAddress with it.
        if (909 == requestCode) {
            if (RESULT_OK == resultCode) {
                Map<String, String> params = new HashMap<>();
                if (type == 0) {
                    params.put("pagesize", pagesize + "");
                    params.put("pageindex", pageindex + "");
                    params.put("search_key", etSearch.getText().toString().trim());// 搜索关键
                    mPresenter.pointlist(params);
                } else {
                    params.put("through_id", through_id);
                    params.put("pagesize", pagesize + "");
                    params.put("pageindex", pageindex + "");
                    params.put("search_key", etSearch.getText().toString().trim());// 搜索关键
                    mPresenter.loadsListAddress(params);
                }

            }
        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            // A 111 result is forwarded to the selected fragment only on RESULT_OK, whereas a 112
            // result is forwarded with any result code.
            fragmentList.get(selectPosition).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 112) {
            fragmentList.get(selectPosition).onActivityResult(requestCode, resultCode, data);
        } else if (RESULT_OK == resultCode) {
            // Every other request code that returns RESULT_OK is treated as a finished photo and
            // sent for OCR from the saved file path.
            final String filePath = Utils.getSaveFile(this).getAbsolutePath();
            LogUtils.d("content"+filePath);
            if (!TextUtils.isEmpty(filePath)) {
                // The OCR result is parsed as JSON. The "words" value of each "words_result" entry
                // is joined with no separator, so entries "A" and "B" become "AB", which is sent
                // as "sentence". Any parse failure is caught and printed, and no request is made.
                OCRManager.recognizeAccurateBasic(this, filePath,new OCRManager.OCRCallBack<GeneralResult>() {
                    @Override
                public void succeed(GeneralResult data) {
                        String content=OCRManager.getResult(data);
                        LogUtils.d("content"+content);
                        try {
                    JSONObject json = new JSONObject(content);
                    JSONArray jsonArray=new JSONArray(json.get("words_result").toString());
                    String str2="";
                    for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    str2+=jsonObject.getString("words");
                        LogUtils.d("str2"+str2);
                        }
                            Map<String,String> params =new HashMap<>();
                            params.put("sentence",str2);
                            mPresenter.addressResolve1(params);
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
     * Converts each element of a JSON array string into a JsonBean with Gson. An exception stops
     * the loop, and the beans parsed up to that point are returned, so invalid input yields an
     * empty list.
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

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}

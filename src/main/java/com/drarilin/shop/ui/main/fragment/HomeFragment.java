/*
 * Runs a fragment screen whose setup binds its views, parses a region list from an asset file on a
 * background thread, prepares the speech recognizer, registers the push alias and IM user, and
 * wires a pull-to-refresh. That refresh sends the presenter requests for banners, history, unread
 * count, agent phone and account status. Replies come back through the HomeContract.View
 * callbacks, which fill lists, toggle panels and store flags such as Login_id, apply_status and
 * agent_tel that the click handlers read later. A route's start and end are gathered into shared
 * fields from the chooser screen (request 606), a location fix, a history chip or a spoken
 * sentence, and mapSearch launches the route search with them. The region index addressidArray
 * must exist before codes are looked up, so the location listener and mapSearch rebuild it through
 * Utils.getSparse when it is still empty.
 */
package com.drarilin.shop.ui.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.drarilin.shop.MainActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.app.App;
import com.drarilin.shop.app.Constants;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BaseFragment;
import com.drarilin.shop.moder.bean.BannerBean;
import com.drarilin.shop.moder.bean.ChildNode;
import com.drarilin.shop.moder.bean.JsonCityBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.ResultBanner;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.WaybillBean;
import com.drarilin.shop.presenter.HomePresenter;
import com.drarilin.shop.presenter.contract.HomeContract;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.main.activity.PushMessageActivity;
import com.drarilin.shop.ui.main.activity.SearchCompanyActivity;
import com.drarilin.shop.ui.main.activity.SearchRouteActivity;
import com.drarilin.shop.ui.main.adapter.HisSerachAdapter;
import com.drarilin.shop.ui.main.adapter.LogisticsOrderAdapter;
import com.drarilin.shop.ui.main.adapter.LogisticsVisitsLogAdapter;
import com.drarilin.shop.ui.mine.activity.EstablishAddressActivity;
import com.drarilin.shop.ui.mine.activity.ExtendRouteActivity;
import com.drarilin.shop.ui.mine.activity.LogisticsComActivity;
import com.drarilin.shop.ui.mine.activity.MineExtendsActivity;
import com.drarilin.shop.ui.mine.activity.SearchDestinationActivity;
import com.drarilin.shop.ui.mine.adapter.HomeRouteAdapter;
import com.drarilin.shop.ui.receiver.TagAliasOperatorHelper;
import com.drarilin.shop.util.GetJsonDataUtil;
import com.drarilin.shop.util.JsonParser;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.ThreadUtil;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.view.PressedView;
import com.drarilin.shop.widget.DialogBundle;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import flyn.Eyes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements HomeContract.View, so the show* and ListSeller methods are the return path of the
 * presenter's requests; many of the fields they share are declared lower in the class, next to the
 * code that uses them.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {


    /**
     * Puts the argument into the fragment's Bundle under the key "params", so the framework
     * restores it along with the fragment after re-creation.
     */
    public static HomeFragment newInstance(String params) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.layout_1)
    RelativeLayout layout_1;
    @BindView(R.id.ivPoint)
    ImageView ivPoint;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.ivFirst)
    ImageView ivFirst;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvRoute)
    TextView tvRoute;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tvWayTitle)
    TextView tvWayTitle;
    @BindView(R.id.tvDot)
    TextView tvDot;
    @BindView(R.id.lyoutLocation)
    LinearLayout lyoutLocation;
    @BindView(R.id.layoutEmpty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.layoutRoute)
    RelativeLayout layoutRoute;
    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.tvEndCity)
    TextView tvEndCity;
    @BindView(R.id.tvSearch)
    PressedView tvSearch;
    LogisticsOrderAdapter OrderAdapter = null;
    List<WaybillBean> listGoods = new ArrayList<>();
    @BindView(R.id.rView)
    RecyclerView rView;
    /**
     * Backing list for the banner; showBanner clears and refills this same list, so the banner's
     * image loader always receives ResultBanner.HAclass items.
     */
    List<ResultBanner.HAclass> localImages = new ArrayList<>();
    private int pagesize = 6;
    /**
     * Reset to 1 by every pull-to-refresh; showError treats the value 1 as a failed first load and
     * then clears the route list.
     */
    private int pageindex = 1;
    private boolean onMore = true;
    @BindView(R.id.nsv_scroller)
    ScrollView sv_scroller;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.layoutRoute1)
    LinearLayout layoutRoute1;
    @BindView(R.id.layoutHis)
    LinearLayout layoutHis;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.viwe_1)
    View viwe_1;
    @BindView(R.id.layoutCompany)
    LinearLayout layoutCompany;

    /**
     * Raw recognizer text is appended here only when resultType is "plain"; startSound empties it
     * at the start of every recording.
     */
    private StringBuffer buffer = new StringBuffer();
    /**
     * Recognized text pieces keyed by each result's sn field. Because it is a LinkedHashMap,
     * joining the values in key order rebuilds the sentence in arrival order, and a repeated sn
     * replaces its earlier piece instead of doubling it.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * Created in initEventAndData and released in onDestroyView; startSound, setParam and the
     * record callbacks all use it in between without a null check.
     */
    private SpeechRecognizer mIat;
    private RecognizerDialog mIatDialog;
    // 引擎类型
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    private String language = "zh_cn";
    /**
     * Built once during setup and shown, non-cancelable, before the destination chooser opens; in
     * this class only the refresh handler dismisses it.
     */
    public DialogBundle.ProgressDialog mProgressDialog;
    @BindView(R.id.rb_left)
    RadioButton rb_left;
    @BindView(R.id.rb_right)
    RadioButton rb_right;
    @BindView(R.id.cb_left)
    CheckBox cb_left;
    @BindView(R.id.cb_right)
    CheckBox cb_right;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.rvHis)
    RecyclerView rvHis;
    @BindView(R.id.et_company)
    EditText et_company;
    @BindView(R.id.rb_end)
    RadioButton rb_end;
    @BindView(R.id.cb_end)
    CheckBox cb_end;
    @BindView(R.id.layout_end)
    LinearLayout layout_end;
    @BindView(R.id.layout_right)
    LinearLayout layout_right;
    @BindView(R.id.layout_left)
    LinearLayout layout_left;

    @Override
    protected void initInject() {
        // Asks the fragment component to inject this fragment, which supplies the HomePresenter
        // that every request below goes through.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(getActivity(), getResources().getColor(R.color.white));
        tvCity.setText("");
        id_iv_right.setVisibility(View.VISIBLE);
        id_iv_right.setImageResource(R.drawable.h_info);
        ivBack.setVisibility(View.GONE);

        //加载城市数据
        new Thread(mRunnable).start();

        // The region asset starts parsing on a background thread just above, so jsonBean and
        // addressidArray may still be empty while the user interacts; the location listener and
        // mapSearch fall back to Utils.getSparse when the index is empty. The recognizer and its
        // dialog share mInitListener, which only reports a failed init with a toast.
        mIat = SpeechRecognizer.createRecognizer(getActivity(), mInitListener);
        mIatDialog = new RecognizerDialog(getActivity(), mInitListener);

//网点合作
        routeAdapter = new HomeRouteAdapter(getActivity(), mList, mPresenter);
        // The list sits inside the page ScrollView, so nested scrolling is turned off and the
        // outer view does all the scrolling.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
        rvRoute.setLayoutManager(manager);
        rvRoute.setNestedScrollingEnabled(false);
//默认客服电话
        SPUtils.putString(getActivity(), "agent_name", "陈经理");
        // Seeds the agent contact in preferences before any server reply; showInfo replaces these
        // values only with non-empty ones, and the contact dialog in the click handlers reads
        // agent_tel.
        SPUtils.putString(getActivity(), "agent_tel", "010-12345678");

        //访问记录
        visitsLogAdapter = new LogisticsVisitsLogAdapter(getActivity(), visitlog);
        // The visit-log list gets the same non-scrolling setup; its adapter is attached only when
        // showHis receives log entries.
        rView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rView.setNestedScrollingEnabled(false);
        //设置推送别名
        if (!TextUtils.isEmpty(SPUtils.getString(getActivity(), "user_id"))) {
            // The push alias is registered only when a user_id is stored, because setTag uses
            // user_id itself as the alias.
            LogUtils.d("User_id" + SPUtils.getString(getActivity(), "user_id"));
            setTag();
        }

        // Is_first_login becomes true once the user taps the ivFirst overlay, so the overlay keeps
        // appearing until that first tap.
        if (SPUtils.getBoolean(getActivity(), "Is_first_login"))
            ivFirst.setVisibility(View.GONE);
        else
            ivFirst.setVisibility(View.VISIBLE);
        // Registers or logs in the IM user right away; IMres holds the two paths.
        IMres();
        mProgressDialog = new DialogBundle.ProgressDialog.Builder(getActivity()).build();
        //回到顶部
        sv_scroller.smoothScrollTo(0, 0);
        // Two empty entries: index 0 holds the chosen start code and index 1 the end code.
        // onActivityResult calls set(selectPosition, ...), which would throw
        // IndexOutOfBoundsException if these entries were not added first.
        address_idList.add("");
        address_idList.add("");
        // The stored seller_kind decides whether layout_1 and layout1 are shown; showUserInfo
        // applies the same rule later with the server's value and saves it, so the next launch
        // starts in the matching state.
        if ("4".equals(SPUtils.getString(getActivity(), "seller_kind"))) {
            seller_kind = "4";
            layout_1.setVisibility(View.GONE);
            layout1.setVisibility(View.GONE);
        } else {
            seller_kind = "";
            layout_1.setVisibility(View.VISIBLE);
            layout1.setVisibility(View.VISIBLE);
        }

        // The press callback only sets isRecord and calls MainActivity.getPersimmions(true);
        // listening itself begins in startSound. Stop and cancel both set isFinish, which ends the
        // TestThread volume loop, and call stopListening so the recognizer can deliver its final
        // result.
        tvSearch.setCallback(new PressedView.PressCallback() {
            @Override
            public void onStartRecord(boolean isDown) {
                if (isDown) {
                    isRecord = isDown;
                    ((MainActivity) getActivity()).getPersimmions(true);
                }
            }

            @Override
            public void onStopRecord() {
                LogUtils.d("停止录音");
                isFinish = true;
                isRecord = false;
                mIat.stopListening();

            }

            @Override
            public void onCancelRecord(boolean isUp) {
                LogUtils.d("取消录音");
                // isCancel makes printResult drop whatever result still arrives, so a cancelled
                // recording never starts a search.
                isFinish = true;
                isCancel = true;
                isRecord = isUp;
                mIat.stopListening();

            }


        });

        // startName is passed while it is still an empty string; later assignments to the field
        // replace the reference and do not reach the adapter.
        hisAdapter = new HisSerachAdapter(getActivity(), hisList, startName);
        rvHis.setItemAnimator(new DefaultItemAnimator());
        // Three columns match showHis, which keeps at most three history items, so they fit one
        // row.
        rvHis.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        hisAdapter.setOnItemClickListener(new HisSerachAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards a click that arrives after refres has cleared hisList.
                if (hisList.size() <= 0)
                    return;

                // A history chip copies its whole route into the shared start and end fields,
                // clears any pcoad left from a voice lookup, and goes straight to mapSearch
                // without opening the chooser.
                pcoad = "";
                start_adcode = hisList.get(position).getStart_adcode();
                start_adname = hisList.get(position).getStart_point_name();
                end_adcode = hisList.get(position).getEnd_adcode();
                end_adname = hisList.get(position).getEnd_point_name();
                start_point_id = hisList.get(position).getStart_point_id();
                end_point_id = hisList.get(position).getEnd_point_id();
                level = hisList.get(position).getLevel();
                tvCity.setText(start_adname);
                mapSearch(tvCity.getText().toString().trim());
            }
        });

        // Every route row opens MineExtendsActivity; the clicked position does not change the
        // target.
        routeAdapter.setOnItemClickListener(new HomeRouteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), MineExtendsActivity.class);
                startActivity(intent);

            }
        });
        // Shows the not-registered prompts unless Login_id is already 2.
        initStatus();
        // Only pull-to-refresh is enabled; showError disables load-more again, so paging is never
        // offered on this screen.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each refresh restarts paging and fires five independent presenter requests;
                // their replies come back through the show* callbacks in whatever order the
                // presenter delivers them, and showHis, showInfo and showError each stop the
                // spinner.
                pageindex = 1;
                onMore = true;

                listGoods.clear();
                // Closes the progress dialog left open when the destination chooser was launched.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Map<String, String> params = new HashMap<>();
                mPresenter.getBannerList(params);
                // params2 is a field reused across refreshes; put overwrites the same two keys, so
                // the map never grows.
                params2.put("pagesize", "3");
                params2.put("pageindex", "1");
                mPresenter.listHistory(params2);
                //未看信息
                Map<String, String> params3 = new HashMap<>();
                mPresenter.unreadmessage(params3);
                //默认客服电话
                Map<String, String> params5 = new HashMap<>();
                // seller_id may still be empty before the account is bound; showUserInfo stores it
                // on a successful claim.
                params5.put("logistics_seller_id", SPUtils.getString(getActivity(), "seller_id"));
                mPresenter.getTel(params5);
                // judgeInfo reuses the empty map built for the banner request.
                mPresenter.judgeInfo(params);
            }
        });
    }


    @Override
    public void showError(String msg) {
        // Only a failure on the first page clears mList and swaps the route list for its prompt
        // panel; every failure stops both refresh indicators and turns load-more off.
        if (pageindex == 1) {
            mList.clear();
            layoutRoute.setVisibility(View.VISIBLE);
            rvRoute.setVisibility(View.GONE);
        }
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        onMore = false;
    }

    @Override
    public void showError() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Public entry point to reload the page: clears the history chips, sets the title from
     * seller_alias_name or a fixed default, then autoRefresh fires the refresh listener, which
     * repeats all the home requests.
     */
    public void refres() {
        LogUtils.d("aaa1");
        hisList.clear();

        if (SPUtils.getString(getActivity(), "seller_alias_name") != null && !TextUtils.isEmpty(SPUtils.getString(getActivity(), "seller_alias_name")))
            tvTitle.setText(SPUtils.getString(getActivity(), "seller_alias_name"));
        else
            tvTitle.setText("人货通物流商家端");
        refreshLayout.autoRefresh();

    }


    /**
     * With no current IM user, asks the presenter to register one, using Utils.MD5Small of user_id
     * as the password and adding the alias and avatar when stored; otherwise logs in directly with
     * a user name built from a prefix plus user_id and the same hashed password. Registration and
     * login must keep the same password derivation or the login fails. The login outcome is only
     * logged.
     */
    public void IMres() {
        UserInfo mMyInfo = JMessageClient.getMyInfo();
        LogUtils.d("im" + mMyInfo);
        if (mMyInfo == null) {
            Map<String, String> params1 = new HashMap<>();
            params1.put("password", Utils.MD5Small(SPUtils.getString(getActivity(), "user_id")));
            if (!TextUtils.isEmpty(SPUtils.getString(getActivity(), "seller_alias_name")))
                params1.put("nick_name", SPUtils.getString(getActivity(), "seller_alias_name"));
            LogUtils.d("Seller_alias_name" + SPUtils.getString(getActivity(), "seller_alias_name"));
            if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "is_headimg")))
                params1.put("logo_url", "");
            else
                params1.put("logo_url", SPUtils.getString(getActivity(), "is_headimg"));
            mPresenter.regIMuser(params1, getActivity());
        } else {
            String userName = "";
            // The prefix depends on Constants.App_addre, the same check that picks the region
            // asset in initJsonData.
            if ("9999".equals(Constants.App_addre)) {
                userName = "testroute" + SPUtils.getString(mContext, "user_id");
            } else
                userName = "route" + SPUtils.getString(mContext, "user_id");

            JMessageClient.login(userName, Utils.MD5Small(SPUtils.getString(mContext, "user_id")), new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    if (responseCode == 0) {
                        LogUtils.d("用户登录成功!");
                    } else {
                        LogUtils.d("用户登录失败!");
                    }
                }
            });
        }

    }

    /**
     * Runs initJsonData off the UI thread so parsing the asset does not block setup.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initJsonData();
        }
    };
    /**
     * Created anew for every nonzero unread count in showUserInfo, and hidden when the message
     * icon is tapped or the count drops to zero.
     */
    QBadgeView qBadgeView = null;

    /**
     * One handler for all bound clicks. A tab row, its radio button and its checkbox share a case,
     * so tapping any part of a tab gives the same result.
     */
    @OnClick({R.id.id_iv_right, R.id.layout_right, R.id.tvEndCity,
            R.id.iv1, R.id.tv_company, R.id.layoutEmpty,
            R.id.layout_end,R.id.layout_left,
            R.id.cb_right, R.id.cb_end, R.id.cb_left, R.id.rb_right, R.id.rb_end, R.id.rb_left, R.id.iv2, R.id.ivChange, R.id.layoutRoute, R.id.lyoutLocation, R.id.tvMore, R.id.ivFirst, R.id.tvCompany})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // End-city tab: sets isCom to 2, swaps the text field for the tv_company picker and
            // checks only the end radio and checkbox; each of the three tab cases sets every
            // button explicitly so exactly one tab stays selected.
            case R.id.layout_end:
            case R.id.rb_end:
            case R.id.cb_end:
                et_company.setVisibility(View.GONE);
                tv_company.setVisibility(View.VISIBLE);
                isCom = 2;
                et_company.setHint("请选择落地配城市");
                cb_left.setChecked(false);
                cb_right.setChecked(false);
                cb_end.setChecked(true);
                rb_left.setChecked(false);
                rb_right.setChecked(false);
                rb_end.setChecked(true);
                layoutRoute1.setVisibility(View.GONE);
                layoutCompany.setVisibility(View.VISIBLE);
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.GONE);
                tvCompany.setVisibility(View.GONE);
                layout_right.setBackgroundColor(getResources().getColor(R.color.white));
                layout_left.setBackground(getResources().getDrawable(R.drawable.shape_home_white_left));
                layout_end.setBackground(getResources().getDrawable(R.drawable.shape_blue_right));
                break;

            case R.id.layout_right:
            case R.id.rb_right:
            case R.id.cb_right:
                // Company tab: isCom 1 shows the editable company field and the tvCompany search
                // button.
                isCom = 1;
                et_company.setHint("请输入公司名称");
                et_company.setVisibility(View.VISIBLE);
                tv_company.setVisibility(View.GONE);
                cb_left.setChecked(false);
                cb_right.setChecked(true);
                cb_end.setChecked(false);
                rb_left.setChecked(false);
                rb_right.setChecked(true);
                rb_end.setChecked(false);
                layoutRoute1.setVisibility(View.GONE);
                layoutCompany.setVisibility(View.VISIBLE);
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                tvCompany.setVisibility(View.VISIBLE);
                layout_right.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                layout_left.setBackground(getResources().getDrawable(R.drawable.shape_home_white_left));
                layout_end.setBackground(getResources().getDrawable(R.drawable.shape_home_white_right));
                break;


            // Route tab: shows the route panel; isCom keeps whichever value the company or end tab
            // last set.
            case R.id.layout_left:
            case R.id.rb_left:
            case R.id.cb_left:
                cb_left.setChecked(true);
                cb_right.setChecked(false);
                cb_end.setChecked(false);
                rb_left.setChecked(true);
                rb_right.setChecked(false);
                rb_end.setChecked(false);
                layoutRoute1.setVisibility(View.VISIBLE);
                layoutCompany.setVisibility(View.GONE);
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.VISIBLE);
                layout_right.setBackgroundColor(getResources().getColor(R.color.white));
                layout_left.setBackground(getResources().getDrawable(R.drawable.shape_home_blue));
                layout_end.setBackground(getResources().getDrawable(R.drawable.shape_home_white_right));
                break;
            case R.id.tvCompany:
                // The empty-text check depends on the mode: isCom 1 needs a company name and isCom
                // 2 a chosen city.
                if (TextUtils.isEmpty(et_company.getText().toString().trim()) && isCom == 1) {
                    showToast("请输入公司的名称进行搜索!");
                    return;
                }
                if (TextUtils.isEmpty(et_company.getText().toString().trim()) && isCom == 2) {
                    showToast("请选择落地配城市!");
                    return;
                }

                // Only mode 1 opens the company search. cityCode and cityName come from the last
                // location fix and stay 0 and empty until one arrives.
                if (isCom == 1) {
                    intent = new Intent(getActivity(), SearchCompanyActivity.class);
                    intent.putExtra("companyName", et_company.getText().toString().trim());
                    intent.putExtra("cityCode", cityCode);
                    intent.putExtra("cityName", cityName);
                    startActivity(intent);

                }
                break;


            case R.id.tv_company:
                // Opens the destination chooser with the current mode and without a request code,
                // so onActivityResult does not receive its answer.
                intent = new Intent(getActivity(), SearchDestinationActivity.class);
                intent.putExtra("isCom", isCom);
                startActivity(intent);
                break;


            case R.id.id_iv_right:
                // Hides the unread badge before opening the message list and resets selectPosition
                // to the start slot.
                if (qBadgeView != null)
                    qBadgeView.bindTarget(id_iv_right).hide(true);
                intent = new Intent(getActivity(), PushMessageActivity.class);
                startActivity(intent);
                selectPosition = 0;
                break;

            case R.id.tvMore:
                // The more link reacts only when forWay is 0, the same value for which showInfo
                // makes it visible.
                if (forWay == 0) {
                    intent = new Intent(getActivity(), MineExtendsActivity.class);
                    startActivity(intent);

                }
                break;

            case R.id.lyoutLocation:
                // Returns early whenever Utils.isFastrequest(1500) is true.
                if (Utils.isFastrequest(1500))
                    return;
                // The dialog is non-cancelable and, within this class, stays up until the next
                // refresh dismisses it.
                mProgressDialog.show();
                mProgressDialog.setCancelable(false);
                intent = new Intent(getActivity(), SearchDestinationActivity.class);
                intent.putExtra("address_idList", address_idList);
                intent.putExtra("selectPosition", selectPosition);
                intent.putExtra("start_adcode", start_adcode);
                intent.putExtra("end_adcode", end_adcode);
                intent.putExtra("start", 1);
                // Request code 606 is the one onActivityResult handles. selectPosition is set
                // after the launch but read when the chooser returns, so 0 routes the answer to
                // the start fields.
                startActivityForResult(intent, 606);
                selectPosition = 0;
                break;

            case R.id.iv1:
                if (Utils.isFastrequest(1500))
                    return;
                mProgressDialog.show();
                mProgressDialog.setCancelable(false);
                intent = new Intent(getActivity(), SearchDestinationActivity.class);
                intent.putExtra("address_idList", address_idList);
                intent.putExtra("selectPosition", selectPosition);
                intent.putExtra("end_adcode", end_adcode);
                intent.putExtra("start", 1);
                intent.putExtra("start_adcode", start_adcode);
                startActivityForResult(intent, 606);
                selectPosition = 0;
                break;

            case R.id.tvEndCity:
            case R.id.iv2:
                if (Utils.isFastrequest(1500))
                    return;
                // Choosing an end needs a start first, because the chooser receives the start
                // code, name, point id and the last fix in lat1 and lon1, which stay 0.0 until a
                // location arrives.
                if (TextUtils.isEmpty(start_adname)) {
                    showToast("请先选择起点");
                    return;
                }
                mProgressDialog.show();
                mProgressDialog.setCancelable(false);
                intent = new Intent(getActivity(), SearchDestinationActivity.class);
                intent.putExtra("address_idList", address_idList);
                intent.putExtra("start_adcode", start_adcode);
                intent.putExtra("end_adcode", end_adcode);
                intent.putExtra("start_adname", start_adname);
                intent.putExtra("start_point_id", start_point_id);
                intent.putExtra("selectPosition", selectPosition);
                intent.putExtra("start", 2);
                intent.putExtra("lat1", lat1);
                intent.putExtra("lon1", lon1);
                startActivityForResult(intent, 606);
                // 1 routes the chooser's answer to the end fields and to slot 1 of address_idList.
                selectPosition = 1;
                break;

            case R.id.ivFirst:
                // Persists the dismissal so initEventAndData keeps ivFirst hidden on later
                // launches.
                SPUtils.putBoolean(getActivity(), "Is_first_login", true);
                ivFirst.setVisibility(View.GONE);
                break;

            case R.id.layoutEmpty:
                // Routing by the stored Login_id: 1 with apply_status 0 only shows a waiting toast
                // (any other status does nothing), 0 opens EstablishAddressActivity with type 0,
                // and any other value branches on forWay. forWay 0 opens MineExtendsActivity;
                // forWay 1 opens ExtendRouteActivity when routeCount is above 0 and the contact
                // dialog otherwise; any other forWay opens LogisticsComActivity. Example: Login_id
                // 2, forWay 1 and routeCount 0 show the agent phone dialog.
                if (1 == SPUtils.getInt(getActivity(), "Login_id")) {
                    if (apply_status == 0) {
                        showToast("你的入驻申请正在加紧审核中，请再耐心等待下！");
                        return;
                    }
                } else if (SPUtils.getInt(getActivity(), "Login_id") == 0) {
                    intent = new Intent(mContext, EstablishAddressActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    if (forWay == 0) {
                        intent = new Intent(getActivity(), MineExtendsActivity.class);
                        startActivity(intent);
                    } else if (1 == forWay) {
                        if (routeCount > 0) {
                            intent = new Intent(getActivity(), ExtendRouteActivity.class);
                            startActivity(intent);
                        } else {
                            // A fixed number is used when no agent_tel is stored.
                            if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "agent_tel")))
                                showExitDialog("01012345678");
                            else
                                showExitDialog(SPUtils.getString(getActivity(), "agent_tel"));
                        }
                    } else {
                        intent = new Intent(getActivity(), LogisticsComActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }
                }
                break;

            case R.id.layoutRoute:
                // Same routing as layoutEmpty, with the forWay checks in a different order but the
                // same outcome for every value.
                if (1 == SPUtils.getInt(getActivity(), "Login_id")) {
                    if (apply_status == 0) {
                        showToast("你的入驻申请正在加紧审核中，请再耐心等待下！");
                        return;
                    }
                } else if (SPUtils.getInt(getActivity(), "Login_id") == 0) {
                    intent = new Intent(mContext, EstablishAddressActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    if (1 == forWay) {
                        if (routeCount > 0) {
                            intent = new Intent(getActivity(), ExtendRouteActivity.class);
                            startActivity(intent);
                        } else {
                            if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "agent_tel")))
                                showExitDialog("01012345678");
                            else
                                showExitDialog(SPUtils.getString(getActivity(), "agent_tel"));
                        }
                    } else if (forWay == 0) {
                        intent = new Intent(getActivity(), MineExtendsActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), LogisticsComActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }
                }
                break;

            default:
                break;

        }
    }

    /**
     * The banner hands each item of localImages back as path, so the cast to ResultBanner.HAclass
     * holds as long as only that list is set; FIT_XY stretches the picture to fill the slot.
     */
    private class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            com.drarilin.shop.util.ImageLoader.load(getActivity(), ((ResultBanner.HAclass) path).getImage_url(), imageView);
        }
    }

    @Override
    public void showBanner(BaseBean<BannerBean> response) {
        // Any code other than 1 leaves the banner as it was; an empty image list also skips the
        // restart and keeps the previous images.
        if (1 != response.getCode()) {
            return;
        }        //本地图片集合
        //轮播图
        if (response.getData().getHA().getData().getHA() != null && response.getData().getHA().getData().getHA().size() > 0) {
            localImages.clear();
            localImages.addAll(response.getData().getHA().getData().getHA());
            banner.setImageLoader(new BannerImageLoader());
            //设置图片集合
            banner.setImages(localImages);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }


    @Override
    public void ListSeller(BaseBean<List<NameAuthenBean>> response) {
        // Code 1 with sellers offers the first one for binding through showPop; code 1 with no
        // sellers opens EstablishAddressActivity with type 1. Other codes are ignored.
        if (1 == response.getCode()) {
            if (response.getData() != null && response.getData().size() > 0) {
                showPop(response.getData().get(0).getSeller_name(), response.getData().get(0).getSeller_id());
            } else {
                Intent intent = new Intent(mContext, EstablishAddressActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }
    }


    @Override
    public void showUserInfo(BaseBean<com.drarilin.shop.moder.bean.UserInfo> response) {
        // One callback serves three replies told apart by code: 1 confirms a claim and stores
        // seller_id and shop_id, 2 carries the account profile, and 3 carries the unread message
        // count.
        if (1 == response.getCode()) {
            showToast("认领成功!");
            SPUtils.putString(getActivity(), "seller_id", response.getData().getSeller_id());
            SPUtils.putString(getActivity(), "shop_id", response.getData().getShop_id());
        } else if (2 == response.getCode()) {
            // isJustOne stops showInfo from calling afresh when apply_status is 1, so that request
            // is not sent after a profile reply.
            isJustOne = true;

            if (!TextUtils.isEmpty(response.getData().getShop_id()))
                SPUtils.putString(getActivity(), "shop_id", response.getData().getShop_id());
            if (!TextUtils.isEmpty(response.getData().getShop_id())) {
                SPUtils.putString(getActivity(), "shop_id", response.getData().getShop_id());
                SPUtils.putBoolean(getActivity(), "Is_renz", true);
            }
            if (!TextUtils.isEmpty(response.getData().getSeller_id()))
                SPUtils.putString(getActivity(), "seller_id", response.getData().getSeller_id());
            if (!TextUtils.isEmpty(response.getData().getSeller_alias_name()))
                SPUtils.putString(getActivity(), "seller_alias_name", response.getData().getSeller_alias_name());
            // is_manager is only ever set to 1 here; a profile without either manager flag leaves
            // any earlier stored value in place.
            if (1 == response.getData().getIs_manager() || 1 == response.getData().getIs_assign_manager()) {
                SPUtils.putInt(getActivity(), "is_manager", 1);
            }
            // Empty seller_kind shows both layouts and any non-empty kind hides them; the value is
            // saved so initEventAndData restores the same state.
            if (TextUtils.isEmpty(response.getData().getSeller_kind())) {
                seller_kind = "";
                layout_1.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                SPUtils.putString(getActivity(), "seller_kind", "");
            } else {
                layout_1.setVisibility(View.GONE);
                layout1.setVisibility(View.GONE);
                seller_kind = response.getData().getSeller_kind();
                SPUtils.putString(getActivity(), "seller_kind", response.getData().getSeller_kind());
            }

            // Login_id becomes 2 when a shop_id exists and 0 otherwise; initStatus and the two
            // panel click handlers branch on this value.
            if (TextUtils.isEmpty(response.getData().getShop_id()))
                SPUtils.putInt(getActivity(), "Login_id", 0);
            else {
                SPUtils.putInt(getActivity(), "Login_id", 2);
            }
            if (!TextUtils.isEmpty(response.getData().getSeller_alias_name())) {
            SPUtils.getString(getActivity(), "seller_alias_name");
            tvTitle.setText(response.getData().getSeller_alias_name());
            // If an IM user is active, its nickname is changed locally and pushed with
            // updateMyInfo on a worker thread; the callback ignores the outcome.
            myUserInfo = JMessageClient.getMyInfo();
            if (myUserInfo != null) {
                myUserInfo.setNickname(response.getData().getSeller_alias_name());
                ThreadUtil.runInThread(new Runnable() {
                    @Override
                    public void run() {
                        //执行更新个人信息的方法
                        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myUserInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int status, String desc) {
                            }
                        });
                    }
                });

            }
            }
            // Ends the profile branch by asking for the account status with the shared empty
            // params map.
            mPresenter.judgeInfo(params);

        } else if (3 == response.getCode()) {//查询未读消息数量
            // A zero count hides any badge and returns. Counts above 10 get badge padding 2 and
            // others 0, so 12 gives padding 2 and 7 gives 0. A new QBadgeView is built for every
            // nonzero count.
            int num_spac = 0;
            if (response.getData().getCount_num() == 0) {
                if (qBadgeView != null)
                    qBadgeView.bindTarget(id_iv_right).hide(true);
                return;
            } else if (response.getData().getCount_num() > 10)
                num_spac = 2;
            qBadgeView = new QBadgeView(getActivity());
            qBadgeView.bindTarget(id_iv_right).setBadgeNumber(response.getData().getCount_num())
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeTextSize(8, true)
                    .setBadgePadding(num_spac, true)
                    .setShowShadow(false)
                    .setGravityOffset(0, 0, true);
        }

    }

    @Override
    public void showHis(BaseBean<List<LogisticBean>> response) {
        // Stops both refresh indicators, then splits on code: 1 fills the history chips and 2 the
        // visit log.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        if (1 == response.getCode()) {
            if (response.getData() != null && response.getData().size() > 0) {
                rvHis.setVisibility(View.VISIBLE);
                layoutHis.setVisibility(View.VISIBLE);
                hisList.clear();
                // Keeps at most the first three entries: a reply of five routes shows items 0, 1
                // and 2.
                if (response.getData().size() > 3) {
                    hisList.add(response.getData().get(0));
                    hisList.add(response.getData().get(1));
                    hisList.add(response.getData().get(2));
                } else
                    hisList.addAll(response.getData());
                rvHis.setAdapter(hisAdapter);
            } else {
                layoutHis.setVisibility(View.GONE);
                rvHis.setVisibility(View.GONE);
            }
        } else if (2 == response.getCode()) {
            // Non-empty data replaces the visit log and hides the prompt panel; empty data shows
            // the panel with a text chosen from forWay and routeCount.
            if (response.getData() != null && response.getData().size() > 0) {
                visitlog.clear();
                rView.setVisibility(View.VISIBLE);
                layoutEmpty.setVisibility(View.GONE);
                visitlog.addAll(response.getData());
                rView.setAdapter(visitsLogAdapter);
            } else {
                rView.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
                // forWay and routeCount hold whatever showInfo last stored, or their defaults of 0
                // when no showInfo reply has arrived yet.
                if (forWay == 0) {
                    tvDot.setText("您的网点暂无访问记录哦，赶紧去增加爆光吧~~!");
                    tvAdd.setText("查看竞价>>");

                } else if (1 == forWay) {
                    if (routeCount > 0) {
                        tvDot.setText("您的网点暂无访问记录哦，赶紧去增加竞价吧~~!");
                        tvAdd.setText("马上去竞价>>");
                    } else {
                        tvDot.setText("您当前还未有线路被展示，赶紧联系平台客服添加吧！");
                        tvAdd.setText("马上去联系>>");
                    }

                } else {
                    tvDot.setText("您的网点暂无访问记录哦，赶紧去网点认证吧!");
                    tvAdd.setText("马上去认证>>");
                }
            }
        }
    }

    /**
     * Written only by showInfo on code 1; read by the click handlers and showHis.
     */
    private int forWay = 0;
    private int routeCount = 0;

    @Override
    public void showInfo(BaseBean<LogisticBean> response) {
        // Code 1 stores forWay, routeCount and apply_status (the status also into preferences),
        // then branches on apply_status. Values 1, 0, 2, -1 and 4 each return before the route
        // panel is drawn; only 3 and unlisted values reach the panel code below. Example:
        // apply_status 3 with Login_id 2 first requests ten visit-log entries, then draws the
        // panel.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        if (1 == response.getCode()) {
            forWay = response.getData().getFor_way();
            routeCount = response.getData().getCount();
            apply_status = response.getData().getIs_refresh();
            SPUtils.putInt(getActivity(), "apply_status", apply_status);
            // Status 1 calls afresh unless a profile reply has set isJustOne.
            if (1 == apply_status) {
                if (!isJustOne) {
                    Map<String, String> params2 = new HashMap<>();
                    mPresenter.afresh(params2);
                }

                return;

            } else if (apply_status == 0) {
                SPUtils.putInt(getActivity(), "Login_id", 1);
                layoutRoute.setVisibility(View.VISIBLE);
                rvRoute.setVisibility(View.VISIBLE);
                return;
            } else if (2 == apply_status) {
                layoutRoute.setVisibility(View.VISIBLE);
                rvRoute.setVisibility(View.VISIBLE);
                SPUtils.putInt(getActivity(), "Login_id", 0);
                rView.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
                return;
            } else if (-1 == apply_status) {
                SPUtils.putInt(getActivity(), "Login_id", 0);
                initStatus();
                return;
            } else if (4 == apply_status) {
                isJustOne = false;
                SPUtils.putInt(getActivity(), "Login_id", 0);
                showToast("您已经被公司管理员解除同事关系，请重新登录!");
                Utils.exitApp(getActivity());
                return;
            } else if (3 == apply_status) {//netVisitlog
                if (2 == SPUtils.getInt(getActivity(), "Login_id")) {
                    Map<String, String> params1 = new HashMap<>();
                    params1.put("pagesize", "10");
                    params1.put("pageindex", "1");
                    mPresenter.netVisitlog(params1);
                }
            }


            // forWay 0 shows the child route list when child_nodes has entries and hides the
            // prompt panel either way; any other forWay shows the panel with text built from
            // getCount.
            if (forWay == 0) {
                tvMore.setVisibility(View.VISIBLE);
                tvWayTitle.setText("我的竞价线路");
                layoutRoute.setVisibility(View.GONE);
                rvRoute.setVisibility(View.VISIBLE);

                if (response.getData().getChild_nodes() != null && response.getData().getChild_nodes().size() > 0) {
                    rvRoute.setVisibility(View.VISIBLE);
                    layoutRoute.setVisibility(View.GONE);

                    mList.clear();
                    mList.addAll(response.getData().getChild_nodes());
                    rvRoute.setAdapter(routeAdapter);
                    tvWayTitle.setText("我的竞价线路");
                }
            } else {
                layoutRoute.setVisibility(View.VISIBLE);
                rvRoute.setVisibility(View.GONE);
                // forWay 1 invites bidding when routes exist, with the count placed in the text (a
                // count of 3 shows 3); other forWay values invite verification.
                if (1 == forWay) {
                    if (response.getData().getCount() > 0) {
                        tvWayTitle.setText("我的推广线路");
                        tvRoute.setText("您当前拥有可推广线路" + response.getData().getCount() + "条，赶紧去竞价!");
                        tv1.setText("马上去竞价>>");

                    } else {
                        tvRoute.setText("您当前还未有线路被展示，赶紧联系平台客服添加吧！");
                        tv1.setText("马上去联系>>");
                    }
                } else {
                    if (response.getData().getCount() > 0) {
                        tvWayTitle.setText("我的线路");
                        tvRoute.setText("您当前拥有线路" + response.getData().getCount() + "条，赶紧去网点认证吧!");
                        tv1.setText("马上去认证>>");

                    } else {
                        tvRoute.setText("您当前拥有线路0条，赶紧去网点认证吧!");
                        tv1.setText("马上去认证>>");
                    }
                }
                tvMore.setVisibility(View.GONE);
            }
        } else if (2 == response.getCode()) {
            // Code 2 replaces the agent name and phone only with non-empty values, so the values
            // seeded in initEventAndData survive a partial reply.
            if (!TextUtils.isEmpty(response.getData().getUser_name()))
                SPUtils.putString(getActivity(), "agent_name", response.getData().getUser_name());
            if (!TextUtils.isEmpty(response.getData().getMobile_no()))
                SPUtils.putString(getActivity(), "agent_tel", response.getData().getMobile_no());
        }
    }

    /**
     * Shows the prompts only when Login_id is not 2; when it is 2 the method changes nothing, so
     * it never hides the prompts by itself.
     */
    public void initStatus() {
        if (2 != SPUtils.getInt(getActivity(), "Login_id")) {
            layoutRoute.setVisibility(View.VISIBLE);
            rvRoute.setVisibility(View.GONE);
            tvRoute.setText("您还未入驻哦，入驻后即可参与竞价哦~~!");
            tv1.setText("马上去入驻>>");
            rView.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
            tvDot.setText("您还未入驻哦，入驻后即可查看访问记录~~!");
            tvAdd.setText("马上去入驻>>");
        }
    }

    @Override
    public void showContent(BaseBean<MineRouteBean> response) {


    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> response) {

    }

    @Override
    public void showString(BaseBean<String> response, int position) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel stops any running session before destroy releases the recognizer.
        if (null != mIat) {
            // 退出时释放连接
            mIat.cancel();
            mIat.destroy();
        }
    }

    public void getSmooth() {
        // The null check lets callers request the scroll before the views are bound.
        if (sv_scroller != null)
            sv_scroller.smoothScrollTo(0, 0);
    }

    HisSerachAdapter hisAdapter = null;
    List<LogisticBean> hisList = new ArrayList<>();

    List<ChildNode> mList = new ArrayList<>();
    HomeRouteAdapter routeAdapter = null;

    LogisticsVisitsLogAdapter visitsLogAdapter = null;
    /**
     * params2 is reused by every refresh for listHistory; params stays empty and is passed to
     * judgeInfo.
     */
    Map<String, String> params2 = new HashMap<>();
    List<LogisticBean> visitlog = new ArrayList<>();
    Map<String, String> params = new HashMap<>();


    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Sent as the "levle" extra by mapSearch; starts at 2, is copied from a history item, or is
     * set to 4 when showLevel resolves the end.
     */
    private int level = 2;
    /**
     * Stays -1 until showInfo reports a status; the panel click handlers compare it with 0.
     */
    private int apply_status = -1;//登录状态
    private int isCom = 1;//1搜索公司2选择落地配城市
    /**
     * Set by a profile reply with code 2 and cleared by status 4.
     */
    private boolean isJustOne = false;
    /**
     * Filled by the location listener from the first four digits of the located code plus "00",
     * and passed to the company search.
     */
    private int cityCode = 0;
    private String cityName = "";
    UserInfo myUserInfo = null;


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // One-shot, high-accuracy fix with reverse geocoding and a 30-second request timeout, so
        // locationListener can read the address code from it.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setOnceLocationLatest(true);//设置是否等待wifi刷新
        mOption.setOnceLocation(true);
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        // setLocationProtocol is static, so this choice applies to every location client in the
        // process, not only this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    /**
     * 初始化定位
     */
    public void initLocation() {
        // Uses the application context for the client and delivers fixes to locationListener; each
        // call builds a new client.
        locationClient = new AMapLocationClient(App.getInstance().getApplication());
        //设置定位参数
        locationOption = getDefaultOption();
        locationOption.isOnceLocation();

        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    /**
     * Starts one voice session. resultString must be cleared before listening, because printResult
     * ignores every result while it is non-empty; the candidate lists, buffer and sn map are
     * cleared for the same reason. TestThread runs until a stop or cancel sets isFinish. A nonzero
     * return code from startListening is only logged.
     */
    public void startSound() {
        isFinish = false;
        isCancel = false;

        new TestThread().start();
        resultString = "";
        pcoad = "";
        end_adcode = "";
        jsonStartList.clear();
        jsonEndList.clear();
        buffer.setLength(0);
        mIatResults.clear();
        setParam();
        ret = mIat.startListening(mRecognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            LogUtils.d("听写失败,错误码：" + ret + "," + "请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
    }

    /**
     * Holds the first non-empty sentence of the current session; printResult treats a non-empty
     * value as already handled.
     */
    private String resultString = "";
    private boolean isStart = false;
    /**
     * Null until initJsonData finishes; printResult walks it to match spoken names.
     */
    private List<JsonCityBean> jsonBean = null;
    /**
     * Regions whose names match but whose code fails the direct-match pattern; the first entry is
     * used when no direct match is found.
     */
    private List<JsonCityBean> jsonStartList = new ArrayList<>();
    private List<JsonCityBean> jsonEndList = new ArrayList<>();
    private boolean isRecord = false;
    private int count = 1;
    ArrayList<String> address_idList = new ArrayList<>();
    private double lon1;
    private double lat1;
    /**
     * 0 targets the start and 1 the end: it indexes address_idList and picks which fields
     * onActivityResult fills.
     */
    private int selectPosition = 0;
    private String start_adcode = "";
    private String start_adname = "";
    private String end_adcode = "";
    private String end_adname = "";
    private String start_point_id = "";
    private String end_point_id = "";
    private String startName = "";
    private String seller_kind = "";
    /**
     * Sent by mapSearch as an extra; nothing in this class changes it from 0.
     */
    private int is_pos_out_region = 0;

    /**
     * Picks the asset by Constants.App_addre, parses it with Utils.parseData, then indexes each
     * region by its integer code, so "330700" is stored under key 330700. The index is built only
     * when empty, so a second call leaves it as is; a code that is not numeric makes
     * Integer.parseInt throw.
     */
    public void initJsonData() {//解析数据

        String JsonData = "";
        if ("9999".equals(Constants.App_addre))
            JsonData = new GetJsonDataUtil().getJson(getActivity(), "city1.json");//获取assets目录下的json文件数据
        else
            JsonData = new GetJsonDataUtil().getJson(getActivity(), "routecity.json");//获取assets目录下的json文件数据
        jsonBean = Utils.parseData(JsonData);//转成实体

        //按区域编码建立索引
        if (addressidArray.size() <= 0)
            for (int i = 0; i < jsonBean.size(); i++) {
                JsonCityBean contact = jsonBean.get(i);
                addressidArray.put(Integer.parseInt(contact.getAdcode()), contact);
            }
    }

    /**
     * Region lookup by integer code, shared by mapSearch and the location listener; it is filled
     * on a background thread, or replaced by Utils.getSparse when found empty.
     */
    SparseArray<JsonCityBean> addressidArray = new SparseArray<>();

    /**
     * Shows a centered, cancelable dialog naming the seller; tapping bind closes it and sends
     * mineBind with that seller's id as logistic_seller_id.
     */
    public void showPop(String sellerName, final String logistic_seller_id) {
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_enterprise, null);
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        TextView tvBind = contentView.findViewById(R.id.tvBind);
        tvContent.setText(sellerName);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Width is the screen width minus Utils.dip2px(20); on a 1080-pixel screen where that call
        // returns 60, the dialog is 1020 pixels wide.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - Utils.dip2px(getActivity(), 20);

        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Map<String, String> params2 = new HashMap<>();
                params2.put("logistic_seller_id", "" + logistic_seller_id);
                mPresenter.mineBind(params2);

            }
        });

    }

    /**
     * Clearing PARAMS first drops settings from any earlier session, so only the values set below
     * apply; startSound calls this before every recording.
     */
    public void setParam() {


        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, resultType);

        // For zh_cn the accent is set as well; other languages set only LANGUAGE.
        if (language.equals("zh_cn")) {
            String lag = "mandarin";
            LogUtils.d("language:" + language);
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, lag);
        } else {
            mIat.setParameter(SpeechConstant.LANGUAGE, language);
        }
        LogUtils.d("last language:" + mIat.getParameter(SpeechConstant.LANGUAGE));


        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "6000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "2000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "0");

        // 设置音频保存路径，保存音频格式为wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // Every session uses the same audio path on external storage.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * Forwards recognizer events: each result goes to printResult in json mode or to buffer in
     * plain mode, errors are only logged, and the end of speech closes tvSearch's dialog through
     * diaDiss.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
            LogUtils.d(error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            tvSearch.diaDiss();
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            LogUtils.d(results.getResultString());
            // resultType is never reassigned from "json" in this class, so results always reach
            // printResult.
            if (resultType.equals("json")) {
                printResult(results);
            } else if (resultType.equals("plain")) {
                buffer.append(results.getResultString());
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {

            LogUtils.d("返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    /**
     * 初始化监听。
     */
    private InitListener mInitListener = new InitListener() {

        // Reports a failed recognizer init with a toast; success is only logged.
        @Override
        public void onInit(int code) {
            LogUtils.d("SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                showToast("初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    /**
     * Carries getPcode() from showLevel or from the chooser into mapSearch; voice and history
     * searches clear it first.
     */
    private String pcoad = "";
    private String resultType = "json";
    boolean isFinish = false;
    boolean isCancel = false;

    /**
     * Turns one recognizer result into a route search. The sentence must contain 到: the part
     * before it names the start and the part after it the end. Each region whose name occurs in a
     * part is tested: a code ending in 00 with non-00 middle digits, such as 330700, is taken
     * directly, while 330000 or 330782 become candidates. A missing start falls back to the first
     * candidate; a missing end falls back to the first exact-name candidate, then to a level4
     * lookup answered in showLevel.
     */
    private void printResult(RecognizerResult results) {
        LogUtils.d("resultString" + resultString);
        tvSearch.diaDiss();
        // Only the first callback that yields text is handled; later pieces of the same session,
        // and any result after a cancel, return here.
        if (!TextUtils.isEmpty(resultString) || isCancel)
            return;
        pcoad = "";//分为四级
        end_adcode = "";//三级或者四级
        isStart = false;
        // pcoad, end_adcode and isStart are cleared above so nothing from a previous search leaks
        // into this match.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If the JSON fails to parse, sn stays null; LinkedHashMap accepts a null key, so the text
        // is still stored.
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        resultString = resultBuffer.toString();
        LogUtils.d("resultString22" + resultString);
        if (TextUtils.isEmpty(resultBuffer.toString()))
            return;

        // A sentence without 到 is rejected with the usage hint.
        if (resultBuffer.toString().contains("到")) {
            String[] strings = resultBuffer.toString().split("到");
            // split drops trailing empty strings, so "A到" yields one element and is rejected here,
            // while "A到B" yields two.
            if (strings.length < 2) {
                showToast("请输入出发城市+到达城市,如义乌到北京");
                return;
            }

            // Every region is checked against both parts in one pass; a later direct match
            // overwrites an earlier one.
            for (int i = 0; i < jsonBean.size(); i++) {
                if (strings[0].contains(jsonBean.get(i).getAreaname())) {
                    if (jsonBean.get(i).getAdcode().substring(4, 6).equals("00") && !jsonBean.get(i).getAdcode().substring(2, 4).equals("00")) {
                        start_adcode = jsonBean.get(i).getAdcode();
                        start_adname = jsonBean.get(i).getAreaname();
                        start_point_id = jsonBean.get(i).getPoint_id();
                        isStart = true;

                        LogUtils.d("isStart" + isStart);
                    } else
                        jsonStartList.add(jsonBean.get(i));
                }
                if (strings[1].contains(jsonBean.get(i).getAreaname())) {
                    if (jsonBean.get(i).getAdcode().substring(4, 6).equals("00") && !jsonBean.get(i).getAdcode().substring(2, 4).equals("00")) {
                        LogUtils.d("resultString33" + resultString);
                        end_adcode = jsonBean.get(i).getAdcode();
                        end_adname = jsonBean.get(i).getAreaname();
                        end_point_id = jsonBean.get(i).getPoint_id();
                    } else {
                        // End candidates must equal the whole end part, while direct end matches
                        // only need to be contained in it.
                        if (strings[1].equals(jsonBean.get(i).getAreaname()))
                            jsonEndList.add(jsonBean.get(i));
                    }
                }

            }

            // Without a direct start, the first start candidate is used; with none at all the
            // search stops with a toast.
            if (!isStart) {
                if (jsonStartList.size() <= 0) {
                    showToast("暂无关于“" + resultString + "”的线路");
                    return;
                } else {
                    start_adcode = jsonStartList.get(0).getAdcode();
                    start_adname = jsonStartList.get(0).getAreaname();
                    start_point_id = jsonStartList.get(0).getPoint_id();
                }
            }
            LogUtils.d("end_adcode" + end_adcode);
            // End resolution order: a direct match wins, then the first exact-name candidate, then
            // a server lookup of the end text by point_alias.
            if (jsonEndList.size() > 0 && TextUtils.isEmpty(end_adcode)) {
                end_adcode = jsonEndList.get(0).getAdcode();
                end_adname = jsonEndList.get(0).getAreaname();
                end_point_id = jsonEndList.get(0).getPoint_id();
                mapSearch(tvCity.getText().toString().trim());
            } else if (TextUtils.isEmpty(end_adcode)) {
                // The search pauses with this request; showLevel continues it when the reply
                // arrives.
                Map<String, String> params = new HashMap<>();
                params.put("point_alias", strings[1]);
                mPresenter.level4(params);
            } else {
                mapSearch(tvCity.getText().toString().trim());
            }
        } else {
            showToast("暂无关于“" + resultBuffer.toString() + "”的线路\n请输入出发城市+到达城市,如义乌到北京");
        }
    }

    int ret = 0;// 函数调用返回值

    /**
     * Rejects equal start and end codes, which includes both being empty, since "" equals "". When
     * the start region's area_sign is "1", the start is replaced by its zone entry, built from the
     * first four digits plus "00", so 330782 becomes 330700. All shared route fields are then
     * passed to SearchRouteActivity, with level under the key "levle".
     */
    public void mapSearch(String keyword) {
        if (start_adcode.equals(end_adcode)) {
            showToast("起始点和终点不能为同一城市，请重新选择!");
            return;
        }

        Intent intent = new Intent(getActivity(), SearchRouteActivity.class);
        // The index may still be empty while the background parse runs, so it is rebuilt from
        // Utils.getSparse.
        if (addressidArray == null || addressidArray.size() <= 0)
            addressidArray = Utils.getSparse(getActivity());
        if ("1".equals(addressidArray.get(Integer.parseInt(start_adcode)).getArea_sign())) {
            String zoneString = start_adcode.substring(0, 4) + "00";
            //在指定区域内
            JsonCityBean zoneBean = null;
            if (addressidArray.size() > 0)
                zoneBean = addressidArray.get(Integer.parseInt(zoneString));
            else {
                addressidArray = Utils.getSparse(getActivity());
                zoneBean = addressidArray.get(Integer.parseInt(zoneString));
            }
            start_point_id = zoneBean.getPoint_id();
            start_adname = zoneBean.getAreaname();
            start_adcode = zoneBean.getAdcode();

        }

        intent.putExtra("start_adcode", start_adcode);
        intent.putExtra("start_adname", start_adname);
        intent.putExtra("end_adcode", end_adcode);
        intent.putExtra("end_adname", end_adname);
        intent.putExtra("start_point_id", start_point_id);
        intent.putExtra("end_point_id", end_point_id);
        intent.putExtra("pcoad", pcoad);
        intent.putExtra("is_pos_out_region", is_pos_out_region);
        intent.putExtra("type", 0);
        intent.putExtra("levle", level);
        startActivity(intent);
    }

    /**
     * Takes the first entry with a non-empty pcode as the end, sets level to 4 and searches; if no
     * entry has one, nothing happens. An empty reply shows the no-route toast, and codes other
     * than 1 are ignored.
     */
    @Override
    public void showLevel(BaseBean<List<Contact>> response) {
        if (1 == response.getCode()) {
            List<Contact> leveList = new ArrayList<>();
            if (response.getData() != null && response.getData().size() > 0) {
                leveList.addAll(response.getData());

                for (int i = 0; i < leveList.size(); i++) {
                    if (!TextUtils.isEmpty(leveList.get(i).getPcode())) {
                        pcoad = leveList.get(i).getPcode();
                        end_adcode = leveList.get(i).getAddress_id();
                        end_adname = leveList.get(i).getPoint_name();
                        end_point_id = leveList.get(i).getPoint_id();
                        level = 4;
                        mapSearch(tvCity.getText().toString().trim());
                        return;
                    }
                }
            } else {
                showToast("暂无关于“" + resultString + "”的线路");
                return;
            }
        }
    }

    /**
     * Animates tvSearch while recording: every 300 ms it posts a random volume to the UI thread,
     * and (int)(Math.random() * 30000) ranges from 0 to 29999 because Math.random stays below 1.
     * The loop runs until a stop or cancel sets isFinish; an interrupt is logged and the loop
     * continues.
     */
    private class TestThread extends Thread {
        public void run() {
            super.run();
            while (!isFinish) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int n = (int) (Math.random() * 30000);
                            tvSearch.setVolume(n);
                        }
                    });

                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles one location fix. The error text is only logged; start_adcode is taken from the fix
     * even on failure, and the method stops if it is empty. The zone code keeps the first four
     * digits plus "00", so 330782 gives 330700. If the located region's area_sign is "1" the zone
     * entry becomes the start, otherwise the region itself. cityCode and cityName always come from
     * the zone, and the place name, street and coordinates are saved in preferences.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {

                //errCode等于0代表定位成功，其他的为定位失败
                StringBuffer sb = new StringBuffer();

                if (location.getErrorCode() == 0) {

                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");

                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }

                start_adcode = location.getAdCode();
                if (TextUtils.isEmpty(start_adcode))
                    return;
                LogUtils.d("start_adcode" + start_adcode);
                lon1 = location.getLongitude();
                lat1 = location.getLatitude();

                String zoneString = start_adcode.substring(0, 4) + "00";
                LogUtils.d("zoneString" + zoneString);
                //在指定区域内
                JsonCityBean zoneBean = null;
                // An empty index is replaced by Utils.getSparse, as in mapSearch, because the
                // background parse may not have finished.
                if (addressidArray.size() > 0)
                    zoneBean = addressidArray.get(Integer.parseInt(zoneString));
                else {
                    addressidArray = Utils.getSparse(getActivity());
                    zoneBean = addressidArray.get(Integer.parseInt(zoneString));
                }

                if ("1".equals(addressidArray.get(Integer.parseInt(start_adcode)).getArea_sign())) {
                    start_point_id = zoneBean.getPoint_id();

                    start_adname = zoneBean.getAreaname();
                    start_adcode = zoneBean.getAdcode();

                } else {
                    start_adname = addressidArray.get(Integer.parseInt(start_adcode)).getAreaname();
                    start_point_id = addressidArray.get(Integer.parseInt(start_adcode)).getPoint_id();
                }

                tvCity.setText(start_adname);
                cityCode = Integer.parseInt(start_adcode.substring(0, 4) + "00");
                cityName = addressidArray.get(cityCode).getAreaname();
                LogUtils.d("cityCode" + cityCode + "cityName" + cityName);

                SPUtils.putString(getActivity(), "locationCity", start_adname);
                SPUtils.putString(getActivity(), "stree_address", start_adname + location.getStreet());
                SPUtils.putString(getActivity(), "longitude", location.getLongitude() + "");
                SPUtils.putString(getActivity(), "latitude", location.getLatitude() + "");


                String result = sb.toString();
                LogUtils.d("result" + result);

            } else {
                showToast("定位失败");
            }
        }
    };

    /**
     * 设置推送别名
     */
    public void setTag() {
        // Uses the stored user_id as the alias; initEventAndData calls this only when user_id is
        // non-empty.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        tagAliasBean.alias = SPUtils.getString(getActivity(), "user_id");
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getActivity(), 2, tagAliasBean);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request 606 are handled. A "contact" extra comes from picking a
        // region and a "logic" extra from picking a saved route; selectPosition decides whether
        // the start or the end fields, and which address_idList slot, are filled.
        if (Activity.RESULT_OK == resultCode && requestCode == 606) {
            if (data.getSerializableExtra("contact") != null) {
                Contact contact = (Contact) data.getSerializableExtra("contact");
                address_idList.set(selectPosition, contact.getAdcode());
                if (selectPosition == 0) {
                    tvCity.setText(contact.getName());
                    start_adname = contact.getName();
                    start_adcode = contact.getAdcode();
                    start_point_id = contact.getPoint_id();
                    startName = contact.getName();
                    // A new start clears the whole end, so an end picked for the previous start is
                    // not carried over.
                    end_adname = "";
                    end_adcode = "";
                    end_point_id = "";
                    if (!TextUtils.isEmpty(end_adname))
                        mapSearch(tvCity.getText().toString());
                } else {
                    tvEndCity.setText(contact.getName());
                    end_adname = contact.getName();
                    end_adcode = contact.getAdcode();
                    end_point_id = contact.getPoint_id();
                    pcoad = contact.getPcode();
                }

            } else if (data.getSerializableExtra("logic") != null) {
                // For a saved route only the matching half is copied: start fields for slot 0, end
                // fields for slot 1.
                LogisticBean contact = (LogisticBean) data.getSerializableExtra("logic");
                if (selectPosition == 0) {
                    address_idList.set(selectPosition, contact.getStart_adcode());
                    tvCity.setText(contact.getStart_point_name());
                    start_adname = contact.getStart_point_name();
                    start_adcode = contact.getStart_adcode();
                    start_point_id = contact.getStart_point_id();
                    startName = contact.getStart_point_name();
                } else {
                    address_idList.set(selectPosition, contact.getEnd_adcode());
                    tvEndCity.setText(contact.getEnd_point_name());
                    end_adname = contact.getEnd_point_name();
                    end_adcode = contact.getEnd_adcode();
                    end_point_id = contact.getEnd_point_id();
                }
            }
        }
    }

    /**
     * Shows the agent phone with a colored span and dials it when confirmed. The span runs from
     * index 4 to the end of content, which covers the two line breaks and the number.
     */
    private void showExitDialog(final String tel) {
        final String content = "客服热线\n\n" + tel;
        SpannableString span = Utils.getSpanStrColor(getActivity(), content, 4, content.length(), 16, R.color.Blue);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(span)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.diallPhone(tel, getActivity());

                    }
                })
                .create();
        dialog.show();
        // getButton returns the buttons only once the dialog has been shown, so the colors are set
        // after show.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }
}

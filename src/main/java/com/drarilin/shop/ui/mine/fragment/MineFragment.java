/*
 * Account page fragment that fills a profile screen from stored preferences and from server
 * responses delivered by MinePresenter, then routes taps to other screens. On pull-to-refresh it
 * asks the presenter for user data and a first page of routes. showResult writes the returned
 * profile into SPUtils preferences and updates the views from it. onResume reads those same
 * preferences back, so the shop-related and seller-kind rows follow the latest stored values
 * whenever the page returns. showImg sets a flag that decides where the expand row leads, and a
 * share popup dims the window until it is dismissed.
 */
package com.drarilin.shop.ui.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BaseFragment;
import com.drarilin.shop.moder.bean.ResultBean;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.presenter.MinePresenter;
import com.drarilin.shop.presenter.contract.MineContract;
import com.drarilin.shop.ui.main.activity.LogisticsFallActivity;
import com.drarilin.shop.ui.main.activity.WaitDeliverActivity;
import com.drarilin.shop.ui.mine.activity.ApplyFaceSheetActivity;
import com.drarilin.shop.ui.mine.activity.ExtendRouteActivity;
import com.drarilin.shop.ui.mine.activity.FreePickListActivity;
import com.drarilin.shop.ui.mine.activity.LogisticsComActivity;
import com.drarilin.shop.ui.mine.activity.MineCodeActivity;
import com.drarilin.shop.ui.mine.activity.MineColleagueActivity;
import com.drarilin.shop.ui.mine.activity.MineCollectActivity;
import com.drarilin.shop.ui.mine.activity.MineExtendsActivity;
import com.drarilin.shop.ui.mine.activity.MineRouteActivity;
import com.drarilin.shop.ui.mine.activity.MineSetActivity;
import com.drarilin.shop.ui.mine.activity.MineWalletActivity;
import com.drarilin.shop.ui.mine.activity.MineinfoActivity;
import com.drarilin.shop.ui.mine.activity.NeedKnowActivity;
import com.drarilin.shop.util.ImageLoader;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.util.WxShareAndLoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Views come from ButterKnife bindings into the layout given by getLayoutId, and mPresenter calls
 * back through the MineContract.View methods below.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    /**
     * Bound to R.id.Sr even though the field name differs; initEventAndData scrolls it to the top.
     */
    @BindView(R.id.Sr)
    ScrollView sv_scroller;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.id_iv_right)
    ImageView idIvRight;
    @BindView(R.id.tvTxt)
    TextView tvTxt;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.layout_extend)
    LinearLayout layout_extend;
    @BindView(R.id.layout_fall)
    LinearLayout layout_fall;
    @BindView(R.id.layoutRoute)
    LinearLayout layoutRoute;

    /**
     * Parsed from each successful profile response, persisted under "is_auth", and passed to
     * MineinfoActivity; stays 0 until the first success.
     */
    private int is_auth = 0;
    /**
     * Stays null until showResult receives code 1 with data, and the head-row click passes it as
     * an extra in either state.
     */
    UserInfo userInfo = null;
    /**
     * Only replaced when the response carries a non-empty nick name; handed to MineSetActivity
     * from the settings icon.
     */
    private String            nick_name          = "";
    //是否有待审核列表
    private boolean isHasList=false;
    /**
     * Rebuilt on every share tap in shoMreInfo, so showPop can only run after shoMreInfo has
     * assigned it.
     */
    PopupWindow       popShareTypeVideo  = null;
    /**
     * Inflated once in initEventAndData and reused as the content of each new PopupWindow.
     */
    View              shareView          = null;
    /**
     * Passed to WxUrlShare together with imgUrl, which nothing in this class reassigns.
     */
    private String         shareUrl      = "https://a.app.qq.com/o/simple.jsp?pkgname=com.drarilin.shop";
    private String         imgUrl        = "";
    @Override
    protected void initInject() {
        // Hands this fragment to the fragment component so its declared dependencies can be
        // injected.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout whose view ids every @BindView field and the @OnClick list refer to.
        return R.layout.fragment_mine;
    }

    @Override
    protected void initEventAndData() {
        idIvRight.setVisibility(View.VISIBLE);
        tvHomeTitle.setText("我的");
        tvHomeTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
        ivBack.setImageResource(R.drawable.kefu);
        // Inflated with a null parent so it can later become the root content of a PopupWindow.
        shareView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_share_type, null);
        // Seller kind "4" shows only the pickup row (layout_fall); any other value, including a
        // missing one, shows the route and expand rows instead. onResume repeats the same check.
        if ("4".equals(SPUtils.getString(getActivity(), "seller_kind"))) {
            layoutRoute.setVisibility(View.GONE);
            layout_extend.setVisibility(View.GONE);
            layout_fall.setVisibility(View.VISIBLE);
        } else {
            layout_extend.setVisibility(View.VISIBLE);
            layoutRoute.setVisibility(View.VISIBLE);
            layout_fall.setVisibility(View.GONE);
        }
        idIvRight.setVisibility(View.VISIBLE);
        idIvRight.setImageResource(R.drawable.mine_set);
        // Starts the page scrolled to the top.
        sv_scroller.smoothScrollTo(0, 0);
        tool_bar.setBackgroundColor(getActivity().getResources().getColor(com.drarilin.shop.R.color.blue));
        // The stored login phone fills tvUserName; no other method here changes it.
        tvUserName.setText(SPUtils.getString(getActivity(), "login_phone"));

        // Only pull-down refresh is used; load-more is turned off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The profile request is sent with an empty parameter map, and its reply reaches
                // showResult, which also ends the refresh animation.
                Map<String, String> params = new HashMap<>();
                mPresenter.userFresh(params);
                Map<String, String> params1 = new HashMap<>();
                // Requests page 1 with 10 entries and empty start and end point ids.
                params1.put("pagesize","10");
                params1.put("pageindex","1");
                params1.put("start_point_id","");
                params1.put("end_point_id","");
                mPresenter.extendRouteList(params1);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Login_id 2 is the value showResult stores when the profile has a shop_id. Only in that
        // state are the shop rows shown and autoRefresh started, which triggers the listener
        // above; with any other value nothing is refreshed on resume.
        if (2 == SPUtils.getInt(getActivity(), "Login_id")) {
            layout_1.setVisibility(View.VISIBLE);
            ivCode.setVisibility(View.VISIBLE);
            tvCode.setVisibility(View.VISIBLE);
            mRefreshLayout.autoRefresh();
        } else {
            layout_1.setVisibility(View.GONE);
            ivCode.setVisibility(View.GONE);
            tvCode.setVisibility(View.GONE);
        }
        if ("4".equals(SPUtils.getString(getActivity(), "seller_kind"))) {
            layoutRoute.setVisibility(View.GONE);
            layout_extend.setVisibility(View.GONE);
            layout_fall.setVisibility(View.VISIBLE);
        } else {
            layout_extend.setVisibility(View.VISIBLE);
            layoutRoute.setVisibility(View.VISIBLE);
            layout_fall.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResult(BaseBean<UserInfo> result) {
        // Ends the refresh before any checks, so the spinner stops even when the code is not 1 or
        // the data is null.
        mRefreshLayout.finishRefresh();
        if (1 == result.getCode() && result.getData() != null) {
            // Integer.parseInt throws NumberFormatException if the is_auth string is null or not
            // numeric.
            is_auth = Integer.parseInt(result.getData().getIs_auth());
            userInfo = result.getData();
            // is_agree_pickup 1 hides tvTxt. The value is also stored so that the free-pickup
            // click can choose its screen without the profile object.
            if (1 == userInfo.getIs_agree_pickup()) {
                tvTxt.setVisibility(View.GONE);
            } else {
                tvTxt.setVisibility(View.VISIBLE);
            }
            SPUtils.putInt(getActivity(), "is_agree_pickup", userInfo.getIs_agree_pickup());
            // Login_id is derived from shop_id: an empty id stores 0 and a non-empty one stores 2.
            // It is read back at once, so for example shop_id "" gives 0 and hides layout_1,
            // ivCode and tvCode.
            if (TextUtils.isEmpty(result.getData().getShop_id())) {
                SPUtils.putInt(getActivity(), "Login_id", 0);
            } else {
                SPUtils.putInt(getActivity(), "Login_id", 2);
            }
            if (2 == SPUtils.getInt(getActivity(), "Login_id")) {
                layout_1.setVisibility(View.VISIBLE);
                ivCode.setVisibility(View.VISIBLE);
                tvCode.setVisibility(View.VISIBLE);
            } else {
                layout_1.setVisibility(View.GONE);
                ivCode.setVisibility(View.GONE);
                tvCode.setVisibility(View.GONE);
            }
            SPUtils.putString(getActivity(), "seller_alias_name", result.getData().getSeller_alias_name());
            SPUtils.putString(getActivity(), "seller_name", result.getData().getSeller_name());

            // The head image and "is_headimg" change only when a logo URL is present; otherwise
            // the earlier image stays.
            if (!TextUtils.isEmpty(result.getData().getLogo_url())) {
                ImageLoader.load(getActivity(), result.getData().getLogo_url(), iv_head);
                SPUtils.putString(getActivity(), "is_headimg", result.getData().getLogo_url());
            }
            // A non-empty nick name updates the field and is stored under "wx_bind"; an empty one
            // leaves both unchanged.
            if (!TextUtils.isEmpty(userInfo.getNick_name())) {
                nick_name = userInfo.getNick_name();
                SPUtils.putString(getActivity(), "wx_bind", nick_name);

            }
            //已存 nick_name 且账户名为空时显示 nick_name，否则显示账户名
            if (!TextUtils.isEmpty(SPUtils.getString(getActivity(), "nick_name"))) {
                // The check above reads the "nick_name" preference key, which is separate from the
                // "wx_bind" key written a few lines earlier.
                if (TextUtils.isEmpty(userInfo.getUser_alias_name())) {
                    tvName.setText(SPUtils.getString(getActivity(), "nick_name"));
                } else {
                    SPUtils.putString(getActivity(), "user_alias_name", userInfo.getUser_alias_name());
                    tvName.setText(userInfo.getUser_alias_name());
                }
            } else {
                SPUtils.putString(getActivity(), "user_alias_name", userInfo.getUser_alias_name());
                tvName.setText(userInfo.getUser_alias_name());
            }
            SPUtils.putInt(getActivity(), "is_auth", is_auth);
            // A non-empty seller alias overrides the name chosen above. For example, user alias
            // "A" with seller alias "B" leaves tvName showing "B", and that text is what the code
            // screen receives.
            if (!TextUtils.isEmpty(userInfo.getSeller_alias_name())) {
                tvName.setText(userInfo.getSeller_alias_name());
            }
            // Stores 1 when either manager flag is 1. Nothing here writes 0, so an earlier 1 stays
            // in place.
            if (1 == result.getData().getIs_manager() || 1 == result.getData().getIs_assign_manager()) {
                SPUtils.putInt(getActivity(), "is_manager", 1);//1是管理员
            }

        }
    }

    @Override
    public void showError(String msg) {
        // Message "-11" only stops the refresh and load-more indicators and hides layout_1. Any
        // other message shows a toast and exits the app through Utils.exitApp.
        if ("-11".equals(msg)) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            layout_1.setVisibility(View.GONE);
        } else {
            showToast("您已经被公司管理员解除同事关系，请重新登录!");
            Utils.exitApp(getActivity());
        }
    }

    @OnClick({R.id.iv_back,R.id.id_iv_right, R.id.layoutHead,R.id.layout_collect,R.id.layoutlogistics,R.id.ivCode, R.id.tvCode,R.id.layout_extend,R.id.layoutDot,R.id.layoutRoute,R.id.layout_fall,R.id.layoutColleague,R.id.mineWallet,R.id.layoutShare,R.id.layoutBalance,R.id.layoutFree,R.id.layoutApply})
    public void onViewClicked(View view) {
        // Assigned inside each branch that opens a screen; the customer-service and share branches
        // never use it.
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                showExitDialog();
                break;
            case R.id.id_iv_right:
                intent = new Intent(getActivity(), MineSetActivity.class);
                intent.putExtra("nick_name",nick_name);
                startActivity(intent);
                break;
            case R.id.layoutFree://自由取件
                // Reads the value stored by the last successful showResult, so it reflects the
                // previous profile response rather than a live request.
                if (1 == SPUtils.getInt(getActivity(), "is_agree_pickup")) {//1是同意
                    intent = new Intent(getActivity(), FreePickListActivity.class);
                } else {
                    intent = new Intent(getActivity(), NeedKnowActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.layoutShare:
                // The popup is anchored to the title view and shown at the bottom of the window.
                shoMreInfo(tvHomeTitle);
                break;
            case R.id.layoutApply:
                intent = new Intent(getActivity(), ApplyFaceSheetActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutlogistics:
                //物流管理
                intent = new Intent(getActivity(), WaitDeliverActivity.class);
                intent.putExtra("mine",0);
                startActivity(intent);
                break;
            case R.id.layoutBalance:
                //结算管理
                intent = new Intent(getActivity(), MineWalletActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutHead:
                intent = new Intent(getActivity(), MineinfoActivity.class);
                intent.putExtra("is_auth", is_auth);
                // userInfo is still null here if no successful profile response has arrived yet.
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.layoutDot:
                //物流公司
                intent = new Intent(getActivity(), LogisticsComActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutColleague:
                //同事管理
                intent = new Intent(getActivity(), MineColleagueActivity.class);
                startActivity(intent);
                break;
            case R.id.ivCode:
            case R.id.tvCode:
                intent = new Intent(getActivity(), MineCodeActivity.class);
                // Sends whatever tvName currently shows, trimmed; because of the order in
                // showResult, that is the seller alias when one exists.
                intent.putExtra("seller_alias_name",tvName.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.layoutRoute:
                //开通线路
                 intent=new Intent(getActivity(),MineRouteActivity.class);
                intent.putExtra("type",1);
                 startActivity(intent);
                break;
            case R.id.layout_collect:
                intent=new Intent(getActivity(),MineCollectActivity.class);
                startActivity(intent);
                break;

            case R.id.layout_extend://拓展
                // isHasList is set only by showImg. Until showImg runs it is false, so the expand
                // row opens ExtendRouteActivity.
                if(isHasList){
                    intent=new Intent(getActivity(),MineExtendsActivity.class);
                    intent.putExtra("type",1);//待审核
                    startActivity(intent);
                }else{
                    intent=new Intent(getActivity(),ExtendRouteActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.layout_fall://我的揽件
                intent=new Intent(getActivity(),LogisticsFallActivity.class);
                intent.putExtra("detailType",1);
                startActivity(intent);
                break;
            case R.id.mineWallet://我的钱包
                intent=new Intent(getActivity(),MineWalletActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void showExitDialog() {
        // The text is the four-character label "客服热线", two newlines, then the stored phone number.
        // Styling from index 4 to the end covers the newlines and the number; for example, a
        // 5-digit number gives a content length of 11 and a span of 4 to 11.
        String content = "客服热线" + "\n\n" + SPUtils.getString(getActivity(), "agent_tel");
        SpannableString spanStyle = Utils.getSpanStrColor(getActivity(), content, 4, content.length(), 16, R.color.Blue);
        AlertDialog Dialog = new AlertDialog.Builder(getActivity()).setMessage(spanStyle).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The number is read again from preferences at the moment of the tap, not taken
                // from the text built above.
                Utils.diallPhone(SPUtils.getString(getActivity(), "agent_tel"), getActivity());
            }
        }).create();
        // The dialog is shown before getButton is called, because an AlertDialog only creates its
        // buttons once it has been shown.
        Dialog.show();
        Dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        Dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }


    private void shoMreInfo(View v) {
        // Dims the activity window to half opacity; poponDismissListener restores it to 1 when the
        // popup closes.
        backgroundAlpha(0.5f);
        LinearLayout layout1;
        LinearLayout layout2;
        layout1 = (LinearLayout) shareView.findViewById(R.id.layout1);
        layout2 = (LinearLayout) shareView.findViewById(R.id.layout2);
        // Each call builds a new window over the shared shareView, full width and as tall as its
        // content.
        popShareTypeVideo = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The listeners are attached again on every call. The first option calls WxShare, and the
        // second shares shareUrl with a fixed title, description and imgUrl, with 0 as the last
        // argument.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareAndLoginUtils.WxShare(getActivity());
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareAndLoginUtils.WxUrlShare(getActivity(), shareUrl, "人货通物流", "发物流更轻松，省时省心更省钱", imgUrl, 0);
            }
        });
        showPop(tvHomeTitle);
    }

    /**
     * Changes the alpha of the whole activity window, from 0 (fully transparent) to 1 (opaque);
     * 0.5 dims it and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    public void showPop(View v) {
        // Focus, outside touch and a background drawable together let taps outside the popup or
        // the back key dismiss it, which triggers the dismiss listener that restores the window
        // alpha.
        popShareTypeVideo.setFocusable(true);
        popShareTypeVideo.setOutsideTouchable(true);
        popShareTypeVideo.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体需要软键盘，
        popShareTypeVideo.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 再设置模式，和Activity的一样，覆盖，调整大小。
        popShareTypeVideo.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popShareTypeVideo.setOnDismissListener(new poponDismissListener());
        // Shows the popup at the bottom of the window with no offset; v only supplies the window
        // to attach to.
        popShareTypeVideo.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Undoes the dimming from shoMreInfo whenever the popup closes, however it is dismissed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Results passed to showContent are ignored.
     */
    @Override
    public void showContent(BaseBean<ResultBean> result) {

    }

    @Override
    public void showImg(String img) {
        // An empty or null img sets the flag to true, so the expand row opens MineExtendsActivity
        // with type 1. Any other value sets it to false, so the row opens ExtendRouteActivity.
        if(TextUtils.isEmpty(img)){
            isHasList=true;
        }else{
            isHasList=false;
        }
    }
}

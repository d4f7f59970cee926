/*
 * Shows the detail page of one logistics company branch: contacts, address, notice, routes and
 * door photo, with actions to collect, navigate, chat, claim or join, report errors and share.
 * Data arrives in one of two ways. With the intent flag isThree set, initEventAndData builds a
 * LogisticDetailBean from the intent's LogisticBean and renders it once. Otherwise each onResume
 * starts a refresh that calls the presenter's logsellerDetail, and showContent fills logList and
 * selects the point whose net_id matches. initData is the single renderer, and net_id,
 * logDetailBean and the selected zone and point indexes are shared state that showContent and the
 * zone picker overwrite. The door photo goes through Utils.returnBitMap with mHandler, and the
 * resulting mbitmap gates the share actions.
 */
package com.drarilin.shop.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarilin.shop.R;
import com.drarilin.shop.app.Constants;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.AddressBean;
import com.drarilin.shop.moder.bean.HomeLogisticBean;
import com.drarilin.shop.moder.bean.LoadListBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.LogisticDetailBean;
import com.drarilin.shop.moder.bean.NoticeBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.LogisticsPresenter;
import com.drarilin.shop.presenter.contract.LogisticsContract;
import com.drarilin.shop.ui.imonline.activity.ChatActivity;
import com.drarilin.shop.ui.main.adapter.CompanyDetailAdapter;
import com.drarilin.shop.ui.main.adapter.GardenAdapter;
import com.drarilin.shop.ui.mine.activity.CompanyAuthenActivity;
import com.drarilin.shop.util.ImageLoader;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.MapUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.util.WxShareAndLoginUtils;
import com.drarilin.shop.view.PopwCall;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LogisticsContract.View, so results from the injected presenter come back through
 * showContent, showLoadList and showAddress; showDetail is left empty here.
 */
public class LogisticsDetaiil2Activity extends BaseActivity<LogisticsPresenter> implements LogisticsContract.View{
    @BindView(R.id.layoutRen)
    RelativeLayout layoutRen;
    @BindView(R.id.tvBind)
    TextView tvBind;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNav)
    TextView tvNav;
    @BindView(R.id.ivNav)
    ImageView ivNav;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.layoutNotice)
    LinearLayout layoutNotice;
    @BindView(R.id.tvMsg)
    TextView tvMsg;//公告内容
    @BindView(R.id.tvDotAddr)
    TextView tvDotAddr;//网点地址
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;
    @BindView(R.id.ivUrl)
    ImageView ivUrl;
    @BindView(R.id.ivMore)
    ImageView ivMore;//切换网点箭头
    @BindView(R.id.tvMore)
    TextView tvMore;//切换网点文字
    @BindView(R.id.tvMain)
    TextView tvMain;//主营业务
    @BindView(R.id.ivCollect)
    CheckBox ivCollect;//收藏
    @BindView(R.id.tvPointName)
    TextView tvPointName;//显示网点
    @BindView(R.id.tvSent)
    TextView tvSent;//寄件
    @BindView(R.id.layoutIm)
    LinearLayout layoutIm;//im
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Fills this activity's dependencies through the activity component; every mPresenter call
     * below relies on it having run.
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
    private GardenAdapter gardenAdapter;
    /**
     * In the shown code this list is only cleared, by onActivityResult.
     */
    List<AddressBean> addList=new ArrayList<>();
    private PopupWindow gardenPop,mapPop,sharePop;
    /**
     * logistic_seller_id identifies the company in every request and stays fixed; net_id
     * identifies the currently shown point and changes when another point is matched or picked;
     * threeJson is the Gson form of the intent bean, used only for sharing in isThree mode.
     */
    private String logistic_seller_id="",net_id="",title="",threeJson="";
    private View mapView=null,gardenView=null,shareView=null;
    private MapUtils mapUtils=null;
    /**
     * Cleared together with logList on each refresh.
     */
    Map<String,LogisticDetailBean> mapList=new HashMap<>();
    /**
     * Zones from the last detail reply, each holding its own point list; this is the source for
     * the zone picker and for the net_id search in showContent.
     */
    List<LogisticBean> logList=new ArrayList<>();
    /**
     * The point currently on screen; it stays null until the isThree path builds it or showContent
     * finds a match, and most click handlers dereference it.
     */
    LogisticDetailBean logDetailBean=null;
    private CompanyDetailAdapter mAdapter=null;
    List<RouteBean> mItemList=new ArrayList<>();
    NoticeBean noticeBean=null;
    LogisticBean logBean=null;
    /**
     * selectPosition is the zone index and selectcholdPosition the point index of the matched
     * point, handed to GardenAdapter when the picker is first built; is_collect mirrors the
     * collect checkbox as 0 or 1.
     */
    private int selectPosition=0,selectcholdPosition=0,is_collect=0;
    /**
     * Door photo bitmap delivered by mHandler; while it is null, both share buttons do nothing.
     */
    Bitmap mbitmap=null;
    /**
     * isFirstCheck decides whether the next checkbox change sends a collect request; it is set
     * false just before a programmatic setChecked(true) so that restoring a saved collected state
     * sends nothing.
     */
    private boolean isThree=false,isFirstCheck=true;
    /**
     * Receives the door photo decoded by Utils.returnBitMap; only messages with what == 1 are
     * read, and the share icon is revealed only when the bitmap is non-null.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                mbitmap = (Bitmap) msg.obj;
                if (mbitmap!=null){
                    id_iv_right.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    @Override
    protected int getLayout() {
        return R.layout.activity_logistics_detail2;
    }

    @Override
    protected void initEventAndData() {
        // Both header right-side views start hidden; the share icon appears only after mHandler
        // receives a bitmap.
        id_tv_right.setVisibility(View.GONE);
        id_iv_right.setVisibility(View.GONE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        id_iv_right.setImageResource(R.drawable.icon_share);
        // The bean extra is optional in normal mode, but when present it presets net_id, so
        // showContent can later select that same point.
        if (getIntent().getSerializableExtra("bean")!=null){
            logBean= (LogisticBean) getIntent().getSerializableExtra("bean");
            net_id=logBean.getNet_id();
            tvCompanyName.setText(logBean.getLogistics_seller_name());
            Gson gson=new Gson();
            threeJson=gson.toJson(logBean);
            LogUtils.d("threeJson"+threeJson);
        }
        // Title and seller id are taken only when a non-empty seller id is passed; otherwise both
        // stay as empty strings and the requests below carry an empty id.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("logistic_seller_id"))){
            tvTitle.setText(getIntent().getStringExtra("title"));
            title=getIntent().getStringExtra("title");
            logistic_seller_id=getIntent().getStringExtra("logistic_seller_id");
        }
        //收藏按钮事件
        ivCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                // Each change sends the seller id, the current net_id and the new state. Trace:
                // restoring a collected point sets isFirstCheck false, setChecked(true) fires this
                // listener, no request is sent, and the flag returns to true. From then on every
                // user tap sends collectCom. Unchecking always forces the flag true, so it always
                // sends.
                Map<String, String> params = new HashMap<>();
                params.put("logistics_seller_id", logistic_seller_id);
                params.put("net_id", net_id);
                if (isCheck){
                    is_collect=1;
                    params.put("is_collect", "1");
                }else{
                    isFirstCheck=true;
                    is_collect = 0;
                    params.put("is_collect", "0");
                }
                if(isFirstCheck) {
                    mPresenter.collectCom(params);
                }
                isFirstCheck=true;
            }
        });
        // In isThree mode the block below dereferences logBean, so this mode requires the bean
        // extra.
        isThree=getIntent().getBooleanExtra("isThree",false);
        // No detail request is made in this mode because onResume skips autoRefresh, so the detail
        // bean is assembled field by field from the intent bean, and the point picker arrows stay
        // hidden.
        if (isThree){
            tvMore.setVisibility(View.GONE);//右侧切换箭头
            ivMore.setVisibility(View.GONE);
            logDetailBean=new LogisticDetailBean();
            logDetailBean.setSeller_name(logBean.getLogistics_seller_name());
            logDetailBean.setLogistics_zone_name(logBean.getLogistics_zone_name());
            logDetailBean.setLogistics_seller_id(logistic_seller_id);
            logDetailBean.setIs_auth(logBean.getIs_auth());
            // Restores the collect state the same way showContent does, so a saved collected state
            // does not send a new collect request.
            is_collect=logBean.getIs_collect();
            if (is_collect==0){
                ivCollect.removeTextChangedListener(null);
                ivCollect.setChecked(false);
                is_collect=0;
                isFirstCheck=true;
            }else {
                ivCollect.removeTextChangedListener(null);
                is_collect=1;
                ivCollect.setChecked(true);
                isFirstCheck=false;
            }
            // Each src_ field wins when non-empty, otherwise the plain field is used; for example,
            // an empty src contacts phone falls back to getContacts_phone().
            if (!TextUtils.isEmpty(logBean.getSrc_door_photo_url())){
                logDetailBean.setDoor_photo_url(logBean.getSrc_door_photo_url());
            }else{
                logDetailBean.setDoor_photo_url(logBean.getDoor_photo_url());
            }
            if (!TextUtils.isEmpty(logBean.getSrc_contacts_phone())){
                logDetailBean.setContacts_phone(logBean.getSrc_contacts_phone());
            }else{
                logDetailBean.setContacts_phone(logBean.getContacts_phone());
            }
            if (!TextUtils.isEmpty(logBean.getSrc_contacts_tel())){
                logDetailBean.setContacts_tel(logBean.getSrc_contacts_tel());
            }else{
                logDetailBean.setContacts_tel(logBean.getContacts_tel());
            }
            logDetailBean.setAdcode(logBean.getAdcode());
            // The bean holds a single notice; it is wrapped in a one-item list because initData
            // and the notice click read getNotice().get(0).
            if (logBean.getNoticeBeans()!=null){
                List<NoticeBean> notice=new ArrayList<>();
                notice.add(logBean.getNoticeBeans());
                logDetailBean.setNotice(notice);
            }
            logDetailBean.setNet_id(logBean.getNet_id());
            logDetailBean.setLongitude(logBean.getLongitude());
            logDetailBean.setLatitude(logBean.getLatitude());
            logDetailBean.setAddress(logBean.getDetailed_address());
            logDetailBean.setPoint_name(logBean.getPoint_name());
            logDetailBean.setDetailed_address(logBean.getDetailed_address());
            logDetailBean.setAddress_id(logBean.getAddress_id());
            List<RouteBean> route_list=new ArrayList<>();
            // A route entry is built only when a start point name exists, pairing it with the end
            // point name; without one, tvThree is shown instead.
            if (!TextUtils.isEmpty(logBean.getStart_point_name())){
                RouteBean routeBean=new RouteBean(logBean.getStart_point_name(),logBean.getEnd_point_name());
                route_list.add(routeBean);
                logDetailBean.setRoute_list(route_list);
            }else{
                tvThree.setVisibility(View.VISIBLE);
                rvRoute.setVisibility(View.GONE);
            }
            initData(logDetailBean);
            // An is_auth of "0" gives the claim wording and any other value gives the join
            // wording; the stored Login_id then picks the view: 0 shows tvBind, 1 shows tv_apply
            // with the pending text, and any other value hides both. tvBind's text later decides
            // which screen opens when it is tapped.
            if ("0".equals(logBean.getIs_auth())){
                if ( 0== SPUtils.getInt(this,"Login_id")) {
                    tvBind.setText("我要认领此公司");
                    tvBind.setVisibility(View.VISIBLE);
                    tv_apply.setVisibility(View.GONE);
                } else if (1 == SPUtils.getInt(this, "Login_id")) {
                    tv_apply.setText("您的认领申请正在审核中!");
                    tv_apply.setVisibility(View.VISIBLE);
                    tvBind.setVisibility(View.GONE);
                }else{
                    tvBind.setVisibility(View.GONE);
                    tv_apply.setVisibility(View.GONE);
                }
            }else{
                if ( 0== SPUtils.getInt(this,"Login_id")) {
                    tvBind.setVisibility(View.VISIBLE);
                    tv_apply.setVisibility(View.GONE);
                    tvBind.setText("申请加入此公司");
                } else if (1 == SPUtils.getInt(this, "Login_id")) {
                    tvBind.setVisibility(View.GONE);
                    tv_apply.setVisibility(View.VISIBLE);
                    tv_apply.setText("您的加入申请正在审核中!");
                }else{
                    tvBind.setVisibility(View.GONE);
                    tv_apply.setVisibility(View.GONE);
                    layoutRen.setVisibility(View.GONE);
                }
            }
            // Starts the door photo fetch; the bitmap comes back through mHandler and enables
            // sharing.
            Utils.returnBitMap(logDetailBean.getDoor_photo_url(), mHandler);
        }
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvRoute.setLayoutManager(manager);
        // Popup content views are inflated once and reused. gardenView backs a popup built only
        // once, while mapView and shareView are wrapped in a new PopupWindow on every show.
        mapView= LayoutInflater.from(this).inflate(R.layout.pop_map_nav,null);
        gardenView= LayoutInflater.from(this).inflate(R.layout.pop_select_garden,null);
        shareView= LayoutInflater.from(this).inflate(R.layout.pop_share,null);
        mapUtils=MapUtils.getInstance();
        // Pull-to-refresh only. Each refresh clears mapList and logList before refetching, because
        // showContent appends zones with addAll and would otherwise duplicate them.
        mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mapList.clear();
                logList.clear();
                Map<String, String> params = new HashMap<>();
                params.put("logistics_seller_id", logistic_seller_id);
                mPresenter.logsellerDetail(params);
            }
        });
        ivNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count starts at 3 and drops by one for each missing map app: 2 or 3 installed
                // opens the chooser popup, 0 shows the install tip, and exactly 1 launches that
                // app directly. For example, with only the hasBaidu app present, count is 1 and
                // the Baidu branch runs.
                int count=3;
                Boolean hasAutonavi = mapUtils.isAvilible(LogisticsDetaiil2Activity.this, "com.autonavi.minimap");
                Boolean hasBaidu = mapUtils.isAvilible(LogisticsDetaiil2Activity.this, "com.baidu.BaiduMap");
                Boolean hasTencent = mapUtils.isAvilible(LogisticsDetaiil2Activity.this, "com.tencent.map");
                if (!hasAutonavi){
                    count--;
                }
                if (!hasBaidu){
                    count--;
                }
                if (!hasTencent){
                    count--;
                }
                // Carries the point's longitude, latitude and address into the chooser popup,
                // whose rows read them back through the bean's src_ getters.
                LogisticBean logisticBean=new LogisticBean(logDetailBean.getLongitude(),logDetailBean.getLatitude(),logDetailBean.getAddress(),0);
                if (count>=2){
                    showPopMap(tvTitle,hasAutonavi,hasBaidu,hasTencent,logisticBean);
                }else if (count ==0){
                    mapUtils.showInstallAppTip(LogisticsDetaiil2Activity.this);
                }else if (count==1){
                   if (hasAutonavi){//高德地图
                       // Each direct launch returns silently when the point has no longitude or
                       // latitude.
                       if (TextUtils.isEmpty(logDetailBean.getLongitude())||TextUtils.isEmpty(logDetailBean.getLatitude()))
                           return;
                       mapUtils.startGuide(LogisticsDetaiil2Activity.this,logDetailBean.getLatitude(),
                               logDetailBean.getLongitude(), 0,logDetailBean.getAddress());
                   }else if (hasBaidu){//百度
                       if (TextUtils.isEmpty(logDetailBean.getLongitude())||TextUtils.isEmpty(logDetailBean.getLatitude()))
                           return;
                       // The start position comes from the latitude and longitude strings saved in
                       // SPUtils and is parsed with Double.parseDouble, so those entries and the
                       // point's coordinates must hold numeric text.
                       mapUtils.openBaiDuNavi(LogisticsDetaiil2Activity.this, Double.parseDouble(SPUtils.getString(LogisticsDetaiil2Activity.this,"latitude")),
                               Double.parseDouble(SPUtils.getString(LogisticsDetaiil2Activity.this,"longitude")), "",
                               Double.parseDouble(logDetailBean.getLatitude()), Double.parseDouble(logDetailBean.getLongitude()), logDetailBean.getAddress());
                   }else if (hasTencent){//腾讯地图
                       if (TextUtils.isEmpty(logDetailBean.getLongitude())||TextUtils.isEmpty(logDetailBean.getLatitude()))
                           return;
                       mapUtils.startGuide(LogisticsDetaiil2Activity.this,logDetailBean.getLatitude(),
                               logDetailBean.getLongitude(),2,logDetailBean.getAddress());
                   }
                }
            }
        });
    }
    /**
     *  列表加载数据
     */
    @Override
    protected void onResume(){
        // Runs on every resume, so returning from the claim, join or error-report screens
        // refetches the detail; isThree pages never refresh.
        super.onResume();
        if (!isThree)
        mRefreshLayout.autoRefresh();
    }
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @OnClick({R.id.ivMore,R.id.tvMore,R.id.ivCuo,R.id.tvPointName,R.id.id_iv_right,R.id.layoutIm,
            R.id.tvBind,R.id.tvName,R.id.tvDotAddr,R.id.layoutNotice,R.id.layoutShare})
    public void onViewClicked(View view) {
        Intent intent=null;
        switch (view.getId()){
            // The picker opens only after showContent has filled logList.
            case R.id.ivMore://切换网点
            case R.id.tvMore:
                showPop(ivMore);
                break;
            case R.id.ivCuo://纠错
                intent=new Intent(this,ErrorRecoveryActivity.class);
                // Sends the point's detailed address, or an empty string if no point has been
                // selected yet.
                intent.putExtra("netName",logDetailBean!=null?logDetailBean.getDetailed_address():"");
                intent.putExtra("logistics_seller_id",logistic_seller_id);
                intent.putExtra("net_id",net_id);
                startActivity(intent);
                break;
            case R.id.layoutIm://联系公司
                // Asks the presenter for the company's chat user; showAddress then opens the chat
                // screen.
                Map<String, String> params = new HashMap<>();
                params.put("logistics_seller_id", logistic_seller_id);
                mPresenter.chatuser(params);
                break;
            case R.id.layoutNotice://查看公告
                // The first notice is kept in the noticeBean field because showLoadList later
                // passes it to noticeDialog; if the point has no notice, the field keeps its
                // previous value.
                if (logDetailBean.getNotice()!=null&&logDetailBean.getNotice().size()>0){
                    noticeBean=logDetailBean.getNotice().get(0);
                }
                //生成二维码
                Map<String, String> param = new HashMap<>();
                param.put("net_id", net_id);
                String through_id="";
                // The page path carries an empty through_id plus the current point's net_id, the
                // seller name as title, and the seller id, all built from logDetailBean.
                String path="pages/logistics/logistics?through_id="+through_id+"&net_id="+logDetailBean.getNet_id()
                        +"&title="+logDetailBean.getSeller_name()+"&logistics_seller_id="+logDetailBean.getLogistics_seller_id();
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("path",path);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.d("jsonObject.toString()"+jsonObject.toString());
                // The path is wrapped in a JSON object, and the regex then removes every backslash
                // from the serialized text before it is sent, including any escapes that
                // JSONObject added.
                param.put("path", jsonObject.toString().replaceAll("\\\\",""));
                mPresenter.qrcodeCom(param);
                break;
            case R.id.tvBind:
                // Routes by label text: a label containing 加入 (the join wording set when is_auth
                // is not "0") opens ApplyAddActivity, and any other label opens
                // CompanyAuthenActivity to claim the company.
                if (tvBind.getText().toString().trim().contains("加入")){
                    intent=new Intent(this, ApplyAddActivity.class);
                    intent.putExtra("logDetailBean",logDetailBean);
                    intent.putExtra("seller_alias_name",tvCompanyName.getText().toString().trim());
                }else{
                    intent=new Intent(this, CompanyAuthenActivity.class);//认领
                    intent.putExtra("seller_id",logistic_seller_id);
                    intent.putExtra("bean",logDetailBean);
                }
                startActivity(intent);
                break;
            case R.id.tvName://联系人
            case R.id.tvDotAddr:
                // Both the contact name and the address open the same call popup with the point's
                // tel and phone, plus a LogisticBean holding the seller id, net_id and address id;
                // the popup is anchored to layoutNotice.
                PopwCall call=new PopwCall(mContext,logDetailBean.getContacts_tel(),logDetailBean.getContacts_phone(),
                        new LogisticBean(logistic_seller_id,logDetailBean.getNet_id(),logDetailBean.getAddress_id(),false));
                call.showView(layoutNotice);
                break;
            case R.id.id_iv_right:
            case R.id.layoutShare://分享
                // Sharing does nothing until the door photo bitmap has arrived. isThree pages
                // share the serialized intent bean; normal pages share by seller id and net_id.
                if (mbitmap!=null) {
                    LogUtils.d("mbitmap"+mbitmap);
                    if (isThree) {
                        WxShareAndLoginUtils.WxShareDetailThree(mContext, threeJson, title, mbitmap);
                    }else{
                    WxShareAndLoginUtils.WxShareDetail(mContext, logistic_seller_id, title, mbitmap, net_id);//分享网点
                    }
                }
                break;
        }
    }
    /**
     * 选择网点
     */
    private void showPop(View v) {
        // With no zones loaded, the method returns before the background is dimmed, so no restore
        // is needed.
        if (logList.size() <= 0) {
            return;
        }
        backgroundAlpha(0.5f);
        // The popup and its adapter are built on the first call only, using the selection indexes
        // at that moment; later calls just show the same popup again.
        if (gardenPop==null) {
            gardenPop = new PopupWindow(gardenView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            RecyclerView rvGarden = (RecyclerView) gardenView.findViewById(R.id.rvGarden);
            if (logList.size() > 0) {
                gardenAdapter = new GardenAdapter(this, logList, selectPosition,selectcholdPosition);
            }
            rvGarden.setLayoutManager(new LinearLayoutManager(this));
            rvGarden.setAdapter(gardenAdapter);
            gardenAdapter.setOnItemClickListener(new GardenAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, int childposition,String addressid) {
                    // The picked point becomes the current point: net_id follows it, so later
                    // requests and refreshes target it, the page is re-rendered and its door photo
                    // is fetched.
                    logDetailBean=logList.get(position).getPoint_list().get(childposition);
                    net_id=logDetailBean.getNet_id();
                    initData(logDetailBean);//刷新网点
                    gardenPop.dismiss();
                    Utils.returnBitMap( logDetailBean.getDoor_photo_url(), mHandler);
                }
            });
            gardenPop.setFocusable(true);
            gardenPop.setOutsideTouchable(true);
            gardenPop.setBackgroundDrawable(new BitmapDrawable());
            gardenPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            gardenPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Dismissing by any route, including an outside touch, restores the window alpha to 1
            // through this listener.
            gardenPop.setOnDismissListener(new LogisticsDetaiil2Activity.poponDismissListener());
            gardenPop.showAsDropDown(v,0, Utils.dip2px(this,10));
        }else{
            gardenPop.showAsDropDown(v,0,Utils.dip2px(this,10));
        }
    }
    /**
     * 底部弹框地图导航
     * @param v
     */
    LinearLayout layout_1=null,layout_2=null,layout_3=null,layout_4=null;
    /**
     * The map chooser wraps the shared mapView in a new popup on each call, hides the rows for
     * apps that are not installed, and uses layout_4 to close it.
     */
    private void showPopMap(View v,Boolean hasAutonavi,Boolean hasBaidu,Boolean hasTencent, final LogisticBean logisticBean) {
        backgroundAlpha(0.5f);
        mapPop = new PopupWindow(mapView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        layout_1=(LinearLayout)mapView.findViewById(R.id.layout_1);
        layout_2=(LinearLayout)mapView.findViewById(R.id.layout_2);
        layout_3=(LinearLayout)mapView.findViewById(R.id.layout_3);
        layout_4=(LinearLayout)mapView.findViewById(R.id.layout_4);
        if (!hasAutonavi){
            layout_1.setVisibility(View.GONE);
        }if (!hasBaidu){
            layout_2.setVisibility(View.GONE);
        }if (!hasTencent){
            layout_3.setVisibility(View.GONE);
        }
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//高德地图
                // Each row checks the same coordinates as the direct launch in initEventAndData,
                // but reads them through the bean's src_ getters.
                if (TextUtils.isEmpty(logisticBean.getSrc_longitude())||TextUtils.isEmpty(logisticBean.getSrc_latitude()))
                    return;
                mapUtils.startGuide(LogisticsDetaiil2Activity.this,logisticBean.getSrc_latitude(),
                        logisticBean.getSrc_longitude(), 0,logisticBean.getSrc_detailed_address());
            }
        });
        layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//百度地图
                if (TextUtils.isEmpty(logisticBean.getSrc_longitude())||TextUtils.isEmpty(logisticBean.getSrc_latitude()))
                    return;
                // As in the direct Baidu launch, the start point is the device position saved in
                // SPUtils, and both coordinate pairs are parsed as doubles.
                mapUtils.openBaiDuNavi(LogisticsDetaiil2Activity.this, Double.parseDouble(SPUtils.getString(LogisticsDetaiil2Activity.this,"latitude")),
                        Double.parseDouble(SPUtils.getString(LogisticsDetaiil2Activity.this,"longitude")), "",
                        Double.parseDouble(logisticBean.getSrc_latitude()), Double.parseDouble(logisticBean.getSrc_longitude()), logisticBean.getSrc_detailed_address());
            }
        });
        layout_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//腾讯地图
                if (TextUtils.isEmpty(logisticBean.getSrc_longitude())||TextUtils.isEmpty(logisticBean.getSrc_latitude()))
                    return;
                mapUtils.startGuide(LogisticsDetaiil2Activity.this,logisticBean.getSrc_latitude(),
                        logisticBean.getSrc_longitude(),2,logisticBean.getSrc_detailed_address());
            }
        });
        layout_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                mapPop.dismiss();
            }
        });
        mapPop.setFocusable(true);
        mapPop.setOutsideTouchable(true);
        mapPop.setBackgroundDrawable(new BitmapDrawable());
        mapPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mapPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mapPop.setOnDismissListener(new LogisticsDetaiil2Activity.poponDismissListener());
        // Shown at the bottom of the window; the anchor view only supplies the window token.
        mapPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Not used by this screen; the detail reply arrives through showContent instead.
     */
    @Override
    public void showDetail(BaseBean<List<LogisticDetailBean>> response) {}


    /**
     * 设置网点物流详情信息
     * @param logisticDetailBean
     */
    public void initData(final LogisticDetailBean logisticDetailBean){
       // In normal mode the label reads zone(point), with each part passed through
       // Utils.getFilterNull, and the picker arrows are shown; isThree pages show only the point
       // name.
       if (!isThree){//不是第三方数据
           tvMore.setVisibility(View.VISIBLE);//右侧切换箭头
           ivMore.setVisibility(View.VISIBLE);
            tvPointName.setText(Utils.getFilterNull(logisticDetailBean.getLogistics_zone_name())+"("+Utils.getFilterNull(logisticDetailBean.getPoint_name())+")");
       }else{
           tvPointName.setText(Utils.getFilterNull(logisticDetailBean.getPoint_name()));
       }
        mItemList.clear();
        tvMain.setVisibility(View.VISIBLE);
        tvNav.setVisibility(View.VISIBLE);
        ivNav.setVisibility(View.VISIBLE);
        // The chat entry appears only for points whose is_auth is exactly "1".
        if ("1".equals( logisticDetailBean.getIs_auth())){//认证
            layoutIm.setVisibility(View.VISIBLE);
        }else{
            layoutIm.setVisibility(View.GONE);
        }
        tvSent.setVisibility(View.GONE);
        // An empty photo URL leaves ivUrl untouched, so the previous point's photo can remain on
        // screen.
        if(!TextUtils.isEmpty(logisticDetailBean.getDoor_photo_url())) {
            ImageLoader.load(this,logisticDetailBean.getDoor_photo_url(),ivUrl);
        }
        tvName.setText("收货点："+Utils.getFilterNull(logisticDetailBean.getContacts_phone())+" "+Utils.getFilterNull(logisticDetailBean.getContacts_tel()));
        tvDotAddr.setText("   "+Utils.getFilterNull(logisticDetailBean.getDetailed_address()));
        // Only the first notice is shown. It also receives the point's detailed address, types 2
        // and 3 get their own icons, and other types keep whatever image ivType already has.
        if (logisticDetailBean.getNotice()!=null&&logisticDetailBean.getNotice().size()>0) {
            NoticeBean noticeBean = logisticDetailBean.getNotice().get(0);
            noticeBean.setSrc_detailed_address(logisticDetailBean.getDetailed_address());
            if (2 == noticeBean.getNotice_type()) {
                ivType.setImageResource(R.drawable.notice_2);//公告类型状态
            } else if (3 == noticeBean.getNotice_type()) {
                ivType.setImageResource(R.drawable.notice_3);
            }
            tvMsg.setText(noticeBean.getNotice_msg());//公告内容
            ivType.setVisibility(View.VISIBLE);
            layoutNotice.setVisibility(View.VISIBLE);
        }else{
            layoutNotice.setVisibility(View.GONE);
        }
        // mItemList was cleared at the top of this method, so it holds only this point's routes;
        // with none, the adapter is built over an empty list.
        if (logisticDetailBean.getRoute_list()!=null&&logisticDetailBean.getRoute_list().size()>0)
            mItemList.addAll( logisticDetailBean.getRoute_list());
        mAdapter = new CompanyDetailAdapter(this, mItemList);
        rvRoute.setAdapter(mAdapter);
        rvRoute.setVisibility(View.VISIBLE);
    }
    /**
     * 设置背景透明度
     * */
    public void backgroundAlpha(float bgAlpha)
    {
        // Window alpha runs from 0.0 to 1.0; each popup dims the window to 0.5, and
        // poponDismissListener restores it to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
    /**
     * popupwindows 消失的事件处理
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Shared by all three popups, so every way of closing a popup undims the window.
            backgroundAlpha(1f);
        }
    }
    /**
     * 公告弹框
     *
     */
    private Dialog picDialog;
    /**
     * The dialog's message view, refilled each time the dialog opens.
     */
    TextView tvMsg1=null;
    /**
     * Returns early while a dialog is already showing, so repeated replies cannot stack dialogs.
     * bean must be non-null because its message and type are read directly.
     */
    public void noticeDialog(NoticeBean bean,String imgUrl) {
        if (picDialog != null && picDialog.isShowing())
            return;
        View dialogContentView = LayoutInflater.from(this).inflate(R.layout.pop_notice, null,
                false);
        LinearLayout lin_announce = (LinearLayout)  dialogContentView.findViewById(R.id.lin_announce);
        layoutBg=(RelativeLayout)dialogContentView.findViewById(R.id.layoutBg);
        tvMsg1=(TextView) dialogContentView.findViewById(R.id.tvMsg);
        ImageView iv_close = (ImageView )dialogContentView.findViewById(R.id.iv_close);
        ImageView ivCode = (ImageView)dialogContentView.findViewById(R.id.ivCode);
        // The code image from imgUrl is loaded only on normal pages; isThree pages leave ivCode as
        // laid out.
        if (!isThree){
            ImageLoader.load(this,imgUrl,ivCode);//二维码
        }
        ImageView ivShare = (ImageView) dialogContentView.findViewById(R.id.ivShare);
        tvLogs = (TextView) dialogContentView.findViewById(R.id.tvLogs);
        tvAddr = (TextView) dialogContentView.findViewById(R.id.tvAddr);
        tvPhone = (TextView) dialogContentView.findViewById(R.id.tvPhone);
        tvMsg1.setText(bean.getNotice_msg());
        tvLogs.setText(logDetailBean.getSeller_name());
        tvAddr.setText("网点: "+Utils.getFilterNull(logDetailBean.getDetailed_address()));
        // The phone line falls back to the tel number when the mobile phone is empty.
        if (TextUtils.isEmpty(logDetailBean.getContacts_phone())){
            tvPhone.setText("电话: " +logDetailBean.getContacts_tel());
        }else{
            tvPhone.setText("电话: " + logDetailBean.getContacts_phone());
        }
        ImageView ivTop = (ImageView) dialogContentView.findViewById(R.id.ivTop);
        // Types 1, 2 and 10 set both the header and the share icon; type 3 sets only the header,
        // and any other type keeps the layout defaults.
        if (3 == bean.getNotice_type()) {
            ivTop.setImageResource(R.drawable.icon_notice_3);
        } else if (2 == bean.getNotice_type()) {
            ivShare.setImageResource(R.drawable.icon_share_2);
            ivTop.setImageResource(R.drawable.icon_notice_2);
        } else if (1 == bean.getNotice_type()) {
            ivShare.setImageResource(R.drawable.icon_share_1);
            ivTop.setImageResource(R.drawable.icon_notice_1);
        } else if (10 == bean.getNotice_type()) {
            ivShare.setImageResource(R.drawable.icon_share_4);
            ivTop.setImageResource(R.drawable.icon_notice_4);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures layoutBg (the dialog body) as an image and opens the share popup before
                // closing the dialog.
                getViewBp(layoutBg);
                picDialog.dismiss();
            }
        });
        picDialog = new Dialog(this, R.style.AlertDialogStyle);
        Window dialogWindow = picDialog.getWindow();
        picDialog.setContentView(dialogContentView);
        picDialog.setCancelable(true);
        ViewGroup.LayoutParams lp = lin_announce.getLayoutParams();
        // The content takes 80% of the screen width and bgscal of its height; for example, a
        // 1080x1920 screen gives 864x1440.
        lp.width = (int) (0.8 * Utils.getScreenWidth(this));
        lp.height = (int)  (bgscal * Utils.getScreenHeight(this));
        lin_announce.setLayoutParams(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        picDialog.show();
    }
    /**
     * 获取屏幕图片
     *
     * @param v
     * @return
     */
    RelativeLayout layoutBg=null;
    TextView tvLogs,tvAddr,tvPhone;
    /**
     * Height fraction used for the notice dialog's content.
     */
    float bgscal=0.75f;
    /**
     * Last snapshot taken by getViewBp; the share buttons check it before sending.
     */
    Bitmap shareBitmap=null;
    /**
     * Returns null for a null view. Otherwise it turns on the drawing cache, measures the view at
     * exactly its current size, lays it out at its own position, cuts a bitmap of the measured
     * size from the cache, then releases the cache and opens the share popup; for example, an
     * 864x1440 view yields an 864x1440 bitmap.
     */
    public Bitmap getViewBp(View v) {
        Bitmap bitmap=null;
        if (null == v) {
            return null;
        }
        v.setDrawingCacheEnabled(true);
        //开启绘图缓存
        v.buildDrawingCache();
        // v.getDrawingCache()直接获得缓存位图
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    v.getWidth(), View.MeasureSpec.EXACTLY); // 获取View使用的测量规范
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    v.getHeight(), View.MeasureSpec.EXACTLY);
            v.measure(widthMeasureSpec, heightMeasureSpec); // 测量view，view就是要画的layout
            v.layout((int) v.getX(), (int) v.getY(), (int) v.getX() + v.getMeasuredWidth(),
                    (int) v.getY() + v.getMeasuredHeight()); // 布局view
        } else {
            // Below API 11 the view is measured without limits instead, and it is laid out from
            // 0,0 at its natural size.
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0,
                v.getMeasuredWidth(), v.getMeasuredHeight());// 获得图像
        LogUtils.d("bitmap"+bitmap);
        shareBitmap=bitmap;
        //釋放緩存
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache(); // 释放cache
        if (bitmap!=null){//分享
            // The popup receives this bitmap directly; shareBitmap only acts as the gate inside
            // its buttons.
            showPopShare(layoutNotice,bitmap);
        }
        return bitmap;
    }
    /**
     * 分享图片弹框
     */
    private void showPopShare(View v, final Bitmap bitmap) {
        // Wraps the shared shareView in a new popup on each call. The two buttons send the same
        // captured bitmap and differ only in the last argument passed to WxBitmapShare, 1 or 0.
        backgroundAlpha(0.5f);
        sharePop = new PopupWindow(shareView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView iv_share_1 = (ImageView) shareView.findViewById(R.id.iv_share_1);
        ImageView iv_share_0 = (ImageView) shareView.findViewById(R.id.iv_share_0);
        iv_share_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBitmap!=null){
                    WxShareAndLoginUtils.WxBitmapShare(LogisticsDetaiil2Activity.this,bitmap,1);
                }
            }
        });
        iv_share_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBitmap!=null){
                    WxShareAndLoginUtils.WxBitmapShare(LogisticsDetaiil2Activity.this,bitmap,0);
                }
            }
        });
        sharePop.setFocusable(true);
        sharePop.setOutsideTouchable(true);
        sharePop.setBackgroundDrawable(new BitmapDrawable());
        sharePop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        sharePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        sharePop.setOnDismissListener(new poponDismissListener());
        sharePop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
    @Override
    public void showContent(BaseBean<HomeLogisticBean> response) {
        // The refresh spinner is stopped before any checks, so it ends on every reply code.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishRefresh();
        if (response.getCode() == 1) {
            if (null != response.getData()) {
                // A company with no zones hides the picker arrows and renders nothing; the page
                // keeps whatever initData last showed.
                if (response.getData().getZone_list().size() <= 0) {
                    tvMore.setVisibility(View.GONE);//右侧切换箭头
                    ivMore.setVisibility(View.GONE);
                    return;
                }
                if (response.getData().getZone_list().size() > 0) {//设置默认值
                    logList.addAll(response.getData().getZone_list());
                    // Scans every point of every zone for the current net_id, first the one passed
                    // in the intent bean, later the one picked in the zone picker. The first match
                    // becomes the selection and the method returns. With no bean, no net_id or no
                    // match, nothing is selected.
                    for (int i = 0; i < logList.size(); i++) {
                        for (int j = 0; j < logList.get(i).getPoint_list().size(); j++) {
                            if (logBean!=null){
                                if (!TextUtils.isEmpty(net_id)) {
                                    if (net_id.equals(logList.get(i).getPoint_list().get(j).getNet_id())) {
                                            selectPosition = i;
                                            selectcholdPosition = j;
                                            logDetailBean = logList.get(i).getPoint_list().get(j);
                                            net_id = logDetailBean.getNet_id();
                                        if(logDetailBean.getIs_collect()==0) {
                                            ivCollect.removeTextChangedListener(null);
                                            ivCollect.setChecked(false);
                                            is_collect=0;
                                            isFirstCheck=true;
                                        }else {
                                            ivCollect.removeTextChangedListener(null);
                                            is_collect=1;
                                            isFirstCheck=false;
                                            ivCollect.setChecked(true);
                                        }
                                        initData(logDetailBean);//刷新网点
                                        // Sets the same claim or join wording and Login_id
                                        // visibility rules as the isThree path, but based on the
                                        // matched point's is_auth.
                                        if ("0".equals( logList.get(i).getPoint_list().get(j).getIs_auth())){
                                            if ( 0== SPUtils.getInt(this,"Login_id")) {
                                                tvBind.setText("我要认领此公司");
                                                tvBind.setVisibility(View.VISIBLE);
                                                tv_apply.setVisibility(View.GONE);
                                            } else if (1 == SPUtils.getInt(this, "Login_id")) {
                                                tv_apply.setText("您的认领申请正在审核中!");
                                                tv_apply.setVisibility(View.VISIBLE);
                                                tvBind.setVisibility(View.GONE);
                                            }else{
                                                tvBind.setVisibility(View.GONE);
                                                tv_apply.setVisibility(View.GONE);
                                            }
                                        }else{
                                            if ( 0== SPUtils.getInt(this,"Login_id")) {
                                                tvBind.setVisibility(View.VISIBLE);
                                                tv_apply.setVisibility(View.GONE);
                                                tvBind.setText("申请加入此公司");
                                            } else if (1 == SPUtils.getInt(this, "Login_id")) {
                                                tvBind.setVisibility(View.GONE);
                                                tv_apply.setVisibility(View.VISIBLE);
                                                tv_apply.setText("您的加入申请正在审核中!");
                                            }else{
                                                tvBind.setVisibility(View.GONE);
                                                tv_apply.setVisibility(View.GONE);
                                                layoutRen.setVisibility(View.GONE);
                                            }
                                        }
                                        // Fetches the matched point's door photo; the return then
                                        // stops the scan at this first match.
                                        Utils.returnBitMap(logDetailBean.getDoor_photo_url(), mHandler);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (2 == response.getCode()) {//收藏
                if (1 == is_collect) {
                    showToast("收藏成功!");
                } else {
                    showToast("取消收藏!");
                }
            }
        }
    }
    @Override
    public void showLoadList(BaseBean<LoadListBean> response) {
        // The reply's msg is used as the image URL for the dialog's code image, together with the
        // notice saved by the notice click; an empty msg opens nothing.
        if (!TextUtils.isEmpty(response.getMsg())){
            noticeDialog(noticeBean,response.getMsg());
        }
    }

    @Override
    public void showAddress(BaseBean<AddressBean> response) {
        // The chat target id is the user id with a "testroute" prefix when Constants.App_addre
        // equals "9999", and a "route" prefix otherwise; for example, user id 42 becomes
        // "route42". The draft starts empty.
        if (1 == response.getCode()) {
            String userName = "";
            if ("9999".equals(Constants.App_addre)) {
                userName = "testroute" + response.getData().getUser_id();
            } else {
                userName = "route" + response.getData().getUser_id();
            }
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("targetId", userName);
            intent.putExtra("draft", "");
            intent.putExtra("targetAppKey", "YOUR_IM_APP_KEY");
            startActivity(intent);
        }
    }

    /**
     * 获取返回值刷新不同状态的页面
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code 303 and result code 33 pair reacts, and it only clears addList.
        if (requestCode == 303 && resultCode == 33) {
            addList.clear();
        }
    }

}

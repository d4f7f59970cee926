/*
 * Declares the Retrofit service contract the app uses to reach its backend. Each abstract method
 * maps to one HTTP endpoint, and Retrofit generates the implementation that builds and sends the
 * request when the returned RxJava Observable is subscribed. Nearly all calls are form-encoded
 * POSTs that send the caller's whole parameter map as fields and decode a BaseBean envelope, whose
 * generic argument fixes the payload type. A few methods use query strings or multipart bodies
 * instead, and return bare models or strings. The host constants hold base addresses, and every
 * annotation path is resolved against the base URL of the Retrofit instance that created the
 * proxy.
 */
package com.drarilin.shop.moder.http;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BaseChildBean;
import com.drarilin.shop.moder.HttpUrl;
import com.drarilin.shop.moder.bean.AccountDayBean;
import com.drarilin.shop.moder.bean.AddressBean;
import com.drarilin.shop.moder.bean.BannerBean;
import com.drarilin.shop.moder.bean.CityChildContact;
import com.drarilin.shop.moder.bean.ColleageBean;
import com.drarilin.shop.moder.bean.HomeLogisticBean;
import com.drarilin.shop.moder.bean.LoadBeanlList;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.MapSearchBean;
import com.drarilin.shop.moder.bean.MessageInfoBean;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.NoticeBean;
import com.drarilin.shop.moder.bean.NumberDetail;
import com.drarilin.shop.moder.bean.ResultBean;
import com.drarilin.shop.moder.bean.ResultStringBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.RouteListBean;
import com.drarilin.shop.moder.bean.RouteWaybillBean;
import com.drarilin.shop.moder.bean.SellerFirstBean;
import com.drarilin.shop.moder.bean.Siteinfo;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.moder.bean.WalletBean;
import com.drarilin.shop.moder.bean.WeChatInfo;
import com.drarilin.shop.moder.bean.WechatLoginBean;
import com.drarilin.shop.moder.bean.areaItemsBean;
import com.drarilin.shop.moder.bean.cityItemsBean;
import com.drarilin.shop.search.Contact;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * No class implements this by hand: Retrofit.create builds a proxy from the annotations. That
 * proxy needs a call adapter for rx.Observable registered on the Retrofit instance, or invoking
 * any method here fails.
 */
public interface HomeApis {

    /**
     * Interface fields are implicitly public static final, so these host strings are fixed once
     * HomeApis is initialized and are read as HomeApis.HOST and the like.
     */
    String HOST = HttpUrl.apiUrl;
    /**
     * Relative paths such as access_token and userinfo get their host only from the base URL of
     * the Retrofit instance in use, so which of these constants applies is decided where that
     * instance is built.
     */
    String HOST_WECHAT = HttpUrl.wx_url;
    /**
     * No method in this interface refers to any of these constants; every annotation path is a
     * plain relative string.
     */
    String HOST_QQ = HttpUrl.qq_url;
    /**
     * Copied from HttpUrl.wechat at interface initialization, like the three constants above it.
     */
    String HOST_VERSION = HttpUrl.wechat;

    @FormUrlEncoded
    @POST("puser/account/alogin")
    Observable<BaseBean<Siteinfo>> alogin(@FieldMap Map<String, String> map);

    //获取微信信息
    @GET("access_token")
    Observable<WechatLoginBean> wxLogin(@Query("appid")String appid,
                                        @Query("secret")String secret,
                                        @Query("code")String code,
                                        @Query("grant_type")String grant_type);

    //获取微信用户信息
    @GET("userinfo")
    Observable<WeChatInfo> getInfo(@Query("access_token") String access_token,
                                   @Query("openid") String openid);
    //app更新
    @FormUrlEncoded
    @POST("puser/account/refresh")
    Observable<BaseBean<UserInfo>> userFresh(@FieldMap Map<String, String> map);

    //获取消息
    @FormUrlEncoded
    @POST("puser/account/unreadmessage")
    Observable<BaseBean<UserInfo>> unreadmessage(@FieldMap Map<String, String> map);

    //注册极光推送
    @FormUrlEncoded
    @POST("jpush/jmessage/reg1")
    Observable<BaseBean<String>> regIMuser(@FieldMap Map<String, String> map);

    /**
     * The payload is a single LogisticBean, not the list of LogisticBean that the promote and
     * company listing calls further down return.
     */
    @FormUrlEncoded
    @POST("puser/account/judgeinfo")
    Observable<BaseBean<LogisticBean>> judgeInfo(@FieldMap Map<String, String> map);
    /**
     * Decoded as ResultBean, the same payload type that deliverBill, receiveDeliver, receivestock
     * and psigning use, so one result handler can serve all of them.
     */
    @FormUrlEncoded
    @POST("puser/account/setuserinfo")
    Observable<BaseBean<ResultBean>> setuserInfo(@FieldMap Map<String, String> map);

    /**
     * 版本更新
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("Index/version/get")
    Observable<BaseBean<UserInfo>> getVersion(@FieldMap Map<String, String> map);

    /**
     * 获取短信验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/authcode/get")
    Observable<BaseBean<String>> authcode(@FieldMap Map<String, String> map);

    /**
     * padd and callAdd post to sibling paths under deliver/usercallinfo and both decode into
     * Siteinfo, so the same response handling works for either.
     */
    @FormUrlEncoded
    @POST("deliver/usercallinfo/padd")
    Observable<BaseBean<Siteinfo>> padd(@FieldMap Map<String, String> map);

    /**
     * Same field-map contract as padd; the only visible difference is the last path segment, add
     * instead of padd.
     */
    @FormUrlEncoded
    @POST("deliver/usercallinfo/add")
    Observable<BaseBean<Siteinfo>> callAdd(@FieldMap Map<String, String> map);

    /**
     * 验证码登录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("puser/account/login")
    Observable<BaseBean<Siteinfo>> login(@FieldMap Map<String, String> map);

    /**
     * The envelope's data is decoded as a plain String, so this call yields no structured model.
     */
    @FormUrlEncoded
    @POST("puser/account/auth")
    Observable<BaseBean<String>> auth(@FieldMap Map<String, String> map);

    /**
     * 获取单个或者多个图片的URL
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("z_images/upload")
    Observable<String> upfile(@Part MultipartBody.Part file);

    @Multipart
    @POST("z_images/upload")
    Observable<List<String>> upfileList(@Part List<MultipartBody.Part> file);

    /**
     * 重置密码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/account/pwdset")
    Observable<BaseBean<Siteinfo>> pwdset(@FieldMap Map<String, String> map);

    /**
     * Differs from pwdset above only by the puser prefix instead of user; both decode Siteinfo, so
     * the same response handling fits either path.
     */
    @FormUrlEncoded
    @POST("puser/account/pwdset")
    Observable<BaseBean<Siteinfo>> pwdSet(@FieldMap Map<String, String> map);

    //获取路线详情
    @FormUrlEncoded
    @POST("puser/routes/list")
    Observable<BaseBean<RouteListBean>> routeList(@FieldMap Map<String, String> map);

    /**
     * routeList2 and mineRouteList below post to the identical path and decode the identical
     * payload type, so they are interchangeable at the HTTP level.
     */
    @FormUrlEncoded
    @POST("puser/myroutes/list2")
    Observable<BaseBean<MineRouteBean>> routeList2(@FieldMap Map<String, String> map);

    /**
     * Sends exactly the same request as routeList2; any change to this endpoint must be made in
     * both declarations to keep them in step.
     */
    @FormUrlEncoded
    @POST("puser/myroutes/list2")
    Observable<BaseBean<MineRouteBean>> mineRouteList(@FieldMap Map<String, String> map);

    /**
     * Uses list3 rather than list2 but still decodes MineRouteBean, so it shares the parsing of
     * routeList2 and mineRouteList.
     */
    @FormUrlEncoded
    @POST("puser/myroutes/list3")
    Observable<BaseBean<MineRouteBean>> routeNetList(@FieldMap Map<String, String> map);

    //添加类型
    @FormUrlEncoded
    @POST("deliver/company/addsearchcity")
    Observable<BaseBean<ResultStringBean>> addSearchcity(@FieldMap Map<String, String> map);

    //获取类型详情
    @FormUrlEncoded
    @POST("deliver/company/searchcitylog")
    Observable<BaseBean<List<cityItemsBean>>> searchcitylog(@FieldMap Map<String, String> map);

    /**
     * Decodes data as List<LogisticBean>. areaZones, collectComList, deliveryCollectlist and the
     * promote search calls use the same element type, so one list model covers all of them.
     */
    @FormUrlEncoded
    @POST("puser/promote/city")
    Observable<BaseBean<List<LogisticBean>>> cityList(@FieldMap Map<String, String> map);

    //锁定城市
    @FormUrlEncoded
    @POST("puser/promote/areazones")
    Observable<BaseBean<List<LogisticBean>>> areaZones(@FieldMap Map<String, String> map);

    //关联公司
    @FormUrlEncoded
    @POST("deliver/company/collect")
    Observable<BaseBean<HomeLogisticBean>> collectCom(@FieldMap Map<String, String> map);

    //获取关联公司
    @FormUrlEncoded
    @POST("deliver/company/logisticscollectlist")
    Observable<BaseBean<List<LogisticBean>>> collectComList(@FieldMap Map<String, String> map);

    //获取物流公司
    @FormUrlEncoded
    @POST("deliver/company/deliverycollectlist")
    Observable<BaseBean<List<LogisticBean>>> deliveryCollectlist(@FieldMap Map<String, String> map);

    //判断是否绑定补货
    @FormUrlEncoded
    @POST("puser/colleague/check")
    Observable<BaseBean<String>> checkColle(@FieldMap Map<String, String> map);

    //取消绑定补货点
    @FormUrlEncoded
    @POST("deliver/colleague/unbind")
    Observable<BaseBean<String>> unbindColle(@FieldMap Map<String, String> map);

    //补货关联公司
    @FormUrlEncoded
    @POST("puser/logisticsinfo/deliverbill")
    Observable<BaseBean<ResultBean>> deliverBill(@FieldMap Map<String, String> map);

    //获取补货详情
    @FormUrlEncoded
    @POST("puser/delivery/getmaterial")
    Observable<BaseBean<HomeLogisticBean>> getmaterial(@FieldMap Map<String, String> map);

    //获取补货列表
    @FormUrlEncoded
    @POST("puser/logisticsinfo/listindexlogistic")
    Observable<BaseBean<RouteWaybillBean>> logisticList(@FieldMap Map<String, String> map);

    /**
     * Returns NumberDetail instead of the RouteWaybillBean used by the neighbouring logisticsinfo
     * list calls, so counts arrive in a model of their own.
     */
    @FormUrlEncoded
    @POST("puser/logisticsinfo/getlogisticcount")
    Observable<BaseBean<NumberDetail>> logisticCount(@FieldMap Map<String, String> map);

    //获取运单详情
    @FormUrlEncoded
    @POST("puser/logisticsinfo/selleraddressdetail")
    Observable<BaseBean<HomeLogisticBean>> logsellerDetail(@FieldMap Map<String, String> map);

    //接单
    @FormUrlEncoded
    @POST("puser/logisticsinfo/receivedeliver")
    Observable<BaseBean<ResultBean>> receiveDeliver(@FieldMap Map<String, String> map);

    /**
     * Paired with receiveDeliver above: same logisticsinfo folder, same ResultBean payload, and
     * only the action segment changes.
     */
    @FormUrlEncoded
    @POST("puser/logisticsinfo/receivestock")
    Observable<BaseBean<ResultBean>> receivestock(@FieldMap Map<String, String> map);

    /**
     * Unlike most claimseller calls that return a model, this one yields only a String payload.
     */
    @FormUrlEncoded
    @POST("puser/claimseller/apply")
    Observable<BaseBean<String>> applyCom(@FieldMap Map<String, String> map);

    /**
     * Shares the deliver/address prefix with addressResolve, areapoints, delivernets and
     * visitDetaiFall, and decodes ResultStringBean like addSearchcity and recharge.
     */
    @FormUrlEncoded
    @POST("deliver/address/buycert")
    Observable<BaseBean<ResultStringBean>> buycert(@FieldMap Map<String, String> map);

    //获取地址
    @FormUrlEncoded
    @POST("puser/claimseller/getauth")
    Observable<BaseBean<NameAuthenBean>> getAuth(@FieldMap Map<String, String> map);
    /**
     * Decodes the same NameAuthenBean payload as getAuth above, but posts under puser/account
     * instead of puser/claimseller.
     */
    @FormUrlEncoded
    @POST("puser/account/getauth")
    Observable<BaseBean<NameAuthenBean>> serchAuth(@FieldMap Map<String, String> map);
    //保存商家地址
    @FormUrlEncoded
    @POST("user/claimseller/saveauth")
    Observable<BaseBean<String>> saveAuth(@FieldMap Map<String, String> map);
    //获取推广商家的地址状态
    @FormUrlEncoded
    @POST("puser/claimseller/upperagent")
    Observable<BaseBean<LogisticBean>> getTel(@FieldMap Map<String, String> map);

    /**
     * Decodes UserInfo, the same model that shopBind, afresh, userFresh and unreadmessage return,
     * so all of their responses parse the same way.
     */
    @FormUrlEncoded
    @POST("puser/claimseller/auth")
    Observable<BaseBean<UserInfo>> comAuth(@FieldMap Map<String, String> map);

    /**
     * One of only two calls, with certsInfo, that decode a list of NameAuthenBean; it uses the
     * user prefix rather than puser.
     */
    @FormUrlEncoded
    @POST("user/claimseller/bymobilenolist")
    Observable<BaseBean<List<NameAuthenBean>>> claimseller(@FieldMap Map<String, String> map);

    /**
     * Posts under user/claimseller, as claimseller and saveAuth do, while the other claimseller
     * calls use puser.
     */
    @FormUrlEncoded
    @POST("user/claimseller/bind")
    Observable<BaseBean<UserInfo>> shopBind(@FieldMap Map<String, String> map);

    /**
     * The payload is a SellerFirstBean object that wraps the listing, not a bare list.
     */
    @FormUrlEncoded
    @POST("puser/claimseller/list")
    Observable<BaseBean<SellerFirstBean>> shopList(@FieldMap Map<String, String> map);

    //确认认证地址
    @FormUrlEncoded
    @POST("puser/claimseller/certs")
    Observable<BaseBean<List<NameAuthenBean>>> certsInfo(@FieldMap Map<String, String> map);

    /**
     * Like applyCom and saveAuth, this call yields only a String payload.
     */
    @FormUrlEncoded
    @POST("puser/claimseller/affirm")
    Observable<BaseBean<String>> affirm(@FieldMap Map<String, String> map);

    //客服交流
    @FormUrlEncoded
    @POST("puser/claimseller/chatuser")
    Observable<BaseBean<AddressBean>> chatuser(@FieldMap Map<String, String> map);

    //重新认证
    @FormUrlEncoded
    @POST("puser/claimseller/afresh")
    Observable<BaseBean<UserInfo>> afresh(@FieldMap Map<String, String> map);

    /**
     * Decoded as a single RouteBean, the model that most of the pickup calls below also return.
     */
    @FormUrlEncoded
    @POST("puser/claimseller/applyinfo")
    Observable<BaseBean<RouteBean>> applyinfo(@FieldMap Map<String, String> map);

    //完善认证
    @FormUrlEncoded
    @POST("puser/claimseller/finishcert")
    Observable<BaseBean<LoadBeanlList>> finishCert(@FieldMap Map<String, String> map);

    /**
     * addressimgs and comboList both decode List<NetDotBean>, while the other NetDotBean calls
     * here decode a single object.
     */
    @FormUrlEncoded
    @POST("puser/claimseller/addressimgs")
    Observable<BaseBean<List<NetDotBean>>> addressimgs(@FieldMap Map<String, String> map);

    /**
     * Same List<NetDotBean> payload as addressimgs, under the same claimseller folder.
     */
    @FormUrlEncoded
    @POST("puser/claimseller/combo")
    Observable<BaseBean<List<NetDotBean>>> comboList(@FieldMap Map<String, String> map);

    /**
     * Same RouteWaybillBean payload as logisticList, which posts to listindexlogistic instead of
     * listlogistic.
     */
    @FormUrlEncoded
    @POST("puser/logisticsinfo/listlogistic")
    Observable<BaseBean<RouteWaybillBean>> listlogistic(@FieldMap Map<String, String> map);

    /**
     * Posts to product/add yet decodes the response as RouteWaybillBean, the same type the product
     * and category list calls use.
     */
    @FormUrlEncoded
    @POST("puser/product/add")
    Observable<BaseBean<RouteWaybillBean>> goodsAdd(@FieldMap Map<String, String> map);
    /**
     * This detail lookup also decodes RouteWaybillBean, so the caller can tell a list from a
     * detail only by which method it called.
     */
    @FormUrlEncoded
    @POST("puser/logisticsinfo/getlogisticdetail")
    Observable<BaseBean<RouteWaybillBean>> listloDetail(@FieldMap Map<String, String> map);
    /**
     * goodsList, goodsTypeList and etboxtype all share the RouteWaybillBean payload even though
     * their paths sit under product and category.
     */
    @FormUrlEncoded
    @POST("puser/product/list")
    Observable<BaseBean<RouteWaybillBean>> goodsList(@FieldMap Map<String, String> map);
    /**
     * Posts under puser/category rather than puser/product and decodes RouteWaybillBean.
     */
    @FormUrlEncoded
    @POST("puser/category/list")
    Observable<BaseBean<RouteWaybillBean>> goodsTypeList(@FieldMap Map<String, String> map);
    /**
     * The ResultBean payload matches receiveDeliver and receivestock in the same logisticsinfo
     * folder.
     */
    @FormUrlEncoded
    @POST("puser/logisticsinfo/signing")
    Observable<BaseBean<ResultBean>> psigning(@FieldMap Map<String, String> map);
    /**
     * Posts to product/getboxtype, and the payload is again RouteWaybillBean.
     */
    @FormUrlEncoded
    @POST("puser/product/getboxtype")
    Observable<BaseBean<RouteWaybillBean>> etboxtype(@FieldMap Map<String, String> map);
    //智能API
    @FormUrlEncoded
    @POST("deliver/address/resolve")
    Observable<BaseBean<NetDotBean>> addressResolve(@FieldMap Map<String, String> map);
    //更新网点

    @FormUrlEncoded
    @POST("puser/delivery/pointdetail")
    Observable<BaseBean<HomeLogisticBean>> fallDetail(@FieldMap Map<String, String> map);

    //自己发起的更新审核
    @FormUrlEncoded
    @POST("puser/delivery/getmaterial")
    Observable<BaseBean<HomeLogisticBean>> fallMineDetail(@FieldMap Map<String, String> map);

    //自己发起的更新审核
    @FormUrlEncoded
    @POST("puser/delivery/savematerial")
    Observable<BaseBean<String>> fallMineSave(@FieldMap Map<String, String> map);

    //搜索到网点详情
    @FormUrlEncoded
    @POST("puser/delivery/deliverylist")
    Observable<BaseBean<List<LogisticBean>>> searchFall(@FieldMap Map<String, String> map);

    /**
     * The body is decoded straight into a String with no BaseBean envelope, so there are no
     * envelope fields to read; any parsing is left to the caller.
     */
    @FormUrlEncoded
    @POST("puser/delivery/visit")
    Observable<String> visitFall(@FieldMap Map<String, String> map);

    /**
     * Gives the same bare String result as visitFall, but under the promote path instead of
     * delivery.
     */
    @FormUrlEncoded
    @POST("puser/promote/visit")
    Observable<String> visitSearch(@FieldMap Map<String, String> map);

    /**
     * Decodes a single NetDotBean, unlike delivernets below, which yields a list of RouteBean.
     */
    @FormUrlEncoded
    @POST("deliver/address/areapoints")
    Observable<BaseBean<NetDotBean>> areapoints(@FieldMap Map<String, String> map);

    /**
     * Decodes List<RouteBean> under the deliver/address prefix.
     */
    @FormUrlEncoded
    @POST("deliver/address/delivernets")
    Observable<BaseBean<List<RouteBean>>> delivernets(@FieldMap Map<String, String> map);

    /**
     * With visitFall and visitSearch, this is one of exactly three form posts whose result is not
     * wrapped in BaseBean.
     */
    @FormUrlEncoded
    @POST("deliver/address/netvisit")
    Observable<String> visitDetaiFall(@FieldMap Map<String, String> map);

    /**
     * pickupEdit, pickupOpen, pickupStop, pickupAdd and pickupAgree each decode a single
     * RouteBean, so one response shape covers every pickup write.
     */
    @FormUrlEncoded
    @POST("puser/pickup/edit")
    Observable<BaseBean<RouteBean>> pickupEdit(@FieldMap Map<String, String> map);
    /**
     * Same RouteBean payload as pickupEdit; only the open segment differs.
     */
    @FormUrlEncoded
    @POST("puser/pickup/open")
    Observable<BaseBean<RouteBean>> pickupOpen(@FieldMap Map<String, String> map);
    /**
     * Same RouteBean payload as pickupOpen; only the stop segment differs.
     */
    @FormUrlEncoded
    @POST("puser/pickup/stop")
    Observable<BaseBean<RouteBean>> pickupStop(@FieldMap Map<String, String> map);
    /**
     * The only pickup call that decodes List<RouteBean>.
     */
    @FormUrlEncoded
    @POST("puser/pickup/list")
    Observable<BaseBean<List<RouteBean>>> pickupList(@FieldMap Map<String, String> map);
    /**
     * Returns a single RouteBean like the other pickup writes.
     */
    @FormUrlEncoded
    @POST("puser/pickup/add")
    Observable<BaseBean<RouteBean>> pickupAdd(@FieldMap Map<String, String> map);
    /**
     * Returns a single RouteBean like the other pickup writes.
     */
    @FormUrlEncoded
    @POST("puser/pickup/agree")
    Observable<BaseBean<RouteBean>> pickupAgree(@FieldMap Map<String, String> map);
    /**
     * Decodes WalletBean, the type shared with myWallt, costtotal, netvisit and netFallvisit.
     */
    @FormUrlEncoded
    @POST("puser/pickup/pickupstatistics")
    Observable<BaseBean<WalletBean>> pickupstatistics(@FieldMap Map<String, String> map);
    /**
     * Both freight calls decode List<AccountDayBean>, the same element type as the promote cost
     * and visit calls.
     */
    @FormUrlEncoded
    @POST("puser/pickup/freightroute")
    Observable<BaseBean<List<AccountDayBean>>> freightroute(@FieldMap Map<String, String> map);
    /**
     * Same payload type as freightroute; only the detail segment differs.
     */
    @FormUrlEncoded
    @POST("puser/pickup/freightroutedetail")
    Observable<BaseBean<List<AccountDayBean>>> freightroutedetail(@FieldMap Map<String, String> map);
    /**
     * Decodes a single RouteBean, not a list.
     */
    @FormUrlEncoded
    @POST("puser/pickup/residuenets")
    Observable<BaseBean<RouteBean>> residuenets(@FieldMap Map<String, String> map);
    /**
     * 我的金额
     *
     * @param map
     * @return
     */
//获取我的钱包
    @FormUrlEncoded
    @POST("puser/wallet/mywallet")
    Observable<BaseBean<WalletBean>> myWallt(@FieldMap Map<String, String> map);

    /**
     * 出差记录
     *
     * @param map
     * @return
     */
    //出差列表
    @FormUrlEncoded
    @POST("puser/promote/visitlog")
    Observable<BaseBean<List<LogisticBean>>> netVisitlog(@FieldMap Map<String, String> map);

    /**
     * Posts under puser/promote but decodes List<LogisticBean>, like searchCompany, listHistory
     * and threeRoute.
     */
    @FormUrlEncoded
    @POST("puser/promote/logistics")
    Observable<BaseBean<List<LogisticBean>>> routeSearch(@FieldMap Map<String, String> map);

    /**
     * Decodes List<LogisticBean> under deliver/company.
     */
    @FormUrlEncoded
    @POST("deliver/company/searchcompany")
    Observable<BaseBean<List<LogisticBean>>> searchCompany(@FieldMap Map<String, String> map);

    /**
     * Decodes List<RouteBean>, the same type as extendRouteList and promoteEdit.
     */
    @FormUrlEncoded
    @POST("puser/promote/plist")
    //搜索公司
    Observable<BaseBean<List<RouteBean>>> routePlist(@FieldMap Map<String, String> map);

    /**
     * Same List<RouteBean> payload as routePlist.
     */
    @FormUrlEncoded
    @POST("puser/promote/list")
    //获取推广列表
    Observable<BaseBean<List<RouteBean>>> extendRouteList(@FieldMap Map<String, String> map);

    /**
     * Yields only a String payload.
     */
    @FormUrlEncoded
    @POST("puser/promote/switch")
    //开关推广列表
    Observable<BaseBean<String>> promoteSwitch(@FieldMap Map<String, String> map);

    /**
     * Decodes List<AccountDayBean>, while promoteEdit below decodes List<RouteBean>, so add and
     * bid responses need different handling.
     */
    @FormUrlEncoded
    @POST("puser/promote/add")
    //添加推广列表
    Observable<BaseBean<List<AccountDayBean>>> promoteAdd(@FieldMap Map<String, String> map);

    /**
     * Yields only a String payload, like promoteSwitch.
     */
    @FormUrlEncoded
    @POST("puser/promote/delete")
    //删除推广列表
    Observable<BaseBean<String>> promoteDelete(@FieldMap Map<String, String> map);

    /**
     * Posts to the bid segment and decodes List<RouteBean>.
     */
    @FormUrlEncoded
    @POST("puser/promote/bid")
    //修改推广列表
    Observable<BaseBean<List<RouteBean>>> promoteEdit(@FieldMap Map<String, String> map);

    /**
     * The total cost arrives as a WalletBean, while the per-day and per-bill breakdowns below
     * arrive as List<AccountDayBean>.
     */
    @FormUrlEncoded
    @POST("puser/promote/costtotal")
    Observable<BaseBean<WalletBean>> costtotal(@FieldMap Map<String, String> map);

    /**
     * daycosttotal, costbill and costDetail share List<AccountDayBean>.
     */
    @FormUrlEncoded
    @POST("puser/promote/daycosttotal")
        //推广每天的明细
    Observable<BaseBean<List<AccountDayBean>>> daycosttotal(@FieldMap Map<String, String> map);

    /**
     * Posts under puser/wallet rather than puser/promote, yet decodes the same list type as
     * daycosttotal.
     */
    @FormUrlEncoded
    @POST("puser/wallet/bill")
    //推广每天的明细
    Observable<BaseBean<List<AccountDayBean>>> costbill(@FieldMap Map<String, String> map);

    /**
     * Same List<AccountDayBean> payload as daycosttotal, under promote.
     */
    @FormUrlEncoded
    @POST("puser/promote/costdetail")
        //推广每天的明细
    Observable<BaseBean<List<AccountDayBean>>> costDetail(@FieldMap Map<String, String> map);

    /**
     * Decodes ResultStringBean, the type also used by buycert and addSearchcity.
     */
    @FormUrlEncoded
    @POST("puser/wallet/recharge")
        //充值
    Observable<BaseBean<ResultStringBean>> recharge(@FieldMap Map<String, String> map);

    /**
     * netvisit and netFallvisit share the netvisit segment and the WalletBean payload, but use the
     * promote and delivery prefixes respectively.
     */
    @FormUrlEncoded
    @POST("puser/promote/netvisit")
        //网点充值记录
    Observable<BaseBean<WalletBean>> netvisit(@FieldMap Map<String, String> map);

    /**
     * Same WalletBean payload as netvisit, under puser/delivery.
     */
    @FormUrlEncoded
    @POST("puser/delivery/netvisit")
        //网点员工推广业绩
    Observable<BaseBean<WalletBean>> netFallvisit(@FieldMap Map<String, String> map);

    /**
     * Decodes List<LogisticBean>, like routeSearch.
     */
    @FormUrlEncoded
    @POST("puser/promote/searchlog")
        //搜索记录
    Observable<BaseBean<List<LogisticBean>>> listHistory(@FieldMap Map<String, String> map);

    /**
     * Decodes List<LogisticBean> under the threesides segment.
     */
    @FormUrlEncoded
    @POST("puser/promote/threesides")
        //三方
    Observable<BaseBean<List<LogisticBean>>> threeRoute(@FieldMap Map<String, String> map);

    /**
     * The camel-case path segments here are sent exactly as written, and URL paths are
     * case-sensitive, so their letter case is part of the endpoint.
     */
    @FormUrlEncoded
    @POST("puser/promote/routeVisit")
    Observable<BaseBean<List<AccountDayBean>>> routeVisit(@FieldMap Map<String, String> map);

    /**
     * Same List<AccountDayBean> payload as routeVisit.
     */
    @FormUrlEncoded
    @POST("puser/promote/routeVisitDetail")
    Observable<BaseBean<List<AccountDayBean>>> routeVisitDetail(@FieldMap Map<String, String> map);

    /**
     * Decodes List<AccountDayBean> under puser/delivery.
     */
    @FormUrlEncoded
    @POST("puser/delivery/netvisitdetail")
        //网点业绩的推广详情
    Observable<BaseBean<List<AccountDayBean>>> netVisitDetail(@FieldMap Map<String, String> map);

    /**
     * 更新
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("deliver/company/opinion")
    Observable<BaseBean<AddressBean>> opinion(@FieldMap Map<String, String> map);

    /**
     * Decodes List<LogisticBean> under deliver/company.
     */
    @FormUrlEncoded
    @POST("deliver/company/wrongs")
    Observable<BaseBean<List<LogisticBean>>> wrongsList(@FieldMap Map<String, String> map);

    /**
     * The only printer path here, and it yields a String payload.
     */
    @FormUrlEncoded
    @POST("printer/qrcode/src")
    Observable<BaseBean<String>> qrcodeCom(@FieldMap Map<String, String> map);

    /**
     * Decodes a single RouteBean, the same model that addquick and transitAdd return.
     */
    @FormUrlEncoded
    @POST("puser/myroutes/addroutes")
    Observable<BaseBean<RouteBean>> addRoutes(@FieldMap Map<String, String> map);

    /**
     * Yields only a String payload.
     */
    @FormUrlEncoded
    @POST("puser/myroutes/offonroutes")
    Observable<BaseBean<String>> offonroutes(@FieldMap Map<String, String> map);

    //获取去掉站点的路线图
    @FormUrlEncoded
    @POST("puser/myroutes/routenodes")
    Observable<BaseBean<List<RouteBean>>> routenodes(@FieldMap Map<String, String> map);

    //删除路线
    @FormUrlEncoded
    @POST("puser/myroutes/deleteroutes")
    Observable<BaseBean<String>> deleteroutes(@FieldMap Map<String, String> map);

    //增值业务
    @FormUrlEncoded
    @POST("puser/myroutes/mypoints")
    Observable<BaseBean<NetDotBean>> pointlist2(@FieldMap Map<String, String> map);

    //常用寄件
    @FormUrlEncoded
    @POST("puser/myroutes/pointlist")
    Observable<BaseBean<NetDotBean>> pointlist(@FieldMap Map<String, String> map);

    //增加站点
    @FormUrlEncoded
    @POST("puser/myroutes/pointadd")
    Observable<BaseBean<NetDotBean>> pointAdd(@FieldMap Map<String, String> map);

    //保存站点
    @FormUrlEncoded
    @POST("puser/myroutes/pointsave")
    Observable<BaseBean<NetDotBean>> pointSave(@FieldMap Map<String, String> map);

    //删除站点
    @FormUrlEncoded
    @POST("puser/myroutes/pointdelete")
    Observable<BaseBean<String>> pointDelete(@FieldMap Map<String, String> map);

    //全部站点
    @FormUrlEncoded
    @POST("puser/myroutes/allpointlist")
    Observable<BaseBean<NetDotBean>> allpointlist(@FieldMap Map<String, String> map);

    //转运站
    @FormUrlEncoded
    @POST("puser/myroutes/transitlist")
    Observable<BaseBean<NetDotBean>> transitList(@FieldMap Map<String, String> map);

    //转运站开通
    @FormUrlEncoded
    @POST("puser/myroutes/transitadd")
    Observable<BaseBean<RouteBean>> transitAdd(@FieldMap Map<String, String> map);

    //转运站删除
    @FormUrlEncoded
    @POST("puser/myroutes/transitdelete")
    Observable<BaseBean<String>> transitDelete(@FieldMap Map<String, String> map);

    //转运站数据
    @FormUrlEncoded
    @POST("puser/myroutes/transports")
    Observable<BaseBean<List<RouteBean>>> transports(@FieldMap Map<String, String> params);

    //路线发货
    @FormUrlEncoded
    @POST("puser/myroutes/loadsadd2")
    Observable<BaseBean<NetDotBean>> loadsAdd2(@FieldMap Map<String, String> map);

    //发货数据
    @FormUrlEncoded
    @POST("puser/routes/loadslist")
    Observable<BaseBean<LoadBeanlList>> loadsList(@FieldMap Map<String, String> map);

    //发货数据
    @FormUrlEncoded
    @POST("puser/myroutes/loadslist")
    Observable<BaseBean<NetDotBean>> loadsListAddress(@FieldMap Map<String, String> map);

    //增加运费
    @FormUrlEncoded
    @POST("puser/myroutes/freight")
    Observable<BaseBean<MineRouteBean>> routeFreight(@FieldMap Map<String, String> map);

    //        获取公告
    @FormUrlEncoded
    @POST("puser/myroutes/noticelist")
    Observable<BaseBean<NoticeBean>> noticelist(@FieldMap Map<String, String> map);

    //        b保存公告
    @FormUrlEncoded
    @POST("puser/myroutes/noticeadd")
    Observable<BaseBean<NoticeBean>> noticeadd(@FieldMap Map<String, String> map);

    //        删除公告
    @FormUrlEncoded
    @POST("puser/myroutes/noticedel")
    Observable<BaseBean<NoticeBean>> noticedel(@FieldMap Map<String, String> map);

    //        路线发货
    @FormUrlEncoded
    @POST("puser/myroutes/loadsadd")
    Observable<BaseBean<NetDotBean>> loadsAdd(@FieldMap Map<String, String> map);

    /**
     * Only a String payload comes back.
     */
    @FormUrlEncoded
    @POST("puser/myroutes/loadsdelete")
    Observable<BaseBean<String>> loadsDelete(@FieldMap Map<String, String> map);

    /**
     * addRegion and delRegion yield String payloads; regionList reads the result back as
     * List<CityChildContact>.
     */
    @FormUrlEncoded
    @POST("puser/delivery/addregion")
    Observable<BaseBean<String>> addRegion(@FieldMap Map<String, String> map);

    /**
     * Same String payload as addRegion.
     */
    @FormUrlEncoded
    @POST("puser/delivery/delregion")
    Observable<BaseBean<String>> delRegion(@FieldMap Map<String, String> map);

    /**
     * Decodes List<CityChildContact> under puser/delivery.
     */
    @FormUrlEncoded
    @POST("puser/delivery/regionlist")
    Observable<BaseBean<List<CityChildContact>>> regionList(@FieldMap Map<String, String> map);

    /**
     * Uses the same mypoints segment as pointlist2 but under delivery instead of myroutes; both
     * decode NetDotBean.
     */
    @FormUrlEncoded
    @POST("puser/delivery/mypoints")
    Observable<BaseBean<NetDotBean>> mypoints(@FieldMap Map<String, String> map);

    /**
     * Decodes List<areaItemsBean> under deliver/company.
     */
    @FormUrlEncoded
    @POST("deliver/company/lowercity")
    Observable<BaseBean<List<areaItemsBean>>> lowercity(@FieldMap Map<String, String> map);

    /**
     * The path string is used verbatim, so its spelling is part of the URL.
     */
    @FormUrlEncoded
    @POST("puser/colleague/applyemplyee")
    Observable<BaseBean<String>> applyemplyee(@FieldMap Map<String, String> map);

    /**
     * The payload is wrapped twice, BaseChildBean inside BaseBean, so callers unwrap both layers
     * to reach the ColleageBean items.
     */
    @FormUrlEncoded
    @POST("puser/colleague/list")
    Observable<BaseBean<BaseChildBean<List<ColleageBean>>>> collList(@FieldMap Map<String, String> map);

    /**
     * Decodes a single RouteBean, like addRoutes.
     */
    @FormUrlEncoded
    @POST("puser/myroutes/addquick")
    Observable<BaseBean<RouteBean>> addquick(@FieldMap Map<String, String> map);

    /**
     * Decodes List<Contact>, where Contact comes from the search package.
     */
    @FormUrlEncoded
    @POST("deliver/routeinfo/level4")
    Observable<BaseBean<List<Contact>>> level4(@FieldMap Map<String, String> map);

    /**
     * A POST with no body annotation: all four values travel as query parameters, and Retrofit
     * leaves out any parameter whose value is null. The response is decoded directly into
     * MapSearchBean, with no BaseBean envelope.
     */
    @POST("webservice/guide/api/district")
    Observable<MapSearchBean> mapDistrict(@Query("key") String key,
                                          @Query("keywords") String keywords,
                                          @Query("subdistrict") String subdistrict,
                                          @Query("extensions") String extensions
                                          );

    //消息中心
    @FormUrlEncoded
    @POST("puser/account/message")
    Observable<BaseBean<List<MessageInfoBean>>> messageInfo(@FieldMap Map<String, String> map);

    //营销获取图片
    @FormUrlEncoded
    @POST("agent/siteinfo/get")
    Observable<BaseBean<Siteinfo>> getTest(@FieldMap Map<String, String> params);

    //新功能手机号登录绑定
    @FormUrlEncoded
    @POST("wechat/wa/pacc/mobibind")
    Observable<BaseBean<Siteinfo>> mobibind(@FieldMap Map<String, String> params);
    //新功能微信登录绑定
    @FormUrlEncoded
    @POST("wechat/wa/pacc/wabind")
    Observable<BaseBean<Siteinfo>> wabind(@FieldMap Map<String, String> params);

    //新功能微信登录
    @FormUrlEncoded
    @POST("wechat/wa/pacc/reg")
    Observable<BaseBean<Siteinfo>> wechat(@FieldMap Map<String, String> params);

    //获取主页广告
    @FormUrlEncoded
    @POST("agent/themeinfo/get")
    Observable<BaseBean<BannerBean>> getBannerList(@FieldMap Map<String, String> params);

    /**
     * Unlike every other path here, this one starts with api/. As a relative path, it is appended
     * to the base URL's own path.
     */
    @FormUrlEncoded
    @POST("api/puser/myroutes/getaddressinfo ")
    Observable<BaseBean<NetDotBean>> get_addressinfo(@FieldMap Map<String, String> map);
}

/*
 * Builds the Retrofit services the app uses to reach its backends, and wraps each backend endpoint
 * in a method that returns an RxJava Observable. Construction first builds two OkHttp clients that
 * share the same interceptors, disk cache and timeouts, with one client also given a custom SSL
 * socket factory. It then creates four HomeApis proxies: the main one on that client, and the
 * version, WeChat and QQ ones on the other. Most wrappers pass the caller's map through getParam,
 * which adds the stored session fields before the request is sent. A 403 response makes the token
 * interceptor call getToken, which fetches a new token and then logs in again by WeChat or by
 * stored phone and password, or opens the code-login screen, depending on the stored Login_type.
 * All session state lives in SPUtils preferences, which the interceptors, getParam and the login
 * callbacks read and write.
 */
package com.drarilin.shop.moder.http;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.drarilin.shop.BuildConfig;
import com.drarilin.shop.MainActivity;
import com.drarilin.shop.app.App;
import com.drarilin.shop.app.Constants;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BaseChildBean;
import com.drarilin.shop.base.SystemUtil;
import com.drarilin.shop.moder.bean.AccountDayBean;
import com.drarilin.shop.moder.bean.AddressBean;
import com.drarilin.shop.moder.bean.BannerBean;
import com.drarilin.shop.moder.bean.CityChildContact;
import com.drarilin.shop.moder.bean.ColleageBean;
import com.drarilin.shop.moder.bean.HomeLogisticBean;
import com.drarilin.shop.moder.bean.LoadBeanlList;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.MessageInfoBean;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.NobodyConverterFactory;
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
import com.drarilin.shop.ui.login.BindPhoneActivity;
import com.drarilin.shop.ui.login.LoginActivity;
import com.drarilin.shop.ui.login.LoginCodeActivity;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The clients and services are static fields but are assigned by the constructor. Each new
 * instance therefore rebuilds them for every holder of this class, and the wrappers always use
 * whichever set was built last.
 */
public class RetrofitHelper {
    /**
     * Client used only by homeApisService. It is the one that gets the TSSocketFactory SSL setup
     * and the UnSafeHostnameVerifier in initOkHttp.
     */
    private static OkHttpClient okHttpClient = null;
    /**
     * Client without the custom SSL setup, shared by the version, WeChat and QQ services. Apart
     * from SSL it carries the same interceptors, cache and timeouts as okHttpClient.
     */
    private static OkHttpClient wxClient = null;
    /**
     * Proxy on HomeApis.HOST with BaseConverterFactory. Nearly every wrapper below goes through
     * it.
     */
    private static HomeApis homeApisService = null;
    /**
     * Proxy on HomeApis.HOST_WECHAT. Only wxLogin uses it.
     */
    private static HomeApis wechatApisService = null;
    /**
     * Proxy on HomeApis.HOST_QQ. getInfo is sent through it.
     */
    private static HomeApis qqApisService = null;
    /**
     * Proxy on HomeApis.HOST_VERSION. Only getVersion uses it.
     */
    private static HomeApis versionService = null;

    /**
     * Resolves to <app cache dir>/data/MyCache. This static initializer runs when the class is
     * first loaded, so App.getInstance() must already hold an application by then.
     */
    private static File sCacheDir = new File(App.getInstance().getApplication().getCacheDir().getAbsolutePath()
            + File.separator + "data", "MyCache");
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes. initBuild hands this single Cache instance to both
     * builders, so both clients read and write the same store.
     */
    private static Cache cache = new Cache(sCacheDir, 10 * 1024 * 1024);
    /**
     * Created with no Looper argument, so it is bound to the thread that constructs this helper.
     * Interceptors run on OkHttp worker threads and post their Toasts through it. Only post() is
     * used, so handleMessage has no cases.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }

        }
    };

    /**
     * The client fields must be assigned before the four service factories run, because each
     * factory reads okHttpClient or wxClient when it builds its Retrofit.
     */
    private void init() {//初始化网络请求
        initOkHttp();
        homeApisService = getHomeApisService();
        wechatApisService = getWxApisService();
        qqApisService = getQQApisService();
        versionService = geVersionService();
    }

    /**
     * Every injected instance runs init, so each construction replaces the static clients and
     * services.
     */
    @Inject
    public RetrofitHelper() {
        init();
    }

    /**
     * Both builders get the same interceptor chain, cache and timeouts through initBuild. Only the
     * main builder also gets the SSL factory and hostname verifier.
     */
    private void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient.Builder wxBuilder = new OkHttpClient.Builder();
        initBuild(builder);
        initBuild(wxBuilder);
        // If TSSocketFactory throws, neither the socket factory nor the verifier is set. The stack
        // trace is printed and the main client is built with OkHttp's default TLS setup.
        try {
            builder.sslSocketFactory(TSSocketFactory.getSSLSocketFactory(App.getInstance().getApplication()));
            builder.hostnameVerifier(new UnSafeHostnameVerifier());
        } catch (Exception e) {
            e.printStackTrace();
        }

        okHttpClient = builder.build();
        wxClient = wxBuilder.build();
    }

    /**
     * Adds application interceptors in this order: the debug logger, then the token interceptor,
     * then the cache interceptor. The cache interceptor is also added as a network interceptor.
     * OkHttp runs application interceptors in the order they are added, and network interceptors
     * after its own cache layer.
     */
    public void initBuild(OkHttpClient.Builder builder) {
        // Body-level logging exists only in debug builds. It is added first, so it logs each
        // request before the token interceptor adds its headers.
        if (BuildConfig.DEBUG) {//在这里添加拦截器
            HttpLogger httpLogger = new HttpLogger();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(httpLogger);
            //设置 Debug Log 模式
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        // Adds fixed headers and inspects the status code of every response. The access token is
        // not written into the request here; it travels as the access_token form field that
        // getParam adds.
        Interceptor mTokenInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request originalRequest = chain.request();
                Request authorised;
                //不加token的请求
                if (TextUtils.isEmpty(SPUtils.getString(App.getInstance().getApplication(), "access_token"))) {
                    HttpUrl url = originalRequest.url().newBuilder()
                            .build();
                    authorised = originalRequest.newBuilder()
                            .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                            .addHeader("connection", "keep-alive")
                            .addHeader("accept", "*/*")
                            .addHeader("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)")
                            .url(url).build();
                } else {
                    HttpUrl url = originalRequest.url().newBuilder().build();

                    authorised = originalRequest.newBuilder()
                            .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                            .addHeader("connection", "keep-alive")
                            .addHeader("accept", "*/*")
                            .addHeader("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)")
                            .url(url).build();
                }
                // The request goes on to the cache interceptor and the network. Everything after
                // this line reacts to the finished response.
                Response response = chain.proceed(authorised);

                LogUtils.d("token");
                // On 403 this starts an asynchronous refresh through getToken but still returns
                // the 403 response to the current caller. The Login_type checks that follow take
                // no action.
                if (response.code() == 403) {//Token is Invalid
                    getToken();
                    if (SPUtils.getInt(App.getInstance().getApplication(), "Login_type", 0) == 0) {

                    } else if (1 == SPUtils.getInt(App.getInstance().getApplication(), "Login_type")) {
                    }
                } else if (response.code() >= 500) {
                    // Any status of 500 or above stores code "500" and shows a Toast. The Toast is
                    // posted through mHandler because this code runs on an OkHttp worker thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            SPUtils.putString(App.getInstance().getApplication(), "code", "500");
                            Toast.makeText(App.getInstance().getApplication(),
                                    "网络异常，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (response.code() == 200) {
                    // Only exactly 200 records code "200". Other statuses such as 404 or 302 leave
                    // the stored "code" as it was.
                    SPUtils.putString(App.getInstance().getApplication(), "code", "200");
                }
                // The response goes back unchanged whatever its status. Error handling is left to
                // the converters and subscribers.
                return response;
            }
        };
        // Rewrites caching for each request and response depending on connectivity. It is
        // registered both as an application and as a network interceptor, so it runs on both sides
        // of OkHttp's cache.
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response;

                // When offline, the request is forced to the cache. If nothing is cached, OkHttp
                // answers with a synthetic 504 instead of touching the network.
                if (!SystemUtil.isNetworkConnected()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }

                // The response is read first and its headers are rewritten afterwards. The
                // connectivity check below uses Utils.isNetworkAvailable, not the SystemUtil check
                // above.
                response = chain.proceed(request);
                // When online, Cache-Control becomes max-age=0. In the network-interceptor pass
                // this happens before OkHttp stores the entry, so a cached copy is stale at once.
                // The next online request goes to the network, while an offline request can still
                // use the copy under FORCE_CACHE.
                if (Utils.isNetworkAvailable(App.getInstance().getApplication())) {
                    int maxAge = 0;
                    // 有网络时 设置缓存超时时间0个小时
                    response = response.newBuilder()
                            .removeHeader("Pragma")
                            .removeHeader("Cache-Control")
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .build();
                } else {
                    // 无网络时，设置超时为4周
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(App.getInstance().getApplication(),
                                    "请检查网络设置", Toast.LENGTH_SHORT).show();
                        }
                    });

                    // 60 * 60 * 24 * 28 = 2,419,200 seconds, which is 28 days.
                    int maxStale = 60 * 60 * 24 * 28;
                    response = response.newBuilder()
                            .removeHeader("Pragma")
                            .removeHeader("Cache-Control")
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .build();
                }
                return response;
            }
        };
        //添加拦截器
        builder.addNetworkInterceptor(cacheInterceptor);
        // Added before the cache interceptor, so the token interceptor sees responses after their
        // Cache-Control has been rewritten by the application-level pass.
        builder.addInterceptor(mTokenInterceptor);
        builder.addInterceptor(cacheInterceptor);
        // Without a cache set on the builder, the FORCE_CACHE request in the offline path would
        // have nothing to read from.
        builder.cache(cache);
        //设置超时时间
        builder.connectTimeout(35, TimeUnit.SECONDS);
        builder.readTimeout(35, TimeUnit.SECONDS);
        // 10 * 60 * 1000 is used as a number of seconds: 600,000 seconds, about 6.9 days.
        builder.writeTimeout(10 * 60 * 1000, TimeUnit.SECONDS);
        //错误重连
        builder.retryOnConnectionFailure(true);
    }

    /****
     * 首页
     *
     * @return
     */
    private static HomeApis getHomeApisService() {

        // Retrofit asks converter factories in the order they are added. NobodyConverterFactory
        // therefore gets the first chance at each type, and BaseConverterFactory handles what it
        // declines.
        Retrofit HomeRetrofit = new Retrofit.Builder()
                .baseUrl(HomeApis.HOST)
                .client(okHttpClient)
                .addConverterFactory(NobodyConverterFactory.create())
                .addConverterFactory(BaseConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Returns a proxy. No request is made until a returned Observable is subscribed.
        return HomeRetrofit.create(HomeApis.class);
    }

    /****
     * 版本更新
     *
     * @return
     */
    private static HomeApis geVersionService() {
        // Uses wxClient and plain Gson conversion instead of BaseConverterFactory, so getVersion
        // responses skip that converter.
        Retrofit HomeRetrofit = new Retrofit.Builder()
                .baseUrl(HomeApis.HOST_VERSION)
                .client(wxClient)
                .addConverterFactory(NobodyConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return HomeRetrofit.create(HomeApis.class);
    }

    /****
     * 微信
     *
     * @return
     */
    private static HomeApis getWxApisService() {
        // Same setup as the version service but on HomeApis.HOST_WECHAT. Only wxLogin goes through
        // it.
        Retrofit HomeRetrofit = new Retrofit.Builder()
                .baseUrl(HomeApis.HOST_WECHAT)
                .client(wxClient)
                .addConverterFactory(NobodyConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return HomeRetrofit.create(HomeApis.class);
    }

    /****
     * QQ
     *
     * @return
     */
    private static HomeApis getQQApisService() {
        // Same setup again on HomeApis.HOST_QQ. getInfo below is routed through this service.
        Retrofit HomeRetrofit = new Retrofit.Builder()
                .baseUrl(HomeApis.HOST_QQ)
                .client(wxClient)
                .addConverterFactory(NobodyConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return HomeRetrofit.create(HomeApis.class);
    }

    //获取公共参数
    public Map<String, String> getParam(Map<String, String> map) {
        //添加共有参数
        map.put("access_token", SPUtils.getString(App.getInstance().getApplication(), "access_token", "0"));
        // getParam writes into the caller's map and returns that same map. Each put replaces any
        // entry the caller set under the same key. For example, a caller-supplied user_id "5"
        // becomes the stored user_id, or "0" if none is stored. A null map throws
        // NullPointerException.
        map.put("user_id", SPUtils.getString(App.getInstance().getApplication(), "user_id", "0"));
        // Reads user_id from preferences again only to log it. The value sent is the one put on
        // the line above.
        LogUtils.d("user_id" + SPUtils.getString(App.getInstance().getApplication(), "user_id", "0"));

        // seller_id and shop_id come from what getToken and the login callbacks last stored, or
        // "0" before any login.
        map.put("seller_id", SPUtils.getString(App.getInstance().getApplication(), "seller_id", "0"));
        map.put("shop_id", SPUtils.getString(App.getInstance().getApplication(), "shop_id", "0"));
        // Latitude and longitude are sent as strings from preferences, "0" when none were saved.
        map.put("latitude", SPUtils.getString(App.getInstance().getApplication(), "latitude", "0"));
        map.put("longitude", SPUtils.getString(App.getInstance().getApplication(), "longitude", "0"));
        // passport_id and theme_type are fixed for every request and do not depend on the session.
        map.put("passport_id", Constants.App_addre);
        map.put("theme_type", "3");
        // getMac is evaluated on every call, so this reads ANDROID_ID and Build.SERIAL each time
        // parameters are built.
        map.put("equipment_no", getMac(App.getInstance().getApplication()));//设备唯一号
        return map;
    }

    /****
     * 获取token
     *
     * @return
     */
    public Observable<BaseBean<Siteinfo>> getTest(Map<String, String> map) {
        // getToken calls this with a map that has already been through getParam. The second pass
        // here only rewrites the same keys with the same stored values.
        return homeApisService.getTest(getParam(map));
    }

    public Observable<WechatLoginBean> wxLogin(String appid, String secret, String code) {
        // The fourth argument is fixed to authorization_code, the OAuth 2.0 grant type for
        // exchanging a code. Only the app id, secret and code vary.
        return wechatApisService.wxLogin(appid, secret, code, "authorization_code");
    }

    public Observable<WeChatInfo> getInfo(String access_token, String openid) {
        // Sent through the QQ-host service, not the WeChat one.
        return qqApisService.getInfo(access_token, openid);
    }

    public Observable<BaseBean<Siteinfo>> wechat(Map<String, String> map) {
        // Sends the map exactly as given, with no common parameters. The no-argument wechat()
        // below runs getParam itself before calling this.
        return homeApisService.wechat(map);
    }

    public Observable<BaseBean<Siteinfo>> wabind(Map<String, String> map) {
        // Like wechat, the map is sent without getParam, so only the fields the caller put are
        // posted.
        return homeApisService.wabind(map);
    }

    public Observable<BaseBean<String>> authcode(Map<String, String> map) {
        // From here on, the map wrappers merge the common session fields into the caller's map.
        // Retrofit's Observable is cold, so the request fires on subscribe and fires again on each
        // new subscription.
        return homeApisService.authcode(getParam(map));
    }

    public Observable<BaseBean<Siteinfo>> mobibind(Map<String, String> map) {
        return homeApisService.mobibind(getParam(map));
    }

    public Observable<BaseBean<Siteinfo>> login(Map<String, String> map) {
        // loginPwd subscribes to this during token refresh. A screen that calls it directly gets
        // the same common fields, including whatever access_token is stored at that moment.
        return homeApisService.login(getParam(map));
    }

    public Observable<BaseBean<Siteinfo>> alogin(Map<String, String> map) {
        return homeApisService.alogin(getParam(map));
    }

    public Observable<String> upfile(MultipartBody.Part body) {
        // Sends only the multipart part, with no common parameters, and receives the body typed as
        // a plain String.
        return homeApisService.upfile(body);
    }

    public Observable<BaseBean<SellerFirstBean>> shopList(Map<String, String> map) {
        return homeApisService.shopList(getParam(map));
    }

    public Observable<BaseBean<UserInfo>> shopBind(Map<String, String> map) {
        return homeApisService.shopBind(getParam(map));
    }

    public Observable<BaseBean<List<NameAuthenBean>>> claimseller(Map<String, String> map) {
        // Returns a list inside BaseBean, unlike comAuth below which returns a single UserInfo.
        return homeApisService.claimseller(getParam(map));
    }

    public Observable<BaseBean<UserInfo>> comAuth(Map<String, String> map) {
        return homeApisService.comAuth(getParam(map));
    }

    public Observable<BaseBean<String>> applyemplyee(Map<String, String> map) {
        return homeApisService.applyemplyee(getParam(map));
    }

    public Observable<BaseBean<NameAuthenBean>> getAuth(Map<String, String> map) {
        return homeApisService.getAuth(getParam(map));
    }

    public Observable<BaseBean<String>> saveAuth(Map<String, String> map) {
        return homeApisService.saveAuth(getParam(map));
    }

    public Observable<BaseBean<String>> auth(Map<String, String> map) {
        return homeApisService.auth(getParam(map));
    }

    public Observable<BaseBean<NameAuthenBean>> serchAuth(Map<String, String> map) {
        return homeApisService.serchAuth(getParam(map));
    }

    public Observable<BaseBean<RouteListBean>> routeList(Map<String, String> map) {
        // Each of these route and logistic wrappers differs only in the endpoint and result type.
        // All of them use homeApisService and the main client.
        return homeApisService.routeList(getParam(map));
    }

    public Observable<BaseBean<RouteWaybillBean>> logisticList(Map<String, String> map) {
        return homeApisService.logisticList(getParam(map));
    }

    public Observable<BaseBean<NumberDetail>> logisticCount(Map<String, String> map) {
        return homeApisService.logisticCount(getParam(map));
    }

    public Observable<BaseBean<RouteWaybillBean>> listlogistic(Map<String, String> map) {
        return homeApisService.listlogistic(getParam(map));
    }

    public Observable<BaseBean<RouteWaybillBean>> listloDetail(Map<String, String> map) {
        // Shares the RouteWaybillBean result type with logisticList and listlogistic but calls a
        // separate endpoint.
        return homeApisService.listloDetail(getParam(map));

    }

    public Observable<BaseBean<LoadBeanlList>> loadsList(Map<String, String> map) {
        return homeApisService.loadsList(getParam(map));
    }

    public Observable<BaseBean<ResultBean>> psigning(Map<String, String> map) {
        // psigning, receiveDeliver, receivestock and deliverBill all return a BaseBean of
        // ResultBean.
        return homeApisService.psigning(getParam(map));
    }


    public Observable<BaseBean<ResultBean>> receiveDeliver(Map<String, String> map) {
        return homeApisService.receiveDeliver(getParam(map));
    }

    public Observable<BaseBean<ResultBean>> receivestock(Map<String, String> map) {
        return homeApisService.receivestock(getParam(map));
    }

    public Observable<BaseBean<MineRouteBean>> mineRouteList(Map<String, String> map) {
        return homeApisService.mineRouteList(getParam(map));
    }

    public Observable<BaseBean<List<RouteBean>>> extendRouteList(Map<String, String> map) {
        return homeApisService.extendRouteList(getParam(map));
    }

    public Observable<BaseBean<List<LogisticBean>>> cityList(Map<String, String> map) {
        return homeApisService.cityList(getParam(map));
    }

    public Observable<BaseBean<WalletBean>> costtotal(Map<String, String> map) {
        return homeApisService.costtotal(getParam(map));
    }

    public Observable<String> visitFall(Map<String, String> map) {
        // Typed as a bare String rather than BaseBean, so the caller gets the body without the
        // BaseBean wrapper and must handle its structure.
        return homeApisService.visitFall(getParam(map));
    }

    public Observable<BaseBean<List<AccountDayBean>>> freightroute(Map<String, String> map) {
        return homeApisService.freightroute(getParam(map));
    }

    public Observable<BaseBean<WalletBean>> pickupstatistics(Map<String, String> map) {
        return homeApisService.pickupstatistics(getParam(map));
    }

    public Observable<BaseBean<WalletBean>> netvisit(Map<String, String> map) {
        return homeApisService.netvisit(getParam(map));

    }

    public Observable<BaseBean<WalletBean>> netFallvisit(Map<String, String> map) {
        return homeApisService.netFallvisit(getParam(map));
    }

    public Observable<BaseBean<RouteBean>> addquick(Map<String, String> map) {
        return homeApisService.addquick(getParam(map));
    }

    public Observable<BaseBean<String>> regIMuser(Map<String, String> map) {
        return homeApisService.regIMuser(getParam(map));
    }

    public Observable<BaseBean<ResultBean>> deliverBill(Map<String, String> map) {
        return homeApisService.deliverBill(getParam(map));
    }

    public Observable<BaseBean<String>> offonroutes(Map<String, String> map) {
        return homeApisService.offonroutes(getParam(map));
    }

    public Observable<BaseBean<NetDotBean>> pointlist(Map<String, String> map) {
        return homeApisService.pointlist(getParam(map));
    }

    public Observable<BaseBean<NetDotBean>> allpointlist(Map<String, String> map) {
        return homeApisService.allpointlist(getParam(map));
    }

    public Observable<BaseBean<List<LogisticBean>>> searchFall(Map<String, String> map) {
        return homeApisService.searchFall(getParam(map));
    }

    public Observable<BaseBean<UserInfo>> getVersion(Map<String, String> map) {
        // The only wrapper on versionService. It runs on wxClient with Gson conversion but still
        // receives the common session fields.
        return versionService.getVersion(getParam(map));
    }

    public Observable<BaseBean<RouteBean>> addRoutes(Map<String, String> map) {
        return homeApisService.addRoutes(getParam(map));
    }

    public Observable<BaseBean<BaseChildBean<List<ColleageBean>>>> collList(Map<String, String> map) {
        // The result is wrapped twice, as a BaseChildBean inside a BaseBean, around the colleague
        // list.
        return homeApisService.collList(getParam(map));
    }

    public Observable<BaseBean<String>> checkColle(Map<String, String> map) {
        return homeApisService.checkColle(getParam(map));
    }

    public Observable<BaseBean<String>> unbindColle(Map<String, String> map) {
        return homeApisService.unbindColle(getParam(map));
    }

    public Observable<BaseBean<NetDotBean>> pointAdd(Map<String, String> map) {
        return homeApisService.pointAdd(getParam(map));
    }

    public Observable<BaseBean<NetDotBean>> pointSave(Map<String, String> map) {
        return homeApisService.pointSave(getParam(map));
    }

    public Observable<BaseBean<String>> pointDelete(Map<String, String> map) {
        return homeApisService.pointDelete(getParam(map));
    }

    public Observable<BaseBean<NetDotBean>> loadsListAddress(Map<String, String> map) {
        return homeApisService.loadsListAddress(getParam(map));
    }

    public Observable<BaseBean<NetDotBean>> loadsAdd(Map<String, String> map) {
        // loadsAdd and loadsAdd2 call two different interface methods that both return NetDotBean.
        return homeApisService.loadsAdd(getParam(map));
    }

    public Observable<BaseBean<String>> loadsDelete(Map<String, String> map) {
        return homeApisService.loadsDelete(getParam(map));
    }

    public Observable<BaseBean<List<cityItemsBean>>> searchcitylog(Map<String, String> map) {
        return homeApisService.searchcitylog(getParam(map));
    }

    public Observable<BaseBean<List<areaItemsBean>>> lowercity(Map<String, String> map) {
        return homeApisService.lowercity(getParam(map));
    }

    public Observable<BaseBean<ResultStringBean>> addSearchcity(Map<String, String> map) {
        // Returns ResultStringBean, as buycert and recharge do further down.
        return homeApisService.addSearchcity(getParam(map));
    }

    public Observable<BaseBean<String>> qrcodeCom(Map<String, String> map) {
        return homeApisService.qrcodeCom(getParam(map));
    }

    public Observable<BaseBean<List<LogisticBean>>> searchCompany(Map<String, String> map) {
        return homeApisService.searchCompany(getParam(map));
    }

    public Observable<BaseBean<List<LogisticBean>>> collectComList(Map<String, String> map) {
        return homeApisService.collectComList(getParam(map));
    }

    public Observable<BaseBean<List<LogisticBean>>> deliveryCollectlist(Map<String, String> map) {
        return homeApisService.deliveryCollectlist(getParam(map));
    }

    public Observable<BaseBean<HomeLogisticBean>> collectCom(Map<String, String> map) {
        return homeApisService.collectCom(getParam(map));
    }

    public Observable<BaseBean<AddressBean>> opinion(Map<String, String> map) {
        return homeApisService.opinion(getParam(map));
    }

    public Observable<BaseBean<List<LogisticBean>>> wrongsList(Map<String, String> map) {
        return homeApisService.wrongsList(getParam(map));
    }

    public Observable<BaseBean<NetDotBean>> loadsAdd2(Map<String, String> map) {
        // A separate endpoint from loadsAdd, with the same parameters and the same result type.
        return homeApisService.loadsAdd2(getParam(map));
    }

    public Observable<BaseBean<ResultBean>> setuserInfo(Map<String, String> map) {
        return homeApisService.setuserInfo(getParam(map));
    }

    public Observable<BaseBean<NetDotBean>> transitList(Map<String, String> map) {
        return homeApisService.transitList(getParam(map));
    }

    public Observable<BaseBean<RouteBean>> transitAdd(Map<String, String> map) {
        return homeApisService.transitAdd(getParam(map));
    }

    public Observable<BaseBean<String>> transitDelete(Map<String, String> map) {
        return homeApisService.transitDelete(getParam(map));
    }

    public Observable<BaseBean<UserInfo>> userFresh(Map<String, String> map) {
        // Returns UserInfo like shopBind, comAuth, afresh and unreadmessage, from its own
        // endpoint.
        return homeApisService.userFresh(getParam(map));
    }

    public Observable<BaseBean<BannerBean>> getBannerList(Map<String, String> map) {
        return homeApisService.getBannerList(getParam(map));
    }

    public Observable<BaseBean<Siteinfo>> pwdSet(Map<String, String> map) {
        // pwdSet and pwdset below are distinct interface methods whose names differ only in case.
        // Callers must pick the intended one.
        return homeApisService.pwdSet(getParam(map));
    }

    public Observable<BaseBean<Siteinfo>> pwdset(Map<String, String> map) {
        return homeApisService.pwdset(getParam(map));
    }

    public Observable<BaseBean<List<LogisticBean>>> listHistory(Map<String, String> map) {
        return homeApisService.listHistory(getParam(map));
    }

    public Observable<BaseBean<List<LogisticBean>>> routeSearch(Map<String, String> map) {
        return homeApisService.routeSearch(getParam(map));
    }

    public Observable<BaseBean<List<LogisticBean>>> netVisitlog(Map<String, String> map) {
        return homeApisService.netVisitlog(getParam(map));
    }

    public Observable<String> visitDetaiFall(Map<String, String> map) {
        // Another bare-String response, like visitFall and visitSearch.
        return homeApisService.visitDetaiFall(getParam(map));
    }

    public Observable<BaseBean<Siteinfo>> callAdd(Map<String, String> map) {
        return homeApisService.callAdd(getParam(map));
    }

    public Observable<BaseBean<List<Contact>>> level4(Map<String, String> map) {
        // Returns a list of Contact from the search package, not a bean from moder.bean.
        return homeApisService.level4(getParam(map));
    }

    public Observable<BaseBean<List<AccountDayBean>>> promoteAdd(Map<String, String> map) {
        return homeApisService.promoteAdd(getParam(map));
    }

    public Observable<BaseBean<String>> promoteSwitch(Map<String, String> map) {
        return homeApisService.promoteSwitch(getParam(map));
    }

    public Observable<BaseBean<String>> promoteDelete(Map<String, String> map) {
        return homeApisService.promoteDelete(getParam(map));
    }

    public Observable<BaseBean<List<RouteBean>>> promoteEdit(Map<String, String> map) {
        return homeApisService.promoteEdit(getParam(map));
    }

    public Observable<BaseBean<List<RouteBean>>> routePlist(Map<String, String> map) {
        return homeApisService.routePlist(getParam(map));
    }

    public Observable<BaseBean<List<AccountDayBean>>> daycosttotal(Map<String, String> map) {
        return homeApisService.daycosttotal(getParam(map));
    }

    public Observable<BaseBean<List<AccountDayBean>>> routeVisit(Map<String, String> map) {
        return homeApisService.routeVisit(getParam(map));
    }

    public Observable<BaseBean<List<AccountDayBean>>> routeVisitDetail(Map<String, String> map) {
        return homeApisService.routeVisitDetail(getParam(map));
    }

    public Observable<BaseBean<List<AccountDayBean>>> freightroutedetail(Map<String, String> map) {
        return homeApisService.freightroutedetail(getParam(map));
    }

    public Observable<BaseBean<List<AccountDayBean>>> netVisitDetail(Map<String, String> map) {
        return homeApisService.netVisitDetail(getParam(map));
    }

    public Observable<BaseBean<List<AccountDayBean>>> costdetail(Map<String, String> map) {
        // The wrapper is named costdetail, but it calls the interface method costDetail.
        return homeApisService.costDetail(getParam(map));
    }

    public Observable<BaseBean<List<AccountDayBean>>> costbill(Map<String, String> map) {
        return homeApisService.costbill(getParam(map));
    }

    public Observable<BaseBean<WalletBean>> myWallt(Map<String, String> map) {
        return homeApisService.myWallt(getParam(map));
    }

    public Observable<BaseBean<LogisticBean>> judgeInfo(Map<String, String> map) {
        return homeApisService.judgeInfo(getParam(map));
    }

    public Observable<BaseBean<String>> affirm(Map<String, String> map) {
        return homeApisService.affirm(getParam(map));
    }

    public Observable<BaseBean<List<LogisticBean>>> areaZones(Map<String, String> map) {
        return homeApisService.areaZones(getParam(map));
    }

    public Observable<String> visitSearch(Map<String, String> map) {
        // Bare-String response, so no BaseBean code or message is available to the caller.
        return homeApisService.visitSearch(getParam(map));
    }

    public Observable<BaseBean<HomeLogisticBean>> logsellerDetail(Map<String, String> map) {
        return homeApisService.logsellerDetail(getParam(map));
    }

    public Observable<BaseBean<HomeLogisticBean>> fallDetail(Map<String, String> map) {
        return homeApisService.fallDetail(getParam(map));
    }

    public Observable<BaseBean<HomeLogisticBean>> fallMineDetail(Map<String, String> map) {
        return homeApisService.fallMineDetail(getParam(map));
    }

    public Observable<BaseBean<String>> fallMineSave(Map<String, String> map) {
        return homeApisService.fallMineSave(getParam(map));
    }

    public Observable<BaseBean<String>> delRegion(Map<String, String> map) {
        return homeApisService.delRegion(getParam(map));
    }

    public Observable<BaseBean<String>> addRegion(Map<String, String> map) {
        return homeApisService.addRegion(getParam(map));
    }

    public Observable<BaseBean<List<CityChildContact>>> regionList(Map<String, String> map) {
        // Returns CityChildContact items. addRegion and delRegion above return only a BaseBean of
        // String.
        return homeApisService.regionList(getParam(map));
    }

    public Observable<BaseBean<String>> applyCom(Map<String, String> map) {
        return homeApisService.applyCom(getParam(map));
    }

    public Observable<BaseBean<RouteBean>> applyinfo(Map<String, String> map) {
        return homeApisService.applyinfo(getParam(map));
    }

    public Observable<BaseBean<LoadBeanlList>> finishCert(Map<String, String> map) {
        return homeApisService.finishCert(getParam(map));
    }

    public Observable<BaseBean<List<NameAuthenBean>>> certsInfo(Map<String, String> map) {
        return homeApisService.certsInfo(getParam(map));
    }

    public Observable<BaseBean<List<RouteBean>>> delivernets(Map<String, String> map) {
        return homeApisService.delivernets(getParam(map));
    }

    public Observable<BaseBean<NetDotBean>> areapoints(Map<String, String> map) {
        return homeApisService.areapoints(getParam(map));
    }

    public Observable<BaseBean<RouteBean>> residuenets(Map<String, String> map) {
        return homeApisService.residuenets(getParam(map));
    }

    public Observable<BaseBean<RouteBean>> pickupAdd(Map<String, String> map) {
        return homeApisService.pickupAdd(getParam(map));
    }

    public Observable<BaseBean<RouteBean>> pickupEdit(Map<String, String> map) {
        return homeApisService.pickupEdit(getParam(map));
    }

    public Observable<BaseBean<RouteBean>> pickupAgree(Map<String, String> map) {
        return homeApisService.pickupAgree(getParam(map));
    }

    public Observable<BaseBean<List<RouteBean>>> pickupList(Map<String, String> map) {
        return homeApisService.pickupList(getParam(map));
    }

    public Observable<BaseBean<RouteBean>> pickupStop(Map<String, String> map) {
        return homeApisService.pickupStop(getParam(map));
    }

    public Observable<BaseBean<RouteBean>> pickupOpen(Map<String, String> map) {
        return homeApisService.pickupOpen(getParam(map));
    }

    public Observable<BaseBean<NetDotBean>> pointlist2(Map<String, String> map) {
        // A separate endpoint from pointlist and allpointlist, with the same NetDotBean result.
        return homeApisService.pointlist2(getParam(map));
    }

    public Observable<BaseBean<NetDotBean>> mypoints(Map<String, String> map) {
        return homeApisService.mypoints(getParam(map));
    }

    public Observable<BaseBean<MineRouteBean>> routeNetList(Map<String, String> map) {
        return homeApisService.routeNetList(getParam(map));
    }

    public Observable<BaseBean<MineRouteBean>> routeList2(Map<String, String> map) {
        return homeApisService.routeList2(getParam(map));
    }

    public Observable<BaseBean<List<RouteBean>>> routenodes(Map<String, String> map) {
        return homeApisService.routenodes(getParam(map));
    }

    public Observable<BaseBean<MineRouteBean>> routeFreight(Map<String, String> map) {
        return homeApisService.routeFreight(getParam(map));
    }

    public Observable<BaseBean<List<RouteBean>>> transports(Map<String, String> map) {
        return homeApisService.transports(getParam(map));
    }

    public Observable<BaseBean<LogisticBean>> getTel(Map<String, String> map) {
        // Returns a single LogisticBean, the same type judgeInfo returns.
        return homeApisService.getTel(getParam(map));

    }

    public Observable<BaseBean<NoticeBean>> noticeadd(Map<String, String> map) {
        return homeApisService.noticeadd(getParam(map));
    }

    public Observable<BaseBean<NoticeBean>> noticelist(Map<String, String> map) {
        return homeApisService.noticelist(getParam(map));
    }

    public Observable<BaseBean<NoticeBean>> noticedel(Map<String, String> map) {
        return homeApisService.noticedel(getParam(map));
    }

    public Observable<BaseBean<List<NetDotBean>>> comboList(Map<String, String> map) {
        // Returns a list of NetDotBean, while most point wrappers return a single NetDotBean.
        return homeApisService.comboList(getParam(map));
    }

    public Observable<BaseBean<NetDotBean>> get_addressinfo(Map<String, String> map) {
        return homeApisService.get_addressinfo(getParam(map));
    }

    public Observable<BaseBean<List<NetDotBean>>> addressimgs(Map<String, String> map) {
        return homeApisService.addressimgs(getParam(map));
    }

    public Observable<BaseBean<NetDotBean>> addressResolve(Map<String, String> map) {
        return homeApisService.addressResolve(getParam(map));
    }

    public Observable<BaseBean<ResultStringBean>> buycert(Map<String, String> map) {
        // buycert and recharge both return ResultStringBean. The string payload is left to the
        // caller.
        return homeApisService.buycert(getParam(map));

    }

    public Observable<BaseBean<ResultStringBean>> recharge(Map<String, String> map) {
        return homeApisService.recharge(getParam(map));
    }

    public Observable<BaseBean<Siteinfo>> padd(Map<String, String> map) {
        return homeApisService.padd(getParam(map));
    }

    public Observable<BaseBean<AddressBean>> chatuser(Map<String, String> map) {
        return homeApisService.chatuser(getParam(map));
    }

    public Observable<BaseBean<List<LogisticBean>>> threeRoute(Map<String, String> map) {
        return homeApisService.threeRoute(getParam(map));
    }

    public Observable<BaseBean<UserInfo>> afresh(Map<String, String> map) {
        return homeApisService.afresh(getParam(map));
    }

    public Observable<BaseBean<UserInfo>> unreadmessage(Map<String, String> map) {
        return homeApisService.unreadmessage(getParam(map));
    }

    public Observable<BaseBean<String>> deleteroutes(Map<String, String> map) {
        return homeApisService.deleteroutes(getParam(map));
    }

    public Observable<BaseBean<HomeLogisticBean>> getmaterial(Map<String, String> map) {
        // Shares HomeLogisticBean with collectCom, logsellerDetail and the fall detail wrappers.
        return homeApisService.getmaterial(getParam(map));
    }

    public Observable<List<String>> upfileList(List<MultipartBody.Part> params) {
        // Uploads several parts in one request without common parameters and expects a list of
        // strings back.
        return homeApisService.upfileList(params);
    }

    public Observable<BaseBean<List<MessageInfoBean>>> messageInfo(Map<String, String> map) {
        // The last map wrapper, with the same getParam merge as the rest.
        return homeApisService.messageInfo(getParam(map));
    }

    public String getMac(Context mcontext) {

        // ANDROID_ID and Build.SERIAL are joined with no separator. For example, "a1b2" and "XYZ"
        // give "a1b2XYZ". A null ANDROID_ID would be concatenated as the text "null".
        String m_szDevIDShort = Settings.Secure.getString(mcontext.getContentResolver(), Settings.Secure.ANDROID_ID);
        String serial = Build.SERIAL;
        return m_szDevIDShort + serial;
    }

    /**
     * Called from the token interceptor on a 403. It stores "0" as the token first, so the refresh
     * request itself carries access_token "0". The token interceptor treats that as non-empty,
     * because it only checks for an empty string.
     */
    public void getToken() {
        Map<String, String> map = new HashMap<>();
        SPUtils.putString(App.getInstance().getApplication(), "access_token", "0");
        // The request is sent on a new thread, and the callbacks run on the main thread, where
        // they start activities and show Toasts.
        getTest(getParam(map)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection and timeout errors take no action beyond the log line below,
                        // so a failed refresh leaves the stored token as "0".
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                        } else if (e instanceof CustomException) {
                            BaseBean<Siteinfo> resultBean = new BaseBean<>();
                            resultBean.setMsg((((CustomException) e).getMessage()));
                        }
                        // Every error reaching this callback is logged, whatever its type.
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> resultBean) {
                        // onNext needs getData() to be non-null. It stores the new token,
                        // seller_id and shop_id before choosing how to log in again.
                        SPUtils.putString(App.getInstance().getApplication(), "access_token", resultBean.getData().getAccess_token());
                        SPUtils.putString(App.getInstance().getApplication(), "seller_id", resultBean.getData().getSeller_id());
                        SPUtils.putString(App.getInstance().getApplication(), "shop_id", resultBean.getData().getShop_id());
                        Intent intent = null;
                        // Login_type 0 is also the default when nothing is stored, so a device
                        // that never logged in takes the WeChat path.
                        if (SPUtils.getInt(App.getInstance().getApplication(), "Login_type", 0) == 0) {
                            //此处的0在未初始化时为初始值
                            wechat();
                            return;
                        } else if (1 == SPUtils.getInt(App.getInstance().getApplication(), "Login_type")) {

                            // Login_type 1 replays the stored phone and password through loginPwd.
                            // loginPwd adds the common parameters itself through login.
                            Map<String, String> map = new HashMap<>();
                            map.put("mobile_no", SPUtils.getString(App.getInstance().getApplication(), "login_phone"));
                            map.put("password", SPUtils.getString(App.getInstance().getApplication(), "login_pwd"));
                            loginPwd(map);
                            return;

                        } else if (2 == SPUtils.getInt(App.getInstance().getApplication(), "Login_type")) {
                            //验证码
                            intent = new Intent(App.getInstance().getApplication(), LoginCodeActivity.class);
                        }
                        // Reached for Login_type 2, which opens the code-login screen with code
                        // 403 in both preferences and the intent extra.
                        SPUtils.putString(App.getInstance().getApplication(), "code", "403");
                        intent.putExtra("code", 403);

                        // This activity is started from the Application context rather than an
                        // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        LogUtils.d("code");
                        App.getInstance().getApplication().startActivity(intent);
                    }
                });

    }

    /**
     * Logs in with the given phone and password fields and, on success, saves the session to
     * preferences and opens MainActivity. Both getToken and screens can call it.
     */
    public void loginPwd(Map<String, String> map) {
        login(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection and timeout failures only show a Toast. The stored session is
                        // left unchanged.
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            Toast.makeText(App.getInstance().getApplication(), "网络异常!", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof CustomException) {
                            // Only a CustomException carrying code -8036 sends the user back to
                            // LoginActivity. Other codes are only logged.
                            if (-8036 == ((CustomException) e).getCode()) {
                                //跳转 登录页清空栈内activity
                                Intent intent = new Intent(App.getInstance().getApplication(), LoginActivity.class);
                                SPUtils.putString(App.getInstance().getApplication(), "code", "403");
                                intent.putExtra("code", 403);

                                LogUtils.d("code");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.getInstance().getApplication().startActivity(intent);
                                // Every tracked activity from getTwoListActivity is finished after
                                // the new screen is started, so only the login screen remains.
                                for (int i = 0; i < App.getInstance().getTwoListActivity().size(); i++) {//遍历，销毁
                                    App.getInstance().getTwoListActivity().get(i).finish();
                                }
                            }
                            LogUtils.d("((CustomException) e).getMessage()" + ((CustomException) e).getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> resultBean) {
                        // Only code 1 counts as success. Any other code does nothing here: no
                        // preferences are written and no screen opens.
                        if (1 == resultBean.getCode()) {
                            // Storing Login_type 1 makes a later 403 refresh repeat the password
                            // login.
                            SPUtils.putInt(App.getInstance().getApplication(), "Login_type", 1);
                            SPUtils.putString(App.getInstance().getApplication(), "access_token", resultBean.getData().getAccess_token());
                            if (resultBean.getData().getUser_info() != null) {
                                SPUtils.putBoolean(App.getInstance().getApplication(), "is_login", true);
                                SPUtils.putString(App.getInstance().getApplication(), "user_id", resultBean.getData().getUser_info().getUser_id());
                                SPUtils.putString(App.getInstance().getApplication(), "seller_alias_name", resultBean.getData().getUser_info().getSeller_alias_name());

                                // is_manager is set to 1 when either manager flag is 1. This code
                                // never writes it back to 0, so an earlier 1 stays.
                                if (1 == resultBean.getData().getUser_info().getIs_manager() ||
                                        1 == resultBean.getData().getUser_info().getIs_assign_manager()) {//管理员
                                    SPUtils.putInt(App.getInstance().getApplication(), "is_manager", 1);
                                }
                                // seller_id is only overwritten when the response has a non-empty
                                // value. Otherwise the value stored by getToken or an earlier
                                // login stays.
                                if (!TextUtils.isEmpty(resultBean.getData().getUser_info().getSeller_id())) {
                                    SPUtils.putString(App.getInstance().getApplication(), "seller_id", resultBean.getData().getUser_info().getSeller_id());
                                }
                                // is_auth must be a numeric string. A null or non-numeric value
                                // throws NumberFormatException here, and the shop_id and
                                // navigation steps below are skipped.
                                SPUtils.putInt(App.getInstance().getApplication(), "is_auth", Integer.parseInt(resultBean.getData().getUser_info().getIs_auth()));

                            }
                            // shop_id and the Is_renz flag are written only when user_info exists
                            // and carries a non-empty shop_id.
                            if (resultBean.getData().getUser_info() != null
                                    && !TextUtils.isEmpty(resultBean.getData().getUser_info().getShop_id())) {
                                SPUtils.putString(App.getInstance().getApplication(), "shop_id", resultBean.getData().getUser_info().getShop_id());
                                SPUtils.putBoolean(App.getInstance().getApplication(), "Is_renz", true);
                            }
                            // On success every tracked activity is finished after MainActivity
                            // starts, the same way the failure path clears them.
                            Intent intent = new Intent(App.getInstance().getApplication(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.getInstance().getApplication().startActivity(intent);
                            for (int i = 0; i < App.getInstance().getTwoListActivity().size(); i++) {//遍历，销毁
                                App.getInstance().getTwoListActivity().get(i).finish();
                            }
                        }
                    }
                });
    }

    /**
     * Sends the WeChat profile saved in preferences to the backend's wechat login. The result
     * decides between the phone-binding screen and MainActivity. getToken calls it when Login_type
     * is 0.
     */
    public void wechat() {
        Map<String, String> map = new HashMap<>();
        // Missing profile fields are sent as empty strings rather than left out.
        map.put("open_id", SPUtils.getString(App.getInstance().getApplication(), "open_id", ""));
        map.put("union_id", SPUtils.getString(App.getInstance().getApplication(), "union_id", ""));
        map.put("app_id", "YOUR_WECHAT_APP_ID");
        map.put("nickname", SPUtils.getString(App.getInstance().getApplication(), "nick_name", ""));
        // gender is stored as an int and sent as its decimal text, "0" when never saved.
        map.put("gender", SPUtils.getInt(App.getInstance().getApplication(), "gender", 0) + "");
        map.put("language", SPUtils.getString(App.getInstance().getApplication(), "language", ""));
        map.put("city", SPUtils.getString(App.getInstance().getApplication(), "city", ""));
        map.put("province", SPUtils.getString(App.getInstance().getApplication(), "province", ""));
        map.put("country", SPUtils.getString(App.getInstance().getApplication(), "country", ""));
        map.put("avatar_url", SPUtils.getString(App.getInstance().getApplication(), "avatar_url", ""));
        // getParam is applied here because the wechat(Map) wrapper sends its map as is.
        wechat(getParam(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only timeouts show a Toast here. A ConnectException falls through to the
                        // log line alone.
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            Toast.makeText(App.getInstance().getApplication(), "网络异常!", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof CustomException) {
                            LogUtils.d("e" + e.toString());
                        }
                        LogUtils.d("e" + e.toString());
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> resultBean) {
                        // Storing Login_type 0 makes a later 403 refresh repeat this WeChat login.
                        SPUtils.putInt(App.getInstance().getApplication(), "Login_type", 0);

                        // The token is stored before the bound or unbound check, so it is kept
                        // even when the user is sent to bind a phone.
                        SPUtils.putString(App.getInstance().getApplication(), "access_token", resultBean.getData().getAccess_token());
                        // A null user_info means no phone number is linked yet. BindPhoneActivity
                        // receives the stored open_id, union_id and type "bind".
                        if (resultBean.getData().getUser_info() == null) {//微信没有绑定手机号
                            Intent intent = new Intent(App.getInstance().getApplication(), BindPhoneActivity.class);
                            intent.putExtra("open_id", SPUtils.getString(App.getInstance().getApplication(), "open_id", ""));
                            intent.putExtra("union_id", SPUtils.getString(App.getInstance().getApplication(), "union_id", ""));
                            intent.putExtra("type", "bind");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.getInstance().getApplication().startActivity(intent);
                            for (int i = 0; i < App.getInstance().getTwoListActivity().size(); i++) {//遍历，销毁
                                App.getInstance().getTwoListActivity().get(i).finish();
                            }
                        } else {//已绑定跳转首页
                            // Stores the user's id, alias name and mobile number. login_phone is
                            // therefore available if Login_type later changes to 1.
                            SPUtils.putString(App.getInstance().getApplication(), "user_id", resultBean.getData().getUser_info().getUser_id());
                            SPUtils.putString(App.getInstance().getApplication(), "seller_alias_name", resultBean.getData().getUser_info().getSeller_alias_name());

                            SPUtils.putString(App.getInstance().getApplication(), "login_phone", resultBean.getData().getUser_info().getMobile_no());
                            SPUtils.putBoolean(App.getInstance().getApplication(), "is_login", true);
                            // seller_id and shop_id follow the same non-empty rule as in loginPwd,
                            // and a present shop_id also sets Is_renz.
                            if (!TextUtils.isEmpty(resultBean.getData().getUser_info().getSeller_id())) {
                                SPUtils.putString(App.getInstance().getApplication(), "seller_id", resultBean.getData().getUser_info().getSeller_id());
                            }
                            if (!TextUtils.isEmpty(resultBean.getData().getUser_info().getShop_id())) {
                                SPUtils.putString(App.getInstance().getApplication(), "shop_id", resultBean.getData().getUser_info().getShop_id());
                                SPUtils.putBoolean(App.getInstance().getApplication(), "Is_renz", true);
                            }
                            // Both outcomes start the next screen and then finish every tracked
                            // activity.
                            Intent intent = new Intent(App.getInstance().getApplication(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.getInstance().getApplication().startActivity(intent);
                            for (int i = 0; i < App.getInstance().getTwoListActivity().size(); i++) {//遍历，销毁
                                App.getInstance().getTwoListActivity().get(i).finish();
                            }
                        }
                    }
                });
    }

    /**
     * Installed only on the main client. It returns whatever the platform's default
     * HttpsURLConnection verifier decides for the same hostname and session.
     */
    private class UnSafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}

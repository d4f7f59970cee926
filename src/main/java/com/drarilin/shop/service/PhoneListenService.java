/*
 * A started Android service that watches the phone's call state. When a call goes off-hook, it
 * reports the call to the server using details taken from earlier start intents. onCreate
 * registers a PhoneStateListener and an outgoing-call receiver, and onStart copies logisticBean,
 * address_id, phoneNum and userid from each intent into fields. On an off-hook event,
 * MyPhoneStateListener builds a parameter map from those fields and callAdd sends it through
 * RetrofitHelper.padd. No record is sent until a start intent has supplied a logisticBean, and
 * onDestroy removes both registrations.
 */
package com.drarilin.shop.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.drarilin.shop.app.App;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.Siteinfo;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 电话状态监听的服务
 */

public class PhoneListenService extends Service {

    /**
     * Log tag shared by the listener, the receiver and onStart's callers for Log.d output.
     */
    private static final String tag = "bao";
    /**
     * Stays null until a start intent carries a "logisticBean" extra; while null, off-hook events
     * send nothing.
     */
    private LogisticBean logisticBean;
    /**
     * Taken from the bean's address_id, or its point_id when that is empty; if both are empty, the
     * previous value is kept.
     */
    private String address_id;

    /**
     * mRetrofitHelper is created before listening starts, so a call-state callback that reaches
     * callAdd never finds it null.
     */
    @Override
    public void onCreate() {
        mRetrofitHelper = new RetrofitHelper();
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        myPhoneStateListener = new MyPhoneStateListener();
        mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        mInnerOutCallReceiver = new InnerOutCallReceiver();
        // The outgoing-call broadcast is ordered, which lets the receiver read the dialled number
        // with getResultData.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        registerReceiver(mInnerOutCallReceiver, intentFilter);
        super.onCreate();
    }

    /**
     * Returning null means clients can only start the service, not bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 接收拨出电话内容
     */
    class InnerOutCallReceiver extends BroadcastReceiver {

        /**
         * The dialled number is stored in outPhone and logged; the uploaded call_no comes from
         * phoneNum instead.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            outPhone = getResultData();
            Log.d(tag, "outPhone:" + outPhone);
        }

    }

    /**
     * 接收打动电话时、电话状态和电话号码
     */
    class MyPhoneStateListener extends PhoneStateListener {

        /**
         * Only OFFHOOK triggers work, and each transition into it sends one record; IDLE and
         * RINGING are only logged.
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.d(tag, "挂断");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.d(tag, "响铃:" + incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.d(tag, "接听");
                    Map<String, String> params = new HashMap<>();
                    if (logisticBean != null) {
                        params.put("logistics_seller_id", logisticBean.getLogistics_seller_id());
                        // TextUtils.isEmpty is true for both null and "", so a missing net_id is
                        // sent as "0".
                        if (TextUtils.isEmpty(logisticBean.getNet_id())) {
                            params.put("net_id", "0");
                        } else {
                            params.put("net_id", logisticBean.getNet_id());
                        }
                        // The caller's own number is read from shared preferences under
                        // "login_phone".
                        params.put("src_mobile_no",
                                SPUtils.getString(App.getInstance().getApplication(), "login_phone"));
                        params.put("start_point_id", Utils.getFilterNull(logisticBean.getStart_point_id()));
                        params.put("main_point_id", Utils.getFilterNull(logisticBean.getMain_point_id()));
                        params.put("end_point_id", Utils.getFilterNull(logisticBean.getEnd_point_id()));
                        // phoneNum and address_id can still be null here if no start intent
                        // supplied them; HashMap accepts null values.
                        params.put("call_no", phoneNum);
                        params.put("address_id", address_id);
                        callAdd(params);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 记录结果
     */
    private void callAdd(Map<String,String> params) {
        // The request runs on a new thread and its callbacks run on the main thread; the response
        // body is ignored, and a failure is only logged, with no retry.
        mRetrofitHelper.padd(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.d("error>>>>>" + throwable);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> respone) {

                    }
                });
    }

    /**
     * The null check matters because the default onStartCommand calls this method and may restart
     * the service with a null intent.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent == null) {
            return;
        }
        // Each extra overwrites its field only when present and non-empty, so a later intent
        // without it keeps the earlier value.
        if (intent.getSerializableExtra("logisticBean") != null) {
            logisticBean = (LogisticBean) intent.getSerializableExtra("logisticBean");
            if (!TextUtils.isEmpty(logisticBean.getAddress_id())) {
                address_id = logisticBean.getAddress_id();
            } else if (!TextUtils.isEmpty(logisticBean.getPoint_id())) {
                address_id = logisticBean.getPoint_id();
            }
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("phoneNum"))) {
            phoneNum = intent.getStringExtra("phoneNum");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("userid"))) {
            userid = intent.getStringExtra("userid");
        }
    }

    /**
     * Delegates to Service's default, which calls onStart and, for current target SDKs, returns
     * START_STICKY.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private String outPhone;
    private MyPhoneStateListener myPhoneStateListener;
    private TelephonyManager mTelephonyManager;
    private InnerOutCallReceiver mInnerOutCallReceiver;
    private RetrofitHelper mRetrofitHelper;
    private String phoneNum;
    /**
     * Starts as "" rather than null, and changes only when a start intent carries a non-empty
     * "userid".
     */
    private String userid = "";

    @Override
    public void onDestroy() {
        // LISTEN_NONE stops call-state callbacks, and unregistering the receiver pairs with the
        // registerReceiver in onCreate.
        if (mTelephonyManager != null && myPhoneStateListener != null) {
            mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        if (mInnerOutCallReceiver != null) {
            unregisterReceiver(mInnerOutCallReceiver);
        }
        super.onDestroy();
    }
}

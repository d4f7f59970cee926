/*
 * Presenter for the user profile screen, turning view requests into RetrofitHelper calls for
 * profile update, user refresh, image upload and route-list lookup. Each chain runs the request on
 * a new thread and delivers callbacks on the Android main thread, where results and errors are
 * mapped to MineContract view methods. The error handlers of userFresh, upLoad and extendRouteList
 * return early when mView is null, which skips their log line too.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.ResultBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.MineContract;
import com.drarilin.shop.util.LogUtils;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter extends RxPresenter<MineContract.View>
		implements MineContract.Presenter{

	private RetrofitHelper mRetrofitHelper;

	@Inject
	public MinePresenter(RetrofitHelper model ) {
		this.mRetrofitHelper = model;

	}

	/**
	 * Sends the profile update and passes each response to showContent. onError is empty, so a
	 * failed update reaches neither the view nor the log.
	 */
	@Override
	public void getData(Map<String,String> map) {
		//发送给方法真是执行的类，通过类执行方法
		LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
		mRetrofitHelper.setuserInfo(map)
						.subscribeOn(Schedulers.newThread())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Subscriber<BaseBean<ResultBean>>() {
							@Override
							public void onCompleted() {

							}

							@Override
							public void onError(Throwable e) {

							}

							@Override
							public void onNext(BaseBean<ResultBean> b) {
								if (mView != null){
									mView.showContent(b);
								}
							}
						});

	}

	public void userFresh(Map<String,String >  map){
		mRetrofitHelper.userFresh(map)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<UserInfo>>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// Returns before logging as well, so an error arriving with no view
						// attached is silent.
						if (mView == null) {
							return;
						}
						if (e instanceof java.net.SocketTimeoutException || e instanceof TimeoutException) {
							mView.showError("网络异常!");
						}else if (e instanceof CustomException){
							CustomException exception = (CustomException) e;
							String msg = exception.getMessage();
							// Only code -8061 shows the server's own message; any other
							// CustomException code, e.g. 500, is reported as the literal string
							// "-11". Errors that are neither timeouts nor CustomException are only
							// logged.
							if ( -8061 == exception.getCode()){
								mView.showError(msg);
							}else {
								mView.showError("-11");
							}
						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<UserInfo> b) {
						if (mView != null)
						{
							mView.showResult(b);
						}
					}
				});
	}

	/**
	 * Same mapping as the address presenter's upload: a CustomException with code 101 counts as a
	 * saved image and goes to showImg, and other CustomException messages go to showError.
	 */
	public void upLoad(MultipartBody.Part map){
		mRetrofitHelper.upfile(map)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						if (mView == null) {
							return;
						}
						if (e instanceof java.net.SocketTimeoutException || e instanceof TimeoutException) {
							mView.showError("网络异常!");
						} else if (e instanceof CustomException && ((CustomException) e).getCode() == 101){
							mView.showImg(((CustomException) e).getMessage());
						} else if (e instanceof CustomException){
							mView.showError(e.getMessage());

						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(String s) {
						if (mView != null){
							mView.showImg(s);  // 成功后， 把图片路径返回
						}
					}
				});
	}

	public void extendRouteList(Map<String,String >  map) {
		mRetrofitHelper.extendRouteList(map)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<List<RouteBean>>>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						if (mView == null) {
							return;
						}
						// Timeouts show a fixed message and a CustomException shows its own
						// message; other errors are only logged.
						if (e instanceof java.net.SocketTimeoutException || e instanceof TimeoutException) {
							mView.showError("网络异常!");
						} else if (e instanceof CustomException) {
							mView.showError(((CustomException) e).getMessage());

						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<List<RouteBean>> b) {
						// showImg carries a flag here, not a path: a code-1 response with a
						// non-empty route list gives "推广", an empty or null list gives "", and any
						// other code gives no callback.
						if (mView != null && 1 == b.getCode()){
							if (b.getData() != null && b.getData().size() > 0 ){
								mView.showImg("推广");
							}else {
								mView.showImg("");
							}
						}
					}
				});
	}



}

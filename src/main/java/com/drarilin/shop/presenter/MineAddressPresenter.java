/*
 * Presenter for the address screen that turns view requests into RetrofitHelper calls and hands
 * the results back to the MineAddressContract view. Each request method builds an Rx chain that
 * makes the call on a new thread and observes on the Android main thread. It routes onNext and
 * onError into view callbacks, checking mView for null first. Several requests share one view
 * callback: showResult receives logistic lists from four requests, and showImg receives strings
 * from the visit search, upload and QR code requests. They are told apart only by the code value
 * or the string content.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.AddressBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.MineAddressContract;
import com.drarilin.shop.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineAddressPresenter extends RxPresenter<MineAddressContract.View>
		  implements MineAddressContract.Presenter{

	/**
	 * Source of the network Observables for every request method; it is assigned only in the
	 * injected constructor.
	 */
	private RetrofitHelper mRetrofitHelper;
	@Inject
	public MineAddressPresenter(RetrofitHelper model ) {
		this.mRetrofitHelper = model;

	}

	@Override
	public void getData(Map<String,String > map) {
		LogUtils.d("mRetrofitHelper"+mRetrofitHelper);

	}

	/**
	 * Delivers each server response to showResult with its code unchanged. Errors are only logged,
	 * so the view gets no failure callback.
	 */
	public void routeSearch(Map<String,String >  map){
		mRetrofitHelper.routeSearch(map)
				  .subscribeOn(Schedulers.newThread())
				  .observeOn(AndroidSchedulers.mainThread())
				  .subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {
					  @Override
					  public void onCompleted() {
					  }

					  @Override
					  public void onError(Throwable e) {
						  LogUtils.d("error>>>>>" + e);

					  }

					  @Override
					  public void onNext(BaseBean<List<LogisticBean>> b ) {
						  if(mView != null){
							  mView.showResult(b);
						  }

					  }
				  });
	}


	/**
	 * The emitted string goes straight to showImg; any failure calls the argument-less showError
	 * before logging.
	 */
	public void visitSearch(Map<String,String >  map) {
		LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
		mRetrofitHelper.visitSearch(map)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						if (mView != null){
							mView.showError();
						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(String b) {
						if (mView != null){
							mView.showImg(b);
						}
					}
				});
	}


	/**
	 * Only responses with code 1 reach the view, and they arrive relabelled as code 2, which
	 * separates them from routeSearch (unchanged), threeRoute (3) and areaZones (6) on the shared
	 * showResult callback.
	 */
	public void cityList(Map<String,String >  map) {
		LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
		//发送给方法真是执行的类，通过类执行方法
		mRetrofitHelper.cityList(map)
						.subscribeOn(Schedulers.newThread())
						.observeOn(AndroidSchedulers.mainThread())
				  .subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {
					  @Override
					  public void onCompleted() {
					  }
					  @Override
					  public void onError(Throwable e) {
						  if (mView != null){
						  	mView.showError();
						  }
						  LogUtils.d("error>>>>>" + e);
					  }

					  @Override
					  public void onNext(BaseBean<List<LogisticBean>> b) {
						  if (mView != null && 1 == b.getCode()){

						  	      // Mutates the response object itself: a server reply with code 1
						  	      // is shown with getCode() == 2, while a reply with code 0 is
						  	      // dropped without any callback.
						  	      b.setCode(2);
							      mView.showResult(b);
						  }
					  }
				  });
	}

	public void customerList(Map<String,String >  map) {
		LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
	}

	/**
	 * Uploads one multipart part; on success the returned string goes to showImg.
	 */
	public void upLoad(MultipartBody.Part map){
		mRetrofitHelper.upfile(map)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>() {
					@Override
					public void onCompleted() {
					}

					// Branch order matters: the 101 check must precede the generic CustomException
					// branch, or a saved upload would be shown as an error. Timeouts are tested
					// first and show a fixed network message.
					@Override
					public void onError(Throwable e) {
						// An upload's saved address arrives as CustomException 101; any other code
						// is the server's refusal. Other errors are only logged.
						if (mView != null && (e instanceof java.net.SocketTimeoutException || e instanceof TimeoutException)) {
							mView.showError("网络异常!");
						} else if (mView != null && e instanceof CustomException && ((CustomException) e).getCode() == 101){
							mView.showImg(((CustomException) e).getMessage());

						} else if (mView != null && e instanceof CustomException){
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

	public void addAddress(Map<String,String >  map) {
		LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
	}

	public void customerAdd(Map<String,String >  map) {
		LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
	}

	public void customerEdit(Map<String,String >  map) {
		LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
	}

	public void deleteAddress(Map<String,String >  map) {

	}


	public void customerDelete(Map<String, String> map) {

	}

	public void ressDefault(Map<String,String >  map) {

	}

	/**
	 * Passes every AddressBean response to showAddress whatever its code; failures are only
	 * logged.
	 */
	public void chatuser(Map<String,String >  map) {
		LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
		mRetrofitHelper.chatuser(map)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<AddressBean>>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						LogUtils.d("error>>>>>" + e);

					}

					@Override
					public void onNext(BaseBean<AddressBean> b) {
						if (mView != null) {
							mView.showAddress(b);
						}
					}
				});
	}


	/**
	 * Unlike cityList and areaZones, every response reaches showResult: code 1 is rewritten to 3
	 * and any other code passes through, e.g. 0 stays 0. Any error shows a fixed server-error
	 * message.
	 */
	public void threeRoute(Map<String,String > map) {
		mRetrofitHelper.threeRoute(map)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						if (mView != null){
							mView.showError("网络异常，服务器错误!");
						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<List<LogisticBean>> b) {
						if (mView != null ) {
							if (1 == b.getCode()) {
								b.setCode(3);
							}
							mView.showResult(b);
						}
					}
				});
	}

	/**
	 * Only a code-1 response reaches the view, and only its data string, via showImg.
	 */
	public void qrcodeCom(Map<String,String > map) {
		LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
		mRetrofitHelper.qrcodeCom(map)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<String>>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// Connection failures and timeouts show a network message when a view is
						// attached. A CustomException is only logged, and other throwables, or
						// network errors with no view, leave no trace.
						if (mView != null && (e instanceof java.net.ConnectException || e instanceof java.net.SocketTimeoutException ||e instanceof TimeoutException)) {
							mView.showError("网络异常!");
						}else if (e instanceof  CustomException){
							CustomException custom = (CustomException) e;
							int  code = custom.getCode(); /// 错误码
							LogUtils.d("error>>>>>" + e);
						}
					}

					@Override
					public void onNext(BaseBean<String> b) {
						if (mView != null && 1 == b.getCode()) {
							mView.showImg(b.getData());
						}
					}

				});
	}

	/**
	 * Code-1 responses are relabelled 6 before showResult, others are dropped, and errors are only
	 * logged.
	 */
	public void areaZones(Map<String,String > map) {
		LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
		mRetrofitHelper.areaZones(map)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<List<LogisticBean>> b) {
						if (mView != null && 1 == b.getCode()) {
							b.setCode(6);
							mView.showResult(b);
						}
					}
				});
	}

}

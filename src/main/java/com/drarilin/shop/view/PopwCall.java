/*
 * Full-screen dialog offering up to two phone numbers to dial. The constructors differ only in the
 * extra context handed on to Utils.CallPhone: none, a LogisticBean, or an id stored in up_user_id.
 * initPopw runs once from each constructor: it fills the two rows with call1 and call2, hides a
 * row whose number is empty, and wires clicks. Tapping a shown number dismisses the dialog and
 * passes that number, the activity, the bean and the id to Utils.CallPhone; the background and
 * cancel only dismiss.
 */
package com.drarilin.shop.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.Utils;

/**
 * @描述 拨打电话 PopupWindow
 */
public class PopwCall {

	 Activity activity;
	 PopupWindow popw;
	/**
	 * Only up_user_id has an initial value of ""; call1 and call2 are set by every constructor.
	 */
	private String call1, call2,up_user_id ="";
	/**
	 * Stays null unless the LogisticBean constructor is used, and is passed to CallPhone either
	 * way.
	 */
	private LogisticBean logisticBean = null;

	public PopwCall(Activity activity, String call1,
			 String call2) {
		this.activity = activity;
		this.call1 = call1;
		this.call2 = call2;
		initPopw();
	}
	public PopwCall(Activity activity, String call1,
					String call2,LogisticBean bean) {
		this.activity = activity;
		this.call1 = call1;
		this.call2 = call2;
		this.logisticBean = bean;
		initPopw();
	}
	public PopwCall(Activity activity, String call1,
					String call2,String video_id) {
		this.activity = activity;
		this.call1 = call1;
		this.call2 = call2;
		// The video id is kept in up_user_id, the field later passed to Utils.CallPhone.
		up_user_id = video_id;
		initPopw();
	}

	private void initPopw() {
		if (popw == null) {
			View view = LayoutInflater.from(activity).inflate(R.layout.pop_call_phone, null);
			// Full-screen so the background view lay covers everything around the options and can
			// catch taps to close.
			popw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			popw.setFocusable(true);
			popw.setOutsideTouchable(true);
			// 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
			popw.setBackgroundDrawable(new BitmapDrawable());
			// tv_album shows call1 and tv_take shows call2; the click handlers below follow the
			// same pairing.
			TextView tv_2=  view.findViewById(R.id.tv_album);
			tv_2.setText(call1);
			TextView tv_1=  view.findViewById(R.id.tv_take);
			tv_1.setText(call2);
			// A null or empty number hides its row, so only valid numbers are offered.
			if(TextUtils.isEmpty(call1)){
				view.findViewById(R.id.tv_album).setVisibility(View.GONE);
			}
			if(TextUtils.isEmpty(call2)){
				view.findViewById(R.id.tv_take).setVisibility(View.GONE);
			}
			view.findViewById(R.id.lay).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popw.dismiss();
				}
			});
			// Dismisses before dialing so the dialog is gone when the call starts; the row only
			// shows when call2 is non-empty.
			view.findViewById(R.id.tv_take).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						popw.dismiss();
					Utils.CallPhone(call2,activity,logisticBean,up_user_id);
				}
			});
			view.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Checks call1 again, so a click with an empty first number neither dismisses
					// nor dials.
					if(!TextUtils.isEmpty(call1)){
						popw.dismiss();
						Utils.CallPhone(call1,activity,logisticBean,up_user_id);
					}
				}
			});
			view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popw.dismiss();
				}
			});
		}
	}

	public void showView(View parent) {
		LogUtils.d("qqq4444");
		if (popw != null) {
			if (popw.isShowing()) {
				LogUtils.d("qqq5555");
				popw.dismiss();
			}
			// Centered on the parent; the full-screen size makes the window cover the screen.
			popw.showAtLocation(parent, Gravity.CENTER, 0, 0);
		}
	}

}

/*
 * Bottom share sheet with two options built once in the constructor: the first calls
 * WxShareAndLoginUtils.WxShare with the activity, the second calls WxUrlShare with the fixed link,
 * title, description and thumbnail held in fields. The constructor inflates the layout and wires
 * both click handlers, so showView can be called straight away and repeatedly. The type and the
 * listener are stored on the instance for callers.
 */
package com.drarilin.shop.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.drarilin.shop.R;
import com.drarilin.shop.util.WxShareAndLoginUtils;

/**
 * @描述 分享 PopupWindow
 */
public class PopShareTypeVideo {

	 Activity activity;
	 PopupWindow popw;
	 /**
	  * Both layouts are assigned from the inflated view in initPopw before any listener is
	  * attached.
	  */
	 private LinearLayout layout1,layout2 = null;
	 private int type = 0;
	 private  String shareUrl ="https://a.app.qq.com/o/simple.jsp?pkgname=com.drarilin.shop";
	 private  String imgUrl ="http://images.example/20190409/1554808343838.png";
	public PopShareTypeVideo(Activity activity,int type) {
		this.activity = activity;
		this.type =type;
		initPopw();
	}
	private void initPopw() {
		// The null guard builds the window and its listeners only once per instance.
		if (popw == null) {
			View view = LayoutInflater.from(activity).inflate(R.layout.activity_share_type, null);
			layout1 = view.findViewById(R.id.layout1);
			layout2 = view.findViewById(R.id.layout2);
			// Full width with content height; shown with BOTTOM gravity it sits as a sheet at the
			// screen's bottom edge.
			popw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Focusable and outside-touchable together let a tap outside the sheet dismiss it.
			popw.setFocusable(true);
			popw.setOutsideTouchable(true);
			// 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
			popw.setBackgroundDrawable(new BitmapDrawable());
			layout1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WxShareAndLoginUtils.WxShare(activity);
				}
			});
			layout2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Shares the link held in shareUrl with a title, description and the image at
					// imgUrl as thumbnail.
					WxShareAndLoginUtils.WxUrlShare(activity,shareUrl,"示例快运","发物流更轻松，省时省心更省钱",imgUrl,0);
				}
			});
		}
	}

	public void showView(View parent) {
		if (popw != null) {
			// Dismissing a window that is already showing first means each call shows it afresh at
			// the bottom of the given parent.
			if (popw.isShowing()) {
				popw.dismiss();
			}
			popw.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		}
	}


	private ShareListener shareListener;
	public interface ShareListener{
		void onItemClick(int url);
	}
	public void setShareListener(ShareListener shareListener) {
		this.shareListener = shareListener;
	}
}

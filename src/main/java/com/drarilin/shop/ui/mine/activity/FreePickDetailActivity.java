/*
 * Shows one day's pickup detail for a route: the header comes from an AccountDayBean passed in the
 * intent, and the list below is paged through the presenter's freightroutedetail call. The refresh
 * listener resets to page 1 and fills the params map with the date and route ids. The load-more
 * listener changes only the page fields, so later pages reuse those entries. Results arrive in
 * showDayAccout, which replaces or appends to mList. Tapping a row dims the window and opens a
 * bottom popup with that row's fee breakdown, and the dim is lifted when the popup is dismissed.
 */
package com.drarilin.shop.ui.mine.activity;

import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.AccountDayBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.WalletBean;
import com.drarilin.shop.presenter.ExtendRoutePresent;
import com.drarilin.shop.presenter.contract.ExtendRouteContract;
import com.drarilin.shop.ui.mine.adapter.FreePickDetailAdapter;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreePickDetailActivity extends BaseActivity<ExtendRoutePresent> implements ExtendRouteContract.View{
	@BindView(R.id.tv_home_title)
	TextView tvTitle;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.rvFree)
	RecyclerView rvFree;
	/**
	 * Created in initEventAndData over mList, but attached to rvFree only when page 1 arrives in
	 * showDayAccout.
	 */
	FreePickDetailAdapter mAdapter=null;
	/**
	 * Rows requested per page, sent as the pagesize parameter.
	 */
	private int pagesize = 20;
	/**
	 * 1-based page counter; showDayAccout reads it to decide between replacing and appending rows.
	 */
	private int pageindex = 1;
	/**
	 * Rows shown by mAdapter; item clicks index into it by the adapter position.
	 */
	List<AccountDayBean> mList = new ArrayList<>();
	@BindView(R.id.tvName)
	TextView tvName;
	@BindView(R.id.tvMoney)
	TextView tvMoney;
	@BindView(R.id.tvMonth)
	TextView tvMonth;
	@BindView(R.id.tvThrough)
	TextView tvThrough;
	@BindView(R.id.id_tv_right)
	TextView id_tv_right;

	@BindView(R.id.tvTrans1)
	TextView tvTrans1;
	@BindView(R.id.iv1)
	ImageView iv1;
	@BindView(R.id.tvTrans2)
	TextView tvTrans2;


	/**
	 * Kept between calls, so a load-more request carries the date and ids put in by the last
	 * refresh.
	 */
	Map<String,String> params= new HashMap<>();
	/**
	 * Day summary from the intent extra "bean"; the refresh listener reads its date_time for every
	 * page-1 request.
	 */
	private AccountDayBean accountDayBean=null;
	/**
	 * Cleared when a page comes back empty, which stops load-more requests until the next refresh
	 * sets it again.
	 */
	private boolean onMore = true;

	private String net_id="";
	private String district_id="";
	private String start_point_id="";
	private String main_point_id="";
	private String end_point_id="";
	private View view=null;
	private PopupWindow popWindow;
	
	
	@Override
	protected void initInject() {
		getActivityComponent().inject(this);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_free_pick_detail;
	}

	@Override
	protected void initEventAndData() {
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTitle.setText("提货详情");
		// The four route ids are copied only when net_id is present; otherwise all stay empty
		// strings and are sent that way.
		if(!TextUtils.isEmpty(getIntent().getStringExtra("net_id"))){
			net_id=getIntent().getStringExtra("net_id");
			main_point_id=getIntent().getStringExtra("main_point_id");
			end_point_id=getIntent().getStringExtra("end_point_id");
			start_point_id=getIntent().getStringExtra("start_point_id");
			LogUtils.d("main_point_id"+getIntent().getStringExtra("main_point_id"));
		}
		view = LayoutInflater.from(this).inflate(R.layout.pop_price_detail,null);
		if(getIntent().getSerializableExtra("bean")!=null){
			accountDayBean=(AccountDayBean)getIntent().getSerializableExtra("bean");
			tvMonth.setText(accountDayBean.getFor_date());
			tvName.setText(accountDayBean.getStart_point_name());
			// Example: goods_total 12 and pickup_total 36 give "总提货:12件 36元".
			tvMoney.setText("总提货:"+accountDayBean.getGoods_total()+"件 "+accountDayBean.getPickup_total()+"元");

						// A value of 1 shows the arrow and the main point name and labels the
						// route 中转 (transfer); any other value hides them and labels it 直达
						// (direct).
						if(1==accountDayBean.getIs_extend_point()){
							iv1.setVisibility(View.VISIBLE);
							tvTrans1.setVisibility(View.VISIBLE);
							tvTrans1.setText(accountDayBean.getMain_point_name());
							tvThrough.setText("中转");
							tvThrough.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_3));
						}else{
							iv1.setVisibility(View.GONE);
							tvTrans1.setVisibility(View.GONE);
							tvThrough.setText("直达");
							tvThrough.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_1));
						}
							// The end point name is set in both cases.
							tvTrans2.setText(accountDayBean.getEnd_point_name());

		}
		mAdapter=new FreePickDetailAdapter(this,mList);
		FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
		rvFree.setLayoutManager(manager);
		// The adapter hands back the tapped TextView, which anchors the popup's window, together
		// with the row position used to pick the bean from mList.
		mAdapter.setOnItemClickListener(new FreePickDetailAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, TextView iv) {
				showpopw(iv,mList.get(position));
			}
		});

		mRefreshLayout.autoRefresh();
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Resetting to page 1 makes showDayAccout replace the list rather than append.
				// onMore and load-more are re-enabled because an earlier empty page may have
				// turned them off.
				pageindex = 1;
				onMore = true;
				params.put("pagesize", "" + pagesize);
				params.put("pageindex", "" + pageindex);
				params.put("date_time", accountDayBean.getDate_time());
				params.put("net_id", net_id);
				params.put("district_id", district_id);
				params.put("start_point_id", start_point_id);
				params.put("main_point_id", main_point_id);
				params.put("end_point_id", end_point_id);
				mPresenter.freightroutedetail(params);
				mRefreshLayout.setEnableLoadMore(true);
			}
		});

		//加载更多
		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Skipped once an empty page has been seen. The map still holds the date and ids
				// from the last refresh, so only the page fields change.
				if (onMore) {
					pageindex++;
					params.put("pagesize", "" + pagesize);
					params.put("pageindex", "" + pageindex);
					mPresenter.freightroutedetail(params);
				}
			}
		});
	}


	@Override
	public void showTransfer(BaseBean<List<RouteBean>> b) {}
	@Override
	public void showString(BaseBean<String> b, int position) { }


	@Override
	public void showDayAccout(BaseBean<List<AccountDayBean>> b) {
		// Both spinners are stopped before the code check, so any response ends the loading state.
		mRefreshLayout.finishRefresh(true);
		mRefreshLayout.finishLoadMore(true);
		// Only code 1 is handled; other codes leave the list as it was.
		if(1==b.getCode()){
			if(b.getData()!=null&&b.getData().size()>0){
				int counts = b.getData().size();
				// Page 1 replaces the rows and sets the adapter again, which redraws everything;
				// later pages append.
				if(1==pageindex) {
					mList.clear();
					mList.addAll(b.getData());
					rvFree.setVisibility(View.VISIBLE);
					rvFree.setAdapter(mAdapter);
				}else if(pageindex>1){
					mList.addAll(b.getData());
					// Example: with 20 rows shown and a page of 20 arriving, the size becomes 40
					// and positions 20 to 39 are reported as inserted.
					mAdapter.notifyItemRangeInserted(mList.size() - counts, counts);
				}
			}else {
				// An empty or null page ends paging. After a later page the rows already shown
				// stay, while an empty first page hides the list.
				onMore=false;
				mRefreshLayout.setEnableLoadMore(false);
				if(pageindex>1){
					return;
				}
				rvFree.setVisibility(View.GONE);
			}
		}
	}
	@Override
	public void showAccout(BaseBean<WalletBean> b) {

	}

	/**
	 * Fills the shared popup view from one row's bean, dims the window, and shows the popup at the
	 * bottom of the screen.
	 */
	private void showpopw(View v,AccountDayBean priceBean) {
		//设置背景颜色变暗
		backgroundAlpha(0.5f);
		view.findViewById(R.id.layoutCoupon);
		TextView tvPrice =  (TextView) view.findViewById(R.id.tvPrice);//提货费 提货总费用
		view.findViewById(R.id.tvPrice1);
		TextView tvOverKg =  (TextView) view.findViewById(R.id.tvOverKg);//续重费
		TextView tvPrice0 = (TextView) view.findViewById(R.id.tvPrice0);
		view.findViewById(R.id.tvPrice3);
		view.findViewById(R.id.tvPrice4);
		TextView tvVom =  (TextView) view.findViewById(R.id.tvVom);
		TextView tv_kg = (TextView) view.findViewById(R.id.tv_kg);

		view.findViewById(R.id.tvPrice44);
		TextView tvPrice55 =  (TextView) view.findViewById(R.id.tvPrice55);
		TextView tvOldPrice =  (TextView) view.findViewById(R.id.tvOldPrice);
		ImageView ivClose =  (ImageView) view.findViewById(R.id.ivClose);
		TextView tvBase =  (TextView) view.findViewById(R.id.tvBase);
		view.findViewById(R.id.tvPrice88);
		view.findViewById(R.id.layout55);
		TextView tvPrice33 =  (TextView) view.findViewById(R.id.tvPrice33);

		LinearLayout layout_333 = (LinearLayout) view.findViewById(R.id.layout_333);

		view.findViewById(R.id.layout66);
		view.findViewById(R.id.layoutCc);
		view.findViewById(R.id.layoutPick);
		view.findViewById(R.id.tvPriceCc);
		view.findViewById(R.id.tvPrick);


		LinearLayout layout_222 = (LinearLayout) view.findViewById(R.id.layout_222);

		TextView tvBottom =  (TextView) view.findViewById(R.id.tvBottom);
		tvPrice55.setVisibility(View.GONE);
		tvBottom.setVisibility(View.GONE);

		// Base freight is the unit freight_price times goods_qty, e.g. 2.50 × 4 = 10.00. The
		// struck-through total adds over_weight_price to this and is then hidden.
		BigDecimal basePrcie = priceBean.getFreight_price().multiply(new BigDecimal(priceBean.getGoods_qty()));
		tvOldPrice.setText(basePrcie.add(priceBean.getOver_weight_price()) + "元");
		tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		tvOldPrice.setVisibility(View.GONE);
		tvPrice.setText("提货费：" + priceBean.getPickup_price() + "元");
		tvBase.setText("基础运费(" + priceBean.getLogistics_zone_name() + "，" + priceBean.getGoods_qty() + "件)");
		tvPrice0.setText((priceBean.getFreight_price().multiply(new BigDecimal(priceBean.getGoods_qty())) + "元"));
		// compareTo is used rather than equals, so a zero of any scale, such as 0.00, hides the
		// extra-weight row.
		if (priceBean.getOver_weigh().compareTo(new BigDecimal(0)) == 0) {
			layout_222.setVisibility(View.GONE);
		} else {
			layout_222.setVisibility(View.VISIBLE);
			tvOverKg.setText("续重费(" + priceBean.getOver_weigh() + "kg)");
			tv_kg.setText(priceBean.getOver_weight_price() + "元");
		}
		// When is_weigh is 1 the conversion line is hidden. Otherwise it echoes the server values,
		// e.g. over_volume 0.03 with ratio 6000 and over_weigh 5 reads "0.03m³*1000000/6000=5kg".
		if (1 == priceBean.getIs_weigh()) {
			tvVom.setVisibility(View.GONE);
		} else {
			tvVom.setVisibility(View.VISIBLE);
			tvVom.setText("体积换算：" + priceBean.getOver_volume() + "m³*1000000/" + priceBean.getRatio() + "=" + priceBean.getOver_weigh() + "kg");
		}
		// Compared by value as a BigDecimal: zero hides the discount row, and any other amount is
		// shown with a leading minus.
		if (new BigDecimal(priceBean.getReduced_price()).compareTo(new BigDecimal(0)) == 0) {
			layout_333.setVisibility(View.GONE);
		} else {
			layout_333.setVisibility(View.VISIBLE);
			tvPrice33.setText("-" + priceBean.getReduced_price() + "元");
		}

		// A new window is made on each call, spanning the full screen width and the content's
		// height, around the same content view.
		popWindow = new PopupWindow(view, Utils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);
		this.showPop(v, popWindow);
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backgroundAlpha(1f);
				popWindow.dismiss();
			}
		});
		// This second listener replaces the first, so the close icon only dismisses. The window
		// alpha is then restored by poponDismissListener, which runs on every dismissal.
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
			}
		});
	}
	/**
	 * Makes the popup focusable and closable by an outside tap (with a background set), resizes it
	 * for the soft keyboard, and shows it at the bottom of v's window.
	 */
	public void showPop(View v, PopupWindow popupWindow) {

		/* 获取焦点 */
		popupWindow.setFocusable(true);
		// 设置允许在外点击消失
		popupWindow.setOutsideTouchable(true);
		// 设置弹出窗体的背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Registered here so the dim from showpopw is undone however the popup closes: close icon,
		// outside tap or back key.
		popupWindow.setOnDismissListener(new poponDismissListener());
		// 设置显示位置
		popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}
	/**
	 * 设置添加屏幕的背景透明度
	 */
	public void backgroundAlpha(float bgAlpha)
	{
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// 1f restores full opacity; showpopw passes 0.5f to dim the activity behind the popup.
		lp.alpha = bgAlpha; //0.0-1.0
		getWindow().setAttributes(lp);
	}
	/**
	 * Shared by every popup shown through showPop.
	 */
	class poponDismissListener implements PopupWindow.OnDismissListener{
		@Override
		public void onDismiss()
		{
			backgroundAlpha(1f);
		}
	}
}

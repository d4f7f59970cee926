/*
 * Lists the user's pickup service points in pages of 10 through the presenter's pickupList call.
 * Each row can be stopped, opened or sent to recharge, depending on its status. onResume triggers
 * a refresh, so the list reloads whenever the screen returns, for example from the add-point or
 * recharge screens. Stop and open requests report back through showRoute, which shows a toast and
 * refreshes again.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.NetDotPresenter;
import com.drarilin.shop.presenter.contract.NetDotContract;
import com.drarilin.shop.ui.mine.adapter.FreePickListAdapter;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreePickListActivity extends BaseActivity<NetDotPresenter> implements NetDotContract.View{
	@BindView(R.id.tv_home_title)
	TextView tvTitle;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.rvAddress)
	RecyclerView rvAddress;
	FreePickListAdapter mAdapter=null;
	List<RouteBean> mList = new ArrayList<>();
	/**
	 * Reset to true on each refresh and checked before every load-more request.
	 */
	private boolean onMore = true;
	private int pagesize = 10;
	private int pageindex = 1;
	/**
	 * Kept between calls: refresh puts pagesize and pageindex, and load-more overwrites only
	 * pageindex, reusing the stored pagesize.
	 */
	Map<String,String> params= new HashMap<>();
	@BindView(R.id.id_iv_right)
	ImageView id_iv_right;
	@BindView(R.id.id_tv_right)
	TextView id_tv_right;
	@BindView(R.id.layoutImg)
	RelativeLayout layoutImg;
	@BindView(R.id.layoutNet)
	LinearLayout layoutNet;
	@Override
	protected void initInject() {
		getActivityComponent().inject(this);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_free_list;
	}

	@Override
	protected void initEventAndData() {
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTitle.setText("我的包提货服务");

		id_iv_right.setVisibility(View.GONE);
		id_tv_right.setText("+添加包提货网点");
		id_tv_right.setVisibility(View.VISIBLE);
		mAdapter=new FreePickListAdapter(this,mList);
		FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
		rvAddress.setLayoutManager(manager);
		rvAddress.setNestedScrollingEnabled(false);
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				pageindex = 1;
				onMore = true;
				params.put("pagesize", "" + pagesize);
				params.put("pageindex", "" + pageindex);
				mPresenter.pickupList(params);
				mRefreshLayout.setEnableLoadMore(true);
			}
		});

		//加载更多
		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// The map still holds pagesize 10 from the last refresh, so only the page number
				// changes.
				if (onMore) {
					pageindex++;
					params.put("pageindex", "" + pageindex);
					mPresenter.pickupList(params);
				}
			}
		});

		id_tv_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					Intent intent = new Intent(FreePickListActivity.this, FreePickActivity.class);
					startActivity(intent);
			}
		});

		mAdapter.setOnItemClickListener(new FreePickListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Status 0 asks for confirmation before stopping, and status 1 opens the service
				// directly. Any other status shows a low-balance toast and goes to
				// RechargeActivity.
				if(mList.get(position).getStatus()==0){
					showExitDialog(mList.get(position).getNet_id());
				}else if(1==mList.get(position).getStatus()){
					// A local map, so the paging parameters held in the field stay untouched.
					Map<String,String> params= new HashMap<>();
					params.put("net_id",mList.get(position).getNet_id());
					mPresenter.pickupOpen(params);
				}else{
					showToast("余额不足，请先充值后再开启服务!");
					Intent intent = new Intent(FreePickListActivity.this, RechargeActivity.class);
					startActivity(intent);
				}
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, including the first one after initEventAndData has set up the
		// listeners.
		mRefreshLayout.autoRefresh();
	}

	@Override
	public void showImg(String b) {}
	@Override
	public void showList(BaseBean<List<RouteBean>> b) {
		// Spinners are stopped before the code check, so an error response still ends the loading
		// state.
		mRefreshLayout.finishRefresh(true);
		mRefreshLayout.finishLoadMore(true);
		if(1==b.getCode()){
			if(b.getData()!=null&&b.getData().size()>0){
				int counts = b.getData().size();
				// Page 1 replaces the rows and attaches the adapter. Later pages append and report
				// only the new range, e.g. 10 rows plus a page of 10 marks positions 10 to 19 as
				// inserted.
				if(pageindex==1) {
					mList.clear();
					mList.addAll(b.getData());
					rvAddress.setAdapter(mAdapter);
				}else {
					mList.addAll(b.getData());
					mAdapter.notifyItemRangeInserted(mList.size() - counts, counts);
				}
			}else {
				// An empty first page clears the old rows so that results of the previous load
				// don't stay on screen; an empty later page leaves the list as it is.
				if(pageindex==1){
					mList.clear();
					if(mAdapter!=null){
						mAdapter.notifyDataSetChanged();
					}else{
						rvAddress.setAdapter(mAdapter);
					}
				}
			}

		}
	}

	@Override
	public void showRoute(BaseBean<RouteBean> b) {
		// Code 1 gets the stop-success toast and code 3 the open-success toast, and both reload
		// the list to show the new status. Other codes do nothing.
		if(1==b.getCode()){
			showToast("服务停止成功!");
			mRefreshLayout.autoRefresh();
		}else if(3==b.getCode()){
			showToast("服务开启成功!");
			mRefreshLayout.autoRefresh();
		}
	}
	@Override
	public void showPonitList(BaseBean<NetDotBean> b) {}

	@Override
	public void showResult(BaseBean<String> b) {}

	/**
	 * Asks the user to confirm before stopping the given point. Only the positive button sends
	 * pickupStop, and its result arrives in showRoute.
	 */
	private void showExitDialog(final String net_id) {
		String str1 = "提示";
		String str2 = "\n\n停止服务会导致网点订单数量减少!";
		AlertDialog dialog = new AlertDialog.Builder(this).setMessage(str1 + str2)
				.setNegativeButton("取消", null).
						setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Map<String,String> params= new HashMap<>();
								params.put("net_id",net_id);
								mPresenter.pickupStop(params);
							}
						}).create();
		dialog.show();
		// An AlertDialog's buttons exist only after show(), so the colours are set after it.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
	}
}

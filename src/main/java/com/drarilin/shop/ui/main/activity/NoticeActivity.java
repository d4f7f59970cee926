/*
 * Lists the notices already published for one point, with pull-to-refresh, paged load-more and
 * deletion of a notice. initEventAndData takes the point name and a RouteBean from the intent and
 * starts a refresh. The refresh listener fills the shared params map and asks the presenter for
 * page 1, while load-more raises pageindex and resends the same map. The presenter answers through
 * showList and showError, which fill the list or show the empty view, and through showData after a
 * delete, which refreshes again. Both the refresh listener and the delete confirmation read
 * routeBean without a null check, so the intent is expected to carry netBean.
 */
package com.drarilin.shop.ui.main.activity;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.NoticeBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.NoticePresenter;
import com.drarilin.shop.presenter.contract.NoticeContract;
import com.drarilin.shop.ui.main.adapter.NoticeAdapter;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已发布公告列表
 */
public class NoticeActivity extends BaseActivity<NoticePresenter> implements NoticeContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.rvNotice)
    RecyclerView rvNotice;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;

    /**
     * Shares listString with this activity, so rows change by editing that list; the adapter is
     * attached to rvNotice only in showList.
     */
    NoticeAdapter mAdapter = null;
    List<NoticeBean.DataBean> listString = new ArrayList<>();
    /**
     * Stays empty unless the pointName extra is given; an extra of A becomes A网点, so the title
     * reads A网点已发布的公告.
     */
    private String pointName = "";
    private RouteBean routeBean = null;
    private int pagesize = 15;
    /**
     * One-based page number; showList and showError use the value 1 to choose between replacing
     * and appending, and between the empty view and end-of-list.
     */
    private int pageindex = 1;
    /**
     * Turns false when a later page comes back empty or fails, which stops load-more requests
     * until the next refresh sets it back.
     */
    private boolean onMore = true;
    /**
     * Shared by refresh and load-more: refresh writes every key, while load-more only overwrites
     * pageindex.
     */
    Map<String, String> params = new HashMap<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeActivity.this.finish();
            }
        });

        if (!TextUtils.isEmpty(getIntent().getStringExtra("pointName"))){
            pointName = getIntent().getStringExtra("pointName") + "网点";
        }

        if (getIntent().getSerializableExtra("netBean") != null){
            routeBean = (RouteBean) getIntent().getSerializableExtra("netBean");
        }

        tvTitle.setText(pointName + "已发布的公告");
        refreshLayout.autoRefresh();
        mAdapter = new NoticeAdapter(this, listString, 0);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvNotice.setLayoutManager(manager);
        rvNotice.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new NoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The sign of the comparison between today and the notice's end time only chooses
                // the wording; a negative result gets the text saying the notice is still running,
                // and both paths lead to the same confirmation.
                int count = Utils.compare_date(Utils.getTodayDate("yyyy-MM-dd"), listString.get(position).getEnd_datetime());
                if (count >= 0) {
                    showExitDialog(listString.get(position).getLoad_notice_id(), "提示\n\n您确认删除此公告么!");
                }else {
                    showExitDialog(listString.get(position).getLoad_notice_id(), "提示\n\n公告正在进行中您确认删除此公告么!");
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Paging is reset before the request so showList treats the answer as page 1 and
                // replaces the list.
                pageindex = 1;
                onMore = true;
                params.put("logistics_seller_id", routeBean.getLogistics_seller_id() + "");
                params.put("address_id", routeBean.getAddress_id());
                params.put("is_fetch_all", "1");
                params.put("pageindex", pageindex + "");
                params.put("pagesize", pagesize + "");
                mPresenter.noticeList(params);
                // Load-more may have been switched off when an earlier pass reached the end.
                refreshLayout.setEnableLoadMore(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (onMore) {
                    pageindex++;
                    params.put("pageindex", pageindex + "");
                    mPresenter.noticeList(params);
                }
            }
        });
    }

    private void showExitDialog(String load_notice_id, String str) {
        // The span runs from index 3 to the end, which skips the two-character heading and its
        // first line break in both messages.
        final SpannableString s = Utils.getSpanStr(str, 3, str.length(), 14);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(s)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A fresh map keeps the delete request apart from the paging params held
                        // in the field.
                        Map<String, String> params = new HashMap<>();
                        params.put("load_notice_id", load_notice_id);
                        params.put("logistics_seller_id", routeBean.getLogistics_seller_id() + "");
                        mPresenter.noticedel(params);
                    }
                }).create();

        alertDialog.show();
        // AlertDialog buttons exist only once the dialog is shown, so the recolouring comes after
        // show.
        Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnPositive.setTextColor(getResources().getColor(R.color.blue));
        Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnNegative.setTextColor(getResources().getColor(R.color.blue));
    }

    @OnClick({R.id.cb_all_radio, R.id.tv_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_notice:
                break;
            case R.id.cb_all_radio:
                break;
        }
    }

    @Override
    public void showData(BaseBean<NoticeBean> b) {
        // Code 1 marks success; the reload starts again from page 1 so the deleted row disappears.
        if (1 == b.getCode()) {
            showToast("公告删除成功!");
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showList(BaseBean<NoticeBean> c) {
        // Both indicators are stopped whatever the result, because the same callback answers
        // refresh and load-more.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        if (1 == c.getCode()) {
            if (c.getData() != null && c.getData().getData().size() > 0) {
                rvNotice.setVisibility(View.VISIBLE);
                tvData.setVisibility(View.GONE);
                // Page 1 replaces the list and later pages append to it; setAdapter below
                // re-attaches the adapter so the rows redraw.
                if (pageindex == 1) {
                    listString.clear();
                }
                listString.addAll(c.getData().getData());
                rvNotice.setAdapter(mAdapter);
            } else {
                // An empty answer on page 1 shows the no-data view; on a later page it marks the
                // end, so load-more is switched off.
                if (pageindex == 1) {
                    tvData.setVisibility(View.VISIBLE);
                    rvNotice.setVisibility(View.GONE);
                } else {
                    showToast("暂无更多网点!");
                    refreshLayout.setEnableLoadMore(false);
                    onMore = false;
                }
            }
        }
    }

    @Override
    public void showError() {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        // A failure is handled like an empty answer: page 1 shows the empty view, and on a later
        // page load-more stops until the next refresh.
        if (pageindex == 1) {
            tvData.setVisibility(View.VISIBLE);
            rvNotice.setVisibility(View.GONE);
        } else {
            showToast("暂无更多网点!");
            refreshLayout.setEnableLoadMore(false);
            onMore = false;
        }
    }
}

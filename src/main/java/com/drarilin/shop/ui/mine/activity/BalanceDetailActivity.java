/*
 * Shows a paged list of AccountDayBean rows with pull-to-refresh and load-more, plus a bottom
 * options picker opened from the detail label. A refresh resets to page 1 and a load-more advances
 * the page. Both write size and page into the shared params map and ask the presenter for
 * costbill. The presenter answers through showDayAccout, which replaces the list, appends to it,
 * or stops paging. The page counter, the onMore flag and mList are the state shared between the
 * two listeners and that callback.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.AccountBean;
import com.drarilin.shop.moder.bean.AccountDayBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.WalletBean;
import com.drarilin.shop.presenter.ExtendRoutePresent;
import com.drarilin.shop.presenter.contract.ExtendRouteContract;
import com.drarilin.shop.ui.mine.adapter.BalanceDetailAdapter;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceDetailActivity extends BaseActivity<ExtendRoutePresent> implements ExtendRouteContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.rvDetail)
    RecyclerView rvDetail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.noDetail)
    TextView noDetail;
    /**
     * Sent with every request; a page shorter than this does not stop paging, only an empty page
     * does.
     */
    private int pagesize = 20;
    /**
     * 1-based page number that showDayAccout reads to choose between replacing and appending, so
     * it must be updated before the request is sent.
     */
    private int pageindex = 1;
    /**
     * Cleared when a page comes back empty and set again by a refresh; load-more sends nothing
     * while it is false.
     */
    private boolean onMore = true;
    BalanceDetailAdapter detailAdapter = null;
    private String tradeType = "";
    /**
     * Rows handed to the adapter; showDayAccout changes this list in place and then notifies or
     * reattaches the adapter.
     */
    private List<AccountDayBean> mList = new ArrayList<>();
    Map<String, String> params = new HashMap<>();

    private OptionsPickerView pvCustomOptions;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void initEventAndData() {
        tvHomeTitle.setText("收支明细");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        detailAdapter = new BalanceDetailAdapter(this, mList);
        rvDetail.setLayoutManager(new FullyLinearLayoutManager(this));
        rvDetail.setAdapter(detailAdapter);

        // Triggers the refresh listener, which requests page 1 for the first load.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the flag and re-enabling load-more undo the stop applied when an
                // earlier page came back empty.
                onMore = true;
                pageindex = 1;
                mRefreshLayout.setEnableLoadMore(true);
                params.put("pagesize", pagesize + "");
                params.put("pageindex", pageindex + "");
                mPresenter.costbill(params);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Skipped after an empty page, so pageindex only advances when a request is
                // actually sent.
                if (onMore) {
                    pageindex++;
                    params.put("pagesize", pagesize + "");
                    params.put("pageindex", pageindex + "");
                    mPresenter.costbill(params);
                }
            }
        });
        initCustomOptionPicker();
    }

    /**
     * pvCustomOptions is assigned at the end of initEventAndData; before that it is null.
     */
    @OnClick(R.id.tvDetail)
    public void onViewClicked() {
        pvCustomOptions.show();
    }


    /**
     * The custom layout's finish button pushes the current selection to the select listener
     * through returnData before closing, and the cancel icon only closes. Outside taps do not
     * dismiss the picker. No option data is set here, and the select listener ignores the
     * positions.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        new AccountBean();

        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .setOutSideCancelable(false)
                .build();
    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> b) {

    }

    /**
     * Both indicators are stopped first because this result may answer either a refresh or a
     * load-more. With code 1 and rows, page 1 replaces the list and reattaches the adapter, and
     * later pages append. Any other code leaves the list as it is.
     */
    @Override
    public void showDayAccout(BaseBean<List<AccountDayBean>> b) {
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        if (1 == b.getCode()) {
            if (b.getData() != null && b.getData().size() > 0) {
                int counts = b.getData().size();
                if (1 == pageindex) {
                    mList.clear();
                    mList.addAll(b.getData());
                    rvDetail.setVisibility(View.VISIBLE);
                    rvDetail.setAdapter(detailAdapter);
                } else if (pageindex > 1) {
                    mList.addAll(b.getData());
                    // Example: 20 rows are shown and page 2 returns 20, so mList grows to 40 and
                    // rows 20 through 39 are reported as inserted.
                    detailAdapter.notifyItemRangeInserted(mList.size() - counts, counts);
                }
            } else {
                // An empty page ends paging until the next refresh.
                onMore = false;
                mRefreshLayout.setEnableLoadMore(false);
                // On later pages the rows already shown stay visible; only an empty first page
                // hides the list.
                if (pageindex > 1) {
                    return;
                }
                rvDetail.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showString(BaseBean<String> b, int position) {

    }

    @Override
    public void showAccout(BaseBean<WalletBean> b) {

    }
}

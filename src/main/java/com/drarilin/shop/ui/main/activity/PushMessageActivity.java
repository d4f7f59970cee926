/*
 * Lists the user's push messages with pull-to-refresh and paging, and opens a related screen when
 * certain message types are tapped. Starting a refresh runs the refresh listener, which writes the
 * page size and page 1 into the shared params map and asks the presenter for data. Load-more
 * raises pageIndex and resends the same map. Answers arrive in showData, which replaces or extends
 * mItemList and redraws the adapter, and in showError(String), which takes back a failed page so
 * the next load-more asks for it again.
 */
package com.drarilin.shop.ui.main.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.drarilin.shop.moder.bean.MessageInfoBean;
import com.drarilin.shop.presenter.PushMessagePresenter;
import com.drarilin.shop.presenter.contract.PushMessageContract;
import com.drarilin.shop.ui.main.adapter.PushMessageAdapter;
import com.drarilin.shop.ui.mine.activity.EstablishAddressActivity;
import com.drarilin.shop.ui.mine.activity.MineWalletActivity;
import com.drarilin.shop.ui.mine.activity.NetDotActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推送消息
 */
public class PushMessageActivity extends BaseActivity<PushMessagePresenter> implements PushMessageContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.layoutMessage)
    LinearLayout layoutMessage;
    private PushMessageAdapter mAdapter;
    List<MessageInfoBean> mItemList = new ArrayList<>();
    /**
     * Set false once a later page comes back empty; the next refresh sets it back to true.
     */
    private boolean onMore = true;
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Shared by refresh and load-more: refresh writes both keys, while load-more only overwrites
     * pageindex.
     */
    Map<String, String> params = new HashMap<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_push_message;
    }

    @Override
    protected void initEventAndData() {

        id_tv_right.setVisibility(View.VISIBLE);
        layoutImg.setVisibility(View.GONE);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushMessageActivity.this.finish();
            }
        });

        tvTitle.setText("消息");
        // The adapter reads mItemList directly, so showData only edits that list and calls
        // notifyDataSetChanged.
        mAdapter = new PushMessageAdapter(this, mItemList);
        rvTeam.setLayoutManager(new LinearLayoutManager(this));
        rvTeam.setAdapter(mAdapter);
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Paging is reset first so showData clears the list when the answer arrives.
                pageIndex = 1;
                onMore = true;
                params.put("pagesize", pageSize + "");
                params.put("pageindex", pageIndex + "");
                mPresenter.getData(params);
                // Load-more may have been switched off when an earlier pass reached the end.
                mRefreshLayout.setEnableLoadMore(true);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (onMore) {
                    pageIndex++;
                    params.put("pageindex", pageIndex + "");
                    mPresenter.getData(params);
                }
            }
        });

        mAdapter.setOnItemClickListener(new PushMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent i;
                // Routing by message type: 35 opens EstablishAddressActivity unless the apply
                // status is 1, 36 always opens MineWalletActivity, 37 opens NetDotActivity only
                // when the net status is 2, and any other type does nothing.
                if (35 == mItemList.get(position).getMsg_type()){
                    if (1 != mItemList.get(position).getApply_status()){
                        i = new Intent(PushMessageActivity.this, EstablishAddressActivity.class);
                        startActivity(i);
                    }
                }else if (36 == mItemList.get(position).getMsg_type()){
                    i = new Intent(PushMessageActivity.this, MineWalletActivity.class);
                    startActivity(i);
                }else if (37 == mItemList.get(position).getMsg_type()){
                    if (2 == mItemList.get(position).getNet_status()) {
                        i = new Intent(PushMessageActivity.this, NetDotActivity.class);
                        startActivity(i);
                    }
                }
            }
        });
    }

    @Override
    public void showContent(BaseBean<String> b) {

    }

    @Override
    public void showData(BaseBean<List<MessageInfoBean>> b) {
        // The indicators stop and the list is made visible before the result is checked, so an
        // empty view left from an earlier pass is cleared.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        layoutMessage.setVisibility(View.GONE);
        rvTeam.setVisibility(View.VISIBLE);

        if (1 == b.getCode()) {
            if (b.getData() != null && b.getData().size() > 0) {
                // Page 1 replaces the list, and later pages append to it.
                if (pageIndex == 1) {
                    mItemList.clear();
                }
                mItemList.addAll(b.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty page 1 shows the no-messages view; an empty later page ends paging
                // until the next refresh.
                if (pageIndex == 1) {
                    layoutMessage.setVisibility(View.VISIBLE);
                    rvTeam.setVisibility(View.GONE);
                } else {
                    onMore = false;
                    mRefreshLayout.setEnableLoadMore(false);
                    showToast("暂无更多消息!");
                }
            }
        } else if (pageIndex > 1) {
            // Reached when the code is not 1 on a later page. The increment is undone, so if page
            // 3 fails, pageIndex returns to 2 and the next load-more asks for page 3 again.
            pageIndex--;
        }
    }

    @Override
    public void showError(String msg) {
        // The presenter reports a failed request here, so a failed load-more gives its page back.
        super.showError(msg);
        // Page 1 is never rolled back, so pageIndex stays at least 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void showError() {

    }
}

/*
 * Lists wallet entries from AccountDayBean objects. Each row is inflated from item_balance_detail
 * and is bound with the entry's creation time and its money, prefixed by a yuan sign. The list is
 * kept by reference and its size is read live, so an appended page appears once the screen
 * notifies the adapter.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.AccountDayBean;
import com.drarilin.shop.util.Utils;

import java.util.List;

/**
 * Income and expense entries of the wallet: the time of each entry and its amount.
 */
public class BalanceDetailAdapter extends RecyclerView.Adapter<BalanceDetailAdapter.ViewHolder> {
    private Context mContext;
    private List<AccountDayBean> mList;
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list by reference; the screen appends pages to it.
     */
    public BalanceDetailAdapter(Context context, List<AccountDayBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_balance_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both fields pass through Utils.getFilterNull before reaching the view, so what a missing
        // value shows as is decided there.
        holder.tvTime.setText(Utils.getFilterNull(mList.get(position).getCreate_time()));
        // The sign is always prepended to what getFilterNull returns, so the amount column never
        // lacks it.
        holder.tvMoney.setText("¥" + Utils.getFilterNull(mList.get(position).getMoney()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvMoney)
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows one day's entries as rows in a list. The row shows a logo, a masked phone number, a time
 * and, only when the entry has an amount, a negative money figure. The adapter reads straight from
 * the caller's list and never copies it, so the caller must call a notify method after changing
 * that list. Views are bound once per holder through ButterKnife, and onBindViewHolder then
 * refills them for whichever entry the holder is showing.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.AccountDayBean;
import com.drarilin.shop.util.ImageLoader;
import com.drarilin.shop.util.Utils;

import java.util.List;

/**
 * Visits or bill entries of one day: the visitor's logo and masked phone, the time and, for bill
 * entries, the amount spent.
 */
public class ExtendsAccoutAdapter extends RecyclerView.Adapter<ExtendsAccoutAdapter.ViewHolder> {
    private Context mContext;
    private List<AccountDayBean> mList;
    /**
     * Created once from the context so that each new row does not have to look up the inflater
     * again.
     */
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list by reference; the screens append pages to it.
     */
    public ExtendsAccoutAdapter(Context context, List<AccountDayBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params,
        // while RecyclerView adds the view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_extends_accout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AccountDayBean bean = mList.get(position);
        // An empty or null logo URL falls back to the launcher icon, so a reused row never keeps
        // the previous entry's picture.
        if (!TextUtils.isEmpty(bean.getLogo_url())) {
            ImageLoader.load(mContext, bean.getLogo_url(), holder.ivLogo);
        } else {
            holder.ivLogo.setImageResource(R.mipmap.ic_launcher);
        }
        // The raw mobile number is never shown; getProtectPhone formats a masked form of it.
        holder.tvPhone.setText(Utils.getProtectPhone(bean.getMobile_no()));
        holder.tvTime.setText(Utils.getFilterNull(bean.getCreate_time()));
        // Visit entries carry no amount, so the money text is shown only for bill entries.
        if (!TextUtils.isEmpty(bean.getMoney())) {
            // Both branches set the visibility because a reused holder keeps whatever state its
            // previous row left.
            holder.tvMoney.setVisibility(View.VISIBLE);
            // A money value of "12.50" is shown as "-¥12.50", since the amount is spent.
            holder.tvMoney.setText("-¥" + bean.getMoney());
        } else {
            holder.tvMoney.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so items appended by the caller appear only after it
        // notifies the adapter.
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvMoney)
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view once, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}

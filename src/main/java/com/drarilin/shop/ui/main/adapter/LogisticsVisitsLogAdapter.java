/*
 * Shows a list of LogisticBean entries in a RecyclerView, with one item_visits_log row per entry
 * holding the user name, mobile number and creation time. RecyclerView calls onCreateViewHolder to
 * inflate a row, and the ViewHolder constructor binds the row's text views through ButterKnife.
 * onBindViewHolder then fills those views from the entry at the position. The adapter keeps the
 * caller's list reference rather than a copy, so later changes to that list show only after the
 * caller notifies the adapter.
 */
package com.drarilin.shop.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.util.Utils;

import java.util.List;

/**
 * 访问记录: who visited the user's outlet, with the visitor's phone and the visit time.
 */
public class LogisticsVisitsLogAdapter extends RecyclerView.Adapter<LogisticsVisitsLogAdapter.ViewHolder> {

    private Context mContext;
    private List<LogisticBean> mList;
    private LayoutInflater inflater;

    public LogisticsVisitsLogAdapter(Context context, List<LogisticBean> list) {
        this.mContext = context;
        this.mList = list;
        // The inflater is built once from the context and reused for every row instead of being
        // looked up on each create.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params come from the parent
        // type, while RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_visits_log, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All three fields of the same entry are read by position, so position must lie in
        // 0..size-1 as RecyclerView guarantees when it binds.
        holder.tvName.setText(Utils.getFilterNull(mList.get(position).getUser_name()));
        holder.tvPhone.setText(Utils.getFilterNull(mList.get(position).getMobile_no()));
        holder.tvTime.setText(Utils.getFilterNull(mList.get(position).getCreate_time()));
    }

    @Override
    public int getItemCount() {
        // The row count follows mList directly, so a null list would throw NullPointerException
        // here.
        return mList.size();
    }

    /**
     * Holds the three text views of one row; ButterKnife.bind fills the annotated fields when the
     * holder is built, so they are set before any onBindViewHolder call.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

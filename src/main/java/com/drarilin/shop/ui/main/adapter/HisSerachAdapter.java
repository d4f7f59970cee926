/*
 * Shows each LogisticBean search as one chip that reads the start point name, an arrow, then the
 * end point name, and reports taps to the listener by position. The list is held by reference, so
 * after changing it the caller notifies this adapter; the chip count follows mList.size().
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
 * Recent route searches on the home page, one "start→end" chip each. A tap hands the position to
 * the listener, which searches that route again.
 */
public class HisSerachAdapter extends RecyclerView.Adapter<HisSerachAdapter.ViewHolder> {

    private Context mContext;
    private List<LogisticBean> mList;
    private LayoutInflater inflater;
    /**
     * The start city shown on the home page when the adapter was built.
     */
    private String startName;

    public HisSerachAdapter(Context context, List<LogisticBean> list, String startName) {
        this.mContext = context;
        this.mList = list;
        this.startName = startName;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_his_search, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both names pass through Utils.getFilterNull before they are joined with the arrow, e.g.
        // start A and end B read A→B.
        holder.tvRoute.setText(Utils.getFilterNull(mList.get(position).getStart_point_name()) + "\u2192"
                + Utils.getFilterNull(mList.get(position).getEnd_point_name()));
        // A fresh handler on every bind replaces the one a recycled chip had.
        holder.tvRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it indexes mList correctly even after
                    // rows shift without a rebind.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRoute)
        TextView tvRoute;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Read on each tap, so setting it after binding works; while it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}

/*
 * Shows RouteBean rows with start and end point names and forwards taps on tvLook to a listener.
 * Binding only sets the text and a fresh click handler. The listener field is read when the tap
 * happens, so it may be set before or after the rows are bound.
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
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.util.Utils;

import java.util.List;

/**
 * Routes of one company, start and end per row. "查看网点" hands the row and its own view to the
 * listener; the caller uses that view as the anchor of the outlet popup.
 */
public class EnterpriseDetailAdapter extends RecyclerView.Adapter<EnterpriseDetailAdapter.ViewHolder> {

    private Context mContext;
    private List<RouteBean> mList;
    private LayoutInflater inflater;

    /**
     * Keeps the list by reference; the row count follows its size.
     */
    public EnterpriseDetailAdapter(Context context, List<RouteBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_enterprise_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvStart.setText(Utils.getFilterNull(mList.get(position).getStart_point_name()));
        holder.tvEndAddress.setText(Utils.getFilterNull(mList.get(position).getEnd_point_name()));
        // A new handler on each bind replaces the one a recycled holder had, so a tap never
        // reports the row the holder showed before.
        holder.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so the position stays right after
                    // items shift without a rebind; it matches the index into mList.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), holder.tvLook);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvStart)
        TextView tvStart;
        @BindView(R.id.tvEndAddress)
        TextView tvEndAddress;
        @BindView(R.id.tvLook)
        TextView tvLook;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Null until set; taps are ignored meanwhile.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView tvLook);
    }

}

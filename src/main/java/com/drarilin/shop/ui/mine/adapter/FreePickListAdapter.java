/*
 * Lists the user's pickup service points from the caller's list, which is never copied. Each bind
 * fills in the point name, the address and the highest pickup price. The status text is set to the
 * action available for the point's current status. A tap on the status text passes only the
 * position to the screen. The screen reads the point from its own list and changes the service.
 * The list changes only when the screen updates it and notifies the adapter.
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
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.util.Utils;

import java.util.List;

/**
 * The user's pickup service points: name, address and highest pickup price. Status 0 (running)
 * offers "停止服务", any other status "开启服务"; the screen acts on the tap.
 */
public class FreePickListAdapter extends RecyclerView.Adapter<FreePickListAdapter.ViewHolder> {
    private Context mContext;
    private List<RouteBean> mList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list by reference.
     */
    public FreePickListAdapter(Context context, List<RouteBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_free_pick_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        RouteBean bean = mList.get(position);
        // The name is set directly, without getFilterNull, unlike the other fields.
        holder.tvName.setText(bean.getPoint_name());
        // Area and detailed address are joined with no separator between them.
        holder.tvAddress.setText(Utils.getFilterNull(bean.getArea()) + Utils.getFilterNull(bean.getDetailed_address()));
        // "提货价格：" means pickup price, so a maximum of 3 reads "提货价格：3元/件", a price per piece.
        holder.tvPrice.setText("提货价格：" + Utils.getFilterNull(bean.getMax_pickup_price()) + "元/件");
        // The text names the action, not the state. Status 0 offers "停止服务" (stop service), and
        // every other value offers "开启服务" (start service).
        if (0 == bean.getStatus()) {
            holder.tvStatus.setText("停止服务");
        } else {
            holder.tvStatus.setText("开启服务");
        }
        holder.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when tapped and may be -1 if the row is being removed.
                    // The screen checks the status itself to pick the action.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the shared list, so the screen must notify after changing a point's status.
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows service beans as rows inflated from a single layout. onCreateViewHolder inflates a row
 * whose ViewHolder binds its two text views, and onBindViewHolder fills them from the bean at that
 * position. The list is held by reference, not copied, so the caller changes it and then notifies
 * the adapter, and getItemCount always reports its current size.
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
import com.drarilin.shop.moder.bean.AddServiceBean;
import com.drarilin.shop.util.Utils;

import java.util.List;

/**
 * 增值服务: the value-added services of a waybill, one row each with the service and its fee.
 */
public class AddServiceAdapter extends RecyclerView.Adapter<AddServiceAdapter.ViewHolder> {

    private Context mContext;
    private List<AddServiceBean> mList;
    private LayoutInflater inflater;

    public AddServiceAdapter(Context context, List<AddServiceBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params sized for the
        // RecyclerView, while leaving the actual attaching to the RecyclerView itself.
        return new ViewHolder(inflater.inflate(R.layout.item_add_service, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(Utils.getFilterNull(mList.get(position).getServices_id()));
        // The price column always starts with the yuan sign, whatever text the filtered price
        // value turns out to be.
        holder.tvPrice.setText("¥" + Utils.getFilterNull(mList.get(position).getServices_price()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Lists delivery areas by point name and turns a tap on a row's delete text into a callback that
 * carries the row's current position. The adapter never changes its own list. The listener is set
 * after construction through setOnItemClickListener and may stay null, in which case taps do
 * nothing. To make a removal show, the caller edits the shared list and then notifies the adapter.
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
import com.drarilin.shop.moder.bean.CityChildContact;
import com.drarilin.shop.util.Utils;

import java.util.List;

/**
 * 配送区域: the delivery areas of an outlet, each row with its name and a delete action. The tap on
 * "删除" is handed to the listener; the caller asks and removes the row itself.
 */
public class AddShopAdapter extends RecyclerView.Adapter<AddShopAdapter.ViewHolder> {

    private Context mContext;
    private List<CityChildContact> mList;
    private LayoutInflater inflater;

    public AddShopAdapter(Context context, List<CityChildContact> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_add_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(Utils.getFilterNull(mList.get(position).getPoint_name()));
        // The listener is set again on every bind, so a recycled row always reports the row it now
        // shows, not the one it showed first.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at tap time rather than the position captured at
                    // bind, so the index stays correct after earlier rows have been removed
                    // without a full rebind.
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
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDelete)
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}

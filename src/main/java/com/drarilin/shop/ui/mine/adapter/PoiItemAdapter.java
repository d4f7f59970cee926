/*
 * Lists AMap PoiItem results, each row showing a full address line, a short snippet line and a
 * check image on the selected row. The selected row is an index held in the adapter. setPosition
 * changes that index, but rows redraw only when the caller notifies the adapter. Row taps are
 * reported only through OnItemClickListener, so the caller decides what a tap does.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.drarilin.shop.R;

import java.util.List;

public class PoiItemAdapter extends RecyclerView.Adapter<PoiItemAdapter.ViewHolder> {
    private Context mContext;
    private List<PoiItem> mList;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;
    /**
     * Index of the row whose ivSelect is shown. It starts at 0, so the first result is marked
     * until setPosition changes it. An index outside the list marks no row.
     */
    private int selectPoint = 0;

    public PoiItemAdapter(Context mContext, List<PoiItem> list) {
        this.mContext = mContext;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public PoiItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_poitem, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PoiItemAdapter.ViewHolder holder, final int position) {
        if (position == selectPoint) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }
        // Province, city, district and snippet are joined with no separators. For example, "P",
        // "C", "D" and "S" give "PCDS".
        holder.tvAddrDetail.setText(mList.get(position).getProvinceName() + mList.get(position).getCityName() +
                mList.get(position).getAdName() + mList.get(position).getSnippet());
        holder.tvAddr.setText(mList.get(position).getSnippet());
        holder.layoutShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time, so the reported index follows
                    // later insertions or removals.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAddrDetail)
        TextView tvAddrDetail;
        @BindView(R.id.tvAddr)
        TextView tvAddr;
        @BindView(R.id.ivSelect)
        ImageView ivSelect;
        @BindView(R.id.layoutShop)
        RelativeLayout layoutShop;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This only stores the index. The old and new rows must be notified afterwards for the check
     * mark to move.
     */
    public void setPosition(int position) {
        this.selectPoint = position;
    }
}

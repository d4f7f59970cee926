/*
 * Shows strings as cells from item_cooperation and reports a tap on a cell's text to an
 * OnItemClickListener, with the cell's adapter position. The listener is read when the tap
 * happens, so it may be set or replaced at any time; without one, taps are ignored. The list is
 * kept by reference, so the caller notifies the adapter after changing it.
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

import java.util.List;

/**
 * Grid cells of logistics merchants along the route; a tap is reported to the listener.
 */
public class CooperationAdapter extends RecyclerView.Adapter<CooperationAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public CooperationAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_cooperation, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position));
        // Only tvName carries the listener, not the holder's itemView.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Position is read at tap time, so it stays right after inserts or removals;
                    // it can be NO_POSITION (-1) for a row being removed.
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
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

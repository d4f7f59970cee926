/*
 * Shows LogisticDetailBean outlets by point name. The one at selectPosition gets an orange outline
 * and orange text, and the rest a white shape with gray text. Taps pass the tapped position and
 * the outlet's address id to the listener. The adapter itself never changes selectPosition, so the
 * outline moves only when an adapter is built with another value.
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
import com.drarilin.shop.moder.bean.LogisticDetailBean;
import com.drarilin.shop.util.Utils;

import java.util.List;
import java.util.Map;

/**
 * Grid of the outlets in one zone, nested in a GardenAdapter row. The outlet at selectPosition is
 * outlined; -1 outlines none. A tap hands the outlet's position and address id to the listener.
 */
public class GardenDotAdapter extends RecyclerView.Adapter<GardenDotAdapter.ViewHolder> {

    private Context mContext;
    private List<LogisticDetailBean> mList;
    private LayoutInflater inflater;
    /**
     * Set only in the constructor; any value outside the row range outlines no row.
     */
    private int selectPosition = -1;
    /**
     * The map GardenAdapter shares among the grids of all its zones.
     */
    private Map<String, LogisticDetailBean> mapList;

    /**
     * selectPosition is the child index within this list, e.g. 2 outlines the third outlet.
     */
    public GardenDotAdapter(Context context, List<LogisticDetailBean> list, int selectPosition, Map<String, LogisticDetailBean> mapList) {
        this.mContext = context;
        this.mList = list;
        this.selectPosition = selectPosition;
        this.mapList = mapList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_garden_dot, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvDot.setText(Utils.getFilterNull(mList.get(position).getPoint_name()));
        if (position == selectPosition) {
            holder.tvDot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_stroke_1));
            holder.tvDot.setTextColor(mContext.getResources().getColor(R.color.orange_));
        } else {
            holder.tvDot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_1));
            holder.tvDot.setTextColor(mContext.getResources().getColor(R.color.gray_));
        }
        holder.tvDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the holder at tap time, so it stays right if rows moved
                // without a rebind. The address id is read from mList at that position.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos, mList.get(pos).getAddress_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDot)
        TextView tvDot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Read when a tap happens, so it may be set after binding; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int childposition, String addressid);
    }

}

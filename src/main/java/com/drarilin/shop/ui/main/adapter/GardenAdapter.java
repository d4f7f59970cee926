/*
 * Shows logistics zones as rows, each holding a three-column grid of its points built by a
 * GardenDotAdapter. One selection is kept across the whole two-level list as a zone index plus a
 * point index. A tap in any grid reports the zone, point and address id, then records the new pair
 * and rebinds every zone so the old zone's grid loses its mark.
 */
package com.drarilin.shop.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.LogisticDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GardenAdapter extends RecyclerView.Adapter<GardenAdapter.ViewHolder> {

    private Context mContext;
    private List<LogisticBean> mList;
    private LayoutInflater inflater;
    /**
     * Overwritten on every bind, so it refers only to the grid of the most recently bound row.
     */
    private GardenDotAdapter mAdapter = null;
    private int selectPosition = 0;
    private int selectcholdPosition = 0;
    /**
     * One map instance is handed to every GardenDotAdapter created here, so all grids work on the
     * same map.
     */
    Map<String, LogisticDetailBean> mapList = new HashMap<>();

    public GardenAdapter(Context context, List<LogisticBean> list, int position, int clodposition) {
        this.mContext = context;
        this.mList = list;
        this.selectPosition = position;
        this.selectcholdPosition = clodposition;
        inflater = LayoutInflater.from(mContext);


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_garden, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvgardenName.setText(mList.get(position).getLogistics_zone_name());
        // Only the selected zone's grid receives the point index. For example, with selectPosition
        // 1 and selectcholdPosition 4, zone 1 gets 4 and zones 0 and 2 get -1.
        if (position == selectPosition) {
            mAdapter = new GardenDotAdapter(mContext, mList.get(position).getPoint_list(), selectcholdPosition, mapList);
        } else {
            mAdapter = new GardenDotAdapter(mContext, mList.get(position).getPoint_list(), -1, mapList);
        }
        holder.rvDot.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.rvDot.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new GardenDotAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int childposition, final String addressid) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), childposition, addressid);
                }
                // position is the value captured when this row was bound, while the listener above
                // receives getAdapterPosition at tap time.
                selectPosition = position;
                selectcholdPosition = childposition;
                GardenAdapter.this.notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvgardenName)
        TextView tvgardenName;
        @BindView(R.id.rvDot)
        RecyclerView rvDot;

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
        void onItemClick(int position, int posclodition, String addressid);
    }

}

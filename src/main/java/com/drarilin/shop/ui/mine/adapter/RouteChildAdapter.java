/*
 * Shows each RouteBean as one line of text built from its point names joined by arrows, adding the
 * main point only for beans marked as extended. The whole row container is the tap target, and a
 * tap reports the holder's current adapter position to an optional listener. The list is shared
 * with the caller and read at every bind, so changes appear once the caller notifies the adapter.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.util.Utils;

import java.util.List;

/**
 * Legs of one route ("start→end", or "start→main→end" through a transfer point). A tap on the
 * row is reported to the screen; "设置运费" (or "编辑运费" once a price is set) opens the freight
 * price screen for the leg.
 */
public class RouteChildAdapter extends RecyclerView.Adapter<RouteChildAdapter.ViewHolder> {
    private Context mContext;
    private List<RouteBean> mList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list by reference; the screen appends pages to it.
     */
    public RouteChildAdapter(Context context, List<RouteBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_route_child, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        RouteBean bean = mList.get(position);
        String route = Utils.getFilterNull(bean.getStart_point_name());
        // Only the value 1 inserts the main point. E.g. start "A", main "M", end "B" gives
        // "A→M→B"; any other value gives "A→B" and the main name is ignored.
        if (1 == bean.getIs_extend_point()) {
            route = route + "→" + Utils.getFilterNull(bean.getMain_point_name());
        }
        route = route + "→" + Utils.getFilterNull(bean.getEnd_point_name());
        holder.tvName.setText(route);
        // The position parameter is used only for the lookup above. The click reads
        // getAdapterPosition, so a row moved without a rebind still reports its current index.
        holder.layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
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
        @BindView(R.id.layoutSelect)
        LinearLayout layoutSelect;
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

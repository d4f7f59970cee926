/*
 * Shows RouteBean transfer points by name and reports a tap anywhere on a row to an optional
 * listener with the holder's current position. Rows come only from setData, which replaces the
 * shown list. setData also writes each point's address id into listDot, a list owned by the caller
 * and shared by reference.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Transfer points of a route point, one row each; a tap on a row is reported to the screen, which
 * offers to delete it. setData also adds each point's address id to listDot (the screen's list of
 * points already used, which it hands to the city picker).
 */
public class TransferRouteAddAdapter extends RecyclerView.Adapter<TransferRouteAddAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 and nothing is bound until setData runs.
     */
    private List<RouteBean> mList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Never copied: setData adds to the caller's own list, so it must not be null once setData
     * gets a non-empty list.
     */
    private ArrayList<String> listDot;
    /**
     * 0 edits the route's transfer points, 1 binds unloading addresses.
     */
    private int typeNet = 0;
    private RouteBean routeBean;
    private OnItemClickListener onItemClickListener;

    public TransferRouteAddAdapter(Context context, ArrayList<String> listDot, int typeNet) {
        this.mContext = context;
        this.listDot = listDot;
        this.typeNet = typeNet;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_transfer_route_add, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getPoint_name());
        holder.layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at tap time and is NO_POSITION (-1) while the row
                    // is being removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The network point the screen was opened for; kept as given.
     */
    public void setBean(RouteBean routeBean) {
        this.routeBean = routeBean;
    }

    /**
     * Keeps the list by reference, records the points' address ids in listDot and redraws.
     */
    public void setData(List<RouteBean> list) {
        this.mList = list;
        // An id is added only when equals finds no match, so ids stay unique; e.g. listDot ["a"]
        // and points with ids "a", "b", "b" leave ["a", "b"]. setData never removes ids, so points
        // missing from a later list keep theirs in listDot.
        for (int i = 0; i < list.size(); i++) {
            if (!listDot.contains(list.get(i).getAddress_id())) {
                listDot.add(list.get(i).getAddress_id());
            }
        }
        // All rows are redrawn because the whole list may have been replaced.
        notifyDataSetChanged();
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

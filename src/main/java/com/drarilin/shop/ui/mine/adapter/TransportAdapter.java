/*
 * Shows RouteBean rows in a RecyclerView, each as a checkbox labelled with its transport. Checked
 * state lives in cbMap, keyed by row position, and not in the views, so onBindViewHolder redraws
 * recycled rows from it. Taps on a row's layout go to the registered OnItemClickListener. The
 * caller then moves the check with setPosiotion, and calls init to reset it after the list
 * changes.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.RouteBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ways of transport, a single choice. A tap is reported to the screen, which moves the choice
 * with setPosiotion; cbMap holds the checked state by position.
 */
public class TransportAdapter extends RecyclerView.Adapter<TransportAdapter.ViewHolder> {
    private Context mContext;
    private List<RouteBean> mList;
    private LayoutInflater inflater;
    /**
     * Keys run from 0 to size-1. If the list grows without a call to init or setPosiotion, the new
     * positions have no entry and draw unchecked.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list by reference.
     */
    public TransportAdapter(Context context, List<RouteBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
        init();
    }

    /**
     * Unchecks every row of the current list.
     */
    public void init() {
        cbMap.clear();
        // Sized from mList as it is now, so call it again after the list changes to keep positions
        // in line.
        for (int i = 0; i < mList.size(); i++) {
            cbMap.put(i, false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_transport, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.cbTransport.setText(mList.get(position).getTransport());
        // A missing key counts as unchecked, and the null test avoids unboxing a null Boolean.
        holder.cbTransport.setChecked(cbMap.get(position) != null && cbMap.get(position));
        // The listener is replaced on every bind and reads the position at tap time, so a holder
        // reused for another row reports that row. getAdapterPosition can give -1
        // (RecyclerView.NO_POSITION) while an update is pending.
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

    /**
     * Gives the live map and not a copy, so changes made through it show after the next redraw.
     */
    public Map<Integer, Boolean> getCbMap() {
        return cbMap;
    }

    /**
     * Checks only the given row (-1 checks none) and redraws every row.
     */
    public void setPosiotion(int position) {
        for (int i = 0; i < mList.size(); i++) {
            // Example: with 3 rows and position 1 the map becomes {0:false, 1:true, 2:false}; a
            // position outside 0..2 leaves all false.
            cbMap.put(i, i == position);
        }
        // Redraws every row, since both the old and the new checked row change.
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
        @BindView(R.id.cbTransport)
        CheckBox cbTransport;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

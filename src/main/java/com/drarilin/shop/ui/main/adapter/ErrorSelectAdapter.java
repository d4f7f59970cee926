/*
 * Shows LogisticBean wrong names as CheckBox rows and keeps their ticked state in cbMap. Binding
 * redraws each box from the map, while the click handler writes the new state and reports it. No
 * tap clears any other row's entry.
 */
package com.drarilin.shop.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Error categories to tick when reporting wrong outlet or route data. Any number of rows may be
 * ticked; each tick or untick goes to the listener with the new state.
 */
public class ErrorSelectAdapter extends RecyclerView.Adapter<ErrorSelectAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference. cbMap keys are positions in this list, so they describe the same rows
     * only while its order is unchanged.
     */
    private List<LogisticBean> mList;
    private LayoutInflater inflater;
    /**
     * Ticked state by position, kept apart from the views so it survives recycling.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();

    public ErrorSelectAdapter(Context context, List<LogisticBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_error_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.cbError.setText(Utils.getFilterNull(mList.get(position).getWrong_name()));
        // A position never tapped has no entry and binds unchecked. Comparing against Boolean.TRUE
        // avoids unboxing the null.
        holder.cbError.setChecked(Boolean.TRUE.equals(cbMap.get(position)));
        // The box has already toggled when onClick runs.
        holder.cbError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an unticked row 3 stores 3→true and reports (3, true). Tapping it again
                // stores false and reports (3, false), and the entry stays in the map.
                int pos = holder.getAdapterPosition();
                boolean isChecked = holder.cbError.isChecked();
                cbMap.put(pos, isChecked);
                // The listener is read on each click, so setting it after binding still works.
                // Without a listener the map still updates.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos, isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbError)
        CheckBox cbError;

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
        void onItemClick(int position, boolean ischeck);
    }

}

/*
 * Shows a list of strings, one text row each, with no click handling; each string goes into the
 * row's text view unchanged.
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

import java.util.ArrayList;

/**
 * Withdrawal records, one row per entry, showing the way of withdrawal (e.g. "微信提现").
 */
public class TixianDetailAdapter extends RecyclerView.Adapter<TixianDetailAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference; getItemCount returns its size, so it must not be null.
     */
    private ArrayList<String> mList;
    private LayoutInflater inflater;

    public TixianDetailAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_tixian_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The caller's list is read directly, so a null entry shows an empty row, and after any
        // change the caller must notify the adapter before the rows match.
        holder.tvType.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvType)
        TextView tvType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

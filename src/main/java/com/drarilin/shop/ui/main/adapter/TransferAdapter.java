/*
 * Shows a list of strings as RecyclerView cells, one item_transfer cell per entry with the string
 * as its text. Rows are inflated in onCreateViewHolder, and ButterKnife binds tvName in the holder
 * constructor. onBindViewHolder copies the string at the position. There are no click listeners or
 * extra state, so the grid changes only through the caller's list and its notify calls.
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

import java.util.List;

/**
 * Cells of the waybill-forwarding grid, one per list entry. An empty entry leaves the cell's
 * placeholder text.
 */
public class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;

    public TransferAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_transfer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The string is set as is; an empty entry gives empty text, so the layout's hint, if any,
        // shows instead.
        holder.tvName.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // The cell count is the list size, so an empty list shows an empty grid and a null list
        // throws NullPointerException.
        return mList.size();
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

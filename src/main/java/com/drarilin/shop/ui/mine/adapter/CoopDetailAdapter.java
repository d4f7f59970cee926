/*
 * Shows a list of strings, one per row. Rows come from item_coop_detail, the holder finds tvName
 * through ButterKnife, and binding writes the string at the position into it. Rows take no clicks.
 * The list is kept by reference and its size is read live, so the caller must notify the adapter
 * after changing it.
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
 * Partner merchants, one name per row.
 */
public class CoopDetailAdapter extends RecyclerView.Adapter<CoopDetailAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;

    public CoopDetailAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent gives the layout params; RecyclerView attaches the row itself, hence attachToRoot
        // false.
        return new ViewHolder(inflater.inflate(R.layout.item_coop_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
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

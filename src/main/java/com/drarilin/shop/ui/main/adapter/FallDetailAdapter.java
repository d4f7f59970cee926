/*
 * Binds each string in mList to the row's ImageView through ImageLoader. The list is held by
 * reference, and its size is the row count.
 */
package com.drarilin.shop.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.util.ImageLoader;

import java.util.List;

/**
 * Photos of an outlet, one image per row, loaded from the URLs in the list.
 */
public class FallDetailAdapter extends RecyclerView.Adapter<FallDetailAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;

    /**
     * The context also builds the inflater. The list must not be null, as getItemCount calls size
     * on it.
     */
    public FallDetailAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_fall_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Runs on every bind, so a recycled ImageView is given the string of the row it now shows.
        // mContext goes to ImageLoader along with it.
        ImageLoader.load(mContext, mList.get(position), holder.ivImg);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImg)
        ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

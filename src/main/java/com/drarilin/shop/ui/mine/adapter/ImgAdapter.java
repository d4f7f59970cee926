/*
 * Shows a list of strings as picture cells in a RecyclerView. An empty or null string becomes the
 * add cell, and any other string is loaded into the cell's image through ImageLoader. Taps go back
 * to the screen through two optional listeners, one for the add cell and one for a picture's
 * delete icon, and each gets the holder's current adapter position. The adapter does not watch the
 * caller's list; binding and getItemCount read it directly, so after changing it the caller must
 * call a notify method.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
 * Photo grid. An empty entry is the add cell, whose tap is reported to OnItemClickListener; every
 * other entry is a picture (url or local path) with a delete icon reported to OnItemDelete.
 */
public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;
    private int type;
    private OnItemClickListener onItemClickListener;
    private OnItemDelete onItemDelete;

    /**
     * Keeps the caller's list by reference; the screens add and remove entries in it.
     */
    public ImgAdapter(Context context, List<String> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // TextUtils.isEmpty is true for both null and "", so either marks the add cell; e.g.
        // ["a.jpg", ""] shows one picture followed by the add cell.
        if (TextUtils.isEmpty(mList.get(position))) {
            holder.ivImg.setImageResource(R.drawable.icon_add);
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // getAdapterPosition gives the row's current index even after items moved
                        // without a rebind. It is RecyclerView.NO_POSITION (-1) while the row is
                        // being removed or a layout update is pending.
                        onItemClickListener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
        } else {
            ImageLoader.load(mContext, mList.get(position), holder.ivImg);
            holder.ivDelete.setVisibility(View.VISIBLE);
            // A recycled add cell keeps its click listener, so it is removed here; otherwise
            // tapping a picture would be reported as a tap on the add cell.
            holder.ivImg.setOnClickListener(null);
        }
        // This listener is set for both kinds of cell, but on the add cell the icon is GONE and
        // cannot be tapped.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDelete != null) {
                    onItemDelete.onItemDeleteClick(holder.getAdapterPosition());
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

    public void setOnItemDelete(OnItemDelete onItemDelete) {
        this.onItemDelete = onItemDelete;
    }

    /**
     * The add cell was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The delete icon of the picture at position was tapped.
     */
    public interface OnItemDelete {
        void onItemDeleteClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImg)
        ImageView ivImg;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

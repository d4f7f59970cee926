/*
 * Shows an image tab's picture slots, each backed by a path string in the caller's list. An empty
 * path shows an upload prompt, and any other path is loaded into the image view. When a bitmap is
 * pending, the next bind hands the slot's image view to the fragment instead of loading the path.
 * The fragment can then draw and upload the turned image. Taps and long presses are forwarded to
 * the fragment, which owns picking, saving and turning.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.util.ImageLoader;

import java.util.List;

/**
 * The single image slot of an image tab. An empty path shows an add cell labelled with the tab
 * title; a tap on it asks the fragment to pick a picture. A shown image can be saved with a long
 * press (onDistinguish). setBitmap with the downloaded image hands the image view to the fragment
 * (onItemRotate), which turns the image and uploads it.
 */
public class FragmentImgAdapter extends RecyclerView.Adapter<FragmentImgAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;
    /**
     * Stored from the constructor; not read elsewhere in this class.
     */
    private int type;
    /**
     * Appended to the upload prompt shown in empty slots.
     */
    private String title;
    /**
     * The image waiting to be turned; cleared once it is handed over, since the fragment recycles
     * it when turning.
     */
    private Bitmap bitmap;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list by reference.
     */
    public FragmentImgAdapter(Context context, List<String> imgList, int type, String title) {
        this.mContext = context;
        this.mList = imgList;
        this.type = type;
        this.title = title;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_fragment_img, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The bitmap is only used as a flag here. Clearing it before the callback means a later
        // bind loads the path normally instead of handing over again. In this branch the prompt
        // and the path are left untouched, so the fragment fills the view.
        if (bitmap != null) {
            bitmap = null;
            if (onItemClickListener != null) {
                onItemClickListener.onItemRotate(position, holder.ivImg);
            }
        } else if (TextUtils.isEmpty(mList.get(position))) {
            holder.ivImg.setImageResource(R.drawable.icon_add);
            // The prompt reads "点击上传" (tap to upload) followed by the tab title. It is shown again
            // here because a loaded image hides it.
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText("点击上传" + title);
        } else {
            // Hidden here because a reused holder may still show the prompt from an empty slot.
            holder.tvTitle.setVisibility(View.GONE);
            ImageLoader.load(mContext, mList.get(position), holder.ivImg);
        }
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Fires for both empty and filled slots; the fragment decides whether to pick
                    // or do something else.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.ivImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The path is read at press time, not from the bind. The press returns false,
                // leaving it unconsumed, when the row is being removed, the slot is empty or no
                // listener is set.
                int index = holder.getAdapterPosition();
                if (index < 0 || TextUtils.isEmpty(mList.get(index)) || onItemClickListener == null) {
                    return false;
                }
                onItemClickListener.onDistinguish(index);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A non-null bitmap redraws the slot and asks the fragment to turn it; null only clears it.
     */
    public void setBitmap(Bitmap bitmap) {
        // A null value clears a pending hand-over without redrawing.
        this.bitmap = bitmap;
        if (bitmap != null) {
            // Rebinding every slot is what triggers the hand-over in onBindViewHolder.
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Implemented by the image fragments.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemDelete(int position);

        void onDistinguish(int position);

        /**
         * Receives the slot's own image view, so the fragment draws the turned image into it
         * directly.
         */
        void onItemRotate(int position, ImageView ivImg);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImg)
        ImageView ivImg;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Adapter that lists photo folders inside a PhotoPickerActivity: each row shows the folder's cover
 * through Glide, its name and how many paths it holds. Tapping a row starts PhotoPickerActivity1
 * for a result with request code 1001. It passes a copy of the folder's paths and forwards the tag
 * and max extras that the host activity itself was started with.
 */
package com.drarilin.shop.widget.photoPicker;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarilin.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册文件夹列表：封面、文件夹名和图片张数。点一行打开该文件夹的图片网格（请求码 1001），
 * 把相册页收到的 "tag"（单选/多选）和 "max"（最多张数）原样带过去。
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.MyViewHolder> {
    private List<PhotoBean> photoList;
    private PhotoPickerActivity activity;

    public PhotoAdapter(List<PhotoBean> photoList, PhotoPickerActivity activity) {
        this.photoList = photoList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final PhotoBean photoBean = photoList.get(position);
        Glide.with(activity).load(photoBean.getDefaultImage()).into(holder.iv_cover);
        holder.tv_name.setText(photoBean.getFolderName());
        // The count is the size of listUrl, so every PhotoBean needs a non-null list before it is
        // bound.
        holder.tv_count.setText("(" + photoBean.getListUrl().size() + ")");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PhotoPickerActivity1.class);
                // A new ArrayList is built because putStringArrayListExtra takes an ArrayList,
                // while the bean holds any List.
                intent.putStringArrayListExtra("list", new ArrayList<>(photoBean.getListUrl()));
                intent.putExtra("tag", activity.getIntent().getStringExtra("tag"));
                // max becomes -1 when the host activity got no max extra.
                intent.putExtra("max", activity.getIntent().getIntExtra("max", -1));
                activity.startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_cover;
        public TextView tv_name;
        public TextView tv_count;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
        }
    }
}

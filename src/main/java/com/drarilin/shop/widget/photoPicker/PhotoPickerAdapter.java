/*
 * Binds image paths to grid cells loaded with Glide and keeps a parallel list cb of checked flags,
 * one per path, all false at the start. With an empty tag, each checkbox toggles its flag and dims
 * its image to half opacity. A check that would push the count past max is undone with a toast.
 * getImages returns the checked paths in list order. With a non-empty tag, the checkbox is hidden
 * and tapping an image reports its position and path to the listener.
 */
package com.drarilin.shop.widget.photoPicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.drarilin.shop.R;
import com.drarilin.shop.util.GsonConvert;
import com.drarilin.shop.util.LogUtils;

import java.util.ArrayList;

public class PhotoPickerAdapter extends RecyclerView.Adapter<PhotoPickerAdapter.MyViewHolder> {
    private static final String TAG = "PhotoPickerAdapter";
    private ArrayList<String> images;
    private ArrayList<Boolean> cb;
    private String tag;
    private Context mContext;
    private OnPhotoPickerListen onPhotoPickerListen;
    private int max = 9;

    public PhotoPickerAdapter(ArrayList<String> images, OnPhotoPickerListen onPhotoPickerListen, String tag) {
        this.images = images;
        this.onPhotoPickerListen = onPhotoPickerListen;
        this.tag = tag;
        //将集合都设为false
        cb = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            cb.add(false);
        }
        LogUtils.d("PhotoPickerAdapter: " + GsonConvert.toJSONString(images));
    }
  public ArrayList<String> getImages(){
        ArrayList<String> strings = new ArrayList<>();
        for (int i= 0;i<cb.size();i++){
            if (cb.get(i).booleanValue()){
                strings.add(images.get(i));
            }
        }
        return strings;
  }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for Glide and the toast in onBindViewHolder.
        mContext = parent.getContext();
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.photo_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Glide.with(mContext).load(images.get(position)).into(holder.iv);
        //多选   tag为空
        if (TextUtils.isEmpty(tag)) {
            // The new listener is attached before setChecked below. A recycled holder still
            // carries its previous position's listener, which would otherwise receive this
            // position's state.
            holder.cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    cb.set(position, b);
                    holder.iv.setAlpha(cb.get(position) ? ((float) 0.5) : (float) 1);
                    // With max 9, checking a tenth image makes the count 10, which is over 9, so
                    // the flag, alpha and checkbox are reset. setChecked(false) fires this
                    // listener again with false, which leaves the flag false.
                    if (getImages().size()>max){
                        cb.set(position,false);
                        holder.iv.setAlpha(cb.get(position) ? ((float) 0.5) : (float) 1);
                        holder.cb.setChecked(cb.get(position));
                        Toast.makeText(mContext,"最多选择"+max+"张图片",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            holder.cb.setChecked(cb.get(position).booleanValue());
            holder.iv.setAlpha(cb.get(position) ? ((float) 0.5) : (float) 1);


        }
        //tag不为空  单选  并且不显示小勾
        if (!(TextUtils.isEmpty(tag))) {
            holder.cb.setVisibility(View.GONE);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPhotoPickerListen.click(position, images.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * -1 means no limit was given and keeps 9; any other value replaces max and rebinds the cells.
     */
    public void setMax(int max) {
        if (max != -1) {
            this.max = max;
            notifyDataSetChanged();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv;
        public CheckBox cb;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            cb = itemView.findViewById(R.id.cb);
        }
    }
}

/*
 * Bundles an Activity and a RecyclerView, given at construction, with a list of path strings, a
 * size and a type that defaults to 1. Only the list and size have accessors; the other fields stay
 * package-visible.
 */
package com.drarilin.shop.util;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.drarilin.shop.view.PopwIcon;

import java.util.ArrayList;
import java.util.List;

public class TakePhoto {
    /* 用来标识请求照相功能的activity */
    public static final int PHOTOHRAPH = 111;
    /* 用来标识请求gallery的activity */
    public static final int PHOTOZOOM = 112;
    /**
     * These codes continue the sequence after the two above, so the six values 111 to 116 stay
     * distinct.
     */
    public static final int PHOTOZOOM_1 = 113;
    public static final int PHOTOZOOM_2 = 114;
    public static final int PHOTOHRAPH_1 = 115;
    public static final int PHOTOHRAPH_2 = 116;
    final int  requestcode=111111;
    Activity activity;
    RecyclerView mRvPicture;
    List<String> photos=new ArrayList<>();
    String tmpImage="";
    String path="";
    int type=1;
    int size;
    PopwIcon takePopw;
    PopupWindow pop_pohoto;
    RequestPer requestPer;

    public TakePhoto(RecyclerView mRvPicture, Activity activity) {
        this.mRvPicture=mRvPicture;
        this.activity=activity;

    }

    /**
     * Delegates to the two-argument constructor and then overrides type, which otherwise stays 1.
     */
    public TakePhoto(RecyclerView mRvPicture, Activity activity, int type) {
        this(mRvPicture,activity);

        this.type=type;
    }

    public List<String>getPhotos(){
        return photos;
    }

    /**
     * Stores the caller's list reference without copying it, so the caller's later edits show
     * through getPhotos.
     */
    public void setPhotos(List<String> photos){
        this.photos=photos;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}

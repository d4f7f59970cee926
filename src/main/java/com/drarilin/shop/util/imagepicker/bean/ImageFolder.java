/*
 * Serializable holder for one image folder: its name, path, the cover image shown for it and the
 * list of images inside it, compared by path and name.
 */
package com.drarilin.shop.util.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 文件夹信息类
 */
public class ImageFolder implements Serializable {
    public String name;             //当前文件夹的名字
    public String path;             //当前文件夹的路径
    public ImageItem cover;          //当前文件夹需要要显示的缩略图
    public ArrayList<ImageItem> images;  //当前文件夹下所有图片的集合

    public ImageFolder() {}

    @Override
    public boolean equals(Object o) {
        // Two folders match when both path and name are equal ignoring case; a non-ImageFolder
        // argument is caught and falls back to Object identity.
        try {
            ImageFolder other = (ImageFolder) o;
            return path.equalsIgnoreCase(other.path) && name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}

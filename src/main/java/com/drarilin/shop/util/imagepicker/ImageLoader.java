/*
 * Contract for image loading: draw the image at a path into an ImageView at a given width and
 * height, and clear the loader's memory cache.
 */
package com.drarilin.shop.util.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 图片加载器接口
 */
public interface ImageLoader extends Serializable {
    void displayImages(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}

/*
 * Thin wrapper that hands a url or file path to Glide, which fetches, decodes and shows it in the
 * given ImageView.
 */
package com.drarilin.shop.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image (a url or a local path) into an ImageView with Glide.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}

/*
 * Saves a Bitmap as a lossless PNG in the app's private files directory under "pictures" and
 * returns the path, so callers can refer to the image by file.
 */
package com.drarilin.shop.util;

import android.graphics.Bitmap;

import com.drarilin.shop.app.App;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes bitmaps to the app's own storage.
 */
public class BitmapLoader {

    /**
     * Saves bitmap as PNG named name + ".png" in the app's "pictures" folder and gives the file's
     * absolute path, or null when it could not be written.
     */
    public static String saveBitmapToLocal(Bitmap bitmap, String name) {
        try {
            File dir = new File(App.getInstance().getApplication().getFilesDir(), "pictures");
            if (!dir.exists()) {
                // mkdirs also creates missing parents, and its result is not read, so a failure
                // shows up as the stream error caught below.
                dir.mkdirs();
            }
            // An existing file of the same name is overwritten: saving name "a" twice leaves one
            // a.png holding the last bitmap.
            File file = new File(dir, name + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

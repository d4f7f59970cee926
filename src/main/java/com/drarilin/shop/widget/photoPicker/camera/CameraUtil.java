/*
 * Launches the system camera to write a JPEG, named by the current time in milliseconds, into the
 * app's external cache directory. It keeps that file's path on a process-wide singleton, so the
 * caller can read it back in onActivityResult.
 */
package com.drarilin.shop.widget.photoPicker.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a picture with the system camera. The photo goes to the app's external cache folder;
 * after it is taken, getPhotoPath() gives its path in onActivityResult.
 */
public class CameraUtil {
    private static CameraUtil instance;
    private String photoPath;

    private CameraUtil() {
    }

    public static synchronized CameraUtil getInstance() {
        if (instance == null) {
            instance = new CameraUtil();
        }
        return instance;
    }

    /**
     * Opens the camera; the calling Activity gets the result with requestCode.
     */
    public void takePhotoByMethod(int requestCode, Activity activity) {
        // The file doesn't exist yet; the camera app writes the picture to this location.
        File file = new File(getExternalCacheDir(activity), System.currentTimeMillis() + ".jpg");
        // Recorded before the camera is launched, so each call replaces the previous path and only
        // the newest photo can be read back.
        photoPath = file.getPath();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to, and read, the content Uri it is handed.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Path of the last photo taken.
     */
    public String getPhotoPath() {
        return photoPath;
    }

    /**
     * null when external storage is not available.
     */
    public String getExternalCacheDir(Context context) {
        File file = context.getExternalCacheDir();
        return file != null ? file.getPath() : null;
    }
}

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
 * 调用系统相机拍照。照片存到应用的外部缓存目录，拍完后在 onActivityResult 里用 getPhotoPath() 取路径。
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
     * 打开相机，拍完以 requestCode 返回调用的 Activity。
     */
    public void takePhotoByMethod(int requestCode, Activity activity) {
        File file = new File(getExternalCacheDir(activity), System.currentTimeMillis() + ".jpg");
        photoPath = file.getPath();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 最近一次拍照的文件路径。
     */
    public String getPhotoPath() {
        return photoPath;
    }

    /**
     * 外部存储不可用时返回 null。
     */
    public String getExternalCacheDir(Context context) {
        File file = context.getExternalCacheDir();
        return file != null ? file.getPath() : null;
    }
}

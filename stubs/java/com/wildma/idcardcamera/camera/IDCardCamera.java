// Stand-in for IDCardCamera (com.wildma.idcardcamera): not served by any registry; the ID-card camera is not rebuilt, it "sees" the picture named by the system property camera.image.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

/** Opens the ID-card camera screen for a result; the request code is the card side asked for. */
public class IDCardCamera {

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    public void openCamera(int type) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class).putExtra("take_type", type), type);
    }
}

// Stand-in for IDCardCamera (com.wildma.idcardcamera): not served by any registry; the ID-card camera is not rebuilt, the camera screen returns no image.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.os.Bundle;

/**
 * The ID-card camera screen. No camera is rebuilt: it closes at once with RESULT_CANCELED and no
 * "image_path" extra.
 */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

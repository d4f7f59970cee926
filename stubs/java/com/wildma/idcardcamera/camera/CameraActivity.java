// Stand-in for IDCardCamera (com.wildma.idcardcamera): not served by any registry; the ID-card camera is not rebuilt, it "sees" the picture named by the system property camera.image.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * The ID-card camera screen. No camera is rebuilt: the picture it takes is the file named by the
 * system property camera.image (when unset, a plain grey picture). It is stored in the cache
 * folder, one file per card side ("take_type"), and the screen closes with result code 17 and
 * the file's path in the "image_path" extra; RESULT_CANCELED when it can't be stored.
 */
public class CameraActivity extends Activity {

    /** The result code of a stored picture. */
    private static final int RESULT_IMAGE = 17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String seen = System.getProperty("camera.image");
        File photo = new File(getCacheDir(), "idcard" + getIntent().getIntExtra("take_type", 0) + ".jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            if (seen != null) {
                Files.copy(new File(seen).toPath(), out);
            } else {
                Bitmap placeholder = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
                placeholder.eraseColor(Color.GRAY);
                placeholder.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_IMAGE, new Intent().putExtra("image_path", photo.getPath()));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        // The screen closes from onCreate without showing anything, unlike the library's camera
        // preview with its card frame and crop step.
        finish();
    }
}

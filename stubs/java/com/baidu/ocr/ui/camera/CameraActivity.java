// Stand-in for Baidu OCR UI module (com.baidu.ocr.ui): not served by any registry; the camera is not rebuilt, it "sees" the picture named by the system property camera.image.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The OCR camera screen. No camera is rebuilt: the picture it takes is the file named by the
 * system property camera.image (when unset, a plain grey picture). It is stored at the
 * "outputFilePath" extra's file and the screen closes with RESULT_OK; RESULT_CANCELED when the
 * picture can't be stored.
 */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String seen = System.getProperty("camera.image");
        try (OutputStream out = new FileOutputStream(getIntent().getStringExtra("outputFilePath"))) {
            if (seen != null) {
                Files.copy(Paths.get(seen), out);
            } else {
                Bitmap placeholder = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
                placeholder.eraseColor(Color.GRAY);
                placeholder.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

// Stand-in for Baidu OCR UI module (com.baidu.ocr.ui): not served by any registry; the camera is not rebuilt, this screen takes no picture.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

/**
 * The OCR camera screen. No camera is rebuilt: it closes at once with RESULT_CANCELED and writes
 * nothing to the "outputFilePath" extra's file.
 */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

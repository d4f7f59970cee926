// Stand-in for zxinglibrary (com.yzq.zxinglibrary): not served by any registry; the camera barcode scanner is not rebuilt, it decodes the picture named by the system property camera.image with zxing core.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * The scan screen. No camera scanner is rebuilt: the picture it sees is the file named by the
 * system property camera.image, decoded with zxing core. A found code closes the screen with
 * RESULT_OK and the text in the "codedContent" extra; no picture or no code, with RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The zxingConfig extra is never read, so the beep, vibration, bar-code and colour
        // settings have no effect here, unlike the library, whose camera screen applies them.
        String seen = System.getProperty("camera.image");
        Bitmap picture = seen == null ? null : BitmapFactory.decodeFile(seen);
        setResult(RESULT_CANCELED);
        if (picture != null) {
            int[] pixels = new int[picture.getWidth() * picture.getHeight()];
            picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
            try {
                String code = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
                setResult(RESULT_OK, new Intent().putExtra("codedContent", code));
            } catch (Exception e) {
                // no code in the picture
            }
        }
        finish();
    }
}

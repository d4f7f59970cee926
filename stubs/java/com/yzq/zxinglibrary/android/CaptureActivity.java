// Stand-in for zxinglibrary (com.yzq.zxinglibrary): not served by any registry; the camera barcode scanner is not rebuilt, the scan screen returns no code.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * The scan screen. No camera scanner is rebuilt: it closes at once with RESULT_CANCELED and no
 * "codedContent" extra.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

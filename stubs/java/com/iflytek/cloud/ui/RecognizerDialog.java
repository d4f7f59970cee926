// Stand-in for iFlytek speech SDK (com.iflytek.cloud): not served by any registry; speech recognition is not rebuilt, a session hears the text of the system property iflytek.text.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

/** The recognition dialog. The app only creates one; the init listener is told it is ready. */
public class RecognizerDialog extends Dialog {

    public RecognizerDialog(Context context, final InitListener initListener) {
        // This stub's dialog has no content view, unlike the SDK's dialog, which shows a listening
        // panel.
        super(context);
        if (initListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
    }
}

// Stand-in for Baidu OCR SDK (com.baidu.ocr.sdk): not served by any registry; the OCR service is not rebuilt, every request reports that OCR is not available here.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

/**
 * Entry point of the OCR service. No OCR service is rebuilt: the token request and recognition
 * answer on the main looper with an {@link OCRError} saying so.
 */
public class OCR {

    private static OCR instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        notAvailable(listener);
    }

    public void recognizeAccurateBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        notAvailable(listener);
    }

    private void notAvailable(final OnResultListener<?> listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError("OCR service is not available here"));
            }
        });
    }
}

/*
 * Wraps the Baidu OCR SDK. recognizeAccurateBasic sends an image file to the accurate recognition
 * call and forwards the SDK's success or error to the caller's OCRCallBack; getResult reads the
 * raw JSON out of a successful result.
 */
package com.drarilin.shop.util;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import java.io.File;

/**
 * Text recognition of a photo through the Baidu OCR service.
 */
public class OCRManager {

    public interface OCRCallBack<T> {
        void succeed(T data);

        void failed(OCRError error);
    }

    /**
     * Sends the image file at filePath to accurate text recognition; the answer arrives through
     * callBack.
     */
    public static void recognizeAccurateBasic(Context ctx, String filePath, final OCRCallBack<GeneralResult> callBack) {
        GeneralBasicParams param = new GeneralBasicParams();
        param.setImageFile(new File(filePath));
        // The listener only relays, passing success to succeed and errors to failed, once per SDK
        // callback and with no thread switch of its own.
        OCR.getInstance(ctx).recognizeAccurateBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                callBack.succeed(result);
            }

            @Override
            public void onError(OCRError error) {
                callBack.failed(error);
            }
        });
    }

    /**
     * The service's JSON reply of a result (its "words_result" array holds the lines).
     */
    public static String getResult(GeneralResult result) {
        return result.getJsonRes();
    }
}

// Stand-in for Baidu OCR SDK (com.baidu.ocr.sdk): not served by any registry; the OCR service is not rebuilt, recognition hands the image to Debian's tesseract.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/** Receives the answer of an OCR request: a result or an error. */
public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}

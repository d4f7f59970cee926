// Stand-in for Baidu OCR SDK (com.baidu.ocr.sdk): not served by any registry; the OCR service is not rebuilt, every request reports that OCR is not available here.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/** Receives the answer of an OCR request: a result or an error. */
public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}

// Stand-in for Baidu OCR SDK (com.baidu.ocr.sdk): not served by any registry; the OCR service is not rebuilt, recognition hands the image to Debian's tesseract.
package com.baidu.ocr.sdk.exception;

/** Why an OCR request failed. */
public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}

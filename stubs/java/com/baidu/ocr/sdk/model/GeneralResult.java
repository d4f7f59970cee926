// Stand-in for Baidu OCR SDK (com.baidu.ocr.sdk): not served by any registry; the OCR service is not rebuilt, every request reports that OCR is not available here.
package com.baidu.ocr.sdk.model;

/** A text recognition result: the service's JSON reply, with a "words_result" array. */
public class GeneralResult {

    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}

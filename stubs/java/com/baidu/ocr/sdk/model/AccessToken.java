// Stand-in for Baidu OCR SDK (com.baidu.ocr.sdk): not served by any registry; the OCR service is not rebuilt, every request reports that OCR is not available here.
package com.baidu.ocr.sdk.model;

/** The token of an OCR session. The stand-in service never issues one. */
public class AccessToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}

/*
 * Extends IOException, so it reaches a subscriber's onError like a network failure. Callers tell
 * it apart with instanceof and getCode.
 */
package com.drarilin.shop.moder.http;

import java.io.IOException;
import java.util.List;

/**
 * Thrown by GsonResponseBodyConverterEr for a reply the server marks as failed (code is its
 * returnState), and for an upload reply (code 101, with the image address or addresses).
 */
public class CustomException extends IOException {

    private int code;
    /**
     * Null after the message constructor; only the list constructor sets it.
     */
    private List<String> imgList;

    public CustomException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CustomException(int code, List<String> imgList) {
        // The message is the list's text form, for example "[a, b]", or "null" when the list is
        // null.
        super(String.valueOf(imgList));
        this.code = code;
        this.imgList = imgList;
    }

    public int getCode() {
        return code;
    }

    public List<String> getImgList() {
        return imgList;
    }
}

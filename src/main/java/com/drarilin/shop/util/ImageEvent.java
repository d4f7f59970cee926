/*
 * Carries one integer flag, set at construction and readable but never changed.
 */
package com.drarilin.shop.util;

public class ImageEvent {
    public ImageEvent(int flag) {
        mFlag = flag;
    }
    public int getFlag() {

        return mFlag;
    }
    private int mFlag;

}

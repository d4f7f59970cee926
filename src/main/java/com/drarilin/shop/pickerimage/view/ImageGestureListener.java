/*
 * Callbacks to implement for single-tap, downward-fling and long-press gestures.
 */
package com.drarilin.shop.pickerimage.view;

public interface ImageGestureListener {
    void onImageGestureSingleTapConfirmed();

    void onImageGestureFlingDown();

    void onImageGestureLongPress();
}

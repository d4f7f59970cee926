/*
 * Callback an image cell uses to report its position and path.
 */
package com.drarilin.shop.widget.photoPicker;

public interface OnPhotoPickerListen {
    //点击item 返回位置和图片地址
    void click(int position, String url);
}

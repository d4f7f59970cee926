/*
 * Defines fixed integer codes that name capture, local-pick and preview requests. Every value is
 * different, so a code that comes back can be matched to exactly one name.
 */
package com.drarilin.shop.pickerimage;

public class RequestCode {
    public final static int TAKE_PHOTO = 99;
    public final static int TAKE_VIDEO = 88;

    public final static int CAPTURE_VIDEO = 1;
    public final static int GET_LOCAL_VIDEO = 2;
    public final static int GET_LOCAL_FILE = 3;
    public final static int PICK_IMAGE = 4;
    public final static int PICKER_IMAGE_PREVIEW = 5;
    // 获得从拍照界面传进的图片进行预览
    public final static int PREVIEW_IMAGE_FROM_CAMERA = 6;
    //获得本地图片
    public final static int GET_LOCAL_IMAGE = 7;

}

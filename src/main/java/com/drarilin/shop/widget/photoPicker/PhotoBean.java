/*
 * Plain holder for one photo folder: its name, the image path used as its cover, and the list of
 * its image paths that PhotoAdapter reads. listUrl stays null until setListUrl is called.
 */
package com.drarilin.shop.widget.photoPicker;

import java.util.List;

/**
 * 一个相册文件夹：文件夹名、封面图和其中所有图片路径。
 */
public class PhotoBean {
    private String folderName;
    private String defaultImage;
    private List<String> listUrl;

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public List<String> getListUrl() {
        return listUrl;
    }

    public void setListUrl(List<String> listUrl) {
        this.listUrl = listUrl;
    }
}

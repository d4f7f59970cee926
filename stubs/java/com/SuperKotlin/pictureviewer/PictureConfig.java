// Stand-in for PictureViewer (com.SuperKotlin.pictureviewer): not served by any registry; a plain image pager that shows the given image URLs with Glide.
package com.SuperKotlin.pictureviewer;

import java.io.Serializable;
import java.util.ArrayList;

/** What {@link ImagePagerActivity} shows: the image URLs, the first page and display options. */
public class PictureConfig implements Serializable {

    ArrayList<String> listData = new ArrayList<>();
    int position;
    String downloadPath;
    boolean isShowNumber;
    boolean needDownload;
    int placeHolder;

    private PictureConfig() {
    }

    public static class Builder {

        private final PictureConfig config = new PictureConfig();

        public Builder setListData(ArrayList<String> listData) {
            config.listData = listData;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            config.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            config.isShowNumber = isShowNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            config.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            config.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return config;
        }
    }
}

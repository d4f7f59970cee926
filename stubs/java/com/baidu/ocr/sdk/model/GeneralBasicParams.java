// Stand-in for Baidu OCR SDK (com.baidu.ocr.sdk): not served by any registry; the OCR service is not rebuilt, recognition hands the image to Debian's tesseract.
package com.baidu.ocr.sdk.model;

import java.io.File;

/** Parameters of a text recognition request: the image file to read. */
public class GeneralBasicParams {

    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}

// Stand-in for zxinglibrary (com.yzq.zxinglibrary): not served by any registry; the camera barcode scanner is not rebuilt, it decodes the picture named by the system property camera.image with zxing core.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/** Scan screen settings, passed in the "zxingConfig" extra. */
public class ZxingConfig implements Serializable {

    /**
     * These values are only stored and nothing here reads them, unlike the library, whose scan
     * screen uses them.
     */
    private boolean playBeep = true;
    private boolean shake = true;
    private boolean decodeBarCode = true;
    private int reactColor;
    private int frameLineColor;
    private int scanLineColor;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public void setFrameLineColor(int frameLineColor) {
        this.frameLineColor = frameLineColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }
}

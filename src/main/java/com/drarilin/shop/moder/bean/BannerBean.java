package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * Wraps one ResultBanner under the property HA, which is null until setHA is called.
 */
public class BannerBean implements Serializable {
    private ResultBanner HA;

    public ResultBanner getHA() {
        return HA;
    }

    public void setHA(ResultBanner HA) {
        this.HA = HA;
    }
}

/*
 * Holds a column_type string and a Data1 whose HA list contains HAclass entries, each a pair of
 * image_url and href. A reader walks getData().getHA() and must handle null at each step, because
 * nothing here fills in defaults.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBanner implements Serializable {
    private String column_type;
    private Data1 data;

    public String getColumn_type() {
        return column_type;
    }

    public void setColumn_type(String column_type) {
        this.column_type = column_type;
    }

    public Data1 getData() {
        return data;
    }

    public void setData(Data1 data) {
        this.data = data;
    }

    /**
     * Data1 and HAclass are non-static inner classes, so each instance keeps a reference to an
     * enclosing ResultBanner and is created as banner.new Data1().
     */
    public class Data1 implements Serializable {
        private List<HAclass> HA;

        public List<HAclass> getHA() {
            return HA;
        }

        public void setHA(List<HAclass> HA) {
            this.HA = HA;
        }
    }

    public class HAclass implements Serializable{

        private String image_url;
        private String href;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}

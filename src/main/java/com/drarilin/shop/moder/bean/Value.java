/*
 * Holds one attribute value: its own id, the id of the attribute it belongs to, its text and an
 * image address, each behind a plain getter and setter.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

public class Value implements Serializable {
    private int ValueId;
    private int AttributeId;
    private String ValueStr;

    public int getValueId() {
        return ValueId;
    }

    /**
     * The setter parameters differ in case from the fields, so the plain assignment reaches the
     * field without needing this.
     */
    public void setValueId(int valueId) {
        ValueId = valueId;
    }

    public int getAttributeId() {
        return AttributeId;
    }

    public void setAttributeId(int attributeId) {
        AttributeId = attributeId;
    }

    public String getValueStr() {
        return ValueStr;
    }

    public void setValueStr(String valueStr) {
        ValueStr = valueStr;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    /**
     * ImageUrl is declared after its accessors; fields are visible anywhere in a class body, so
     * the order has no effect.
     */
    private String ImageUrl;
}

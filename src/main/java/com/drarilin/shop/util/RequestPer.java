/*
 * A callback with one method that receives a boxed Boolean, which may be null.
 */
package com.drarilin.shop.util;

public interface RequestPer {
    void isPermission(Boolean isper);
}

/*
 * Callback that receives whether a requested permission was granted.
 */
package com.drarilin.shop.view;

public interface RequestPer {
    void isPermission(Boolean connect);
}

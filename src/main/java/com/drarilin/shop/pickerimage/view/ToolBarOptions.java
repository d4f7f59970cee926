/*
 * Mutable toolbar settings: a title as text or resource id, and a navigation icon that is shown by
 * default.
 */
package com.drarilin.shop.pickerimage.view;

import com.drarilin.shop.R;

public class ToolBarOptions {
    public String titleString;
    public int titleId = 0;
    public int navigateId = R.drawable.arrow_left;
    public boolean isNeedNavigate = true;
}

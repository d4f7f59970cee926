// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind): not served by any registry; only the members the app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/** The settings a builder collects for the picker it builds. */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    public String titleText = "";
    public int titleSize = 18;
    public int contentTextSize = 18;
    public int dividerColor = Color.LTGRAY;
    public int bgColor = Color.WHITE;
    public int titleColor = Color.BLACK;
    public int cancelColor = Color.BLUE;
    public int submitColor = Color.BLUE;
    public int textColorCenter = Color.BLACK;
    public int option1;
    public int option2;
    public int option3;
    public boolean restoreItem;
    public boolean centerLabel = true;
    public String label1 = "";
    public String label2 = "";
    public String label3 = "";
    public Integer outSideColor;
    public boolean outSideCancelable = true;
}

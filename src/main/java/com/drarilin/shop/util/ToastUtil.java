/*
 * Shows the given text as a short-duration Android toast in the supplied context.
 */
package com.drarilin.shop.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void shortToast(Context context, String desc) {

        Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
    }

}

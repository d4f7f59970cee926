package com.drarilin.shop.util.imagepicker.util;

import android.content.Context;

public class ProviderUtil {
    /** 获取AndroidManifest中project的 android:authorities对应的字符串*/
    public static String getFileProviderName(Context context) {
        // For the package com.drarilin.shop this returns com.drarilin.shop.provider.
        return context.getPackageName() + ".provider";
    }
}

/*
 * Turns a byte count into a short size label, using a 1024 base per unit.
 */
package com.drarilin.shop.pickerimage.utils;

import java.math.BigDecimal;

public class PickerUtil {

    public static String getFileSizeString(long data) {
        // Zero and negative counts both give "0B".
        if (data <= 0) {
            return "0B";
        }

        BigDecimal bigDecimal = null;
        double size = 0;
        if (data < 1024) {
            return data + "B";
        } else if (data >= 1024 && data < 1024 * 1024) {
            // Kilobytes are rounded half-up to a whole number. For example, 1536 bytes is 1.5,
            // which rounds to 2 and gives "2K".
            size = data * 1.0 / 1024;
            bigDecimal = new BigDecimal(size).setScale(0, BigDecimal.ROUND_HALF_UP);
            return ((int) bigDecimal.doubleValue()) + "K";
        } else if (data >= 1024 * 1024 && data < 1024 * 1024 * 1024) {
            size = data * 1.0 / (1024 * 1024);
            // Megabytes keep one decimal, and doubleValue adds ".0" to whole values. For example,
            // 2097152 bytes gives "2.0M" and 1572864 bytes gives "1.5M".
            bigDecimal = new BigDecimal(size).setScale(1, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.doubleValue() + "M";
        }else {
            size = data * 1.0 / (1024 * 1024 * 1024);
            // Sizes of 1073741824 bytes or more are shown in gigabytes with up to two decimals.
            bigDecimal = new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.doubleValue() + "GB";
        }
    }
}

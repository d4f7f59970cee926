/*
 * Renders text as a QR code Bitmap with ZXing. The encoder yields a module matrix already scaled
 * to the requested size, which is copied pixel by pixel into an ARGB bitmap, with an optional logo
 * drawn over the centre.
 */
package com.drarilin.shop.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code images.
 */
public class QRCodeUtil {

    /**
     * The content as a black-on-white QR code of width x height px (UTF-8, small margin). A logo,
     * when given, is drawn over the centre at a fifth of the width. Null for empty content or
     * sizes below 1.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, Bitmap logo) {
        if (content == null || content.length() == 0 || width < 1 || height < 1) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H lets roughly 30% of the code be damaged and still read, which keeps it scannable
        // under the centre logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major fill: for width 300, pixel (x 5, y 2) lands at index 605.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                // Example: a 500 x 500 code gets a 100 px logo square at 200,200, covering 4% of
                // the code.
                int logoSize = width / 5;
                int left = (width - logoSize) / 2;
                int top = (height - logoSize) / 2;
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}

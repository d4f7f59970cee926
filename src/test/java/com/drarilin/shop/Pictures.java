/*
 * Blocks until an ImageView shows a BitmapDrawable, then inspects that bitmap. code() builds on
 * shown() and reads every pixel to decide whether the picture has only two colours.
 */
package com.drarilin.shop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/** The pictures the app loads by address (with Glide, on its own threads) as an ImageView shows them. */
public final class Pictures {

    private Pictures() {
    }

    /** Waits until the view shows a loaded picture; its bitmap. */
    public static Bitmap shown(ImageView view) throws Exception {
        // waitFor keeps the main looper running while the load finishes elsewhere, and fails after
        // its ten-second limit if no bitmap appears.
        TestBackend.waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Waits for the view's picture; whether it is a code: black and white pixels, nothing else. */
    public static boolean code(ImageView view) throws Exception {
        Bitmap code = shown(view);
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Copies the whole bitmap row by row, with the stride equal to the width, so pixels[y *
        // width + x] is the pixel at (x, y).
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        int black = 0;
        for (int p : pixels) {
            if (p != 0xff000000 && p != 0xffffffff) {
                return false;
            }
            black += p == 0xff000000 ? 1 : 0;
        }
        // A picture that is all black or all white fails. For example, a 10x10 picture with 40
        // black pixels passes, while one with 0 or 100 black pixels does not.
        return black > 0 && black < pixels.length;
    }
}

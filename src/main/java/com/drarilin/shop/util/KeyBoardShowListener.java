/*
 * Detects the soft keyboard by registering a global-layout callback on the activity's root layout
 * and comparing the root height with the visible window frame on every layout pass. The callback
 * keeps the last reported state and calls the listener only when it flips.
 */
package com.drarilin.shop.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Reports when the soft keyboard of an activity shows or hides, judged from how much of the
 * window's content the visible frame leaves uncovered.
 */
public class KeyBoardShowListener {

    /** A covered strip at least this tall (dp) is taken as the keyboard. */
    private static final int KEYBOARD_MIN_DP = 100;

    private final Context ctx;

    public KeyBoardShowListener(Context ctx) {
        this.ctx = ctx;
    }

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Watches the activity's content view; listener hears each change between shown and hidden
     * (not the starting state).
     */
    public void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        // The first child of android.R.id.content is the activity's own layout; when the content
        // frame has no child yet, nothing is registered.
        final View parentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (parentView == null) {
            return;
        }
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // Starts false, so a first layout with the keyboard hidden reports nothing, while one
            // with it already shown reports true.
            private boolean alreadyOpen;
            private final int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    KEYBOARD_MIN_DP, ctx.getResources().getDisplayMetrics());
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                parentView.getWindowVisibleDisplayFrame(rect);
                // Example: root 2000 px and visible frame 1200 px give 800; at density 3 the 100
                // dp threshold is 300 px, so the keyboard counts as shown.
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= minHeight;
                if (isShown == alreadyOpen) {
                    return;
                }
                alreadyOpen = isShown;
                listener.onVisibilityChanged(isShown);
            }
        });
    }
}

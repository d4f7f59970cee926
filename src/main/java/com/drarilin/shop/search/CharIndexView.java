/*
 * onDraw splits the height into 26 equal rows and centres one letter in each. onTouchEvent maps
 * the finger's y onto the same rows and keeps the last row in currentIndex, so moving within one
 * row reports nothing new. Lifting the finger resets that row.
 */
package com.drarilin.shop.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的 A-Z 字母索引条。手指按下或滑到某个字母时回调该字母，松开时回调 null。
 */
public class CharIndexView extends View {
    /**
     * Drawing and touch both take their row count from this array's length, so the two always
     * agree.
     */
    private static final char[] CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private OnCharIndexChangedListener listener;
    private Paint paint;
    /**
     * -1 means no row is held, so the first touch always differs from it and reports its letter.
     */
    private int currentIndex = -1;

    public CharIndexView(Context context) {
        super(context);
        init();
    }

    public CharIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Float division keeps the rows equal; for example, a height of 520 gives rows of 20 px.
        float itemHeight = (float) getHeight() / CHARS.length;
        // The text size is 80% of the smaller of row height and view width, so a letter fits both
        // ways; with 20 px rows and a 40 px width the size is 16.
        paint.setTextSize(Math.min(itemHeight * 0.8f, getWidth() * 0.8f));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Offset from a row's top to the baseline that centres the glyph. Ascent is negative, so
        // subtracting half of ascent plus descent moves the baseline below the row's middle.
        float baseline = itemHeight / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < CHARS.length; i++) {
            canvas.drawText(String.valueOf(CHARS[i]), getWidth() / 2f, i * itemHeight + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The row is the touch's fraction of the height times 26. For example, y 250 on
                // 520 px gives 12.5, truncated to 12, which is M. A touch above or below the view
                // falls outside 0..25 and is clamped next.
                int index = (int) (event.getY() / getHeight() * CHARS.length);
                if (index < 0) {
                    index = 0;
                } else if (index >= CHARS.length) {
                    index = CHARS.length - 1;
                }
                // Only a change of row fires, so sliding within one letter does not call the
                // listener again.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (listener != null) {
                        listener.onCharIndexChanged(CHARS[index]);
                        // Both callbacks get the same letter, once as a char and once as a String.
                        listener.onCharIndexSelected(String.valueOf(CHARS[index]));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next press reports its letter even if it lands on the same row.
                currentIndex = -1;
                if (listener != null) {
                    listener.onCharIndexSelected(null);
                }
                break;
        }
        // Every event is consumed, so after ACTION_DOWN this view keeps receiving the move and up
        // events.
        return true;
    }

    public interface OnCharIndexChangedListener {
        /**
         * 当前字母改变。
         */
        void onCharIndexChanged(char currentIndex);

        /**
         * 选中的字母，手指松开时为 null。
         */
        void onCharIndexSelected(String currentIndex);
    }
}

/*
 * A six-digit PIN field drawn on a plain View that acts as its own text editor. A tap focuses it
 * and forces the soft keyboard. onCreateInputConnection asks for a numeric password keyboard, and
 * typed digits arrive in onKeyDown, which appends to result and redraws. onDraw draws six boxes
 * and one dot per stored digit. The sixth digit hides the keyboard and calls onInputFinish.
 */
package com.drarilin.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Six-digit password field: draws six boxes, with a dot in a box for each digit typed.
 * A tap brings up the number keyboard; onInputFinish is called once six digits are in.
 */
public class PswInputView extends View {
    private static final int PSW_LENGTH = 6;

    /**
     * Holds zero to six digit characters; clearResult empties it without reopening the keyboard.
     */
    private StringBuilder result = new StringBuilder();
    private InputCallBack inputCallBack;
    private Paint borderPaint;
    private Paint dotPaint;
    private InputMethodManager imm;

    public PswInputView(Context context) {
        super(context);
        init(context);
    }

    public PswInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        float density = getResources().getDisplayMetrics().density;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.GRAY);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    /**
     * Clears the digits typed.
     */
    public void clearResult() {
        result.setLength(0);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Unless the height is fixed, each box is made square: a width of 600 px gives a height of
        // 100 px.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // square boxes
            height = width / PSW_LENGTH;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getWidth() / PSW_LENGTH;
        // Rectangles are inset by half the stroke, so borders stay inside the view; at density 2,
        // the stroke is 2 px and the inset 1 px.
        float half = borderPaint.getStrokeWidth() / 2;
        for (int i = 0; i < PSW_LENGTH; i++) {
            canvas.drawRect(i * cell + half, half, (i + 1) * cell - half, getHeight() - half, borderPaint);
        }
        // A radius of one eighth of the smaller side; 100x100 boxes get dots of radius 12.5.
        float radius = Math.min(cell, getHeight()) / 8;
        for (int i = 0; i < result.length(); i++) {
            // Dot i is centred in box i.
            canvas.drawCircle(i * cell + cell / 2, getHeight() / 2f, radius, dotPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The view is focused first because the input method attaches to the focused view.
            requestFocus();
            imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // BaseInputConnection created with false turns committed text into key events, which is
        // how digits typed on the soft keyboard reach onKeyDown.
        return new BaseInputConnection(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (result.length() < PSW_LENGTH) {
                // Key codes 0–9 are consecutive, so KEYCODE_7 gives '0' + 7 = '7'.
                result.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                invalidate();
                if (result.length() == PSW_LENGTH) {
                    // The keyboard is hidden before the callback runs.
                    imm.hideSoftInputFromWindow(getWindowToken(), 0);
                    if (inputCallBack != null) {
                        inputCallBack.onInputFinish(result.toString());
                    }
                }
            }
            // Digits past six are consumed and ignored.
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (result.length() > 0) {
                result.deleteCharAt(result.length() - 1);
                invalidate();
            }
            return true;
        }
        // Other keys, such as back, keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    public interface InputCallBack {
        void onInputFinish(String result);
    }
}

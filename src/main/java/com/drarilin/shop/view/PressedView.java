/*
 * A hold-to-talk button that drives a recording dialog and reports gestures through PressCallback.
 * A press resets the cancel state, shows a dialog built once and reused, and calls onStartRecord.
 * While the finger moves, the view tracks whether it sits above the cancel line. Release calls
 * onCancelRecord(true) or onStopRecord. A system cancel calls onCancelRecord(false). Between press
 * and release, the owner feeds loudness through setVolume into the dialog's progress bar.
 */
package com.drarilin.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarilin.shop.R;

/**
 * @描述 按住说话按钮
 * 按下开始录音并弹出录音框（显示音量），松开结束录音；按住时手指上滑超过一定距离，松开即取消。
 */
public class PressedView extends AppCompatTextView {
    /**
     * Top of the volume bar; ProgressBar clamps larger values passed to setVolume to this.
     */
    private static final int MAX_VOLUME = 30000;

    private PressCallback callback;
    private Dialog recordDialog;
    private TextView tvHint;
    private ProgressBar pbVolume;
    /**
     * Reset on every press. It holds the current region, so the hint text is rewritten only when
     * the finger crosses the cancel line.
     */
    private boolean isCancelArea = false;

    public PressedView(Context context) {
        super(context);
    }

    public PressedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(PressCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isCancelArea = false;
                showDialog();
                if (callback != null) {
                    callback.onStartRecord(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // getY is measured from the view's top, so it is negative above the view. At
                // density 2 the line is 100 px above, and y = -120 means cancel.
                boolean cancel = event.getY() < -getCancelDistance();
                if (cancel != isCancelArea) {
                    isCancelArea = cancel;
                    if (tvHint != null) {
                        tvHint.setText(cancel ? "松开手指，取消搜索" : "手指上滑，取消搜索");
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                diaDiss();
                if (callback != null) {
                    if (isCancelArea) {
                        callback.onCancelRecord(true);
                    } else {
                        callback.onStopRecord();
                    }
                }
                break;
            // Sent when a parent takes the gesture away; it is reported as a cancel with false, to
            // tell it apart from a release in the cancel area.
            case MotionEvent.ACTION_CANCEL:
                diaDiss();
                if (callback != null) {
                    callback.onCancelRecord(false);
                }
                break;
        }
        // Always true. Returning false on the press would stop MOVE and UP from reaching this
        // view.
        return true;
    }

    /**
     * 50 dp converted to pixels, so the cancel distance is the same physical length on every
     * screen.
     */
    private float getCancelDistance() {
        return 50 * getResources().getDisplayMetrics().density;
    }

    private void showDialog() {
        // Built on the first press and then reused; tvHint and pbVolume stay null until then,
        // which is why setVolume and the move branch check them.
        if (recordDialog == null) {
            recordDialog = new Dialog(getContext());
            recordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            recordDialog.setContentView(R.layout.dialog_record);
            // Not cancelable, so the back key cannot close it mid-recording; only diaDiss closes
            // it.
            recordDialog.setCancelable(false);
            if (recordDialog.getWindow() != null) {
                recordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            tvHint = recordDialog.findViewById(R.id.tv_hint);
            pbVolume = recordDialog.findViewById(R.id.pb_volume);
            pbVolume.setMax(MAX_VOLUME);
        }
        // Each new press starts from the default hint and an empty volume bar.
        tvHint.setText("手指上滑，取消搜索");
        pbVolume.setProgress(0);
        recordDialog.show();
    }

    /**
     * 更新录音框里的音量。
     */
    public void setVolume(int volume) {
        if (pbVolume != null) {
            pbVolume.setProgress(volume);
        }
    }

    /**
     * 关闭录音框。
     */
    public void diaDiss() {
        // Does nothing when the dialog was never built or is already closed, so UP and CANCEL can
        // both call it.
        if (recordDialog != null && recordDialog.isShowing()) {
            recordDialog.dismiss();
        }
    }

    public interface PressCallback {
        void onStartRecord(boolean isDown);

        void onStopRecord();

        void onCancelRecord(boolean isUp);
    }
}

/*
 * Wraps a PayPassView in a bottom, full-width dialog that is shown as soon as the constructor
 * runs. Callers fetch the panel through getPayViewPass to attach a listener and close the dialog
 * with dismiss.
 */
package com.drarilin.shop.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出的支付密码对话框，创建即显示。
 */
public class PayPassDialog {
    private Dialog mDialog;
    private PayPassView mPayPassView;

    public PayPassDialog(Activity activity) {
        mPayPassView = new PayPassView(activity);
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mPayPassView);
        // Touches outside do not close it; the back key and dismiss still do.
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
        }
        // The width is set only after show, so the full-width, wrap-content size is what the shown
        // window uses.
        mDialog.show();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public PayPassView getPayViewPass() {
        return mPayPassView;
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}

/*
 * Holds a title-less loading dialog that uses the dialog_progress layout. Its constructor is
 * private, so the dialog can only be made through Builder.build, which passes the stored context
 * on.
 */
package com.drarilin.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.drarilin.shop.R;

/**
 * 通用对话框集合。
 */
public class DialogBundle {

    /**
     * 加载中对话框：转圈和一行"加载中..."文字。
     */
    public static class ProgressDialog extends Dialog {

        private ProgressDialog(Context context) {
            super(context);
            // Must come before setContentView; requesting a window feature after content is added
            // throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_progress);
        }

        public static class Builder {
            private Context context;

            public Builder(Context context) {
                this.context = context;
            }

            public ProgressDialog build() {
                return new ProgressDialog(context);
            }
        }
    }
}

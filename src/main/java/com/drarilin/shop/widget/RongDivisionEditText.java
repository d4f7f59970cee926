/*
 * Formats a phone number as 3-4-4 groups while typing. After each edit, the watcher strips every
 * space and puts one back before the 4th and 8th characters, replacing the text when the result
 * differs. The formatting flag stops the replace from formatting again when it re-enters the
 * watcher. For example, "13812345678" becomes "138 1234 5678".
 */
package com.drarilin.shop.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 手机号输入框：按 3-4-4 位用空格分隔显示，如 "138 1234 5678"。
 * 取值时调用方自己去掉空格。
 */
public class RongDivisionEditText extends AppCompatEditText {
    /**
     * True only during this view's own replace, so the nested afterTextChanged call returns at
     * once.
     */
    private boolean formatting = false;

    public RongDivisionEditText(Context context) {
        super(context);
        init();
    }

    public RongDivisionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // Works from the text with spaces removed, so typing, deleting or pasting all end
                // in the same grouping.
                String raw = s.toString().replaceAll(" ", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < raw.length(); i++) {
                    // Indexes are counted in the space-free text; no spaces are added after the
                    // 8th character, so "123456789012" becomes "123 4567 89012".
                    if (i == 3 || i == 7) {
                        sb.append(' ');
                    }
                    sb.append(raw.charAt(i));
                }
                String divided = sb.toString();
                // Replacing only on a difference avoids an edit, and a new watcher round, when the
                // text is already grouped.
                if (!divided.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), divided);
                    formatting = false;
                }
            }
        });
    }
}

/*
 * A payment PIN panel. init inflates view_paypass, binds the six boxes and wires close, forget and
 * the keypad grid. keyAdapter draws the keys, one list entry per cell. A digit tap appends to
 * password up to six characters and redraws the dots through showPass. Reaching six calls
 * onPassFinish. setRandomNumber rebuilds the key list and refreshes the grid.
 */
package com.drarilin.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarilin.shop.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Payment password panel: six password boxes, a number keypad, close and "忘记密码".
 * onPassFinish is called once six digits are in.
 */
public class PayPassView extends LinearLayout {
    private static final int PASS_LENGTH = 6;
    private static final String KEY_DELETE = "删除";

    /**
     * Index i is the box for the (i+1)th digit.
     */
    private TextView[] tvPass = new TextView[PASS_LENGTH];
    private GridView gvKeyboard;
    /**
     * Always twelve entries, one per grid cell in order, so a grid position indexes straight into
     * this list.
     */
    private List<String> keys = new ArrayList<>();
    /**
     * Holds at most six digits and is cleared only by delete taps.
     */
    private StringBuilder password = new StringBuilder();
    private OnPayClickListener mPayClickListener;

    public PayPassView(Context context) {
        super(context);
        init(context);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_paypass, this, true);
        tvPass[0] = findViewById(R.id.tv_pass1);
        tvPass[1] = findViewById(R.id.tv_pass2);
        tvPass[2] = findViewById(R.id.tv_pass3);
        tvPass[3] = findViewById(R.id.tv_pass4);
        tvPass[4] = findViewById(R.id.tv_pass5);
        tvPass[5] = findViewById(R.id.tv_pass6);
        gvKeyboard = findViewById(R.id.gv_keyboard);
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPayClickListener != null) {
                    mPayClickListener.onPayClose();
                }
            }
        });
        findViewById(R.id.tv_forget).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPayClickListener != null) {
                    mPayClickListener.onPayForget();
                }
            }
        });
        // Keys are filled before the adapter is set, so the grid shows twelve cells from the
        // start.
        setKeys(false);
        // keyAdapter is declared below init but is already set here, because field initializers
        // run before the constructor body.
        gvKeyboard.setAdapter(keyAdapter);
        gvKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The blank cell has no text, so the length check below makes it do nothing.
                String key = keys.get(position);
                if (KEY_DELETE.equals(key)) {
                    if (password.length() > 0) {
                        password.deleteCharAt(password.length() - 1);
                        showPass();
                    }
                } else if (key.length() > 0 && password.length() < PASS_LENGTH) {
                    password.append(key);
                    showPass();
                    // Fires once on reaching six. Further digit taps are ignored, but a delete
                    // followed by a new digit fires it again.
                    if (password.length() == PASS_LENGTH && mPayClickListener != null) {
                        mPayClickListener.onPassFinish(password.toString());
                    }
                }
            }
        });
    }

    /**
     * Keypad layout: the first nine digits, an empty key bottom left, the tenth digit, and delete
     * bottom right.
     */
    private void setKeys(boolean random) {
        // Ten digits, shuffled when asked. The first nine fill the top three rows and the tenth
        // sits between the blank and delete. Unshuffled, the grid is 1–9, blank, 0, delete.
        List<String> digits = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            digits.add(String.valueOf(i));
        }
        digits.add("0");
        if (random) {
            Collections.shuffle(digits);
        }
        // Cleared and refilled in place; callers refresh the grid afterwards.
        keys.clear();
        keys.addAll(digits.subList(0, 9));
        keys.add("");
        keys.add(digits.get(9));
        keys.add(KEY_DELETE);
    }

    private void showPass() {
        for (int i = 0; i < PASS_LENGTH; i++) {
            // With password "12", boxes 0 and 1 show a dot and boxes 2–5 are empty.
            tvPass[i].setText(i < password.length() ? "●" : "");
        }
    }

    /**
     * Whether the digit keys are shuffled.
     */
    public PayPassView setRandomNumber(boolean random) {
        setKeys(random);
        // Without this, the grid would keep showing the old labels. Returning this lets the call
        // be chained.
        keyAdapter.notifyDataSetChanged();
        return this;
    }

    public void setPayClickListener(OnPayClickListener listener) {
        mPayClickListener = listener;
    }

    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }

    /**
     * One TextView per cell; its label is the matching entry of keys.
     */
    private BaseAdapter keyAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return keys.size();
        }

        @Override
        public Object getItem(int position) {
            return keys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tvKey;
            // Recycled views keep their styling, and only the text is reset below.
            if (convertView == null) {
                tvKey = new TextView(parent.getContext());
                // 50 dp per key; at density 3, each key is 150 px tall.
                int height = (int) (50 * parent.getResources().getDisplayMetrics().density);
                tvKey.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                tvKey.setGravity(Gravity.CENTER);
                tvKey.setTextSize(20);
                tvKey.setTextColor(0xFF333333);
                tvKey.setBackgroundColor(0xFFFFFFFF);
            } else {
                tvKey = (TextView) convertView;
            }
            tvKey.setText(keys.get(position));
            return tvKey;
        }
    };
}

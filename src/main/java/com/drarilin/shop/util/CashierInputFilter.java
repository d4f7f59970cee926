/*
 * Checks each text edit against the money pattern by building the full text the edit would
 * produce, then accepting or rejecting the edit as a whole.
 */
package com.drarilin.shop.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most one point and at most two decimals, e.g. "12", "12.", "12.5",
 * "12.50". An edit that would leave anything else is refused; deletions always pass.
 */
public class CashierInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (end - start == 0) {
            return null;
        }
        // Example: dest "12.5" with "0" typed at the end gives "12.50", which matches; another "0"
        // gives "12.500", which fails, so "" is returned and the edit dropped.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // The pattern needs a digit before the point, so typing "." into an empty field is
        // refused. Returning null keeps the typed text unchanged.
        if (result.matches("^\\d+(\\.\\d{0,2})?$")) {
            return null;
        }
        return "";
    }
}

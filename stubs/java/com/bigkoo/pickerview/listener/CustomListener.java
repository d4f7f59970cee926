// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind): not served by any registry; only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the view inflated from the custom layout, to wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}

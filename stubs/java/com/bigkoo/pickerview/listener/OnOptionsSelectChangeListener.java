// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind): not served by any registry; only the members the app calls.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}

// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind): not served by any registry; only the members the app calls.
package com.contrarywind.interfaces;

/** An option that gives its own text for the picker. */
public interface IPickerViewData {
    String getPickerViewText();
}

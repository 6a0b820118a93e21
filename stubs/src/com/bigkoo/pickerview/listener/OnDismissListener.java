// Stand-in for Android-PickerView (not on Maven Central): only the members this app calls.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}

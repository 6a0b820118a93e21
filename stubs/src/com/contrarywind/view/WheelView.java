// Stand-in for Android-PickerView's WheelView (not on Maven Central): the stand-in pickers have no wheels,
// so none is ever found; the class is only named by the app.
package com.contrarywind.view;

import android.content.Context;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }
}

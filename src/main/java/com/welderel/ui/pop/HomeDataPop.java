/*
 * A PopupWindow subclass that adds no fields or methods beyond its parent.
 */
package com.welderel.ui.pop;

import android.widget.PopupWindow;

public class HomeDataPop extends PopupWindow {
}

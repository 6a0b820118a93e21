/*
 * Single-method callback reporting a selection as group flag, type and group position.
 */
package com.welderel.ui.listener;

public interface OnSelectItemListener {

    void onSel(boolean is_group, int type, int group_position);
}

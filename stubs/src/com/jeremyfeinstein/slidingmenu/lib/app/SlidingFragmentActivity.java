// Stand-in for the SlidingMenu library's activity (not on Maven Central): a FragmentActivity whose
// content view sits above a menu view (setBehindContentView) inside one SlidingMenu.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menu = new SlidingMenu(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View v) {
        menu.setContent(v);
        if (menu.getParent() == null) super.setContentView(menu);
    }

    public void setBehindContentView(int layoutResID) {
        menu.setMenu(getLayoutInflater().inflate(layoutResID, null));
        if (menu.getParent() == null) super.setContentView(menu);
    }

    public SlidingMenu getSlidingMenu() {
        return menu;
    }

    public void toggle() {
        menu.toggle();
    }

    public void showMenu() {
        menu.showMenu();
    }

    public void showContent() {
        menu.showContent();
    }
}

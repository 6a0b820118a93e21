package com.welderel.commom.thirdparty;

/**
 * A pager adapter whose pages have icons (for an IconPageIndicator).
 */
public interface IconPagerAdapter {
    int getIconResId(int index);

    String getDefaultUrl(int index);

    String getSelectedUrl(int index);

    int getCount();
}

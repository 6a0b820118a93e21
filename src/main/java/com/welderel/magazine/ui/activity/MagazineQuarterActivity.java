package com.welderel.magazine.ui.activity;

import com.welderel.commom.base.BaseActivity;

/**
 * 杂志季卡
 */


public class MagazineQuarterActivity extends BaseActivity {


}

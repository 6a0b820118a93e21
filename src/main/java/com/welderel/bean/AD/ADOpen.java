package com.welderel.bean.AD;

/** The splash screen's open ad: the same fields as a home ad. */
public class ADOpen extends ADBean {
}

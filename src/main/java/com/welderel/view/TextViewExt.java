package com.welderel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** An article paragraph: a TextView with a little extra line spacing. */
public class TextViewExt extends TextView {
	public TextViewExt(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLineSpacing(0, 1.3f);
	}
}

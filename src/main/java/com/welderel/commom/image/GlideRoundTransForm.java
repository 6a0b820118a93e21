package com.welderel.commom.image;

import android.content.Context;

import com.welderel.commot.utils.glide.RoundTransform;

/**
 * Rounded corners of the given dp radius (the current version's RoundTransform).
 */
public class GlideRoundTransForm extends RoundTransform {
    public GlideRoundTransForm(Context context, int dp) {
        super(context, dp);
    }
}

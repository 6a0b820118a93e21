// Stand-in for the Alimama MMU ad SDK: the base of an ad request.
package com.alimama.mobile.sdk.config;

import android.content.Context;

public abstract class MmuProperties {
    public enum ACCT { DATA, VIEW }

    final Context context;
    final String slotId;
    ACCT acct;

    MmuProperties(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public void setAcct(ACCT acct) {
        this.acct = acct;
    }

    /** The stand-in has no ads: each request ends as "no ad". */
    abstract void answerNoAd();
}

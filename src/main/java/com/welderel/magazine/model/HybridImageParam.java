/*
 * Carries an image URL and a des string as an Android Parcelable, so the pair can be put into a
 * Parcel and rebuilt from one. writeToParcel and the Parcel constructor must handle the two
 * strings in the same order.
 */
package com.welderel.magazine.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HybridImageParam implements Parcelable{
    public String url;
    public String des;

    public HybridImageParam(String url, String des) {
        this.url = url;
        this.des = des;
    }

    /**
     * Reads url first and des second, mirroring writeToParcel; if either side's order changed, the
     * two values would come back swapped.
     */
    protected HybridImageParam(Parcel in) {
        url = in.readString();
        des = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(des);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HybridImageParam> CREATOR = new Creator<HybridImageParam>() {
        @Override
        public HybridImageParam createFromParcel(Parcel in) {
            return new HybridImageParam(in);
        }

        @Override
        public HybridImageParam[] newArray(int size) {
            return new HybridImageParam[size];
        }
    };
}

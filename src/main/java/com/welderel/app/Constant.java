package com.welderel.app;

public interface Constant {
    float lineHeightSmall = 24;
    float textSizeSmall = 14;

    float lineHeightNormal = 27;
    float textSizeNormal = 16;

    float lineHeightBig = 30;
    float textSizeBig = 18;

    /**
     * Kept lowercase because getDownloadDir matches the type after lowercasing it.
     */
    String READ_TYPE_SUBJECT = "subject";
    String READ_TYPE_MAGAZINE = "magazine";
    String READ_TYPE_THEME = "theme";
    String BOOLEAN_ENABLE_NOTIFITIONCATION = "BOOLEAN_ENABLE_NOTIFITIONCATION";
    String ARTICLE_TYPE_AUDIO = "sound";

    int HOMEPAGE_FIRST_ADV = 11093;
    int HOMEPAGE_SECOND_ADV = 11094;
    int HOMEPAGE_THIRD_ADV = 11095;
    int DETAIL_ADV = 11096;
    int WELCOME_ADV = 11100;

}

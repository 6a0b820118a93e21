// Stand-in for the Umeng share SDK: its global switches (kept, unused).
package com.umeng.socialize;

public class Config {
    public static String REDIRECT_URL;
    public static boolean dialogSwitch;
    public static boolean IsToastTip;
}

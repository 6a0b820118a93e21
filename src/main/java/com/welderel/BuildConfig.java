package com.welderel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welderel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingYongBao";
  public static final int VERSION_CODE = 4020;
  public static final String VERSION_NAME = "4.0.2";
  public static final long DATABASE_VERSION = 12L;
}

package com.beldevex.timeliver;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.beldevex.timeliver";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20220709;
  public static final String VERSION_NAME = "V1.0.6";
  public static final String FLAVOR = "";
}

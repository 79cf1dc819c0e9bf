package com.dorbeza.youshengxi;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.dorbeza.youshengxi";
  public static final String UTSVersion = "31393335344335";
  public static final String OAK = "YOUR_APP_KEY";
  public static final int VERSION_CODE = 112;
  public static final String VERSION_NAME = "1.1.2";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}

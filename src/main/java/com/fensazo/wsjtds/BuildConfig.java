package com.fensazo.wsjtds;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fensazo.wszuot";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "WeiShangZuoTu";
  public static final int VERSION_CODE = 38;
  public static final String VERSION_NAME = "1.8.8";
  public static final boolean LOG_DEBUG = false;
}

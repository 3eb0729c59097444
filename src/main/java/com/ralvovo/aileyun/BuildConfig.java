package com.ralvovo.aileyun;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ralvovo.aileyun";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "YingYB";
  public static final int VERSION_CODE = 200014;
  public static final String VERSION_NAME = "";
  public static final String AES_KEY = "1234567890123456";
  public static final String AES_IV = "1234567890123456";
  public static final String BASE_URL = "http://www.baidu.com";
  public static final boolean ENABLE_LOG = false;
  public static final String PLACEHOLDER_TEXT = "";
  public static final int TRTC_SDK_APP_ID = 1400000000;
}

package com.melsaro.mobilepoker;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.melsaro.winpokerlive";
  public static final String FLAVOR = "standard";
  public static final String APP_ID = "APP_ID_PLACEHOLDER";
  public static final String APP_NAME = "Hi Poker";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20502378;
  public static final String VERSION_NAME = "2.5.2.378 Hi Poker";
  public static final String APP_VERSION = "2.5.2.378";
  public static final String SERVER_HTTP = "https://game.server.example/";
  public static final String SERVER_SKIN_NAME = "WinPokerLive";
}

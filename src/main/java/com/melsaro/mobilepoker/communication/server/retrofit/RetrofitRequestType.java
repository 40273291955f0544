/*
 * Names each kind of server request; every request subclass passes its own constant to the base
 * constructor.
 */
package com.melsaro.mobilepoker.communication.server.retrofit;

public enum RetrofitRequestType{
    VERIFY_GOOGLE_PAY,
    GAME_TOKEN,
    GAME_SETTINGS,
    GET_SECURITY_CODE,
    RESET_PASSWORD_WITH_SECURITY_CODE,
    THEMES,
    COUNTRIES,
    CASINO_CATEGORIES,
    CASINO_CATEGORIES_AND_GAMES,
    CASINO_LAUNCH_URL,
    TRANSACTIONS,
    TABLE_SESSIONS,
    HAND_SESSIONS,
    TRB_THEMES,
    TRB_THEME_SUMMARY,
    TRB_INSIGHTS,
}

/*
 * Kinds of server request a RetrofitMessageRequest reports through its type field, with one
 * constant each and seventeen in all.
 */
package com.melsaro.lib.communication.retrofit.client

enum class RetrofitRequestType {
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
    VERSION_CHECK
}

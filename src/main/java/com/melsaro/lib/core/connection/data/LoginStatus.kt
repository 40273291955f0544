/*
 * Login states that PokerConnection derives in setLoginStatus from connection history and
 * credential confirmation.
 */
package com.melsaro.lib.core.connection.data

enum class LoginStatus {
    LOGIN_STATUS_IN_PROGRESS,
    LOGIN_STATUS_LOGGED_IN,
    LOGIN_STATUS_LOGGED_OUT,
}

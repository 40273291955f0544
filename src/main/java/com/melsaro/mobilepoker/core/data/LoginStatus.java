/*
 * Lists the three login states that PokerConnectionImpl moves between in setLoginStatus.
 */
package com.melsaro.mobilepoker.core.data;

public enum LoginStatus {

    LOGIN_STATUS_IN_PROGRESS,
    LOGIN_STATUS_LOGGED_IN,
    LOGIN_STATUS_LOGGED_OUT

}

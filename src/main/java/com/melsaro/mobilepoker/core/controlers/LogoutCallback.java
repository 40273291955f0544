/*
 * Events for logging the user out, either after idle time or on request.
 */
package com.melsaro.mobilepoker.core.controlers;

public interface LogoutCallback extends Callback {
    void onUserInactivityTimeout();

    void onLogout();
}

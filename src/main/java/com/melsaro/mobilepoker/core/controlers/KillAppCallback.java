/*
 * Notified before the controller clears the task and starts KillAppActivity.
 */
package com.melsaro.mobilepoker.core.controlers;

public interface KillAppCallback extends Callback {
    void onKillApplication();
}

/*
 * Adds a self-exclusion success signal to the error reporting inherited from ErrorCallback.
 */
package com.melsaro.mobilepoker.core.controlers;

public interface SelfExclusionCallback extends ErrorCallback {
    void onSelfExclude();
}

/*
 * Told whether hand-for-hand mode is now on for the active table.
 */
package com.melsaro.mobilepoker.core.controlers;

public interface HandForHandCallback extends Callback {
    void onHandForHandChanged(boolean isEnabled);
}

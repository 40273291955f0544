/*
 * Callback contract given the id of a wait-listed table where a seat was taken.
 */
package com.melsaro.mobilepoker.core.controlers;

public interface WaitListCallback extends Callback {
    void onWaitingPlayerSeated(int idTable);
}

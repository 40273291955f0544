/*
 * Reports the result of a private table password check.
 */
package com.melsaro.mobilepoker.core.controlers;

public interface CheckPasswordCallback extends Callback {
    void onPasswordChecked(boolean isPasswordCorrect, int tableId, int tournamentId);
}

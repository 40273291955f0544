/*
 * Reports a started time bank, with the balance in milliseconds.
 */
package com.melsaro.mobilepoker.core.controlers;

public interface TimeBankCallback extends Callback {
    void onTimeBankStart(int tableId, int playerId, long balance, boolean isMe);
}

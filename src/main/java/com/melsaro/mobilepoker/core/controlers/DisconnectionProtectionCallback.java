/*
 * Reports a disconnection protection time for one player at one table.
 */
package com.melsaro.mobilepoker.core.controlers;

public interface DisconnectionProtectionCallback extends Callback {
    void onDisconnectionProtection(int idTable, int idPlayer, long timestamp);
}

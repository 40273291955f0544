/*
 * Callback receiving a table's integer-keyed map of PlayerVpip values together with that table's
 * id.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.ui.table.data.PlayerVpip;

import java.util.HashMap;

public interface TableHudVpipPercentageCallback extends Callback {
    void onPlayersHudVpipPercentagesUpdated(HashMap<Integer, PlayerVpip> players, int tableId);
}

/*
 * Receives the player names and funds lists built for a ring table.
 */
package com.melsaro.mobilepoker.core.controlers;

import java.util.ArrayList;

public interface RingDetailDialogCallback extends Callback {

    void onPlayerListChanged(ArrayList<String> playerNames, ArrayList<String> playerFunds);
}

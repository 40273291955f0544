/*
 * Receives rabbit hunting events for the UI: an offer for a table, a player starting a hunt, and
 * hiding the button by table id.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface RabbitHuntingCallback extends Callback {
    void offerRabbitHunting(TableData tableData);

    void rabbitHuntingStarted(PlayerData playerData, int tableId);

    void hideRabbitHuntingButton(int tableId);
}

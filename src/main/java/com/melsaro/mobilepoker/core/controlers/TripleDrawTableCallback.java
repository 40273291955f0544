/*
 * Callback contract for the draw-game table view: discard count changes, discarding selected
 * cards, showing a player's replaced cards, and selecting or deselecting a card by index.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * serverHttp is taken from the server config data.
 */
public interface TripleDrawTableCallback extends Callback {
    void discardCardCountChanged(int newCount, int tableId);
    void discardSelectedCards(int tableId, int handNumber, boolean replaceNone);
    void playerReplacedCards(PlayerData player, TableData data, String serverHttp);
    void selectCard(TableData data, int cardIndex, boolean select, String serverHttp);
}

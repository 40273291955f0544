/*
 * Builds a LOCAL_PLAYER_SHOW_FOLDED_CARDS request holding the player's data, a show-or-hide flag
 * and the table id in LocalPlayerShowFoldedCardsData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayerShowFoldedCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

/**
 * Shows or hides the player's own folded cards at one table.
 */
public class LocalPlayerShowFoldedCardsRequest extends LocalMessageRequest {

    /**
     * One request covers one table: showCards true shows the cards, false hides them, and the
     * table id limits the change to that table.
     */
    private LocalPlayerShowFoldedCardsRequest(PlayerData playerData, boolean showCards, int tableId) {
        super(LocalRequestType.LOCAL_PLAYER_SHOW_FOLDED_CARDS, new LocalPlayerShowFoldedCardsData(playerData, showCards, tableId));
    }

    /**
     * Factory returning the base type.
     */
    public static LocalMessageRequest create(PlayerData playerData, boolean showCards, int tableId) {
        return new LocalPlayerShowFoldedCardsRequest(playerData, showCards, tableId);
    }
}

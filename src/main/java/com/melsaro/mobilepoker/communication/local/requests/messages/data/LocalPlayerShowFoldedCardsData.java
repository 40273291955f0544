/*
 * Holds a player's data, a table id and a flag for whether that player's folded cards should be
 * shown. All three are set once in the constructor and only read back through getters, since the
 * class has no setters.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalPlayerShowFoldedCardsData extends BaseObject implements Serializable {

    private PlayerData playerData;
    private boolean showCards;
    private int tableId;

    public LocalPlayerShowFoldedCardsData(PlayerData playerData, boolean showCards, int tableId) {
        this.playerData = playerData;
        this.showCards = showCards;
        this.tableId = tableId;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public boolean isShowCards() {
        return showCards;
    }

    public int getTableId() {
        return tableId;
    }
}

/*
 * Payload carrying the three play-now filter choices, buy-in, game type and number of players, as
 * one unit so a receiver gets them together. The fields are not final but have no setters, so they
 * keep the constructor's values. Nothing here checks them, so any of them may be null if the
 * caller passes null.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;

import java.io.Serializable;

public class LocalPlayNowFiltersUpdateData extends BaseObject implements Serializable {

    private BuyIn buyIn;
    private GameType gameType;
    private NumberOfPlayer numberOfPlayer;

    public LocalPlayNowFiltersUpdateData(BuyIn buyIn, GameType gameType, NumberOfPlayer numberOfPlayer) {
        this.buyIn = buyIn;
        this.gameType = gameType;
        this.numberOfPlayer = numberOfPlayer;
    }

    public BuyIn getBuyIn() {
        return buyIn;
    }

    public GameType getGameType() {
        return gameType;
    }

    public NumberOfPlayer getNumberOfPlayer() {
        return numberOfPlayer;
    }
}

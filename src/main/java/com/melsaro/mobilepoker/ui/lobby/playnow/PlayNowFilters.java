/*
 * Holds the player's pending Play Now choices. Each field starts null and is set on its own by its
 * setter, in any order, and isSet reports when all three are present. Setting a field back to null
 * withdraws that choice and makes isSet false again.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;

/**
 * The three Play Now choices: game type, buy-in and seat count.
 */
public class PlayNowFilters {

    private GameType gameType;
    private BuyIn buyIn;
    private NumberOfPlayer numberOfPlayer;

    /**
     * True once all three choices are made.
     */
    public boolean isSet() {
        // Checks only for presence: any non-null value counts, so, for example, game type and
        // buy-in set with no seat count gives false.
        return gameType != null && buyIn != null && numberOfPlayer != null;
    }

    public GameType getGameType() {
        return gameType;
    }

    public void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    public BuyIn getBuyIn() {
        return buyIn;
    }

    public void setBuyIn(BuyIn buyIn) {
        this.buyIn = buyIn;
    }

    public NumberOfPlayer getNumberOfPlayer() {
        return numberOfPlayer;
    }

    public void setNumberOfPlayer(NumberOfPlayer numberOfPlayer) {
        this.numberOfPlayer = numberOfPlayer;
    }
}

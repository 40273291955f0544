/*
 * Builds a LOCAL_PLAY_NOW_FILTERS_UPDATE_MESSAGE request that carries all three play-now filter
 * values, buy-in, game type and number of players, in one LocalPlayNowFiltersUpdateData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;

/**
 * Stores the play-now filters the player chose.
 */
public class LocalPlayNowFiltersUpdateRequest extends LocalMessageRequest {

    /**
     * Every update carries all three values, even when the player changed only one of them; the
     * order buyIn, gameType, numberOfPlayer is the same in the data constructor.
     */
    private LocalPlayNowFiltersUpdateRequest(BuyIn buyIn, GameType gameType, NumberOfPlayer numberOfPlayer) {
        super(LocalRequestType.LOCAL_PLAY_NOW_FILTERS_UPDATE_MESSAGE, new LocalPlayNowFiltersUpdateData(buyIn, gameType, numberOfPlayer));
    }

    /**
     * Factory returning the base type; nothing is validated here.
     */
    public static LocalMessageRequest create(BuyIn buyIn, GameType gameType, NumberOfPlayer numberOfPlayer) {
        return new LocalPlayNowFiltersUpdateRequest(buyIn, gameType, numberOfPlayer);
    }
}

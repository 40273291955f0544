/*
 * Refreshes the gift and points-balance views for the default currency when gift data or a balance
 * message arrives. Both handlers ignore their arguments and read everything from PokerData inside
 * the dispatched lambda.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.data.PokerData;

import java.util.ArrayList;

public class GiftsController extends DefaultController<GiftsCallback> {
    private final PokerData pokerData;

    public GiftsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleGiftsData(ArrayList<GiftData> giftDataList) {
        dispatchData(giftsCallback -> {
            // The currency id is read once here and reused for the gifts and the balance, while
            // the showPoints check reads the default currency again.
            int currencyId = pokerData.getDefaultCurrency().getId();
            giftsCallback.updateGifts(
                    pokerData.getGiftsForCurrency(currencyId),
                    pokerData.getDefaultCurrency(),
                    pokerData.getPointsCurrencyBalance(currencyId),
                    pokerData.shouldShowPointsForCurrency(pokerData.getDefaultCurrency().getId()));
        });
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData data) {
        dispatchData(giftsCallback -> {
            // Any balance message triggers this refresh, whatever currency the message concerns,
            // because its data is not read.
            PlayerBalanceData pointsCurrencyBalance = pokerData.getPointsCurrencyBalance(pokerData.getDefaultCurrency().getId());
            giftsCallback.playerBalanceChanged(
                    pointsCurrencyBalance,
                    pokerData.shouldShowPointsForCurrency(pokerData.getDefaultCurrency().getId()));
        });
    }
}

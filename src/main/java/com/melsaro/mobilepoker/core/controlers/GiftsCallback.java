/*
 * Receives the gift list and points balance for the default currency, plus a showPoints flag
 * saying whether points apply to that currency.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;

import java.util.List;

public interface GiftsCallback extends Callback {
    void updateGifts(List<GiftData> giftList, CurrencyData currencyData, PlayerBalanceData playerBalanceData, boolean showPoints);

    /**
     * Used on balance changes and carries no gift list.
     */
    void playerBalanceChanged(PlayerBalanceData pointsCurrencyBalance, boolean showPoints);
}

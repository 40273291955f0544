/*
 * Receives player details for the info view, with note, note color, currency and money on table.
 * Also receives folded-card display requests with card configuration and ownership flags.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;

public interface PlayerInfoCallback extends Callback {

    void onPlayerInfo(boolean isMine, String serverHttpImages, PlayerData playerData, String note,
                      int noteColor, CurrencyData currencyData, int tableId, long moneyOnTable);

    void onShowFoldedCards(PlayerData player, CardConfig cardConfig, boolean showCards, boolean myPlayer, int tableId);

}

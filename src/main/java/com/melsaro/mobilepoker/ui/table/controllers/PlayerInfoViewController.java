package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.dialogs.playerinfo.PlayerInfoDialog;

/**
 * Opens the player info dialog. It has no view of its own, so initView is empty.
 */
public class PlayerInfoViewController extends StockViewController<Void> {

    @Override
    protected void initView() {

    }

    /**
     * Passes every argument unchanged into the dialog's bundle.
     */
    public void handleShowPlayerInfo(boolean isCurrentPlayer, String playerNickname, PlayerData playerData,
                                     String avatarUrl, int seatNum, CurrencyData currencyData, int seatState,
                                     long seatOccupantId) {
        showPlayerInfoDialog(isCurrentPlayer, playerNickname, playerData, avatarUrl, seatNum, currencyData,
                seatState, seatOccupantId);
    }

    private void showPlayerInfoDialog(boolean isCurrentPlayer, String playerNickname, PlayerData playerData,
                                      String avatarUrl, int seatNum, CurrencyData currencyData, int seatState,
                                      long seatOccupantId) {
        showPokerDialog(PlayerInfoDialog.class,
                PlayerInfoDialog.makeBundle(
                        isCurrentPlayer, playerNickname, playerData, avatarUrl, seatNum,
                        currencyData, seatState, seatOccupantId));
    }
}

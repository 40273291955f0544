/*
 * Opens the player information dialog for a table seat. handleShowPlayerInfo forwards every
 * argument unchanged to a private helper, which packs them into a bundle and asks the base
 * controller to show a PlayerInfoDialog with it. The controller keeps no state and has no views of
 * its own.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.dialogs.playerinfo.PlayerInfoDialog;

public class PlayerInfoViewController extends StockViewController<Void> {

    /**
     * Left empty because this controller only opens a dialog and has nothing to set up.
     */
    @Override
    protected void initView() {

    }

    public void handleShowPlayerInfo(boolean isMe, String avatarServerUrl, PlayerData playerData,
                                     String note, int noteColorId, CurrencyData currencyData, int tableId,
                                     long cashDollarOnTable) {
        showPlayerInfoDialog(isMe, avatarServerUrl, playerData, note, noteColorId, currencyData,
                tableId, cashDollarOnTable);
    }

    private void showPlayerInfoDialog(boolean isMe, String avatarServerUrl, PlayerData playerData,
                                      String note, int noteColorId, CurrencyData currencyData, int tableId,
                                      long cashDollarOnTable) {
        // The dialog class and a bundle built from every argument, in the same order, are passed
        // together to the base controller's dialog method.
        showPokerDialog(PlayerInfoDialog.class,
                PlayerInfoDialog.makeBundle(
                        isMe, avatarServerUrl, playerData, note, noteColorId,
                        currencyData, tableId, cashDollarOnTable));
    }
}

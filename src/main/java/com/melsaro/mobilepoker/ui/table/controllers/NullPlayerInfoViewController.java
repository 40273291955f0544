/*
 * Does-nothing PlayerInfoViewController: no views are set up, and a request to show player info
 * displays nothing, whether it is for the local player or another.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public class NullPlayerInfoViewController extends PlayerInfoViewController {

    @Override
    protected void initView() {

    }

    /**
     * The avatar URL, note, note colour, currency and cash on table are all ignored; nothing is
     * loaded or formatted.
     */
    @Override
    public void handleShowPlayerInfo(boolean isMe,
                                     String avatarServerUrl,
                                     PlayerData playerData,
                                     String note,
                                     int noteColorId,
                                     CurrencyData currencyData,
                                     int tableId,
                                     long cashDollarOnTable) {

    }
}

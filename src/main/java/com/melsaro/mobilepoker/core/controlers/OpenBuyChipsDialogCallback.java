/*
 * Receives what the buy-chips dialog needs: the table, the player's balance in its currency and a
 * dollar balance.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface OpenBuyChipsDialogCallback extends Callback {
    void openBuyChipsDialog(TableData tableData, PlayerBalanceData playerBalanceData, long dollarBalance);
}

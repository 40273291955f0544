/*
 * Asks listeners to sort the local player's cards on the given table.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface CardSortCallback extends Callback
{
	void sortCards(TableData tableData, PlayerData myPlayerData);
}

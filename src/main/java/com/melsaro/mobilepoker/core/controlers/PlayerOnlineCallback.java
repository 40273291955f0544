/*
 * Receives online player statistics with the count of ring tables that have players, and the
 * current settings.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;

public interface PlayerOnlineCallback extends Callback {

    void updateOnlinePlayers(StatsPlayerOnlineData playerOnlineData, int numOfTables, SettingsData settingsData);
}

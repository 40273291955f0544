/*
 * Receives what a table view needs after the show-empty-seats setting changes: the table, the
 * player balance, cashDollarBalance, the settings, serverHttp, the customized settings and whether
 * any theme is enabled.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface ShowEmptySeatsCallback extends Callback {

    void onShowEmptySeatsChanged(TableData tableData, PlayerBalanceData playerBalance, long cashDollarBalance, SettingsData settingsData,
                                 String serverHttp, CustomizedSettingsData customizedSettingsData, boolean anyThemeEnabled);

}

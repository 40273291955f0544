/*
 * Does-nothing ChatTableController: initView sets up no views, and setVisibility ignores the
 * table, player and settings data, so this controller never changes chat visibility.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class NullChatTableController extends ChatTableController {

    @Override
    protected void initView() {

    }

    @Override
    public void setVisibility(TableData tableData, PlayerData playerData, SettingsData settingsData) {

    }
}

/*
 * Shows or hides the table chat button, which opens the table history drawer when tapped.
 * Visibility depends on replay mode, chat settings and the viewing player's status.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class ChatTableController extends StockViewController<Void> {

    private View tableHistoryButton;

    @Override
    protected void initView() {
        tableHistoryButton = rootView.findViewById(R.id.tableChat);

        tableHistoryButton.setOnClickListener(v -> drawerHandler.openDrawer(DrawerActor.TABLE_HISTORY));
    }

    /**
     * Rules are checked in order and the first match wins. Hand replay always hides the button.
     * Observer chat shows it for anyone, even with no player. Sit-out chat shows it for any seated
     * player. Otherwise only a READY player sees it. tableData and settingsData are read without
     * null checks.
     */
    public void setVisibility(TableData tableData, PlayerData playerData, SettingsData settingsData) {
        if (tableData.isHandReplay()) {
            tableHistoryButton.setVisibility(View.INVISIBLE);
        } else if (settingsData.isObserverChatEnabled()) {
            tableHistoryButton.setVisibility(View.VISIBLE);
        } else if (settingsData.isSitoutPlayerChatEnabled() && playerData != null) {
            this.tableHistoryButton.setVisibility(View.VISIBLE);
        } else if (playerData != null && playerData.getStatus() == PlayerStatus.READY.getValue()) {
            tableHistoryButton.setVisibility(View.VISIBLE);
        } else {
            tableHistoryButton.setVisibility(View.INVISIBLE);
        }
    }
}

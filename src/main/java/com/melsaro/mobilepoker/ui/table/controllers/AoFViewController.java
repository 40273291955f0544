/*
 * Shows an icon that displays and toggles a per-table, per-player AoF flag kept in
 * tableSettingsPreferenceStorage. init draws the icon from the stored flag and installs a click
 * listener that flips the flag and sends the new state to the server. requestServerChange
 * refreshes visibility and, on AoF tables, reports "off" for a seated player whose stored flag is
 * false. initView keeps the icon hidden until updateVisibility shows it.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.AoFStatusChangeRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class AoFViewController extends StockViewController<Void> {

    private ImageView aofIcon;

    protected void initView() {
        aofIcon = rootView.findViewById(R.id.aof_icon);
        aofIcon.setVisibility(View.GONE);
    }

    public void init(TableData tableData) {
        int tableId = tableData.getTableInformation().getId();
        int playerId = tableData.getMyPlayerId();
        setDrawable(tableSettingsPreferenceStorage.isTableAoFEnabled(tableId, playerId));
        // Each click rereads the stored flag and saves its inverse. The icon is not redrawn here;
        // update redraws it.
        aofIcon.setOnClickListener(view -> {
            boolean isEnabled = tableSettingsPreferenceStorage.isTableAoFEnabled(tableId, playerId);
            tableSettingsPreferenceStorage.putTableAoFEnabled(tableId, playerId, !isEnabled);
            uiMessageSender.sendMessage(AoFStatusChangeRequest.create(!isEnabled, tableId));
        });
    }

    public void requestServerChange(TableData tableData) {
        updateVisibility(tableData);
        int playerId = tableData.getMyPlayerId();
        int tableId = tableData.getTableInformation().getId();
        if (tableData.getTableSummariesData().isEnabledAoF()) {
            // A player who is not seated sends nothing.
            if (tableData.getPlayer(playerId) == null) {
                return;
            } else if (!tableSettingsPreferenceStorage.isTableAoFEnabled(tableId, playerId)) {
                uiMessageSender.sendMessage(AoFStatusChangeRequest.create(false, tableId));
            }
        }
    }

    /**
     * The isEnabled argument is ignored, and the icon follows the stored flag.
     */
    public void update(boolean isEnabled, int tableId, int playerId) {
        setDrawable(tableSettingsPreferenceStorage.isTableAoFEnabled(tableId, playerId));
    }

    public void updateVisibility(TableData tableData) {
        aofIcon.setVisibility(View.GONE);
        // The icon is visible only outside hand replay, for a seated player, on a table that has
        // AoF enabled.
        if (!tableData.isHandReplay() && tableData.getPlayer(tableData.getMyPlayerId()) != null && tableData.getTableSummariesData().isEnabledAoF()) {
            aofIcon.setVisibility(View.VISIBLE);
        } else {
            aofIcon.setVisibility(View.GONE);
        }
    }

    private void setDrawable(boolean isEnabled) {
        aofIcon.setImageResource(isEnabled ? R.drawable.aof_on : R.drawable.aof_off);
    }
}

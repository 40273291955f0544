/*
 * Shows a time bank icon looked up from the inherited root view and sends a request to start a
 * player's time bank manually for a table, using the inherited message sender.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankSetting;
import com.melsaro.mobilepoker.communication.server.messages.requests.TimeBankStartManuallyRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

public class TimeBankViewController extends StockViewController<Void> {
    private ImageView timeBankIcon;

    @Override
    protected void initView() {
        this.timeBankIcon = rootView.findViewById(R.id.timeBankIcon);
    }

    public void updateIconState(int tableId, PlayerData playerData, TimeBankSetting setting) {
        timeBankIcon.setVisibility(View.GONE);
    }

    public void startTimeBank(int tableId, int playerId) {
        // The request goes straight to the server through uiMessageSender, and no local view state
        // changes here.
        uiMessageSender.sendMessage(TimeBankStartManuallyRequest.create(tableId, playerId));
    }
}

/*
 * Portrait variant of the table settings controller: after the base setup it wires the settings
 * icon to open the portrait settings drawer and the home icon to close the table screen and post a
 * local request to change the active table. Balance updates reaching it are dropped.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalChangeActiveTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;

import java.util.List;

public class PortraitTableSettingsViewController extends TableSettingsViewController {

    @Override
    protected void initView() {
        // Base initialization runs before the two portrait navigation buttons are wired.
        super.initView();
        initSettingsButton();
        initHomeButton();
    }

    private void initSettingsButton() {
        ((ImageView) activityRootView.findViewById(R.id.navigation_open_settings)).setOnClickListener(
                v -> drawerHandler.openDrawer(DrawerActor.TABLE_PORTRAIT_SETTINGS)
        );
    }

    private void initHomeButton() {
        ((ImageView) activityRootView.findViewById(R.id.navigation_home_button)).setOnClickListener(
                v -> {
                    // The activity is finished first, then the local change-active-table request
                    // is posted; both happen on every tap.
                    finishActivity();
                    uiMessageSender.sendLocalMessage(LocalChangeActiveTableRequest.create());
                }
        );
    }

    /**
     * Empty body: a balance update sent to this portrait controller changes nothing on screen.
     */
    @Override
    public void updateBalance(List<PlayerBalanceData> balances, CurrencyData currencyData) {
    }
}

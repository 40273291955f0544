/*
 * Reloads the deposit and withdraw gateway lists in callbacks when settings arrive or the default
 * currency changes. It also passes the username and whether the profile must be updated before the
 * first deposit.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.cashier.GatewayCallback;

public class GatewayController extends DefaultController<GatewayCallback> {
    private final PokerData pokerData;

    public GatewayController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleSettings(SettingsData settings) {
        // The incoming settings object is not read; every value comes from PokerData when the
        // callback runs.
        dispatchData(callback -> callback.reloadGateways(
                pokerData.getDepositGateways(),
                pokerData.getWithdrawGateways(),
                pokerData.getMemberProfile().getUsername(),
                pokerData.getSettings().isUpdateProfilePriorToFirstDeposit()
        ));
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData data) {
        // Sends the same payload as handleSettings, and the change data itself is not read.
        dispatchData(callback -> callback.reloadGateways(
                pokerData.getDepositGateways(),
                pokerData.getWithdrawGateways(),
                pokerData.getMemberProfile().getUsername(),
                pokerData.getSettings().isUpdateProfilePriorToFirstDeposit()
        ));
    }
}

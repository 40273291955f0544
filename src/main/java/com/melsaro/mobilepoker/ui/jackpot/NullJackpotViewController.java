/*
 * Jackpot controller whose overrides all do nothing, so callers can hold a JackpotViewController
 * where no jackpot view exists without any lookup, animation or timer.
 */
package com.melsaro.mobilepoker.ui.jackpot;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;

public class NullJackpotViewController extends JackpotViewController {
    @Override
    protected void initView() {

    }

    @Override
    public void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableId, boolean isJackpotHitBeat) {
    }

    @Override
    public void resetState() {

    }
}

/*
 * Receives, in one call, the home casino categories, the settings, the default currency, the
 * jackpot list and the insights response.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategory;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.insights.TrbInsightsResponse;

import java.util.List;

public interface HomeCasinoCategoriesCallback extends Callback {
    /**
     * All five values are read from PokerData at dispatch time.
     */
    void onHomeDataChanged(List<CasinoCategory> categories,
                           SettingsData settingsData,
                           CurrencyData currencyData,
                           List<JackpotInfo> jackpotList,
                           TrbInsightsResponse trbInsights);
}

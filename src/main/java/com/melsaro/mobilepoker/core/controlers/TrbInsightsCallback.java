package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.insights.TrbInsightsResponse;

/**
 * defaultCurrencyData is the currency named by the response, whatever the parameter name suggests.
 */
public interface TrbInsightsCallback extends Callback {
    void onTrbInsights(TrbInsightsResponse trbInsightsResponse, CurrencyData defaultCurrencyData, boolean isUseTrueRakeback);
}

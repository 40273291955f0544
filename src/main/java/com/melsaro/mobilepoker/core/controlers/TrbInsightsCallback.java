/*
 * Callback contract for Trb insights, passing the response along with a currency and the
 * isUseTrueRakeback setting.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.insights.TrbInsightsResponse;

/**
 * currencyData is the currency named by the response.
 */
public interface TrbInsightsCallback extends Callback {
    void onTrbInsights(TrbInsightsResponse trbInsightsResponse, CurrencyData currencyData, boolean isUseTrueRakeback);
}

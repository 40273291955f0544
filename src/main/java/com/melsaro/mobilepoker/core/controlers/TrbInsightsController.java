/*
 * Enriches each Trb insights response before dispatch: the currency id carried by the response is
 * resolved through PokerData, and the isUseTrueRakeback flag is read from the current settings.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.insights.TrbInsightsResponse;
import com.melsaro.mobilepoker.core.data.PokerData;

public class TrbInsightsController extends DefaultController<TrbInsightsCallback> {

    private final PokerData pokerData;



    public TrbInsightsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }



    @Override
    protected void handleTrbInsights(TrbInsightsResponse trbInsightsResponse) {
        // Both lookups run inside the lambda, once for each callback invoked.
        dispatchData(callback -> callback.onTrbInsights(
                trbInsightsResponse,
                pokerData.getCurrencyForId(trbInsightsResponse.getCurrency()),
                pokerData.getSettings().isUseTrueRakeback()));
    }
}

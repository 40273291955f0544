/*
 * On each casino category update, sends callbacks the home categories and related data read from
 * PokerData.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategory;
import com.melsaro.mobilepoker.core.data.PokerData;

import java.util.List;

public class HomeCasinoCategoriesController extends DefaultController<HomeCasinoCategoriesCallback> {
    private final PokerData pokerData;

    public HomeCasinoCategoriesController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleCasinoCategories(List<CasinoCategory> list) {
        // The list argument is not used; the categories come from PokerData's home list, read when
        // each callback runs.
        dispatchData(callBack -> callBack.onHomeDataChanged(
                pokerData.getHomeCasinoCategories(),
                pokerData.getSettings(),
                pokerData.getDefaultCurrency(),
                pokerData.getJackpots(),
                pokerData.getTrbInsights()
        ));
    }
}

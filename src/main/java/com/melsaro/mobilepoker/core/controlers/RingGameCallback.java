package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.BannerData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

import java.util.ArrayList;
import java.util.List;

/**
 * showAdEvery comes from the mobile banner setting. anyFilterActive reflects every lobby filter.
 */
public interface RingGameCallback extends Callback {
    void updateRingTables(ArrayList<RingSummariesData> ringList, int showAdEvery, List<BannerData> bannerDataList, CurrencyData defaultCurrencyData, boolean anyFilterActive);
}

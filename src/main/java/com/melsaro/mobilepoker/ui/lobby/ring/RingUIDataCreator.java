/*
 * Supplies a lobby adapter with its two lists for ring tables: the table rows, built from the
 * server summaries with the stored currency data, and the promo banners. Banners are produced only
 * when bannersMobilesEvery is above zero; otherwise the secondary list is null. The banner list
 * keeps, in input order, each banner whose position matches one of the filter strings, ignoring
 * case.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import com.melsaro.mobilepoker.communication.server.messages.data.BannerData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.utils.SecondaryUIDataCreator;

import java.util.ArrayList;
import java.util.List;

public class RingUIDataCreator implements SecondaryUIDataCreator<RingUIData, BannerUIData> {

    private final List<RingSummariesData> ringSummariesDataList;
    private final List<BannerData> bannerDataList;
    private final CurrencyData currencyData;
    private final int bannersMobilesEvery;
    private final List<String> filtersForBanners;

    public RingUIDataCreator(List<RingSummariesData> ringSummariesDataList, List<BannerData> bannerDataList, CurrencyData currencyData, int bannersMobilesEvery, List<String> filtersForBanners) {
        this.ringSummariesDataList = ringSummariesDataList;
        this.bannerDataList = bannerDataList;
        this.currencyData = currencyData;
        this.bannersMobilesEvery = bannersMobilesEvery;
        this.filtersForBanners = filtersForBanners;
    }

    @Override
    public List<RingUIData> createUIData() {
        return RingUIData.makeFromRingSummaries(ringSummariesDataList, currencyData);
    }

    @Override
    public List<BannerUIData> createSecondaryUIData() {
        // A value of zero or less means no banners are placed, so null is returned instead of a
        // list.
        return bannersMobilesEvery > 0 ? filterBanners(bannerDataList, filtersForBanners) : null;
    }

    /**
     * Example: positions "top", "mid", "TOP" with the filter "top" keep the first and third
     * banners with indices 0 and 1, because the index counts kept banners only. The break stops a
     * banner from being added twice when it matches more than one filter.
     */
    public static List<BannerUIData> filterBanners(List<BannerData> banners, List<String> filters){
        List<BannerUIData> filteredBanners = new ArrayList<>();
        int index = 0;
        for (BannerData bannerData : banners) {
            for (String filter : filters) {
                if (filter.equalsIgnoreCase(bannerData.getPosition())){
                    filteredBanners.add(BannerUIData.createFromBanner(index, bannerData));
                    index++;
                    break;
                }
            }
        }
        return filteredBanners;
    }

}

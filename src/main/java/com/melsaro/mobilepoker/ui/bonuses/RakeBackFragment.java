/*
 * Bonus tab that lists only rake-back gifts and shows its info icon for the rake-back banner
 * location. Its filter keeps exactly the RAKE_BACK type that OtherBonusesFragment drops. The
 * banner handling is the same as that class's, differing only in the location it checks.
 */
package com.melsaro.mobilepoker.ui.bonuses;

import android.view.View;

import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.ui.dialogs.FeatureBannerDialog;

import java.util.ArrayList;
import java.util.List;

public class RakeBackFragment extends BonusFragment {

    @Override
    protected List<GiftData> getFilteredGifts(List<GiftData> giftDataList) {
        // A new list is returned; gifts keep their input order, and an input with no rake-back
        // gifts gives an empty list.
        List<GiftData> filteredList = new ArrayList<>();
        for (GiftData giftData : giftDataList) {
            if (giftData.getType() == BonusType.RAKE_BACK.getValue()) {
                filteredList.add(giftData);
            }
        }
        return filteredList;
    }

    @Override
    protected void handleFeatureBanner(FeatureBannerHandler featureBannerHandler) {
        FeatureBanner.FeatureBannerLocation featureBannerLocation = FeatureBanner.FeatureBannerLocation.RAKEBACK_INFO;
        if (featureBannerHandler.hasBannerForLocation(featureBannerLocation)) {
            featureBannerInfoImage.setVisibility(View.VISIBLE);
            featureBannerInfoImage.setOnClickListener(
                    view -> getStockActivity().showPokerDialog(FeatureBannerDialog.class,
                            FeatureBannerDialog.makeBundle(featureBannerHandler, featureBannerLocation),
                            false, featureBannerLocation.name()));
        } else {
            featureBannerInfoImage.setVisibility(View.GONE);
            // A listener left from an earlier call is removed so a hidden icon does nothing when
            // clicked.
            featureBannerInfoImage.setOnClickListener(null);
        }
    }

}

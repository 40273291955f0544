/*
 * Bonus tab that lists every gift except rake-back and the two refer-a-friend types, and shows its
 * info icon for the first-deposit banner location. The inherited bonus screen calls
 * getFilteredGifts to choose rows and handleFeatureBanner to set up the icon. Types not named
 * here, including unknown ones, pass the filter.
 */
package com.melsaro.mobilepoker.ui.bonuses;

import android.view.View;

import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.ui.dialogs.FeatureBannerDialog;

import java.util.ArrayList;
import java.util.List;

public class OtherBonusesFragment extends BonusFragment {

    @Override
    protected List<GiftData> getFilteredGifts(List<GiftData> giftDataList) {
        // A new list is built, so the caller's list is left unchanged; a null input list throws
        // when the loop starts.
        List<GiftData> filteredList = new ArrayList<>();
        for (GiftData giftData : giftDataList) {
            boolean isNotRakeBack = (giftData.getType() != BonusType.RAKE_BACK.getValue());
            boolean isNotReferredFriend = (giftData.getType() != BonusType.REFER_A_FRIEND_INVITED.getValue());
            boolean isNotReferrer = (giftData.getType() != BonusType.REFER_A_FRIEND_REFERRER.getValue());

            // A gift is kept only when its type matches none of the three excluded values; for
            // example, a RAKE_BACK gift fails the first test and is dropped.
            if (isNotRakeBack && isNotReferredFriend && isNotReferrer) {
                filteredList.add(giftData);
            }
        }
        return filteredList;
    }

    @Override
    protected void handleFeatureBanner(FeatureBannerHandler featureBannerHandler) {
        FeatureBanner.FeatureBannerLocation featureBannerLocation = FeatureBanner.FeatureBannerLocation.FIRST_DEPOSIT_BONUS_INFO;
        if (featureBannerHandler.hasBannerForLocation(featureBannerLocation)) {
            featureBannerInfoImage.setVisibility(View.VISIBLE);
            featureBannerInfoImage.setOnClickListener(
                    view -> getStockActivity().showPokerDialog(FeatureBannerDialog.class,
                            FeatureBannerDialog.makeBundle(featureBannerHandler, featureBannerLocation),
                            false, featureBannerLocation.name()));
        } else {
            featureBannerInfoImage.setVisibility(View.GONE);
            // Clearing the listener stops a hidden icon from keeping a click handler that an
            // earlier call attached.
            featureBannerInfoImage.setOnClickListener(null);
        }
    }

}

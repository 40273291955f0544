/*
 * Dialog that hosts the bonus tabs and reacts to gift unlocks and tab switches. When the game
 * service connects it builds a feature banner handler from the settings.
 * getSectionPagerAdapterBundle turns the same settings into the flags that decide which tabs the
 * pager adapter creates. On each tab change it maps the tab's fixed id to a banner location and
 * may show a feature banner popup over the dialog. A successful unlock plays a sound and shows a
 * short toast.
 */
package com.melsaro.mobilepoker.ui.bonuses;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;
import com.melsaro.mobilepoker.core.controlers.GiftUnlockCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.dialogs.FeatureBannerDialog;
import com.melsaro.mobilepoker.ui.mediaplayer.MediaPlayerController;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;

public class BonusDialog extends StockDialogFragment implements GiftUnlockCallback {

    /**
     * Stays null until the game service connects, so tab changes before then show no popup.
     */
    private FeatureBannerHandler featureBannerHandler;


    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return new BonusSectionPagerAdapter(getChildFragmentManager(), getLifecycle());
    }

    @Override
    protected int getLayout() {
        return R.layout.gifts_dialog_layout;
    }

    @Override
    public void giftUnlocked(GiftUnlockedData giftUnlockedData) {
        getStockActivity().playSound(MediaPlayerController.BONUS_UNLOCK_SOUND);
        PokerToast.showToast(requireContext(), getString(R.string.successfully_unlocked_bonus), Toast.LENGTH_SHORT);
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }

    @Override
    protected boolean showLogo() {
        return false;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        // Returns the builder's dialog as is, with no extra views or buttons added here.
        return dialogBuilder.create();
    }

    @Override
    protected void onGameServiceConnected(PokerData data) {
        // Set before the super call so the handler already exists when the superclass's connect
        // handling runs.
        featureBannerHandler = new FeatureBannerHandler(data.getSettings().getFeatureBannerList(), data.getSettings().getEmailTemplates(),
                new FeatureBannerPreferenceStorage(getContext()));
        super.onGameServiceConnected(data);
    }

    @Override
    protected void onTabChangedPosition(int position) {
        if (featureBannerHandler != null) {
            final FeatureBanner.FeatureBannerLocation featureBannerLocation;
            // The tab id, not its position, picks the location, because tabs are only added when
            // enabled and positions shift. For example, with the rakeback tab hidden, position 0
            // holds the bonuses tab.
            switch ((int) getSectionPagerAdapter().getItemId(position)) {
                case BonusSectionPagerAdapter.RAKEBACK_ID:
                    featureBannerLocation = FeatureBanner.FeatureBannerLocation.RAKEBACK_INFO;
                    break;
                case BonusSectionPagerAdapter.BONUSES_ID:
                    featureBannerLocation = FeatureBanner.FeatureBannerLocation.FIRST_DEPOSIT_BONUS_INFO;
                    break;
                // The tickets tab and any other id have no banner location, so no popup is shown
                // for them.
                default:
                    featureBannerLocation = null;
                    break;
            }

            // A popup appears only when the handler, built with its preference storage, says one
            // is due for this location.
            if (featureBannerLocation != null && featureBannerHandler.shouldShowBannerPopup(featureBannerLocation, getContext())) {
                getStockActivity().showPokerDialog(FeatureBannerDialog.class,
                        FeatureBannerDialog.makeBundle(featureBannerHandler, featureBannerLocation), false, featureBannerLocation.name());
            }
        }
    }

    @Override
    protected Bundle getSectionPagerAdapterBundle(PokerData data) {
        Bundle bundle = super.getSectionPagerAdapterBundle(data);
        bundle.putBoolean(BonusSectionPagerAdapter.KEY_SHOULD_SHOW_GIFTS_TAB_TITLE_PORTRAIT, data.getSettings().shouldShowGiftsTabTitlePortrait());
        bundle.putBoolean(BonusSectionPagerAdapter.KEY_SHOULD_SHOW_GIFTS_TAB_TITLE_LANDSCAPE, data.getSettings().shouldShowGiftsTabTitleLandscape());
        bundle.putBoolean(BonusSectionPagerAdapter.KEY_SHOULD_SHOW_GIFTS_RAKEBACK_TAB, data.getSettings().shouldHaveGiftsRakeBackTab());
        // Unlike the other flags, the bonuses tab depends on the default currency's id.
        bundle.putBoolean(BonusSectionPagerAdapter.KEY_SHOULD_SHOW_GIFTS_BONUSES_TAB, data.getSettings().shouldHaveGiftsBonusesTab(data.getDefaultCurrency().getId()));
        bundle.putBoolean(BonusSectionPagerAdapter.KEY_SHOULD_HAVE_GIFTS_TICKETS_TAB, data.getSettings().shouldHaveGiftsTicketsTab());
        return bundle;
    }

}

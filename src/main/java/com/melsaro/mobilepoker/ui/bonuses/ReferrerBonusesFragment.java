/*
 * Dialog that hosts the refer-a-friend panel and receives its server callbacks.
 * onDialogViewCreated builds a ReferrerBonusViewController for the dialog's view. This must happen
 * first, because the other methods use that controller. When the game service connects, the
 * controller gets the member id and then data for the default currency. Later refer-a-friend
 * updates arrive through updateRAFBonusesAndGifts. A successful unlock plays a sound and shows a
 * toast.
 */
package com.melsaro.mobilepoker.ui.bonuses;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.controlers.GiftUnlockCallback;
import com.melsaro.mobilepoker.core.controlers.RAFBonusesAndGiftsCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.ui.mediaplayer.MediaPlayerController;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;

import java.util.List;

public class ReferrerBonusesFragment extends StockDialogFragment implements GiftUnlockCallback, RAFBonusesAndGiftsCallback {

    private ReferrerBonusViewController referrerBonusUiController;

    @Override
    protected int getLayout() {
        return R.layout.dialog_refer_a_friend_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.gift_refer_a_friend;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        // Attaches the controller to the activity, this fragment and the inflated view; the
        // returned dialog is built from the builder that already holds this view.
        referrerBonusUiController = StockViewController.Factory.create(new ReferrerBonusViewController(), getStockActivity(),
                this, view);
        return dialogBuilder.create();
    }

    @Override
    public void giftUnlocked(GiftUnlockedData giftUnlockedData) {
        // Gives feedback only; the refreshed row data arrives separately through
        // updateRAFBonusesAndGifts.
        getStockActivity().playSound(MediaPlayerController.BONUS_UNLOCK_SOUND);
        PokerToast.showToast(requireContext(), getString(R.string.successfully_unlocked_bonus), Toast.LENGTH_SHORT);
    }

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        // init runs before updateData so onBind compares rows with the real member id, not the
        // default 0.
        referrerBonusUiController.init(data.getMemberProfile().getId());
        CurrencyData defaultCurrency = data.getDefaultCurrency();
        // A new handler is built on each connect from the settings' banner list and email
        // templates, with preference storage for this context.
        FeatureBannerHandler featureBannerHandler = new FeatureBannerHandler(data.getSettings().getFeatureBannerList(),
                data.getSettings().getEmailTemplates(), new FeatureBannerPreferenceStorage(getContext()));
        // The bonus list and points balance are both looked up by the default currency's id, so
        // the grid shows only that currency's referrals.
        referrerBonusUiController.updateData(data.getRAFBonusesForCurrency(defaultCurrency.getId()),
                defaultCurrency, data.getPointsCurrencyBalance(defaultCurrency.getId()), featureBannerHandler,
                data.getMemberProfile().getUsername(), data.getSettings().getWebSignUpUrl());
    }

    @Override
    public void updateRAFBonusesAndGifts(List<RAFBonusData> rafBonusData, CurrencyData currencyData,
                                         PlayerBalanceData playerBalance, List<FeatureBanner> featureBannerList,
                                         String emailTemplates, String playerUsername, String registrationLink) {
        // Same steps as on connect, but every value comes from the pushed arguments, including the
        // currency the rows are formatted with.
        FeatureBannerHandler featureBannerHandler = new FeatureBannerHandler(featureBannerList, emailTemplates,
                new FeatureBannerPreferenceStorage(getContext()));
        referrerBonusUiController.updateData(rafBonusData, currencyData, playerBalance,
                featureBannerHandler, playerUsername, registrationLink);
    }

}

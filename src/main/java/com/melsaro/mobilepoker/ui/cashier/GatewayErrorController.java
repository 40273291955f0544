/*
 * Turns deposit and withdraw error results into messages for the user. Each handler picks a text
 * from the ErrorType and fills limit amounts from CurrencyData. It then asks FeatureBannerHandler
 * for a banner message keyed by the error's value, and that banner replaces the chosen text when
 * one exists. The controller has no view of its own. NullGatewayErrorController overrides both
 * handlers with empty bodies.
 */
package com.melsaro.mobilepoker.ui.cashier;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.ui.memberProfile.MustUpdateMemberProfileDialog;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class GatewayErrorController extends StockViewController<Void> {

    public GatewayErrorController() {
    }

    @Override
    protected void initView() {
        //nothing to do
    }

    public void onDepositError(Context context, Resources resources, FragmentManager fragmentManager, ErrorType errorType, CurrencyData currencyData,
                               String callbackKey, FeatureBannerHandler featureBannerHandler) {
        // The generic text stays in place for a null error type and for any type the switch does
        // not list.
        String message = resources.getString(R.string.something_went_wrong);
        boolean mustUpdateProfile = false;
        if (errorType != null) {
            switch (errorType) {
                // This case keeps the generic text, but the branch below shows the profile dialog
                // instead of an alert.
                case DEPOSIT_USER_MUST_UPDATE_PROFILE:
                    mustUpdateProfile = true;
                    break;
                case DEPOSIT_REQUEST_RESTRICTED:
                    message = resources.getString(R.string.deposit_request_restricted);
                    break;
                case DEPOSIT_REQUEST_AMOUNT_TOO_BIG:
                    // The limit is converted with getRealValue before it goes into the format
                    // string.
                    message = resources.getString(R.string.max_deposit_amount, currencyData.getRealValue(currencyData.getDepositMax()));
                    break;
                case DEPOSIT_REQUEST_AMOUNT_TOO_SMALL:
                    message = resources.getString(R.string.min_deposit_amount, currencyData.getRealValue(currencyData.getDepositMin()));
                    break;
            }
        }
        // A null error type asks for the banner under the value -1.
        String bannerMessage = featureBannerHandler.getErrorBannerMessage(context, errorType == null ? -1 : errorType.getValue());
        // In the profile case, any banner text appears as a long toast, then the profile-update
        // dialog opens. No alert dialog is shown.
        if (mustUpdateProfile) {
            if (bannerMessage != null) {
                PokerToast.showToast(context, bannerMessage, Toast.LENGTH_LONG);
            }
            showPokerDialog(MustUpdateMemberProfileDialog.class, MustUpdateMemberProfileDialog.makeBundle(R.string.deposit_profile_update_description, false));
        } else {
            // Banner text, when present, is shown instead of the message chosen from the error
            // type.
            AndroidUtil.showAlertDialog(fragmentManager, callbackKey, resources.getString(R.string.deposit), bannerMessage != null ? bannerMessage : message);
        }
    }

    public void onWithdrawError(String message, ErrorType errorType, CurrencyData currencyData, Context context,
                                FragmentManager fragmentManager, String callbackKey, FeatureBannerHandler featureBannerHandler) {
        // A null message leads to the request-sent text, and the error type switch is skipped.
        if (message == null) {
            message = context.getString(R.string.withdrawal_request_sent);
        } else if (errorType != null) {
            switch (errorType) {
                case WITHDRAWAL_MIN_AMOUNT:
                    message = context.getString(R.string.min_withdrawal_amount, currencyData.getRealValue(currencyData.getWithdrawMin()));
                    break;
                case WITHDRAWAL_MAX_AMOUNT:
                    message = context.getString(R.string.max_withdrawal_amount, currencyData.getRealValue(currencyData.getWithdrawMax()));
                    break;
            }
        }
        // A banner for the error type replaces the text even when the request-sent text was chosen
        // above.
        String bannerMessage = featureBannerHandler.getErrorBannerMessage(context, errorType == null ? -1 : errorType.getValue());
        AndroidUtil.showAlertDialog(fragmentManager, callbackKey, context.getString(R.string.withdraw_dialog_title), bannerMessage != null ? bannerMessage : message);
    }
}

/*
 * Specializes GatewayFragment for deposits: it supplies the deposit layout, submit label, gateway
 * list and each gateway's deposit minimum and maximum, and sends a DepositRequest on submit. The
 * reply arrives through onDepositResponse. Error code 0 opens the returned deposit URL, either in
 * the external browser or in the gateway web view depending on the selected gateway's
 * open-in-browser flag. Any other code is mapped to an ErrorType and handed to the error
 * controller together with a FeatureBannerHandler built from the reply's banners and email
 * templates.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import android.text.TextUtils;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.requests.DepositRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.controlers.DepositCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

/**
 * Fragment used for functions related to deposit to the account
 */
public class DepositFragment extends GatewayFragment implements DepositCallback {

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.deposit_layout;
    }

    @Override
    protected void sendRequest(String json, String gatewayName, long amount, int currencyId) {
        // The request carries the field values from getGatewayValues; the soft keyboard is hidden
        // once it is sent.
        sendMessage(DepositRequest.create(gatewayName, currencyId, amount, getGatewayValues()));
        AndroidUtil.hideSoftKeyboard(getStockActivity());
    }

    @Override
    protected List<PaymentGatewayData> getGateways(PokerData pokerData) {
        return pokerData.getDepositGateways();
    }

    @Override
    protected double getMinAmountValue(PaymentGatewayData gateway) {
        return gateway.getDepositMin();
    }

    @Override
    protected double getMaxAmountValue(PaymentGatewayData gateway) {
        return gateway.getDepositMax();
    }

    @Override
    protected int getSubmitText() {
        return R.string.deposit;
    }

    /* DepositCallback implementation */

    @Override
    public void onDepositResponse(DepositInitiateResponseData depositInitiateResponse,
                                  CurrencyData currencyData, List<FeatureBanner> featureBannerData, String emailTemplates) {
        // Zero is the only code treated as success; every non-zero code goes to the error path.
        if (depositInitiateResponse.getErrorCode() == 0) {
            startDepositActivity(depositInitiateResponse);
        } else {
            // The banner handler is built only on the error path, since only error display
            // receives the banners.
            FeatureBannerHandler featureBannerHandler = new FeatureBannerHandler(featureBannerData, emailTemplates,
                new FeatureBannerPreferenceStorage(getContext()));
            // The raw error code is turned into an ErrorType so the error controller can choose
            // what to show.
            ErrorType errorType = ErrorType.getByValue(depositInitiateResponse.getErrorCode());
            getErrorController().onDepositError(getContext(), getResources(), getChildFragmentManager(),
                                                errorType, currencyData, ERROR_TAG, featureBannerHandler);
        }
    }

    private void startDepositActivity(DepositInitiateResponseData depositInitiateResponse) {
        String url = depositInitiateResponse.getDepositUrl();
        // A success reply with a null or empty URL shows a short toast and opens nothing.
        if (TextUtils.isEmpty(url)) {
            String errorMsg = getResources().getString(R.string.error_while_trying_to_open_url);
            PokerToast.showToast(requireContext(), errorMsg, Toast.LENGTH_SHORT);
            return;
        }
        // The choice is read from the selected gateway when the reply arrives; the web view is
        // passed the deposit string resource.
        if (currentlySelectedGateway.isOpenInBrowser()) {
            AndroidUtil.openUrl(getStockActivity(), url);
        } else {
            startGatewayWebView(url, R.string.deposit);
        }
    }
}

/*
 * Withdrawal tab of the cashier. It fills in the withdrawal side of the shared gateway screen:
 * which gateways to list, their min and max limits, and which request to send. Once the game
 * service connects, it decides whether the player sees the withdrawal form or a verification
 * message. The server's reply comes back through requestWithdrawalResponse, which either opens the
 * gateway's web page or hands the error to the error controller.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.communication.server.messages.requests.WithdrawalRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.ui.cashier.WithdrawCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class WithdrawFragment extends GatewayFragment implements WithdrawCallback, AlertDialogFragment.AlertDialogCallback{

  private static final String TAG = WithdrawFragment.class.getSimpleName();

  /**
   * Holds the withdrawal form; shown only when setupUI allows withdrawal.
   */
  private LinearLayout verifiedContainer;
  /**
   * Text shown in place of the form when verification blocks withdrawal.
   */
  private PokerTextView unverifiedMessage;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The parent inflates the layout from getLayout, so both lookups below search withdraw_layout.
    final View view = super.onCreateView(inflater, container, savedInstanceState);

    verifiedContainer = view.findViewById(R.id.withdrawVerifiedContainer);
    unverifiedMessage = view.findViewById(R.id.withdrawMessage);

    return view;
  }

  @Override
  protected int getLayout(ScreenOrientation orientation) {
    return R.layout.withdraw_layout;
  }

  @Override
  protected void sendRequest(String json, String gatewayName, long amount, int currencyId) {
    // The gateway name, amount, currency and gateway JSON form one WithdrawalRequest; the result
    // arrives later in requestWithdrawalResponse.
    sendMessage(WithdrawalRequest.create(gatewayName, amount, currencyId, json));
    AndroidUtil.hideSoftKeyboard(getStockActivity());
  }

  @Override
  protected List<PaymentGatewayData> getGateways(PokerData pokerData) {
    return pokerData.getWithdrawGateways();
  }

  @Override
  protected double getMinAmountValue(PaymentGatewayData gateway) {
    return gateway.getWithdrawMin();
  }

  @Override
  protected double getMaxAmountValue(PaymentGatewayData gateway) {
    return gateway.getWithdrawMax();
  }

  @Override
  protected int getSubmitText() {
    return R.string.withdraw;
  }

  @Override
  public void onGameServiceConnected(PokerData poketDAta) {
    super.onGameServiceConnected(poketDAta);

    // The raw status from the member profile is mapped to MemberStatus before setupUI compares it.
    MemberStatus memberStatus = MemberStatus.getByValue(poketDAta.getMemberProfile().getStatus());
    boolean withdrawVerify = poketDAta.getSettings().isWithdrawalRequireVerification();

    setupUI(memberStatus, withdrawVerify);
  }

  /**
   * Shows the form if the player is verified or the settings don't require verification. Otherwise
   * PENDING and UNVERIFIED each hide the form and show their own message, and any other status
   * leaves both views as they were.
   */
  private void setupUI(MemberStatus memberStatus, boolean withdrawVerify){
    if (memberStatus == MemberStatus.VERIFIED || !withdrawVerify){
      unverifiedMessage.setVisibility(View.GONE);
      verifiedContainer.setVisibility(View.VISIBLE);
    } else {
      if (memberStatus == MemberStatus.PENDING){
        verifiedContainer.setVisibility(View.GONE);
        unverifiedMessage.setVisibility(View.VISIBLE);
        unverifiedMessage.setText(R.string.withdraw_pending_message);
      } else if(memberStatus == MemberStatus.UNVERIFIED){
        verifiedContainer.setVisibility(View.GONE);
        unverifiedMessage.setVisibility(View.VISIBLE);
        unverifiedMessage.setText(R.string.withdraw_unverify_message);
      }
    }
  }

  /**
   * The amount field is cleared first on every response. The web view opens only when all three
   * hold: a non-empty URL, the webview flag set, and error code 0. Every other case goes to
   * onError, including code 0 with no URL.
   */
  @Override
  public void requestWithdrawalResponse(RequestWithdrawalResponseData response, CurrencyData currencyData,
                                        List<FeatureBanner> serverData, String emailTemplates) {
    resetAmount();
    if (!TextUtils.isEmpty(response.getUrl()) && response.isShouldOpenWebview() && response.getErrorCode() == 0) {
      startGatewayWebView(response.getUrl(), R.string.withdraw);
    }else{
      onError(response, currencyData, new FeatureBannerHandler(serverData, emailTemplates, new FeatureBannerPreferenceStorage(getContext())));
    }
  }


  /**
   * The numeric error code becomes an ErrorType, and the error controller shows the dialog tagged
   * with TAG in this fragment's child fragment manager.
   */
  private void onError(RequestWithdrawalResponseData response, CurrencyData currencyData, FeatureBannerHandler handler) {
    final String message = response.getErrorMessage();
    final ErrorType errorType = ErrorType.getByValue(response.getErrorCode());

    getErrorController().onWithdrawError(message, errorType, currencyData, getContext(), getChildFragmentManager(), TAG, handler);
  }

  /**
   * Closes the alert dialog found under the given tag in the child fragment manager.
   */
  @Override
  public void onPositiveButtonClick(String tag, Bundle data) {
    AlertDialogFragment.findFragmentByTag(tag, getChildFragmentManager()).dismiss();
  }
}

/*
 * Web view screen for one casino. On service connect it finds the casino by the name in its launch
 * bundle and fills in the username and buy-in. It then asks the server for an auth token. When
 * onAuthToken delivers the token and operator id, it builds the landing URL from them and loads
 * it. Going back asks the server to invalidate the token.
 */
package com.melsaro.mobilepoker.ui.casino;

import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.requests.CasinoAuthTokenRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.CasinoInvalidateAuthTokenRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.WebViewActivity;

import java.util.List;
import java.util.Objects;

public class CasinoWebViewActivity extends WebViewActivity implements CasinoCallback {

  /**
   * Keys are prefixed with the class name so they don't clash with other extras in the same
   * bundle.
   */
  private static final String CASINO_NAME = CasinoWebViewActivity.class.getSimpleName() + ".CASINO_NAME";
  private static final String CASINO_BALANCE = CasinoWebViewActivity.class.getSimpleName() + ".CASINO_BALANCE";

  private CasinoInfoData casinoInfoData;

  public static Bundle createBundle(String casinoName, String balance){
    Bundle bundle = new Bundle();
    bundle.putString(CASINO_NAME, casinoName);
    bundle.putString(CASINO_BALANCE, balance);

    return bundle;
  }

  @Override
  protected void onGameServiceConnected(PokerData pokerData) {
    super.onGameServiceConnected(pokerData);

    // Skipped once loaded, so a later reconnect doesn't repeat the lookup and token request.
    if (!alreadyLoaded){
      final String casinoName = getPokerIntentBundle().getString(CASINO_NAME);
      final String buyInAmount = getPokerIntentBundle().getString(CASINO_BALANCE);

      List<CasinoInfoData> casinos = pokerData.getCasinosInfo();
      casinoInfoData = null;
      // The first casino whose name matches is used. If none match, the activity closes.
      for (CasinoInfoData casino : casinos){
        if (Objects.equals(casino.getName(), casinoName)){
          casinoInfoData = casino;
          break;
        }
      }

      if (casinoInfoData == null) {
        finish();
        return;
      }

      // Writes the username and buy-in into the matched CasinoInfoData's parameter object, which
      // createUrl reads later.
      casinoInfoData.getCasinoInfoParametersData().setUsername(pokerData.getMemberProfile().getUsername());
      casinoInfoData.getCasinoInfoParametersData().setBuyInAmount(buyInAmount);

      // The token request carries the casino's product, and the reply arrives in onAuthToken.
      sendMessage(CasinoAuthTokenRequest.create(casinoInfoData.getCasinoInfoParametersData().getProduct()));
    }
  }

  @Override
  public void onAuthToken(CasinoData casinoData) {
    casinoInfoData.getCasinoInfoParametersData().setToken(casinoData.getAuthToken());
    casinoInfoData.getCasinoInfoParametersData().setOperatorId(casinoData.getOperatorId());

    String url = createUrl(casinoInfoData);

    loadWebView(url);
  }

  /**
   * Appends the parameter fragments after "?" in a fixed order: token, operator id, product,
   * buy-in, username. Each fragment comes from its ForUrl getter.
   */
  private String createUrl(CasinoInfoData casinoData){
    return casinoData.getLandingUrl() + "?"
        + casinoData.getCasinoInfoParametersData().getTokenForUrl()
        + casinoData.getCasinoInfoParametersData().getOperatorIdForUrl()
        + casinoData.getCasinoInfoParametersData().getProductForUrl()
        + casinoData.getCasinoInfoParametersData().getBuyInAmountForUrl()
        + casinoData.getCasinoInfoParametersData().getUsernameForUrl();
  }

  @Override
  protected String getPokerTitle() {
    return getResources().getString(R.string.casino);
  }

  /**
   * Invalidates the casino auth token when the user leaves this screen.
   */
  @Override
  protected void onGoingBack() {
    sendMessage(CasinoInvalidateAuthTokenRequest.create());
  }
}

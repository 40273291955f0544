/*
 * Callback that receives the casino auth token data sent back by the server.
 */
package com.melsaro.mobilepoker.ui.casino;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.core.controlers.Callback;

public interface CasinoCallback extends Callback {
  void onAuthToken(CasinoData casinoData);
}

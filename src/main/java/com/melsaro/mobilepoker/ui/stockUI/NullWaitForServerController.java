/*
 * A wait-for-server controller whose overrides all do nothing. Neither init form, start, stop nor
 * either showError form does any work, and start never invokes the supplied ServerErrorCallback.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import com.melsaro.mobilepoker.core.maincontrolers.WaitForServerTimer;

public class NullWaitForServerController extends WaitForServerController {
  @Override
  public void init() {}

  @Override
  public void init(int serverTimeoutDuration) {}

  @Override
  public void start(WaitForServerTimer.ServerErrorCallback callback) {}

  @Override
  public void stop() {}

  @Override
  public void showError(StockActivity activity) {}

  @Override
  public void showError(StockActivity activity, boolean finish) {}

  @Override
  protected void initView() {}
}

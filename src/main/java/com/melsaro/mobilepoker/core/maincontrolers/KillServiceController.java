/*
 * Stops the GameService passed at construction when the controller base class dispatches its
 * kill-service handler.
 */
package com.melsaro.mobilepoker.core.maincontrolers;

import com.melsaro.mobilepoker.core.GameService;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.core.controlers.DefaultController;

public class KillServiceController extends DefaultController<Callback> {
  private final GameService service;

  public KillServiceController(GameService service) {
    this.service = service;
  }

  @Override
  protected void handleKillService() {
    service.stop();
  }
}

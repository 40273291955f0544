/*
 * An immersive-mode controller whose overrides all do nothing: init, resume, global-layout
 * callbacks and view setup.
 */
package com.melsaro.mobilepoker.ui.stockUI;

public class NullImmersiveModeController extends ImmersiveModeController {

  @Override
  public void onGlobalLayout() {}

  @Override
  protected void initView() {}

  @Override
  public void onResume() {}

  @Override
  public void init(boolean enableImmersiveMode) {}

}

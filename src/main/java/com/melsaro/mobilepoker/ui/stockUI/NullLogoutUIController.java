/*
 * A logout UI controller where logout and view setup do nothing.
 */
package com.melsaro.mobilepoker.ui.stockUI;

public class NullLogoutUIController extends LogoutUIController {
  @Override
  public void logout() {}

  @Override
  protected void initView() {}
}

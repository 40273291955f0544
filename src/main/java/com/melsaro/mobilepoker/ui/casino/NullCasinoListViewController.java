/*
 * Placeholder list controller whose update and view setup do nothing, used until a real controller
 * exists.
 */
package com.melsaro.mobilepoker.ui.casino;

import java.util.List;

public class NullCasinoListViewController extends CasinoListViewController {

  @Override
  public void updateData(List<CasinoInfoUIData> data) { }

  @Override
  protected void initView() { }

}

/*
 * A debug controller whose overrides do nothing: no share-logs dialog and no view setup.
 */
package com.melsaro.mobilepoker.ui.stockUI;

public class NullDebugController extends DebugController {

  @Override
  public void showShareLogsDialog(StockActivity activity) {}

  @Override
  protected void initView() {}
}

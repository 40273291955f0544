package com.melsaro.mobilepoker.ui.casino;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

public class CasinoListActivity extends StockActivity {

  /**
   * Until initControllers runs, updateData calls land on this empty controller and are ignored.
   */
  CasinoListViewController casinoListViewController = new NullCasinoListViewController();

  @Override
  protected void onGameServiceConnected(PokerData pokerData) {
    super.onGameServiceConnected(pokerData);
    // If the server has no casino list, the controller receives null.
    casinoListViewController.updateData(CasinoInfoUIData.create(pokerData.getCasinosInfo()));
  }

  @Override
  protected int getLayout(ScreenOrientation orientation) {
    // Any landscape orientation uses the landscape layout. All others use the portrait one.
    if (orientation.isAnyLandscape()){
      return R.layout.landscape_casino_list_activity;
    }else{
      return R.layout.portrait_casino_list_activity;
    }
  }

  @Override
  protected ThemeType getThemeType() {
    return ThemeType.THEME_WITH_ACTION_BAR;
  }

  @Override
  protected String getPokerTitle() {
    return getResources().getString(R.string.casino_lobby);
  }

  @Override
  public void initControllers(ScreenOrientation orientation, PokerData pokerData, PokerConnection connection) {
    super.initControllers(orientation, pokerData, connection);
    casinoListViewController = StockViewController.Factory.create(new CasinoListViewController(), this);
  }

  @Override
  protected boolean hasRecentBar(ScreenOrientation orientation) {
    return true;
  }
}

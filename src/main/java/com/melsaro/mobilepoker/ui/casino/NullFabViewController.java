/*
 * Placeholder button controller whose setup and init do nothing, so init can be called before
 * there are real views.
 */
package com.melsaro.mobilepoker.ui.casino;

import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.ContactData;

import java.util.List;

public class NullFabViewController extends FabViewController{

  @Override
  public void init(List<CasinoInfoData> casinos, ContactData contact) { }

  @Override
  protected void initView() { }

}

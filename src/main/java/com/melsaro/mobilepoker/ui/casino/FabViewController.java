/*
 * Floating buttons on a screen: a casino button with a looping frame animation that opens the
 * casino lobby, and a social button that opens a contact URL. init has to be called after
 * initView, because it sets visibility and handlers on the buttons that initView looks up.
 */
package com.melsaro.mobilepoker.ui.casino;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.ContactData;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.List;

public class FabViewController extends StockViewController<Void> {

  private Button casinoButton;
  private Button facebookButton;

  @Override
  protected void initView() {
    casinoButton = rootView.findViewById(R.id.casino_button);
    facebookButton = rootView.findViewById(R.id.facebook_button);

    // Frame animation set as the casino button's background and started at once.
    AnimationDrawable casinoAnFrameAnimation =
        (AnimationDrawable) resources.getDrawable(R.drawable.casino_icon_animation);

    casinoButton.setOnClickListener(view -> startPokerActivity(CasinoListActivity.class));
    casinoButton.setBackground(casinoAnFrameAnimation);
    casinoAnFrameAnimation.start();
  }

  public void init(List<CasinoInfoData> casinos, ContactData contact) {
    // An empty casino list hides the casino button; a null list is not handled here.
    casinoButton.setVisibility((casinos.isEmpty()) ? View.GONE : View.VISIBLE);
    // A null contact hides the button, and only a non-null contact gets a click handler.
    facebookButton.setVisibility(contact == null ? View.GONE : View.VISIBLE);
    if (contact != null) {
      facebookButton.setOnClickListener(v -> openUrl(contact.getContactUrl()));
    }
  }
}

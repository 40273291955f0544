/*
 * Buy-chips button for the regular portrait layout: initView finds it and sets its background,
 * setButtonListener makes a tap post a local request to open the buy-chips dialog for the given
 * room, and the show and hide methods toggle it.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenBuyChipsDialogRequest;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class RegularPortraitBuyChipsViewController extends BuyChipsViewController {

    private View buyChipsButton;

    @Override
    protected void initView() {
        buyChipsButton = rootView.findViewById(R.id.pokerTableBuyChipsBtn);
        buyChipsButton.setBackground(resources.getDrawable(R.drawable.buy_chips));
    }

    @Override
    public void setButtonListener(int roomId) {
        buyChipsButton.setOnClickListener(v ->
                uiMessageSender.sendLocalMessage(LocalOpenBuyChipsDialogRequest.create(roomId)));
    }

    @Override
    public void showButtons() {
        AndroidUtil.showView(buyChipsButton);
    }

    @Override
    public void hideButtons() {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        buyChipsButton.setVisibility(View.INVISIBLE);
    }
}

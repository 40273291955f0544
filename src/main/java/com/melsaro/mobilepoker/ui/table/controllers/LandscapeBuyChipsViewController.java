/*
 * Drives the landscape table's single buy-chips button: initView finds and styles it,
 * setButtonListener ties it to a seat so a click sends a local request to open the buy-chips
 * dialog, and the show and hide methods toggle it; initView must run first.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenBuyChipsDialogRequest;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class LandscapeBuyChipsViewController extends BuyChipsViewController {

    private View buyChipsButton;

    @Override
    protected void initView() {
        buyChipsButton = rootView.findViewById(R.id.pokerTableBuyChipsBtn);
        buyChipsButton.setBackground(resources.getDrawable(R.drawable.buy_chips));
    }

    @Override
    public void setButtonListener(int seatId) {
        // Each call replaces the earlier listener, so clicks use the latest seatId.
        buyChipsButton.setOnClickListener(v -> uiMessageSender.sendLocalMessage(LocalOpenBuyChipsDialogRequest.create(seatId)));
    }

    @Override
    public void showButtons() {
        AndroidUtil.showView(buyChipsButton);
    }

    @Override
    public void hideButtons() {
        // INVISIBLE keeps the button's layout space, unlike GONE.
        buyChipsButton.setVisibility(View.INVISIBLE);
    }

}

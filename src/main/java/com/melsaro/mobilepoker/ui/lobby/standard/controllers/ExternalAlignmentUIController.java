/*
 * Shows a layout whose OK button sends an InitiateExternalAlignmentRequest through
 * uiMessageSender, and lets the caller show or hide that layout. initView must run before
 * updateVisibility, because the layout field is only assigned there.
 */
package com.melsaro.mobilepoker.ui.lobby.standard.controllers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.InitiateExternalAlignmentRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

public class ExternalAlignmentUIController extends StockViewController<Void> {
    private ConstraintLayout externalAlignmentLayout;

    @Override
    protected void initView() {
        externalAlignmentLayout = rootView.findViewById(R.id.external_alignment_layout);

        rootView.findViewById(R.id.okButton).setOnClickListener(v -> activateExternalAlignment());
    }

    private void activateExternalAlignment() {
        uiMessageSender.sendMessage(InitiateExternalAlignmentRequest.create());
    }

    public void updateVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden layout takes no space in its parent.
        externalAlignmentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

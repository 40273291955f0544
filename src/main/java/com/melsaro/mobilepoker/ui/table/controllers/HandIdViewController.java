/*
 * Shows the current hand number and, when an earlier hand is known, a button that requests a
 * replay of it from the server.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandReplayRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class HandIdViewController extends StockViewController<Void>
{
    private PokerTextView handIdTv;
    private AppCompatImageButton pokerTableOpenPreviousHand;

    @Override
    protected void initView()
    {
        handIdTv = rootView.findViewById(R.id.tableHandId);
        pokerTableOpenPreviousHand = rootView.findViewById(R.id.pokerTableOpenPreviousHand);
    }

    public void populateData(int currentHandId, int previousHandId, boolean isAnyTournament)
    {
        handIdTv.setVisibility(View.VISIBLE);
        handIdTv.setText(context.getString(R.string.hand_id_placeholder, String.valueOf(currentHandId)));

        setupPreviousHand(previousHandId);
    }

    /**
     * A negative id hides the button; zero and above count as a real hand. The listener captures
     * the id, so each call rebinds it to the latest previous hand.
     */
    private void setupPreviousHand(final int previousHandId)
    {
        if (previousHandId < 0)
        {
            pokerTableOpenPreviousHand.setVisibility(View.GONE);
            return;
        }
        pokerTableOpenPreviousHand.setVisibility(View.VISIBLE);
        pokerTableOpenPreviousHand.setOnClickListener(v -> uiMessageSender.sendMessage(HandReplayRequest.create(previousHandId)));
    }
}

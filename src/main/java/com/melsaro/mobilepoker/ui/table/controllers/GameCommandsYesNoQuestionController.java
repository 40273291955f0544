/*
 * Shows a server yes/no question with server-supplied button labels and sends the chosen answer
 * back. A countdown runs on the yes button, and the question is hidden when it ends, when it has
 * already expired, or once an answer is sent.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.view.ViewGroup;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.RespondServerQuestionRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;

public class GameCommandsYesNoQuestionController extends StockViewController<Void>
{
    private PokerButton yesButton;
    private PokerButton noButton;
    private ViewGroup yesNoContainer;

    @Override
    protected void initView()
    {
        yesNoContainer = rootView.findViewById(R.id.ask_question_yes_no_type_container);
        yesButton = yesNoContainer.findViewById(R.id.ask_question_yes_button);
        noButton = yesNoContainer.findViewById(R.id.ask_question_no_button);
    }

    /**
     * A null question hides the container. The listeners capture this question's data, so a later
     * question replaces both the labels and the answer target.
     */
    public void onAskQuestion(AskQuestionData data)
    {
        if (data == null)
        {
            yesNoContainer.setVisibility(View.GONE);
            return;
        }

        yesNoContainer.setVisibility(View.VISIBLE);

        yesButton.setText(data.getYesText());
        noButton.setText(data.getNoText());

        yesButton.setOnClickListener(v -> sendYesNoResponse(data, RespondServerQuestionRequest.YesNoResponse.YES));

        noButton.setOnClickListener(v -> sendYesNoResponse(data, RespondServerQuestionRequest.YesNoResponse.NO));

        // Expiry is the receive time plus the answer time, added as milliseconds. For example,
        // received at 10000 with 15000 to answer expires at 25000, so at 20000 the countdown runs
        // for 5000.
        long absoluteExpiringTime = data.getQuestionReceivedTimeInMillis() + data.getTimeForAnswer();

        boolean needToStartTimer = absoluteExpiringTime > System.currentTimeMillis();
        long timeLeft = absoluteExpiringTime - System.currentTimeMillis();

        if (needToStartTimer)
        {
            yesButton.startProgressAnimation(timeLeft, () -> yesNoContainer.setVisibility(View.GONE), true);
        }
        else
        {
            yesNoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A table id is preferred over a tournament id. When both are zero, the answer is sent without
     * an id; for example, table 0 with tournament 42 sends 42.
     */
    private void sendYesNoResponse(AskQuestionData data, RespondServerQuestionRequest.YesNoResponse searchedResponse)
    {
        if (data.getTableId() == 0 && data.getTournamentId() == 0)
        {
            uiMessageSender.sendMessage(RespondServerQuestionRequest.create(data.getAnswerId(), searchedResponse));
        }
        else
        {
            int id = data.getTableId() != 0 ? data.getTableId() : data.getTournamentId();
            uiMessageSender.sendMessage(RespondServerQuestionRequest.create(data.getAnswerId(), searchedResponse, id));
        }

        yesNoContainer.setVisibility(View.GONE);
    }
}

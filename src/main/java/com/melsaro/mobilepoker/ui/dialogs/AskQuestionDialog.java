/*
 * Shows a server-sent question as either a free-text prompt or a yes/no prompt and sends the
 * answer back as a RespondServerQuestionRequest. The AskQuestionData travels serialized in the
 * fragment arguments built by makeBundle; onDialogViewCreated binds the views and then
 * resolveDialogTypeUi shows one container and wires its buttons. Both answer paths attach the
 * table id, or the tournament id when the table id is zero, and leave the game id out when both
 * are zero. Yes/no questions with a time limit run a countdown on the yes button and close the
 * dialog when it runs out.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.RespondServerQuestionRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

public class AskQuestionDialog extends StockDialogFragment {
    private ViewGroup textDialogContainer;
    private PokerButton submitButton;
    private Button cancelButton;
    private PokerTextView questionTextView;
    private PokerEditText answerEditText;

    private ViewGroup yesNoDialogContainer;
    private PokerButton yesButton;
    private PokerButton noButton;

    private static final String ASK_QUESTION_DATA = "ask_question_data";

    public static Bundle makeBundle(AskQuestionData response) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ASK_QUESTION_DATA, response);
        return bundle;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_ask_question_layout;
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }

    @Override
    protected boolean showLogo() {
        return false;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        textDialogContainer = view.findViewById(R.id.ask_question_dialog_text_type_container);
        yesNoDialogContainer = view.findViewById(R.id.ask_question_yes_no_type_container);

        submitButton = view.findViewById(R.id.ask_question_dialog_submit_button);
        cancelButton = view.findViewById(R.id.ask_question_dialog_cancel_button);
        questionTextView = view.findViewById(R.id.ask_question_dialog_question);
        answerEditText = view.findViewById(R.id.ask_question_dialog_answer);

        yesButton = view.findViewById(R.id.ask_question_yes_button);
        noButton = view.findViewById(R.id.ask_question_no_button);

        // The arguments must be the bundle from makeBundle; a missing entry yields null and is
        // handled just below.
        final AskQuestionData askQuestionData = (AskQuestionData) getArguments().getSerializable(ASK_QUESTION_DATA);

        // Without data there is nothing to show, but a dialog must still be returned, so it is
        // built and then closed.
        if (askQuestionData == null) {
            dismiss();
        } else {
            resolveDialogTypeUi(askQuestionData);
        }
        return builder.create();
    }

    /**
     * The answer is read from the edit text at click time, not when the UI is set up; cancel
     * closes without sending anything.
     */
    private void setupTextDialogUI(final AskQuestionData askQuestionData) {
        questionTextView.setText(askQuestionData.getText());
        submitButton.setOnClickListener(v -> sendTextResponse(answerEditText.getText().toString(), askQuestionData));
        cancelButton.setOnClickListener(v -> dismiss());
    }

    private void setupYesNoDialogUI(final AskQuestionData askQuestionData) {
        yesNoDialogContainer.setVisibility(View.VISIBLE);
        questionTextView.setText(askQuestionData.getText());

        yesButton.setText(askQuestionData.getYesText());
        noButton.setText(askQuestionData.getNoText());

        yesButton.setOnClickListener(v -> sendYesNoResponse(askQuestionData, RespondServerQuestionRequest.YesNoResponse.YES));
        noButton.setOnClickListener(v -> sendYesNoResponse(askQuestionData, RespondServerQuestionRequest.YesNoResponse.NO));

        // A zero time for answer means no limit and no countdown.
        if (askQuestionData.getTimeForAnswer() != 0) {
            // The deadline counts from when the question was received, so time spent before the
            // dialog opened is lost: received at 10000 ms with 15000 ms allowed and now at 20000
            // leaves 5000 ms, while at 26000 the dialog closes at once.
            final long endTime = askQuestionData.getQuestionReceivedTimeInMillis() + askQuestionData.getTimeForAnswer();
            boolean showTimeLeft = endTime > System.currentTimeMillis();
            final long timeLeftInMillis = endTime - System.currentTimeMillis();
            if (showTimeLeft) {
                // The timer can end after the fragment's state is saved, where plain dismiss would
                // throw, hence the state-loss variant.
                yesButton.startProgressAnimation(timeLeftInMillis, () -> dismissAllowingStateLoss());
            } else {
                dismiss();
            }
        }
    }

    private void resolveDialogTypeUi(final AskQuestionData askQuestionData) {
        // Any question type other than TEXT_DIALOG is shown as yes/no.
        boolean isTextDialog = askQuestionData.getQuestionType() == AskQuestionData.QuestionType.TEXT_DIALOG;

        textDialogContainer.setVisibility(isTextDialog ? View.VISIBLE : View.GONE);
        yesNoDialogContainer.setVisibility(isTextDialog ? View.GONE : View.VISIBLE);

        if (isTextDialog) {
            setupTextDialogUI(askQuestionData);
        } else {
            setupYesNoDialogUI(askQuestionData);
        }
    }

    /**
     * The table id wins over the tournament id: table 0 and tournament 42 send 42, table 7 and
     * tournament 42 send 7.
     */
    private void sendYesNoResponse(final AskQuestionData askQuestionData, final RespondServerQuestionRequest.YesNoResponse response) {
        if (askQuestionData.getTableId() == 0 && askQuestionData.getTournamentId() == 0) {
            sendMessage(RespondServerQuestionRequest.create(askQuestionData.getAnswerId(), response));
        } else {
            final int gameIdSpecified = askQuestionData.getTableId() != 0 ? askQuestionData.getTableId() : askQuestionData.getTournamentId();
            sendMessage(RespondServerQuestionRequest.create(askQuestionData.getAnswerId(), response, gameIdSpecified));
        }
        dismiss();
    }

    /**
     * An empty answer only shows an error on the field and keeps the dialog open; only non-empty
     * text is sent, after which the dialog closes.
     */
    private void sendTextResponse(String text, final AskQuestionData askQuestionData) {

        boolean tableIdSpecified = askQuestionData.getTableId() != 0 || askQuestionData.getTournamentId() != 0;
        if (TextUtils.isEmpty(text)) {
            answerEditText.setError(getString(R.string.field_cannot_be_empty));
        } else if (tableIdSpecified) {
            final int gameIdSpecified = askQuestionData.getTableId() !=0 ? askQuestionData.getTableId() : askQuestionData.getTournamentId();
            sendMessage(RespondServerQuestionRequest.create(askQuestionData.getAnswerId(), text, gameIdSpecified));
            dismiss();
        } else {
            sendMessage(RespondServerQuestionRequest.create(askQuestionData.getAnswerId(), text));
            dismiss();
        }
    }

}

/*
 * Shows an anti-bot question as a popup with four images and their checkboxes, and sends the
 * player's choice or a skip to the server through uiMessageSender. updateData stores the question,
 * and handleDataUpdate decides whether to show it: it picks the text in the saved language or in
 * English, loads the four images, hides skip for forced popups and starts a countdown to the
 * expiry time. Image and checkbox clicks keep a single choice selected, and the checkbox listeners
 * enable confirm only while some box is checked. Confirm, skip and timer expiry all hide the
 * popup, which also clears the selection and stops the timer. initView must run before updateData,
 * because it fills the view fields that every other method uses.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionDescriptionData;
import com.melsaro.mobilepoker.communication.server.messages.requests.AntiBotAnswerRequest;
import com.melsaro.mobilepoker.ui.login.LanguageController;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.widget.PokerCheckBox;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.Locale;

public class AntiBotViewController extends StockViewController<AntiBotQuestionData> {

    /**
     * Read once in initView, so later changes to the saved language only take effect when initView
     * runs again.
     */
    private String currentLanguage;

    /**
     * Null whenever no countdown is running; startTimer cancels any old timer before it creates a
     * new one.
     */
    private CountDownTimer timer;

    @Override
    protected void initView() {
        // The English code is passed as the fallback, which is also the language
        // getAntiBotDescription falls back to.
        currentLanguage = LanguageController.Preferences.getLanguageCode(context, Locale.ENGLISH.getLanguage());
        // findViews must come first, because the listener setup below dereferences the view fields
        // it assigns.
        findViews(rootView);
        initClicks();
        initCheckboxChanges();
    }

    private void findViews(View rootView) {
        cardView = rootView.findViewById(R.id.anti_bot_root_view);
        question = rootView.findViewById(R.id.anti_bot_question);
        additionalText = rootView.findViewById(R.id.anti_bot_additional_text);
        timerText = rootView.findViewById(R.id.anti_bot_timer);
        image1 = rootView.findViewById(R.id.anti_bot_image1);
        image2 = rootView.findViewById(R.id.anti_bot_image2);
        image3 = rootView.findViewById(R.id.anti_bot_image3);
        image4 = rootView.findViewById(R.id.anti_bot_image4);
        checkbox1 = rootView.findViewById(R.id.anti_bot_checkbox1);
        checkbox2 = rootView.findViewById(R.id.anti_bot_checkbox2);
        checkbox3 = rootView.findViewById(R.id.anti_bot_checkbox3);
        checkbox4 = rootView.findViewById(R.id.anti_bot_checkbox4);
        confirm = rootView.findViewById(R.id.anti_bot_button_confirm);
        skip = rootView.findViewById(R.id.anti_bot_button_skip);
    }

    private void initClicks() {
        // Image and checkbox clicks both go through handlers that clear every selection first, so
        // at most one of the four answers stays chosen.
        image1.setOnClickListener(view -> onImage(image1, checkbox1));
        image2.setOnClickListener(view -> onImage(image2, checkbox2));
        image3.setOnClickListener(view -> onImage(image3, checkbox3));
        image4.setOnClickListener(view -> onImage(image4, checkbox4));

        checkbox1.setOnClickListener(view -> onCheckbox(image1, checkbox1));
        checkbox2.setOnClickListener(view -> onCheckbox(image2, checkbox2));
        checkbox3.setOnClickListener(view -> onCheckbox(image3, checkbox3));
        checkbox4.setOnClickListener(view -> onCheckbox(image4, checkbox4));

        confirm.setOnClickListener(view -> onConfirm());
        skip.setOnClickListener(view -> onSkip());
    }

    private void initCheckboxChanges() {
        // The enabled state is recomputed from all four boxes, not from this box's new state, so
        // unchecking one box while another is still checked keeps confirm enabled.
        checkbox1.setOnCheckedChangeListener(isChecked -> confirm.setEnabled(isAnswerSelected()));
        checkbox2.setOnCheckedChangeListener(isChecked -> confirm.setEnabled(isAnswerSelected()));
        checkbox3.setOnCheckedChangeListener(isChecked -> confirm.setEnabled(isAnswerSelected()));
        checkbox4.setOnCheckedChangeListener(isChecked -> confirm.setEnabled(isAnswerSelected()));
    }

    /**
     * Kept so confirm and skip can send its table, answer and question ids; null or an answered
     * question hides the popup.
     */
    public void updateData(AntiBotQuestionData data) {
        this.antiBotQuestionData = data;
        handleDataUpdate(data);
    }

    /**
     * Showing starts a countdown for the given remaining milliseconds. Hiding also clears the
     * selection and cancels the timer, so the next question starts blank.
     */
    private void displayThisView(boolean value, long timeBeforeTimeOut) {
        if (value) {
            startTimer(timeBeforeTimeOut);
            cardView.setVisibility(View.VISIBLE);
        } else {
            cardView.setVisibility(View.GONE);
            deSelectAll();
            cancelTimer();
        }
    }

    private void handleDataUpdate(AntiBotQuestionData data) {
        if (data != null && !data.isAnswered()) {

            // The wait is in seconds and is converted to milliseconds. For example, a question
            // received at 10,000 ms with a 30-second wait expires at 40,000 ms.
            long questionExpirationTime = data.getQuestionReceivedTimeInMillis() + data.getSecMaxAnswerWait() * COUNT_INTERVAL_SECOND;
            // A maximum wait of zero means no time limit. An already expired question is hidden,
            // never shown with a zero or negative timer.
            boolean canShowPopup = data.getSecMaxAnswerWait() <= 0 || questionExpirationTime > System.currentTimeMillis();

            if (canShowPopup) {
                AntiBotQuestionDescriptionData descData = getAntiBotDescription(data);
                // Clears any count left over from an earlier question; the first tick fills it in
                // again.
                timerText.setText("");
                // Null when there is neither a saved-language nor an English description; the
                // question texts then keep whatever the previous question set.
                if (descData != null) {
                    question.setText(descData.getQuestionText());
                    additionalText.setText(descData.getOptionalText());
                }

                ImageUtil.setImage(image1, data.getImage1());
                ImageUtil.setImage(image2, data.getImage2());
                ImageUtil.setImage(image3, data.getImage3());
                ImageUtil.setImage(image4, data.getImage4());

                // A forced popup can only be closed by confirming an answer or by the timer
                // running out.
                if (data.isForcePopup()) {
                    skip.setVisibility(View.GONE);
                } else {
                    skip.setVisibility(View.VISIBLE);
                }

                // Passes the remaining time, for example 40,000 - 25,000 = 15,000 ms. With no time
                // limit this value is normally not positive, so startTimer starts nothing and the
                // popup stays until it is answered.
                displayThisView(true, questionExpirationTime - System.currentTimeMillis());
            } else {
                displayThisView(false, 0);
            }

        } else {
            displayThisView(false, 0);
        }
    }

    /**
     * Does nothing when no timer is running, so hide paths can call it freely.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Used both as the tick interval and as the seconds-to-milliseconds factor.
     */
    private final long COUNT_INTERVAL_SECOND = 1000;

    /**
     * The argument is the total countdown length in milliseconds, and the timer ticks once per
     * second.
     */
    private void startTimer(long countDownInterval) {
        cancelTimer();
        if (countDownInterval <= 0) {
            return;
        }
        timer = new CountDownTimer(countDownInterval, COUNT_INTERVAL_SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 14,600 ms shows as "14".
                timerText.setText(String.valueOf(millisUntilFinished / COUNT_INTERVAL_SECOND));
            }

            @Override
            public void onFinish() {
                // Expiry only hides the popup. It sends no answer and does not mark the question
                // answered.
                displayThisView(false, 0);
            }
        }.start();
    }

    /**
     * Returns the first description in the current language and stops looking there. Otherwise it
     * returns the last English description seen, or null if there is neither.
     */
    private AntiBotQuestionDescriptionData getAntiBotDescription(AntiBotQuestionData questionData) {
        AntiBotQuestionDescriptionData currentDesc = null;
        AntiBotQuestionDescriptionData defaultDesc = null;
        for (AntiBotQuestionDescriptionData desc : questionData.getQuestionDescriptionData().getQuestionDescriptions()) {
            if (currentLanguage.equals(desc.getLanguage())) {
                currentDesc = desc;
                break;
            } else if (Locale.ENGLISH.getLanguage().equals(desc.getLanguage())) {
                defaultDesc = desc;
            }
        }
        return currentDesc != null ? currentDesc : defaultDesc;
    }

    private PokerTextView question;
    private PokerTextView additionalText;
    private PokerTextView timerText;

    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private ImageView image4;

    private PokerCheckBox checkbox1;
    private PokerCheckBox checkbox2;
    private PokerCheckBox checkbox3;
    private PokerCheckBox checkbox4;

    private PokerButton confirm;
    private PokerButton skip;

    private CardView cardView;

    private AntiBotQuestionData antiBotQuestionData;

    private boolean isAnswerSelected() {
        return checkbox1.isChecked() || checkbox2.isChecked() || checkbox3.isChecked() || checkbox4.isChecked();
    }

    /**
     * Boxes are checked in order 1 to 4 and the first checked one wins. The method throws when
     * none is checked, so callers must test isAnswerSelected first.
     */
    private AntiBotAnswerRequest.QuestionAnswer getSelectedAnswer() {
        if (checkbox1.isChecked()) {
            return AntiBotAnswerRequest.QuestionAnswer.IMAGE1;
        } else if (checkbox2.isChecked()) {
            return AntiBotAnswerRequest.QuestionAnswer.IMAGE2;
        } else if (checkbox3.isChecked()) {
            return AntiBotAnswerRequest.QuestionAnswer.IMAGE3;
        } else if (checkbox4.isChecked()) {
            return AntiBotAnswerRequest.QuestionAnswer.IMAGE4;
        } else {
            throw new IllegalStateException("Answer not selected.");
        }
    }

    private void onConfirm() {
        if (isAnswerSelected()) {
            // antiBotQuestionData is non-null here, because null data keeps the popup hidden.
            uiMessageSender.sendMessage(AntiBotAnswerRequest.answer(
                    antiBotQuestionData.getTableId(),
                    antiBotQuestionData.getAnswerId(),
                    antiBotQuestionData.getId(),
                    getSelectedAnswer()));
            // Marking the question answered makes a later updateData with this same object hide
            // the popup instead of showing it again.
            antiBotQuestionData.setAnswered();
            displayThisView(false, 0);
        }
    }

    private void onSkip() {
        uiMessageSender.sendMessage(AntiBotAnswerRequest.answer(
                antiBotQuestionData.getTableId(),
                antiBotQuestionData.getAnswerId(),
                antiBotQuestionData.getId(),
                AntiBotAnswerRequest.QuestionAnswer.SKIPPED));
        antiBotQuestionData.setAnswered();
        displayThisView(false, 0);
    }

    /**
     * A background resource of 0 removes the highlight drawable from each image.
     */
    private void deSelectAll() {
        checkbox1.setChecked(false);
        checkbox2.setChecked(false);
        checkbox3.setChecked(false);
        checkbox4.setChecked(false);
        image1.setBackgroundResource(0);
        image2.setBackgroundResource(0);
        image3.setBackgroundResource(0);
        image4.setBackgroundResource(0);
    }

    /**
     * Runs after the click has already toggled the box. If the box is now checked, everything is
     * cleared and this pair is re-selected; if it is now unchecked, everything is cleared.
     */
    private void onCheckbox(ImageView image, PokerCheckBox checkbox) {
        if (checkbox.isChecked()) {
            deSelectAll();
            checkbox.setChecked(true);
            image.setBackgroundResource(R.drawable.anti_bot_image_shape);
        } else {
            deSelectAll();
        }
    }

    /**
     * Tapping an image toggles its pair: a selected pair is cleared, and any other pair becomes
     * the only selection.
     */
    private void onImage(ImageView image, PokerCheckBox checkbox) {
        if (checkbox.isChecked()) {
            deSelectAll();
        } else {
            deSelectAll();
            checkbox.setChecked(true);
            image.setBackgroundResource(R.drawable.anti_bot_image_shape);
        }
    }

}

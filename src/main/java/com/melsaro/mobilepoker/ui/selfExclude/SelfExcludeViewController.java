/*
 * Drives the self-exclusion form: the Confirm button is enabled only when the explanation box is
 * ticked and the password has at least five characters. Both listeners re-run the same check, so
 * whichever control changes last sets the button state. Pressing Confirm sends the password and
 * the chosen period to the server.
 */
package com.melsaro.mobilepoker.ui.selfExclude;

import android.widget.RadioButton;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.SelfExcludeRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.ui.views.widget.PokerCheckBox;

public class SelfExcludeViewController extends StockViewController<Void> {

    /**
     * Minimum password length before Confirm is enabled; for example, 4 characters keep it
     * disabled and 5 enable it.
     */
    private static final int PASS_LENGTH_THRESHOLD = 5;

    private RadioButton oneWeekRadioButton;
    private PokerButton confirmButton;
    private PokerEditText passwordEditText;
    private PokerCheckBox explanationCheckBox;

    @Override
    protected void initView() {
        oneWeekRadioButton = rootView.findViewById(R.id.oneWeekRadioButton);
        passwordEditText = rootView.findViewById(R.id.passwordEditText);
        explanationCheckBox = rootView.findViewById(R.id.explanationCheckBox);
        confirmButton = rootView.findViewById(R.id.confirmButton);

        explanationCheckBox.setOnCheckedChangeListener(isChecked -> updateConfirmButtonState());
        confirmButton.setOnClickListener(view -> sendSelfExcludeRequest());
        passwordEditText.setOnTextChangeCallback((charSequence, start, before, count) -> updateConfirmButtonState());
    }

    private void updateConfirmButtonState() {
        // Reads both controls fresh on every call, so unticking the box disables the button again
        // even when the password is long enough.
        confirmButton.setEnabled(explanationCheckBox.isChecked() && passwordEditText.getText().length() >= PASS_LENGTH_THRESHOLD);
    }

    private void sendSelfExcludeRequest() {
        // The one-week radio button maps to type 1, and any other state maps to type 2.
        int selfExcludeType = oneWeekRadioButton.isChecked() ? 1 : 2;
        uiMessageSender.sendMessage(SelfExcludeRequest.create(passwordEditText.getText().toString(), selfExcludeType));
    }
}

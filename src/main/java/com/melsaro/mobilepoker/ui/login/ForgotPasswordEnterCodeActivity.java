/*
 * Collects the five-digit security code one character per field and passes it on to the
 * change-password screen. No server check happens here; the code is verified together with the new
 * password on that screen. Each field's watcher clears the error, moves focus forward once text is
 * entered, and re-evaluates whether Verify is enabled. The email and an optional error message
 * come from the bundle built by makeBundle. When an error is present, the screen shows it and
 * starts with Verify disabled.
 */
package com.melsaro.mobilepoker.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class ForgotPasswordEnterCodeActivity extends StockActivity implements Callback {

    private static final String TAG = "ForgotPasswordEnterCodeActivity";

    private static final String EMAIL_ARG = TAG + "_email_argument";
    private static final String ERROR_ARG = TAG + "_error_argument";


    /**
     * A non-null errorMessage is what makes initActivityViews show the error and disable Verify.
     * Pass null for a normal first visit.
     */
    public static Bundle makeBundle(String email, String errorMessage) {
        Bundle bundle = new Bundle();

        bundle.putString(EMAIL_ARG, email);
        bundle.putString(ERROR_ARG, errorMessage);

        return bundle;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        disableLoginCheck();
        disableAppRestart();
    }

    /**
     * When this running instance receives a new intent, such as the failure redirect from the
     * change-password screen, setIntent makes later reads see the new email and error. The views
     * are then rebuilt with no saved state.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);

        initActivityViews(getScreenOrientation(), null);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.forgot_password_enter_code_layout;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);

        String email = getPokerIntentBundle().getString(EMAIL_ARG);
        String errorMessage = getPokerIntentBundle().getString(ERROR_ARG);

        PokerButton verifyCodeButton = findViewById(R.id.forgot_password_enter_code_activity_verify_code);
        PokerTextView emailTextLabel = findViewById(R.id.forgot_password_enter_code_activity_email);
        // The email label is formatted from a string resource, so a null email still produces a
        // label, just without an address.
        emailTextLabel.setText(getString(R.string.enter_5_digit_code_sent_to_email, email));

        findViewById(R.id.forgot_password_enter_code_activity_close).setOnClickListener(v -> {
            startPokerActivity(PokerActivityCreator.create(this, LauncherActivity.class));
            finish();
        });

        AppCompatTextView errorLabel = findViewById(R.id.forgot_password_enter_code_activity_error_label);
        errorLabel.setText(errorMessage);

        AppCompatEditText digit1 = findViewById(R.id.forgot_password_enter_code_activity_digit_1);
        AppCompatEditText digit2 = findViewById(R.id.forgot_password_enter_code_activity_digit_2);
        AppCompatEditText digit3 = findViewById(R.id.forgot_password_enter_code_activity_digit_3);
        AppCompatEditText digit4 = findViewById(R.id.forgot_password_enter_code_activity_digit_4);
        AppCompatEditText digit5 = findViewById(R.id.forgot_password_enter_code_activity_digit_5);

        // Each lambda implements only onTextChanged, since the interface supplies the other two
        // callbacks. Every field is wired the same way, differing only in which view receives
        // focus next.
        SecurityCodeTextWatcher digit1TextWatcher = (s, start, before, count) -> {
            resetErrorLabel(errorLabel);
            moveToNextEditText(s, digit2);
            enableVerifyCodeButton(digit1, digit2, digit3, digit4, digit5, verifyCodeButton);
        };

        SecurityCodeTextWatcher digit2TextWatcher = (s, start, before, count) -> {
            resetErrorLabel(errorLabel);
            moveToNextEditText(s, digit3);
            enableVerifyCodeButton(digit1, digit2, digit3, digit4, digit5, verifyCodeButton);
        };

        SecurityCodeTextWatcher digit3TextWatcher = (s, start, before, count) -> {
            resetErrorLabel(errorLabel);
            moveToNextEditText(s, digit4);
            enableVerifyCodeButton(digit1, digit2, digit3, digit4, digit5, verifyCodeButton);
        };

        SecurityCodeTextWatcher digit4TextWatcher = (s, start, before, count) -> {
            resetErrorLabel(errorLabel);
            moveToNextEditText(s, digit5);
            enableVerifyCodeButton(digit1, digit2, digit3, digit4, digit5, verifyCodeButton);
        };

        SecurityCodeTextWatcher digit5TextWatcher = (s, start, before, count) -> {
            resetErrorLabel(errorLabel);
            // The last digit moves focus to the Verify button rather than to another field.
            moveToNextEditText(s, verifyCodeButton);
            enableVerifyCodeButton(digit1, digit2, digit3, digit4, digit5, verifyCodeButton);
        };

        digit1.addTextChangedListener(digit1TextWatcher);
        digit2.addTextChangedListener(digit2TextWatcher);
        digit3.addTextChangedListener(digit3TextWatcher);
        digit4.addTextChangedListener(digit4TextWatcher);
        digit5.addTextChangedListener(digit5TextWatcher);

        // This first sets the button from the current digits. The check below then overrides it
        // when an error was passed in, so a returning user must edit a digit before Verify
        // re-enables.
        enableVerifyCodeButton(digit1, digit2, digit3, digit4, digit5, verifyCodeButton);

        if (errorMessage != null)
            verifyCodeButton.setEnabled(false);

        // The code is built from the digits at click time, so edits after focus moved are
        // included. This screen is not finished, so it stays on the back stack.
        verifyCodeButton.setOnClickListener(v -> {
            startPokerActivity(
                    PokerActivityCreator.create(this, ForgotPasswordChangePasswordActivity.class,
                            ForgotPasswordChangePasswordActivity.makeBundle(getSecurityCode(digit1.getText(),
                                    digit2.getText(),
                                    digit3.getText(),
                                    digit4.getText(),
                                    digit5.getText()),
                                    email)));
        });
    }

    /**
     * Any edit clears both the visible label and ERROR_ARG in the intent bundle, so a later read
     * of that bundle no longer carries the old error.
     */
    private void resetErrorLabel(AppCompatTextView errorLabel) {
        errorLabel.setText(null);
        getPokerIntentBundle().putString(ERROR_ARG, null);
    }

    /**
     * Joins the fields in order, for example 1,2,3,4,5 gives "12345". An empty field contributes
     * nothing.
     */
    private String getSecurityCode(Editable digit1, Editable digit2, Editable digit3, Editable digit4, Editable digit5) {
        return digit1.toString() + digit2.toString() + digit3.toString() + digit4.toString() + digit5.toString();
    }


    /**
     * Enabled only when all five fields are non-empty. Clearing any one disables it again.
     */
    private void enableVerifyCodeButton(AppCompatEditText digit1, AppCompatEditText digit2, AppCompatEditText digit3, AppCompatEditText digit4, AppCompatEditText digit5, PokerButton verifyCodeButton) {
        verifyCodeButton.setEnabled(
                (!TextUtils.isEmpty(digit1.getText()) &&
                        !TextUtils.isEmpty(digit2.getText()) &&
                        !TextUtils.isEmpty(digit3.getText()) &&
                        !TextUtils.isEmpty(digit4.getText()) &&
                !TextUtils.isEmpty(digit5.getText())));
    }

    /**
     * Focus moves only when text is present. Deleting a digit leaves focus in place, so
     * backspacing does not jump forward.
     */
    private void moveToNextEditText(CharSequence s, View nextView) {
        if (s.length() > 0)
            nextView.requestFocus();
    }

    @Override
    protected boolean shouldShowConnectionErrors() {
        return false;
    }

    /**
     * Default bodies leave onTextChanged as the only abstract method, which lets the watchers
     * above be written as lambdas.
     */
    private interface SecurityCodeTextWatcher extends TextWatcher {

        default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        default void afterTextChanged(Editable s) {
        }
    }

}

/*
 * Shows a screen where the user enters a new password twice and sends it to the server as an
 * AccountChangePasswordRequest. Callers build the launch Bundle with one of the two static
 * factories, which store a force flag, a password regex and a requirement description. The private
 * getters read these back from getPokerIntentBundle each time they are needed. In force mode the
 * screen shows an extra title, hides the action bar, and checks the password against the regex.
 * Back then sends a kill-app request instead of leaving, and a success reply clears the saved
 * password and logs out. Otherwise the only checks are a minimum length and matching confirmation.
 */
package com.melsaro.mobilepoker.ui.changePassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.requests.AccountChangePasswordRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.login.LoginSharedPreferences;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;
import java.util.regex.Pattern;

public class ChangePasswordActivity extends StockActivity {
    private static final String TAG = ChangePasswordActivity.class.getSimpleName();
    /**
     * Applies only outside force mode: "abcd" is rejected and "abcde" passes, since the length is
     * taken after trimming.
     */
    private static final int MIN_PASS_LENGTH = 5;

    /**
     * Bundle keys are prefixed with the class's simple name, so they do not collide with other
     * extras in the same launch bundle.
     */
    private static final String FORCE_RESET_PASSWORD = TAG + ".FORCE_RESET_PASSWORD";
    private static final String FORCE_RESET_PASSWORD_REGEX = TAG + ".FORCE_RESET_PASSWORD_REGEX";
    private static final String FORCE_RESET_PASSWORD_DESC = TAG + ".FORCE_RESET_PASSWORD_DESC";

    private PokerEditText passwordEditText;
    private PokerEditText confirmPasswordEditText;

    private final LoginSharedPreferences loginSharedPreferences = new LoginSharedPreferences();

    /**
     * Builds the extras for the mandatory flow, where back and the theme change and validation
     * uses passwordRegex.
     */
    public static Bundle createForceChangePasswordBundle(String passwordRegex, String passwordDescription) {
        return makeResetPasswordBundle(true, passwordRegex, passwordDescription);
    }

    public static Bundle createChangePasswordBundle(String passwordRegex, String passwordDescription) {
        return makeResetPasswordBundle(false, passwordRegex, passwordDescription);
    }

    /**
     * A null regex or description is stored as-is; the getters below read with an "" default,
     * which Bundle also returns for a stored null.
     */
    private static Bundle makeResetPasswordBundle(boolean isForce, String passwordRegex, String passwordDescription) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(FORCE_RESET_PASSWORD, isForce);
        bundle.putString(FORCE_RESET_PASSWORD_REGEX, passwordRegex);
        bundle.putString(FORCE_RESET_PASSWORD_DESC, passwordDescription);
        return bundle;
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);

        passwordEditText = findViewById(R.id.changeNewPassword);
        confirmPasswordEditText = findViewById(R.id.changeConfirmPassword);

        PokerTextView titleTextView = findViewById(R.id.password_requirements_title);
        PokerTextView changeTitle = findViewById(R.id.change_password_title);
        PokerTextView descTextView = findViewById(R.id.password_requirements_description);
        // The force flag and regex are read once here and captured by the click listener below, so
        // they stay fixed for the life of these views.
        boolean shouldForceChangePassword = isForceResetPassword();
        String passwordRegex = getPasswordRegex();
        String passwordDescription = getPasswordErrorDescription();
        // The requirements block is shown only when both regex and description are non-empty; if
        // either is missing, the layout's own visibility is kept.
        if (!TextUtils.isEmpty(passwordRegex)
                && !TextUtils.isEmpty(passwordDescription)) {
            AndroidUtil.showView(titleTextView);
            AndroidUtil.showView(descTextView);
            descTextView.setText(passwordDescription);
        }

        if (shouldForceChangePassword) {
            AndroidUtil.showView(changeTitle);
        }

        // The order is: hide the keyboard, stop early with a toast when offline, then validate and
        // send; a failed check only shows a toast and sends nothing.
        findViewById(R.id.changeConfirm).setOnClickListener(view -> {
            AndroidUtil.hideSoftKeyboard(this);

            if (!AndroidUtil.isNetworkAvailable(this)) {
                PokerToast.showToast(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT);
                return;
            }

            // Both fields are trimmed before comparing, so "  abcde " and "abcde" count as equal
            // and "abcde" is what gets sent.
            String password = this.passwordEditText.getText().toString().trim();
            if (validatePassword(password,
                    this.confirmPasswordEditText.getText().toString().trim(),
                    passwordRegex,
                    shouldForceChangePassword)) {
                // The outcome is not handled here; the server's reply arrives later through
                // error().
                changePassword(password);
            } else {
                PokerToast.showToast(this,
                        getString(R.string.password_not_match_requirements),
                        Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In force mode the user cannot back out to the app without a new password, so back asks
        // for the whole app to be closed.
        if (isForceResetPassword()) {
            sendLocalMessage(LocalKillAppRequest.create());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.change_password_layout;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.change_password);
    }

    @Override
    protected ThemeType getThemeType() {
        // The forced flow shows no action bar, so the only way out is back, which is handled
        // above.
        if (isForceResetPassword()) {
            return ThemeType.THEME_NO_ACTION_BAR;
        }
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    public void error(ErrorType error,
                      ErrorData data,
                      List<FeatureBanner> banners,
                      String emailTemplates) {
        super.error(error, data, banners, emailTemplates);

        // A successful change is reported through the error callback as CHANGE_PASSWORD_SUCCESS.
        // In force mode the stored password is blanked so it is not reused, and the user is logged
        // out to sign in again.
        if (error == ErrorType.CHANGE_PASSWORD_SUCCESS && isForceResetPassword()) {
            loginSharedPreferences.setPassword(this, "");
            onLogout();
        }
    }

    /**
     * An empty password always fails. In force mode the length limit is skipped and the whole
     * password must match the regex, because matches() is used rather than find(); the regex is
     * compiled on every call.
     */
    private boolean validatePassword(String password, String confirmPassword, String passwordRegex, boolean isForce) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        if (isForce) {
            return password.equals(confirmPassword)
                    && Pattern.compile(passwordRegex).matcher(password).matches();
        } else {
            return password.length() >= MIN_PASS_LENGTH && password.equals(confirmPassword);
        }
    }

    private void changePassword(String password) {
        sendMessage(AccountChangePasswordRequest.create(password));
    }

    /**
     * getPokerIntentBundle may return null, so each getter falls back to false or "" and never
     * throws for a missing bundle.
     */
    private boolean isForceResetPassword() {
        Bundle bundle = getPokerIntentBundle();
        if (bundle != null) {
            return bundle.getBoolean(FORCE_RESET_PASSWORD, false);
        }
        return false;
    }

    private String getPasswordRegex() {
        Bundle bundle = getPokerIntentBundle();
        if (bundle != null) {
            return bundle.getString(FORCE_RESET_PASSWORD_REGEX, "");
        }
        return "";
    }

    private String getPasswordErrorDescription() {
        Bundle bundle = getPokerIntentBundle();
        if (bundle != null) {
            return bundle.getString(FORCE_RESET_PASSWORD_DESC, "");
        }
        return "";
    }
}

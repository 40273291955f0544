/*
 * Last step of password recovery: checks the new password locally and sends email, security code
 * and password together in one reset request. The email and code arrive in the bundle built by
 * makeBundle. The reply comes through onResetPasswordWithSecurityCodeResponse. Success opens the
 * login screen. Failure goes back to the code-entry screen with the server's message, because the
 * code is only checked by the server here.
 */
package com.melsaro.mobilepoker.ui.login;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword.ForgotPasswordResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword.ResetPasswordWithSecurityCodeRequest;
import com.melsaro.mobilepoker.core.controlers.ForgotPasswordCallback;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

public class ForgotPasswordChangePasswordActivity extends StockActivity implements ForgotPasswordCallback {

    /**
     * Inclusive minimum: a 5-character password passes, 4 does not.
     */
    private static final int MIN_PASS_LENGTH = 5;
    private static final String TAG = "ForgotPasswordChangePasswordActivity";

    /**
     * Keys are prefixed with TAG so they cannot clash with other entries in the same bundle.
     */
    private static final String SECURITY_CODE_ARG = TAG + "_security_code_argument";
    private static final String EMAIL_ARG = TAG + "_email_argument";


    /**
     * Either value may be null; they are stored as given and read back with getString in
     * changePassword and in the failure path.
     */
    public static Bundle makeBundle(String securityCode, String email) {
        Bundle bundle = new Bundle();

        bundle.putString(SECURITY_CODE_ARG, securityCode);
        bundle.putString(EMAIL_ARG, email);

        return bundle;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        disableLoginCheck();
        disableAppRestart();
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.forgot_password_change_password_layout;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);

        PokerEditText newPasswordEditText = findViewById(R.id.forgot_password_change_password_activity_new_password);
        PokerEditText reEnterPasswordEditText = findViewById(R.id.forgot_password_change_password_activity_new_password_re_enter);

        findViewById(R.id.forgot_password_change_password_activity_update_password).setOnClickListener(v -> changePassword(newPasswordEditText, reEnterPasswordEditText));

        findViewById(R.id.forgot_password_change_password_activity_close).setOnClickListener(v -> {
            startPokerActivity(PokerActivityCreator.create(this, LauncherActivity.class));
            finish();
        });
    }

    @Override
    protected boolean shouldShowConnectionErrors() {
        return false;
    }

    /**
     * response is dereferenced directly, so a null reply would throw here. Both branches finish
     * this activity so it does not stay on the back stack.
     */
    @Override
    public void onResetPasswordWithSecurityCodeResponse(ForgotPasswordResponse response) {
        if (response.getCode() == 0) {
            startPokerActivity(PokerActivityCreator.create(this, LoginActivity.class, LoginActivity.makeBundle(getIntent(), isCantobyte())));
            finish();
        } else {
            // An empty server message falls back to the wrong-code text. That message becomes
            // ERROR_ARG on the code screen, which shows it and keeps Verify disabled until a digit
            // is edited.
            String message = response.getMessage();
            if (TextUtils.isEmpty(message))
                message = getString(R.string.wrong_security_code);

            startPokerActivity(PokerActivityCreator.create(
                    this,
                    ForgotPasswordEnterCodeActivity.class,
                    ForgotPasswordEnterCodeActivity.makeBundle(getPokerIntentBundle().getString(EMAIL_ARG), message)));

            finish();
        }
    }

    /**
     * Both rules share one error on the first field. Example: "abcd"/"abcd" fails on length (4 <
     * 5), and "abcde"/"abcdf" fails because the passwords do not match. Only "abcde"/"abcde" sends
     * the request.
     */
    private void changePassword(PokerEditText newPasswordEditText, PokerEditText reEnterPasswordEditText) {
        boolean minPassLengthEnabled = !TextUtils.isEmpty(newPasswordEditText.getText()) && newPasswordEditText.getText().length() >= MIN_PASS_LENGTH;
        boolean passwordsMatched = newPasswordEditText.getText().toString().equals(reEnterPasswordEditText.getText().toString());

        if (minPassLengthEnabled && passwordsMatched) {
            sendRetrofitMessage(
                    ResetPasswordWithSecurityCodeRequest.getInstance(
                            getPokerIntentBundle().getString(EMAIL_ARG),
                            getPokerIntentBundle().getString(SECURITY_CODE_ARG),
                            newPasswordEditText.getText().toString()));
        } else {
            newPasswordEditText.setError(getString(R.string.password_not_match_requirements));
        }
    }
}

/*
 * Starts password recovery by sending the entered email as a reset request, then opens the
 * code-entry screen when the reply succeeds. The send button only checks that the field is not
 * empty, not that it is a valid address. The reply comes back through onGetSecurityCodeResponse.
 * On success it passes the same email to ForgotPasswordEnterCodeActivity with a null error, so
 * that screen opens without an error message. The close button returns to the launcher.
 */
package com.melsaro.mobilepoker.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalResetPasswordRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword.ForgotPasswordResponse;
import com.melsaro.mobilepoker.core.controlers.GetSecurityCodeCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class ForgotPasswordActivity extends StockActivity implements GetSecurityCodeCallback {

    private PokerEditText emailEditText;
    private ImageView footerCantobyteImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        disableLoginCheck();
        disableAppRestart();
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.forgot_password_layout;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);

        emailEditText = findViewById(R.id.forgot_password_activity_email);
        footerCantobyteImage = findViewById(R.id.footer_cantobyte_image);

        // The email is read again from the field when the reply arrives, so editing it in between
        // changes which address the next screen shows.
        findViewById(R.id.forgot_password_activity_send_code).setOnClickListener(v -> {
            if (TextUtils.isEmpty(emailEditText.getText().toString()))
                emailEditText.setError(getString(R.string.enter_valid_email));
            else {
                sendLocalMessage(LocalResetPasswordRequest.create(emailEditText.getText().toString()));
                // The keyboard is hidden only after a request is actually sent; the empty-field
                // branch keeps it open so the user can type.
                AndroidUtil.hideSoftKeyboard(this);
            }
        });

        // Closing opens the launcher first and then finishes, so this screen is not left on the
        // back stack.
        findViewById(R.id.forgot_password_activity_close).setOnClickListener(v -> {
            startPokerActivity(PokerActivityCreator.create(this, LauncherActivity.class));
            finish();
        });
    }

    @Override
    protected boolean shouldShowConnectionErrors() {
        return false;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // footerCantobyteImage must already be bound by initActivityViews when this runs. The
        // footer is shown only when the settings flag is set and removed from layout (GONE)
        // otherwise.
        footerCantobyteImage.setVisibility(pokerData.getSettings().isCantobyteLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetSecurityCodeResponse(ForgotPasswordResponse response) {
        // Code 0 is the only success value. A null response or any other code shows the server
        // message on the email field, or a generic message when that text is empty. This activity
        // is not finished on success, so it stays under the code-entry screen.
        if(response != null && response.getCode() == 0) {
            startPokerActivity(PokerActivityCreator.create(this, ForgotPasswordEnterCodeActivity.class, ForgotPasswordEnterCodeActivity.makeBundle(emailEditText.getText().toString(), null)));
        } else {
            String error = (response == null || TextUtils.isEmpty(response.getMessage()))? getString(R.string.something_went_wrong) : response.getMessage();
            emailEditText.setError(error);
        }
    }
}

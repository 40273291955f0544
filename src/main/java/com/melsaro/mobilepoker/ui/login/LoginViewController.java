/*
 * Binds the login screen's views and switches them between two layout variants chosen by the
 * isCantobyte flag. initView must run first to look up the views; init then applies the variant,
 * and handleSignUp uses the same flag later. LoginActivity reads the package-visible view fields
 * directly and gets the form values through getUsername and getPassword.
 */
package com.melsaro.mobilepoker.ui.login;

import android.text.Editable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.DebugController;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.ui.views.widget.PokerCheckBox;

/**
 * Provide control over login activity views.
 */
class LoginViewController extends StockViewController<Void> {

    /**
     * Package-visible so LoginActivity can reach these views directly.
     */
    PokerButton loginButton;
    PokerEditText userNameEditText;
    PokerEditText passwordEditText;
    PokerCheckBox rememberMe;
    PokerTextView welcomeMessageTextView;

    PokerButton signUpButton;
    PokerTextView signUpText;
    ViewGroup signUpTextContainer;

    private PokerTextView version;
    private PokerTextView cantobyteVersion;

    /**
     * Kept from init so handleSignUp shows the sign-up control that matches the same variant.
     */
    private boolean isCantobyte;

    void init(final boolean isCantobyte) {
        this.isCantobyte = isCantobyte;

        loginButton.setText(isCantobyte ? R.string.log_in : R.string.sign_in);
        signUpButton.setVisibility(isCantobyte ? View.GONE : View.VISIBLE);
        signUpTextContainer.setVisibility(isCantobyte ? View.VISIBLE : View.GONE);

        version.setVisibility(isCantobyte ? View.GONE : View.VISIBLE);
        cantobyteVersion.setVisibility(isCantobyte ? View.VISIBLE : View.GONE);

        if (isCantobyte) {
            // In this variant the login button takes the full width, since the sign-up button
            // beside it is hidden.
            loginButton.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    public void initView() {
        signUpButton = rootView.findViewById(R.id.login_activity_btn_sign_up);
        loginButton = rootView.findViewById(R.id.login_activity_btn_login);
        rememberMe = rootView.findViewById(R.id.login_activity_remember_me);
        userNameEditText = rootView.findViewById(R.id.login_activity_input_user_name);
        passwordEditText = rootView.findViewById(R.id.login_activity_input_password);
        welcomeMessageTextView = rootView.findViewById(R.id.login_activity_welcome_message);
        signUpTextContainer = rootView.findViewById(R.id.login_activity_text_sign_up_container);
        signUpText = rootView.findViewById(R.id.login_activity_text_sign_up);

        final PokerTextView link = rootView.findViewById(R.id.login_activity_terms_and_conditions_link);
        // Without a movement method, the anchor set by LoginActivity would not respond to taps.
        link.setMovementMethod(LinkMovementMethod.getInstance());

        version = rootView.findViewById(R.id.login_activity_app_version);
        cantobyteVersion = rootView.findViewById(R.id.login_activity_app_version_cantobyte);

        // Both labels are filled, but init leaves only one of them visible.
        setupVersionLabel(version);
        setupVersionLabel(cantobyteVersion);
    }

    private void setupVersionLabel(final PokerTextView version) {
        version.setText(resources.getString(R.string.version, "2.5.2.378"));
        // A long press on the version opens the debug share-logs dialog.
        version.setOnLongClickListener(v -> {
            Factory.create(new DebugController(), stockActivity).showShareLogsDialog(stockActivity);

            return true;
        });
    }

    String getUsername() {
        // Trimmed, so "  bob " becomes "bob"; LoginActivity both validates and saves this value.
        return userNameEditText.getText().toString().trim();
    }

    boolean rememberMe() {
        return rememberMe.isChecked();
    }

    String getPassword() {
        final Editable password = passwordEditText.getText();

        // A null Editable yields an empty string, so callers never receive null.
        if (null == password) {
            return "";
        }
        return password.toString();
    }

    void handleSignUp(final boolean showSignUp) {
        // The button and the text both open the sign-up web screen; the variant decides which one
        // is visible.
        if (showSignUp) {
            signUpButton.setOnClickListener(view -> startPokerActivity(SignUpWebActivity.class));
            signUpText.setOnClickListener(view -> startPokerActivity(SignUpWebActivity.class));
            signUpButton.setVisibility(isCantobyte ? View.GONE : View.VISIBLE);
            signUpText.setVisibility(isCantobyte ? View.VISIBLE : View.GONE);
        } else {
            signUpButton.setVisibility(View.GONE);
            signUpText.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("deprecation")
    void setBackground() {
        rootView.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.sign_up_bg, theme));
    }
}

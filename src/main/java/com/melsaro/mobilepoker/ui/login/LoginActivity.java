/*
 * Runs the login screen: it restores the saved user name and sends a local login request when the
 * user taps the button or presses Done on the keyboard. It then routes the results that come back
 * through the callbacks it implements. onGameServiceConnected sets up the settings-driven views
 * and asks whether the user is already logged in. The reply either opens a lobby, offers an app
 * update through AppUpdateManager and its dialogs, or enables biometric or remember-me login. The
 * login button's enabled state doubles as the in-flight guard that login and loginFailed share,
 * and waitForServerController runs the failure callback that login arms for a pending request.
 */
package com.melsaro.mobilepoker.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.PokerApplication;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.app_compose.installer.InstallerPhase;
import com.melsaro.mobilepoker.biometric.PokerBiometricCallback;
import com.melsaro.mobilepoker.biometric.PokerBiometricManager;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalCheckIfUserIsLoggedInRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalLoginRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategoriesAndGamesRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategoriesRequest;
import com.melsaro.mobilepoker.core.controlers.AppIsReadyCallback;
import com.melsaro.mobilepoker.core.controlers.CheckIfUserIsLoggedInCallback;
import com.melsaro.mobilepoker.core.controlers.LoginFailedCallback;
import com.melsaro.mobilepoker.core.controlers.ReinstallCallback;
import com.melsaro.mobilepoker.core.data.LoginStatus;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.installers.AppUpdateManager;
import com.melsaro.mobilepoker.installers.InstallerCallback;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.lobby.ConfirmExitDialog;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.tile.TileLobbyActivity;
import com.melsaro.mobilepoker.ui.stockUI.NullWaitForServerController;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.stockUI.WaitForServerController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;
import com.melsaro.mobilepoker.util.AlertDialogFactory;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

/**
 * Login activity.
 */
@SuppressWarnings("MagicNumber")
public class LoginActivity extends StockActivity implements AppIsReadyCallback, ReinstallCallback,
        ActivityCompat.OnRequestPermissionsResultCallback, LoginFailedCallback, CheckIfUserIsLoggedInCallback,
        PokerBiometricCallback, AlertDialogFragment.AlertDialogCallback, InstallerCallback {

    private static final String TAG = "LoginActivity";
    /**
     * Intent extra key; makeBundle copies it into the activity bundle, and
     * handleRegistrationSuccessful reads it from the intent and resets it.
     */
    private static final String SHOW_SUCCESS_REGISTRATION_ARG = TAG + "SHOW_SUCCESS_REGISTRATION";
    private static final String IS_CANTOBYTE_ARG = TAG + "_is_cantobyte_argument";
    private static final String VERSION_DIALOG_TAG = TAG + "_version";
    private static final String PROGRESS_DIALOG_TAG = TAG + "_progress";
    /**
     * Bundle key that carries the update link from createVersionDialog to the positive-button
     * callbacks.
     */
    private static final String APP_UPDATE_URL_BUNDLE = TAG + "_app_update_url_bundle";

    private final LanguageViewController languageViewController = new LanguageViewController();
    private final LoginSharedPreferences loginSharedPreferences = new LoginSharedPreferences();
    private final PokerBiometricManager pokerBiometricManager = new PokerBiometricManager();
    /**
     * Starts as the Null controller and is replaced in onCreate before super.onCreate runs, so
     * anything the base class triggers during creation uses the real controller.
     */
    private WaitForServerController waitForServerController = new NullWaitForServerController();
    /**
     * Set only in initActivityViews; every other method here uses it without a null check.
     */
    private LoginViewController loginViewController;
    /**
     * Set by initBiometrics as the server permission combined with device support. When it is
     * true, onAppReady saves a non-empty typed password even if remember-me is unchecked, so a
     * later biometric login has one to send.
     */
    private boolean biometricsSupported = false;
    /**
     * Stays null until an update is offered; onStop and the dialog button callbacks check for null
     * before using it.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Latest download progress dialog, created by the second-positive button or by onInstallResume
     * and updated from onInstallProgress.
     */
    private AlertDialogFragment progressDialog;

    /**
     * Prepare bundle arguments.
     *
     * @param intent caller intent
     * @return bundle with arguments
     */
    public static Bundle makeBundle(final Intent intent, final boolean isCantobyte) {
        // The registration flag defaults to false when the caller intent lacks it; isCantobyte is
        // read back in initActivityViews, also defaulting to false.
        final Bundle args = new Bundle();
        args.putBoolean(SHOW_SUCCESS_REGISTRATION_ARG, intent.getBooleanExtra(SHOW_SUCCESS_REGISTRATION_ARG, false));
        args.putBoolean(IS_CANTOBYTE_ARG, isCantobyte);

        return args;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Both calls come before super.onCreate, so the settings are in place when the base
        // activity's creation runs.
        disableLoginCheck();
        disableSounds();

        waitForServerController = StockViewController.Factory.create(new WaitForServerController(), this);

        super.onCreate(savedInstanceState);

        // Lets the device sleep normally while the login form is shown.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The activity is both the context and the callback target, so prompts end in
        // biometricsSuccessful, biometricsError or biometricsCanceledByUser.
        pokerBiometricManager.init(this, this);
    }

    @Override
    protected int getLayout(final ScreenOrientation screenOrientation) {
        return R.layout.activity_login;
    }

    @Override
    protected void setBackground(final ScreenOrientation orientation) {
        loginViewController.setBackground();
    }

    @Override
    protected void initActivityViews(final ScreenOrientation orientation, final Bundle savedInstanceState) {
        super.initActivityViews(orientation, savedInstanceState);

        loginViewController = StockViewController.Factory.create(new LoginViewController(), this);
        loginViewController.init(getPokerIntentBundle().getBoolean(IS_CANTOBYTE_ARG, false));

        // Restores the last user name saved by onAppReady and puts the caret after it; the offset
        // is the trimmed length that getUsername returns.
        loginViewController.userNameEditText.setText(loginSharedPreferences.getUserName(this));
        loginViewController.userNameEditText.setSelection(loginViewController.getUsername().length());

        // Done on the password keyboard runs the same login as the button. Returning true consumes
        // the action, while other IME actions fall through to default handling.
        loginViewController.passwordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login(false);
                return true;
            }
            return false;
        });

        loginViewController.loginButton.setOnClickListener(v -> login(false));
    }

    @Override
    public void initControllers(final ScreenOrientation inOrientation, final PokerData pokerData,
            final PokerConnection pokerConnection) {
        final SettingsData settings = pokerData.getSettings();

        // Prepares the wait controller; the failure callback is supplied later, when login calls
        // start.
        waitForServerController.init(30);
        languageViewController.init(getRootView(), this, settings.getLanguages());
    }

    @Override
    public void onAppReady(final boolean isTileLobby, final String authToken, final List<String> casinoNames) {
        // When a tile lobby is opened with a token, each non-empty casino name sends both casino
        // requests. For example, two names send four requests. The already-logged-in path passes
        // null for both the names and the token, so it sends nothing.
        if (casinoNames != null) {
            for (final String casinoName : casinoNames) {
                if (isTileLobby && !TextUtils.isEmpty(casinoName) && !TextUtils.isEmpty(authToken)) {
                    sendRetrofitMessage(CasinoCategoriesRequest.getInstance(authToken, casinoName));
                    sendRetrofitMessage(CasinoCategoriesAndGamesRequest.getInstance(authToken));
                }
            }
        }

        // The trimmed user name is saved on every successful login, not only when remember-me is
        // checked.
        loginSharedPreferences.setUserName(this, loginViewController.getUsername());

        // Example: with remember-me unchecked, biometrics active and "pw1" typed, "pw1" is saved.
        // With biometrics off and the box unchecked, nothing is written.
        if (loginViewController.rememberMe() || (!TextUtils.isEmpty(loginViewController.getPassword()) && biometricsSupported)) {
            loginSharedPreferences.setPassword(this, loginViewController.getPassword());
        }

        // Stops the wait so its failure callback cannot fire after the screen has moved to the
        // lobby.
        waitForServerController.stop();

        if (isTileLobby) {
            startPokerActivity(PokerActivityCreator.create(this, TileLobbyActivity.class));
        } else {
            startPokerActivity(PokerActivityCreator.create(this, LobbyActivity.class));
        }

        // Finishing removes the login screen, so Back in the lobby does not return here.
        finish();
    }

    @Override
    public void onReinstall(final String link, final boolean isForce) {
        // When updates are disabled in the app configuration, the reinstall request is ignored.
        // Otherwise the update flow starts, and loginFailed then re-enables the button and clears
        // the authenticating dialog and the wait.
        if (PokerApplication.pokerAppConfiguration.isPokerUpdateEnabled()) {
            startUpdateFlow(link, isForce);
            loginFailed();
        }
    }

    @Override
    public void onLoginFailed(final int errorCode, final String errorMessage, final List<FeatureBanner> featureBannerList,
            final String emailTemplates) {
        // The handler maps the error code to a banner text. A null result means no toast, but
        // loginFailed still resets the UI.
        final String banner = new FeatureBannerHandler(featureBannerList, emailTemplates, new FeatureBannerPreferenceStorage(this))
                .getErrorBannerMessage(this, errorCode);

        loginFailed();

        if (banner != null) {
            PokerToast.showToast(this, banner, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onCheckIfUserIsLoggedInResponse(final LoginStatus loginStatus, final boolean isBiometricAllowed,
            final boolean newUpdateVersion, final boolean isForce, final String link, final boolean isTileLobbyEnabled) {
        // Only these three statuses are handled; any other value leaves the screen unchanged.
        if (loginStatus == LoginStatus.LOGIN_STATUS_LOGGED_IN) {
            // An existing session skips the form and goes straight to a lobby. The pending
            // biometric prompt is cancelled so it cannot start a second login.
            onAppReady(isTileLobbyEnabled, null, null);
            pokerBiometricManager.cancel();
        } else if (loginStatus == LoginStatus.LOGIN_STATUS_LOGGED_OUT) {
            loginFailed();

            // A manager is built here only to run cleanUp, then startUpdateFlow builds the one it
            // keeps in the field.
            if (newUpdateVersion && PokerApplication.pokerAppConfiguration.isPokerUpdateEnabled()) {
                appUpdateManager = new AppUpdateManager((Context) this, (InstallerCallback) this, isForce);
                appUpdateManager.cleanUp(this);

                startUpdateFlow(link, isForce);
            } else {
                // The biometric or remember-me setup runs only when no update is offered.
                initBiometrics(isBiometricAllowed);
            }
        } else if (loginStatus == LoginStatus.LOGIN_STATUS_IN_PROGRESS) {
            // A login is already running, so the authenticating dialog is shown and the biometric
            // prompt is cancelled.
            showAuthenticatingDialog();
            pokerBiometricManager.cancel();
        }
    }

    @Override
    protected boolean shouldShowConnectionErrors() {
        // Connection errors are kept out of the base handling here; login and changePassword call
        // showNoNetworkDialogIfNeeded themselves.
        return false;
    }

    @Override
    protected boolean shouldEnableImmersiveMode() {
        return false;
    }

    /**
     * Update proper ui state and show error message on Login Failed
     */
    private void loginFailed() {
        // Re-enabling the button releases the in-flight guard that login checks, so the user can
        // try again.
        loginViewController.loginButton.setEnabled(true);

        cancelAuthenticatingDialog();
        waitForServerController.stop();
        // The dialog's return value is not needed here; the call only shows the no-network dialog
        // when it applies.
        showNoNetworkDialogIfNeeded();
    }

    private void startUpdateFlow(final String link, final boolean isForce) {
        // For a forced update the login button no longer logs in. It shows the install dialog once
        // the download exists, or restarts the forced flow otherwise.
        if (isForce) {
            loginViewController.loginButton.setOnClickListener(view -> {
                if (appUpdateManager.isAppDownloaded(this)) {
                    showInstallDialog(true);
                } else {
                    startUpdateFlow(link, true);
                }
            });
        }

        appUpdateManager = new AppUpdateManager((Context) this, (InstallerCallback) this, isForce);

        // When resumeInstall reports true, no version dialog is shown.
        if (!appUpdateManager.resumeInstall(this, link)) {
            createVersionDialog(link, isForce).show(getSupportFragmentManager(), VERSION_DIALOG_TAG);
        }
    }

    @Override
    public void onGameServiceConnected(final PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // All of these view settings come from the server settings delivered with this connection.
        handleRegistrationSuccessful(pokerData.getSettings().isEmailMustBeVerified());
        handleTermsAndConditions(pokerData.getSettings().shouldShowTermsAndConditions(), pokerData.getSettings().getTermsAndConditionsLink());
        handleBetaBanner(pokerData.getSettings().isVersionBeta());
        handleForgotPassword(pokerData.getSettings().shouldShowForgotPassword());
        handleSignUp(pokerData.getSettings().shouldShowSignUp());

        // The reply arrives in onCheckIfUserIsLoggedInResponse, which picks between the lobby, the
        // update flow and the biometric setup.
        sendLocalMessage(LocalCheckIfUserIsLoggedInRequest.create());

        final String welcomeMessage = pokerData.getSettings().getWelcome();

        loginViewController.welcomeMessageTextView.setText(welcomeMessage);
        // A null or empty welcome text hides the view instead of leaving a blank gap.
        loginViewController.welcomeMessageTextView.setVisibility(welcomeMessage == null || welcomeMessage.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // appUpdateManager exists only after an update has been offered.
        if (appUpdateManager != null) {
            appUpdateManager.onStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (pokerBiometricManager != null) {
            pokerBiometricManager.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation through ConfirmExitDialog instead of closing the screen
        // directly.
        showPokerDialog(ConfirmExitDialog.class);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    /**
     * Example: if the server allows biometrics and the device supports them, with a stored name
     * and password and no login running, the prompt appears. Otherwise the stored password is put
     * into the field, and the remember-me box is shown, checked only if that password is
     * non-empty.
     */
    private void initBiometrics(final boolean isBiometricSupported) {
        final String userName = loginSharedPreferences.getUserName(this);
        final String password = loginSharedPreferences.getPassword(this);

        biometricsSupported = isBiometricSupported && pokerBiometricManager.isSupported(this);

        if (biometricsSupported) {
            // A disabled button means a login is already in flight, so no prompt is shown over it.
            if (loginViewController.loginButton.isEnabled() && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                pokerBiometricManager.showBiometricDialog(this);
            }
        } else {
            loginViewController.passwordEditText.setText(password);

            loginViewController.rememberMe.setVisibility(View.VISIBLE);
            loginViewController.rememberMe.setChecked(!TextUtils.isEmpty(loginViewController.getPassword()));
            // Unchecking clears the stored password at once. Checking stores nothing until
            // onAppReady saves the password after a successful login.
            loginViewController.rememberMe.setOnCheckedChangeListener(checked -> {
                if (!checked) {
                    loginSharedPreferences.setPassword(this, "");
                }
            });
        }
    }

    private void handleForgotPassword(final boolean showForgotPassword) {
        final PokerTextView linkForgotPassword = findViewById(R.id.login_activity_link_forgot_password);
        if (showForgotPassword) {
            linkForgotPassword.setVisibility(View.VISIBLE);
            linkForgotPassword.setOnClickListener(v -> changePassword());
        } else {
            linkForgotPassword.setVisibility(View.GONE);
        }
    }

    private void handleSignUp(boolean showSignUp) {
        loginViewController.handleSignUp(showSignUp);
    }

    private void handleBetaBanner(final boolean isVersionBeta) {
        findViewById(R.id.login_activity_beta_version_image).setVisibility(isVersionBeta ? View.VISIBLE : View.GONE);
    }

    private void handleTermsAndConditions(final boolean shouldShowTermsAndConditions, final String termsAndConditionsLink) {
        final PokerTextView link = findViewById(R.id.login_activity_terms_and_conditions_link);
        // An empty server link falls back to the default string resource. Otherwise an HTML anchor
        // is built around the link, and the LinkMovementMethod set in LoginViewController makes it
        // tappable.
        if (TextUtils.isEmpty(termsAndConditionsLink)) {
            link.setText(R.string.terms_and_conditions_link);
        } else {
            link.setText(Html.fromHtml("<a href='" + termsAndConditionsLink + "'>Terms &amp; Conditions</a>."));
        }

        link.setVisibility(shouldShowTermsAndConditions ? View.VISIBLE : View.GONE);
        // The label and the link share one visibility flag, so they appear and disappear together.
        findViewById(R.id.login_activity_terms_and_conditions_label).setVisibility(shouldShowTermsAndConditions ? View.VISIBLE : View.GONE);
    }

    private void handleRegistrationSuccessful(final boolean shouldEmailBeVerified) {
        if (getIntent().getBooleanExtra(SHOW_SUCCESS_REGISTRATION_ARG, false)) {
            // Resetting the extra means a later onGameServiceConnected with the same intent does
            // not show the dialog again.
            getIntent().putExtra(SHOW_SUCCESS_REGISTRATION_ARG, false);
            AlertDialogFactory.showDialog(this, AlertDialogFactory.REGISTRATION_SUCCESS_TAG, getSupportFragmentManager(),
                    shouldEmailBeVerified);
        }
    }

    /**
     * setSavedPassword is true only on the biometric path. It sends the stored password instead of
     * the field text, and validate then skips the empty-password check.
     */
    private void login(final boolean setSavedPassword) {
        if (loginViewController.loginButton.isEnabled()) {
            // Disabling first makes repeated taps or Done presses no-ops until one of the early
            // returns or loginFailed enables the button again.
            loginViewController.loginButton.setEnabled(false);

            AndroidUtil.hideSoftKeyboard(this);

            if (showNoNetworkDialogIfNeeded()) {
                loginViewController.loginButton.setEnabled(true);

                return;
            }

            if (!validate(setSavedPassword)) {
                loginViewController.loginButton.setEnabled(true);

                return;
            }

            showAuthenticatingDialog();

            // If the wait runs out, the failure callback resets the UI through loginFailed and
            // shows the wait error.
            waitForServerController.start(() -> {
                loginFailed();
                waitForServerController.showError(this, false);
            });

            // The device id is sent with the credentials; the outcome comes back through the
            // callbacks this activity implements.
            sendLocalMessage(LocalLoginRequest.create(loginViewController.getUsername(),
                    setSavedPassword ? loginSharedPreferences.getPassword(this) : loginViewController.getPassword(),
                    AndroidUtil.getAndroidDeviceId(this)));
        }
    }

    private void changePassword() {
        // The forgot-password screen opens only when the no-network dialog was not needed.
        if (!showNoNetworkDialogIfNeeded()) {
            startPokerActivity(PokerActivityCreator.create(this, ForgotPasswordActivity.class));
        }
    }

    /**
     * Must be launched in Ui Thread
     *
     * @return true if all data is correct
     */
    private boolean validate(final boolean setSavedPassword) {
        // Example: with both fields empty, both errors are shown and the result is false. With
        // setSavedPassword true and an empty password, only the user name is checked.
        final String userName = loginViewController.getUsername();
        final String userPassword = loginViewController.getPassword();

        boolean valid = true;

        if (TextUtils.isEmpty(userName)) {
            loginViewController.userNameEditText.setTextError(getResources().getString(R.string.invalid_user_name));
            valid = false;
        }

        if (TextUtils.isEmpty(userPassword) && !setSavedPassword) {
            loginViewController.passwordEditText.setTextError(getResources().getString(R.string.invalid_password));
            // Returns at once; any user-name error set above stays visible.
            return false;
        }

        return valid;
    }

    @Override
    public void biometricsError(final String error) {
    }

    @Override
    public void biometricsSuccessful() {
        // Clears the field so typed text is neither sent nor later saved; login(true) sends the
        // stored password instead.
        loginViewController.passwordEditText.setText("");
        login(true);
    }

    @Override
    public void biometricsCanceledByUser() {
        // Do nothing if dialog is canceled by user.
    }

    private AlertDialogFragment createProgressDialog() {
        // The progress bar is determinate, so onInstallProgress can fill it as the download
        // advances.
        return new AlertDialogFragment.Builder()
                .setTitle(getResources().getString(R.string.app_downloading))
                .setIsProgressDialog(true)
                .setIsIndeterminate(false)
                .build();
    }

    /**
     * A forced dialog cannot be cancelled and offers only the download button. An optional one
     * adds Later, Download now as the second positive button, and Download in background as the
     * positive button. The link travels in the dialog bundle.
     */
    private AlertDialogFragment createVersionDialog(final String link, final boolean isForce) {
        final Bundle launcherLinkBundle = new Bundle();
        launcherLinkBundle.putString(APP_UPDATE_URL_BUNDLE, link);

        final AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder()
                .setMessage(getResources().getString(isForce ? R.string.version_dialog_message : R.string.version_dialog_message_optional))
                .setTitle(getResources().getString(R.string.new_application_version))
                .setCancelable(!isForce)
                .setBundle(launcherLinkBundle)
                .setTag(AlertDialogFactory.APP_UPDATE);

        if (!isForce) {
            builder.setNegativeBtnString(R.string.later);
            builder.setSecondPositiveBtnString(R.string.download_now);
            builder.setPositiveBtnString(R.string.download_app_background);
        } else {
            builder.setSecondPositiveBtnString(R.string.download_app);
        }

        return builder.build();
    }

    @Override
    public void onPositiveButtonClick(final String dialogTag, final Bundle bundle) {
        // The background choice starts the install with true and shows no progress dialog.
        if (appUpdateManager != null && AlertDialogFactory.APP_UPDATE.equals(dialogTag)) {
            appUpdateManager.startInstall(this, bundle.getString(APP_UPDATE_URL_BUNDLE), true);
        }
    }

    @Override
    public void onSecondPositiveButtonClick(final String dialogTag, final Bundle bundle) {
        if (appUpdateManager != null && AlertDialogFactory.APP_UPDATE.equals(dialogTag)) {
            // The foreground choice shows a progress dialog first, then starts the install with
            // false.
            progressDialog = createProgressDialog();
            progressDialog.show(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);

            appUpdateManager.startInstall(this, bundle.getString(APP_UPDATE_URL_BUNDLE), false);
        }
    }

    @Override
    public void onInstallCanceled(final String url) {
        // The progress dialog is closed by its fragment tag, not through the progressDialog field.
        AlertDialogFragment.cancel(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
    }

    @Override
    public void onInstallProgress(final String url, final int progress, final InstallerPhase installerPhase) {
        // progressDialog stays null until one has been shown, so early progress reports are
        // dropped.
        if (progressDialog != null) {
            progressDialog.updateProgress(progress);
        }
    }

    @Override
    public void onInstallResume(final String url, final boolean isFinished) {
        // A progress dialog is shown again only for an unfinished download and while the activity
        // is not finishing.
        if (!isFinished && !isFinishing()) {
            progressDialog = createProgressDialog();
            progressDialog.show(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
        }
    }

    @Override
    public void onInstallError(final String url, final Exception exception) {
        AlertDialogFragment.cancel(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
        // The error is reported to Crashlytics after the progress dialog closes; the user gets no
        // message here.
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    @Override
    public void onInstallFinished(final String url) {
        // Uses the force flag that the current manager was created with.
        showInstallDialog(appUpdateManager.isForce());
    }

    @Override
    protected void showInstallDialog(final boolean isForce) {
        // Closes the progress dialog before the base class shows the install dialog; the forced
        // login-button path reaches this too.
        AlertDialogFragment.cancel(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);

        super.showInstallDialog(isForce);
    }
}

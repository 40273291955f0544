package com.melsaro.mobilepoker.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The screens reached from the login screen against the stand-in server: the three forgot-password
 * steps (the server sends a code for the account's email and refuses a wrong one, which brings the
 * code screen back with its message; the right one changes the password and ends on the login
 * screen, which signs in with it), the sign-up web page, the language picker, and the
 * fingerprint prompt that signs in with the password remembered from the last login, and the
 * server error that a sign-in the server doesn't answer ends in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    private static final int[] DIGITS = {R.id.forgot_password_enter_code_activity_digit_1, R.id.forgot_password_enter_code_activity_digit_2,
            R.id.forgot_password_enter_code_activity_digit_3, R.id.forgot_password_enter_code_activity_digit_4,
            R.id.forgot_password_enter_code_activity_digit_5};

    /** The stand-in's switch for the skin's fingerprint login. */
    private static final String BIOMETRICS = "gameserver.biometrics";

    private StandInServerApp run;

    @Before
    public void start() throws Exception {
        run = new StandInServerApp();
    }

    @After
    public void stop() throws Exception {
        run.close();
        System.clearProperty(BIOMETRICS);
    }

    @Test
    public void forgotPasswordStepsAndSignUpOpenFromLogin() {
        LoginActivity login = run.openLogin();
        assertEquals("English", ((TextView) login.findViewById(R.id.login_activity_current_language)).getText().toString());

        login.findViewById(R.id.login_activity_link_forgot_password).performClick();
        ForgotPasswordActivity forgot = run.open(ForgotPasswordActivity.class);
        ((PokerEditText) forgot.findViewById(R.id.forgot_password_activity_email)).setText("demo@example.com");
        // The stand-in sends the code to its own output, where the user reads it.
        PrintStream console = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        Matcher sent = Pattern.compile("security code for demo@example.com is (\\d{5})").matcher("");
        try {
            forgot.findViewById(R.id.forgot_password_activity_send_code).performClick();
            run.await("the security code", () -> sent.reset(mail.toString()).find());
        } finally {
            System.setOut(console);
        }

        ForgotPasswordEnterCodeActivity enterCode = run.open(ForgotPasswordEnterCodeActivity.class);
        ArrayList<View> title = new ArrayList<>();
        enterCode.getWindow().getDecorView().findViewsWithText(title, "Verify code", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(title.stream().anyMatch(View::isShown));
        for (int digit : DIGITS) {
            ((EditText) enterCode.findViewById(digit)).setText("1");
        }
        enterCode.findViewById(R.id.forgot_password_enter_code_activity_verify_code).performClick();

        enterNewPassword("secret1");

        ForgotPasswordEnterCodeActivity again = run.open(ForgotPasswordEnterCodeActivity.class);
        assertEquals("Wrong security code",
                ((TextView) again.findViewById(R.id.forgot_password_enter_code_activity_error_label)).getText().toString());
        assertFalse(again.findViewById(R.id.forgot_password_enter_code_activity_verify_code).isEnabled());

        // The right code, a new password twice: the reset ends on the login screen, where it signs in.
        for (int i = 0; i < DIGITS.length; i++) {
            ((EditText) again.findViewById(DIGITS[i])).setText(sent.group(1).substring(i, i + 1));
        }
        again.findViewById(R.id.forgot_password_enter_code_activity_verify_code).performClick();
        enterNewPassword("secret1");
        LoginActivity signIn = run.open(LoginActivity.class);
        ((PokerEditText) signIn.findViewById(R.id.login_activity_input_user_name)).setText(StandInServerApp.USER);
        ((PokerEditText) signIn.findViewById(R.id.login_activity_input_password)).setText("secret1");
        signIn.findViewById(R.id.login_activity_btn_login).performClick();
        assertNotNull(run.nextStarted(LobbyActivity.class));

        login.startPokerActivity(PokerActivityCreator.create(login, SignUpWebActivity.class));
        SignUpWebActivity signUp = run.open(SignUpWebActivity.class);
        assertFalse(signUp.isFinishing());

        // The picker lists the skin's visible languages; the choice is kept for the next start.
        login.findViewById(R.id.login_activity_language_container).performClick();
        DialogFragment[] picker = new DialogFragment[1];
        run.await("the language dialog", () -> {
            picker[0] = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("language_dialog_tag");
            return picker[0] != null && picker[0].getDialog() != null && picker[0].getDialog().isShowing();
        });
        AlertDialog dialog = (AlertDialog) picker[0].getDialog();
        ListView languages = dialog.getListView();
        assertEquals(2, languages.getCount());
        languages.performItemClick(null, 1, languages.getItemIdAtPosition(1));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.await("Deutsch kept", () -> "de".equals(LanguageController.Preferences.getLanguageCode(run.app)));
    }

    /** The last step: the new password twice, then Update. */
    private void enterNewPassword(String password) {
        ForgotPasswordChangePasswordActivity change = run.open(ForgotPasswordChangePasswordActivity.class);
        ((PokerEditText) change.findViewById(R.id.forgot_password_change_password_activity_new_password)).setText(password);
        ((PokerEditText) change.findViewById(R.id.forgot_password_change_password_activity_new_password_re_enter)).setText(password);
        change.findViewById(R.id.forgot_password_change_password_activity_update_password).performClick();
    }

    @Test
    public void fingerprintPromptSignsInWithTheRememberedPassword() {
        System.setProperty(BIOMETRICS, "true");
        LoginSharedPreferences lastLogin = new LoginSharedPreferences();
        lastLogin.setUserName(run.app, StandInServerApp.USER);
        lastLogin.setPassword(run.app, StandInServerApp.PASSWORD);
        // A device with an enrolled fingerprint.
        shadowOf(run.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(run.app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);

        run.openLogin();
        run.await("the fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

        assertNotNull(run.nextStarted(LobbyActivity.class));
    }

    /** A sign-in that the server doesn't answer (it has stopped) ends after the login's wait in the server error, up until its OK. */
    @Test
    public void aSignInTheServerDoesNotAnswerEndsInTheServerErrorUntilItsOk() throws Exception {
        LoginActivity login = run.openLogin();
        run.server.close();
        ((PokerEditText) login.findViewById(R.id.login_activity_input_user_name)).setText(StandInServerApp.USER);
        ((PokerEditText) login.findViewById(R.id.login_activity_input_password)).setText(StandInServerApp.PASSWORD);
        login.findViewById(R.id.login_activity_btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.server_error_dialog_message), ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertTrue(error.isShowing());
        StandInServerApp.tap(error.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(error.isShowing());
    }
}

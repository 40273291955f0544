package com.melsaro.mobilepoker.ui.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.util.AlertDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Picking the stand-in's second language on the login screen: the screen comes back in German.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSwitchTest {

    private StandInServerApp run;

    @Before
    public void start() throws Exception {
        run = new StandInServerApp();
    }

    @After
    public void stop() throws Exception {
        run.close();
    }

    @Test
    public void pickingGermanShowsTheLoginScreenInGerman() {
        LoginActivity login = run.openLogin();
        assertEquals("Sign in", login.getString(R.string.sign_in));
        Activity[] recreated = new Activity[1];
        login.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {
                recreated[0] = activity;
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });

        login.findViewById(R.id.login_activity_language_container).performClick();
        StandInServerApp.await("the languages", () -> login.getSupportFragmentManager().findFragmentByTag("language_dialog_tag") != null);
        AlertDialogFragment languages = (AlertDialogFragment) login.getSupportFragmentManager().findFragmentByTag("language_dialog_tag");
        AlertDialog dialog = (AlertDialog) languages.getDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        StandInServerApp.await("the login screen again", () -> recreated[0] instanceof LoginActivity);
        LoginActivity german = (LoginActivity) recreated[0];
        StandInServerApp.await("German texts", () -> german.findViewById(R.id.login_activity_current_language) != null
                && "Deutsch".contentEquals(((TextView) german.findViewById(R.id.login_activity_current_language)).getText()));
        assertEquals("anmelden", ((TextView) german.findViewById(R.id.login_activity_btn_login)).getText().toString().toLowerCase());
        assertEquals("Passwort vergessen?", ((TextView) german.findViewById(R.id.login_activity_link_forgot_password)).getText().toString());
        assertEquals("Mit der Anmeldung akzeptieren Sie die",
                ((TextView) german.findViewById(R.id.login_activity_terms_and_conditions_label)).getText().toString());
    }
}

/*
 * Builds LoginActivity the way a launch would: a remembered user name is saved first, and a
 * running FlavorGameService is registered so that the screen's bindService receives its binder. It
 * then checks that the form is filled in and ready.
 */
package com.melsaro.mobilepoker.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The login screen as the launcher opens it: the form is shown, ready to sign in, with the user
 * name remembered from the last login already filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginScreenOpensWithTheRememberedUserName() {
        Application app = RuntimeEnvironment.getApplication();
        // Saved before the activity is built, so that its setup can read it into the user name
        // field.
        new LoginSharedPreferences().setUserName(app, "alice");
        // The running game service, whose binder Android hands to the screen's bindService.
        Intent start = new Intent(app, FlavorGameService.class);
        // create() runs the service's onCreate, so the binder taken from onBind comes from a
        // created service.
        FlavorGameService service = Robolectric.buildService(FlavorGameService.class, start).create().get();
        // With this in place, Robolectric answers a bindService for this component with the given
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FlavorGameService.class), service.onBind(start));
        Intent intent = new Intent(app, LoginActivity.class)
                .putExtra(StockActivity.START_ACTIVITY_BUNDLE, LoginActivity.makeBundle(new Intent(), false));

        // Closing the controller when the block ends lets go of the activity, even when an
        // assertion fails.
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent)) {
            // setup() takes the activity through create, start and resume and makes it visible, so
            // isShown can be true.
            LoginActivity activity = controller.setup().get();

            // The screen stays open after setup rather than finishing at once.
            assertFalse(activity.isFinishing());
            PokerEditText userName = activity.findViewById(R.id.login_activity_input_user_name);
            assertEquals("alice", userName.getText().toString());
            View loginButton = activity.findViewById(R.id.login_activity_btn_login);
            assertTrue(loginButton.isShown());
            assertTrue(loginButton.isEnabled());
        }
    }
}

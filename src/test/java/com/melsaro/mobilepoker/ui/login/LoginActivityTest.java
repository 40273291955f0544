package com.melsaro.mobilepoker.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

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
        new LoginSharedPreferences().setUserName(app, "alice");
        Intent intent = new Intent(app, LoginActivity.class)
                .putExtra(StockActivity.START_ACTIVITY_BUNDLE, LoginActivity.makeBundle(new Intent(), false));

        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent)) {
            LoginActivity activity = controller.setup().get();

            assertFalse(activity.isFinishing());
            TextView userName = activity.findViewById(R.id.login_activity_input_user_name);
            assertEquals("alice", userName.getText().toString());
            View loginButton = activity.findViewById(R.id.login_activity_btn_login);
            assertTrue(loginButton.isShown());
            assertTrue(loginButton.isEnabled());
        }
    }
}

package com.melsaro.mobilepoker.ui.login;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import gameserver.GameServer;
import kotlin.Unit;

/**
 * Picking the stand-in's second language on the login screen, as the start host runs it: the
 * screen is recreated and comes back in German.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = RobolectricHost.SCREEN)
public class LanguageSwitchTest {

    @Test
    public void pickingGermanShowsTheLoginScreenInGerman() throws Exception {
        try (GameServer server = GameServer.start(0, 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            device.launch();
            device.runUntil("the login screen", device::onLoginScreen);
            LoginActivity english = (LoginActivity) device.getForeground();
            device.tap(english.findViewById(R.id.login_activity_language_container));
            device.runUntil("the languages", () -> device.screenTexts().contains("Deutsch"));
            device.tap("Deutsch");
            device.runUntil("Deutsch picked", () -> true);
            // The dialog's window lays its list over its buttons here, so OK is pressed as a view.
            DialogFragment languages = (DialogFragment) english.getSupportFragmentManager().findFragmentByTag("language_dialog_tag");
            ((AlertDialog) languages.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            device.runUntil("the login screen in German", () -> device.screenTexts().contains("Passwort vergessen?"));
            assertNotSame(english, device.getForeground());
            assertTrue(device.screenTexts().toString(), device.screenTexts().containsAll(List.of("Deutsch", "Mit der Anmeldung akzeptieren Sie die")));
        }
    }
}

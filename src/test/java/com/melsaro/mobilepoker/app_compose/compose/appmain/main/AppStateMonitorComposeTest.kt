package com.melsaro.mobilepoker.app_compose.compose.appmain.main

import android.Manifest
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.StandInServer
import com.melsaro.mobilepoker.app_compose.app.appController
import com.melsaro.mobilepoker.app_compose.app.repository
import com.melsaro.mobilepoker.app_compose.compose.appmain.MainActivity
import com.melsaro.mobilepoker.app_compose.isShown
import com.melsaro.mobilepoker.app_compose.settle
import com.melsaro.mobilepoker.app_compose.texts
import com.melsaro.mobilepoker.app_compose.waitForShown
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The routing rules of AppStateMonitor, driven by the app against the stand-in game server:
 * launcher to login once settings arrive, any pre-login screen to the lobby once the socket is
 * connected, and back to the launcher when the user is logged out.
 */
@RunWith(RobolectricTestRunner::class)
class AppStateMonitorComposeTest {

    private lateinit var server: StandInServer

    @Before
    fun pointTheAppAtTheServer() {
        server = StandInServer()
    }

    @After
    fun stopServer() {
        server.close()
    }

    private fun startMainActivity(notificationsAllowed: Boolean): MainActivity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (notificationsAllowed) app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        else app.denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun launcherOpensTheLoginAndTheConnectionTheLobby() {
        val activity = startMainActivity(notificationsAllowed = true)
        val signIn = activity.getString(R.string.sign_in)
        assertTrue(texts().toString(), waitForShown(signIn))

        activity.repository.login("demo", "demo1234")

        assertTrue(texts().toString(), waitForShown(activity.appController.appName))
        assertFalse(isShown(signIn))
    }

    @Test
    fun loggingOutReturnsFromTheLobbyToTheLauncher() {
        // Without the notification permission the launcher does not hand over to the login, so
        // it is where the logout ends.
        val activity = startMainActivity(notificationsAllowed = false)
        val pleaseWait = activity.getString(R.string.please_wait)
        // The lobby's toolbar carries the app name.
        val lobbyTitle = activity.appController.appName
        assertTrue(waitForShown(pleaseWait))
        // The launcher has asked for the settings; the login needs them.
        assertTrue(settle { activity.repository.settingsSnapshot.value.settingsValid })

        activity.repository.login("demo", "demo1234")
        assertTrue(texts().toString(), waitForShown(lobbyTitle))
        assertFalse(isShown(pleaseWait))

        activity.repository.logout()
        assertTrue(texts().toString(), waitForShown(pleaseWait))
        assertFalse(isShown(lobbyTitle))
    }
}

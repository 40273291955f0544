package com.melsaro.mobilepoker.app_compose.compose.appmain.main

import android.Manifest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.app.appController
import com.melsaro.mobilepoker.app_compose.app.repository
import com.melsaro.mobilepoker.app_compose.compose.appmain.MainActivity
import com.melsaro.mobilepoker.app_compose.compose.appmain.shownTexts
import com.melsaro.mobilepoker.app_compose.compose.appmain.waitFor
import com.melsaro.mobilepoker.app_compose.compose.appmain.waitForText
import gameserver.GameServer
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
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The routing rules of AppStateMonitor, driven by the app against the stand-in game server:
 * launcher to login once settings arrive, any pre-login screen to the lobby once the socket is
 * connected, and back to the launcher when the user is logged out.
 */
@RunWith(RobolectricTestRunner::class)
class AppStateMonitorComposeTest {

    private lateinit var server: GameServer

    @Before
    fun pointTheAppAtTheServer() {
        ShadowMediaPlayer.setCreateListener { _, shadow ->
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        }
        server = GameServer.start(0, 0)
        System.setProperty(
            FirebaseRemoteConfig.PROPERTY_PREFIX + "remoteConfig_release",
            """{"RemoteConfig":{"ServerConfigResponse":{"ServerConfig":{"serverHttp":"${server.baseUrl()}","skinName":"WinPokerLive"}}}}""",
        )
    }

    @After
    fun stopServer() {
        System.clearProperty(FirebaseRemoteConfig.PROPERTY_PREFIX + "remoteConfig_release")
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
        assertTrue(activity.shownTexts().toString(), activity.waitForText(signIn))

        activity.repository.login("demo", "demo1234")

        assertTrue(activity.shownTexts().toString(), activity.waitForText(activity.appController.appName))
        assertFalse(activity.shownTexts().any { it.equals(signIn, ignoreCase = true) })
    }

    @Test
    fun loggingOutReturnsFromTheLobbyToTheLauncher() {
        // Without the notification permission the launcher does not hand over to the login, so
        // it is where the logout ends.
        val activity = startMainActivity(notificationsAllowed = false)
        val pleaseWait = activity.getString(R.string.please_wait)
        // The lobby's toolbar carries the app name.
        val lobbyTitle = activity.appController.appName
        assertTrue(activity.waitForText(pleaseWait))
        // The launcher has asked for the settings; the login needs them.
        assertTrue(waitFor { activity.repository.settingsSnapshot.value.settingsValid })

        activity.repository.login("demo", "demo1234")
        assertTrue(activity.shownTexts().toString(), activity.waitForText(lobbyTitle))
        assertFalse(pleaseWait in activity.shownTexts())

        activity.repository.logout()
        assertTrue(activity.shownTexts().toString(), activity.waitForText(pleaseWait))
        assertFalse(activity.shownTexts().any { it.equals(lobbyTitle, ignoreCase = true) })
    }
}

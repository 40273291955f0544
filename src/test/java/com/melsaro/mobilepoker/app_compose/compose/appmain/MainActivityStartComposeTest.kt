package com.melsaro.mobilepoker.app_compose.compose.appmain

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.melsaro.mobilepoker.HostDevice
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.RobolectricHost
import com.melsaro.mobilepoker.app_compose.StandInServer
import com.melsaro.mobilepoker.app_compose.app.PokerApp
import com.melsaro.mobilepoker.app_compose.startMainActivity
import com.melsaro.mobilepoker.app_compose.texts
import com.melsaro.mobilepoker.app_compose.waitForShown
import com.melsaro.mobilepoker.ui.launcher.WebLoginTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The application as the manifest names it, started over the resources with the Compose UI on,
 * and MainActivity on top of it, also as a login link from the web site opens it: only the Compose
 * UI's WebLoginActivity takes the link, and MainActivity signs in with its token and alias. The
 * remote config points the app at the stand-in game server. Through the start host, as the README's
 * start runs it, the sign-in leads to the lobby's cash games.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartComposeTest {

    private lateinit var server: StandInServer

    @Before
    fun pointTheAppAtTheServer() {
        server = StandInServer()
    }

    @After
    fun stopServer() {
        server.close()
    }

    @Test
    fun mainActivityOpensOnTheLauncherScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PokerApp)
        // Without the notification permission the launcher does not hand over to the login.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val pleaseWait = activity.getString(R.string.please_wait)
        assertTrue(waitForShown(pleaseWait))
    }

    @Test
    fun loginLinkOpensTheLobby() {
        val app = RuntimeEnvironment.getApplication()
        val token = WebLoginTest.webSiteLogin(server.server.baseUrl())
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("com.melsaro.winpokerlive://login?token=$token&alias=demo"))
        assertEquals(listOf(WebLoginActivity::class.java.name), app.packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name })

        Robolectric.buildActivity(WebLoginActivity::class.java, link).create()
        startMainActivity(shadowOf(app).nextStartedActivity)

        assertTrue(texts().toString(), waitForShown("Oak"))
    }

    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    fun theStartHostSignsInToTheLobbyListingTheCashGames() {
        val device = HostDevice(server.server) {}
        device.launch()
        device.runUntil("the login screen") { device.onLoginScreen() }
        device.logIn(RobolectricHost.USER, RobolectricHost.PASSWORD)
        device.runUntil("the cash games") { device.screenTexts().containsAll(listOf("Birch", "Pine", "Oak", "Rowan", "Maple")) }
    }
}

package com.melsaro.mobilepoker.app_compose.compose.appmain

import android.Manifest
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.StandInServer
import com.melsaro.mobilepoker.app_compose.app.PokerApp
import com.melsaro.mobilepoker.app_compose.waitForShown
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The application as the manifest names it, started over the resources with the Compose UI on,
 * and MainActivity on top of it. The remote config points the app at the stand-in game server.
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
}

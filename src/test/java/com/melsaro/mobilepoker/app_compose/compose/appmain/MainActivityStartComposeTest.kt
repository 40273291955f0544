package com.melsaro.mobilepoker.app_compose.compose.appmain

import android.Manifest
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.app.PokerApp
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * The application as the manifest names it, started over the resources with the Compose UI on,
 * and MainActivity on top of it. The remote config points the app at the stand-in game server.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartComposeTest {

    private lateinit var server: GameServer

    @Before
    fun pointTheAppAtTheServer() {
        // As on a device, a media call in the wrong player state ends in the error state.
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

    @Test
    fun mainActivityOpensOnTheLauncherScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PokerApp)
        // Without the notification permission the launcher does not hand over to the login.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val pleaseWait = activity.getString(R.string.please_wait)
        assertTrue(activity.waitForText(pleaseWait))
    }
}

/**
 * Runs the main looper until the composed screen shows the text.
 */
internal fun MainActivity.waitForText(text: String): Boolean =
    waitFor { shownTexts().any { it.equals(text, ignoreCase = true) } }

/**
 * Runs the main looper, letting time pass, until the condition holds or 20 s have gone by.
 */
internal fun waitFor(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return true
        Thread.sleep(20)
    }
    return false
}

internal fun MainActivity.shownTexts(): List<String> {
    val content = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
    val root = content.getChildAt(0) as ViewRootForTest
    val texts = mutableListOf<String>()
    fun collect(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach(::collect)
    }
    collect(root.semanticsOwner.unmergedRootSemanticsNode)
    return texts
}

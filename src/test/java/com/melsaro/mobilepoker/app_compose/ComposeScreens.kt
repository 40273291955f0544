package com.melsaro.mobilepoker.app_compose

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.appmain.MainActivity
import android.os.Looper
import android.provider.Settings
import java.time.Duration
import gameserver.GameServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * What the Compose tests share: the stand-in game server behind the remote config, MainActivity
 * started as the launcher starts it, and a reader/driver of every composed window (activity,
 * dialogs, popups) through its semantics, as a user sees and taps it.
 */
internal class StandInServer : AutoCloseable {
    val server: GameServer

    init {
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

    override fun close() {
        System.clearProperty(FirebaseRemoteConfig.PROPERTY_PREFIX + "remoteConfig_release")
        server.close()
    }
}

internal fun startMainActivity(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // Animations off, as in the developer settings: the table's endless pulses would otherwise
    // recompose on every frame the looper runs.
    Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Logs in on the login screen as a user does and waits for the lobby's ring list. */
internal fun MainActivity.logInToTheLobby(): MainActivity {
    assertTrue(texts().toString(), waitForShown(getString(R.string.sign_in)))
    typeInto(getString(R.string.username), "demo")
    typeInto(getString(R.string.password), "demo1234")
    click(getString(R.string.sign_in))
    assertTrue(texts().toString(), waitForShown("Oak"))
    return this
}

private fun rootViews(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    val field = global.getDeclaredField("mViews").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    return synchronized(instance!!) { ArrayList(field.get(instance) as List<View>) }
}

private fun composeRoots(view: View, into: MutableList<ViewRootForTest>) {
    if (view is ViewRootForTest) into += view
    if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), into)
}

private fun composeRoots(): List<ViewRootForTest> =
    mutableListOf<ViewRootForTest>().also { roots -> rootViews().reversed().forEach { composeRoots(it, roots) } }

/**
 * Runs the main looper, letting time pass, until the condition holds or 20 s have gone by. Like
 * Compose's own test rule it lays out every composed window on each round, as drawing a frame
 * would on a device (Robolectric draws none).
 */
internal fun settle(condition: () -> Boolean = { true }): Boolean {
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        composeRoots().forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(20)
    }
    return false
}

/** The semantics nodes of every composed window, the last opened window's first. */
internal fun allNodes(): List<SemanticsNode> {
    val roots = composeRoots()
    val nodes = mutableListOf<SemanticsNode>()
    fun collect(node: SemanticsNode) {
        nodes += node
        node.children.forEach(::collect)
    }
    roots.forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
    return nodes
}

internal fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

internal fun texts(): List<String> = allNodes().flatMap { it.texts() }

internal fun waitForShown(text: String): Boolean = settle { findText(text) != null }

/** The first laid-out node showing the text. */
internal fun findText(text: String): SemanticsNode? = findText { it.equals(text, ignoreCase = true) }

internal fun findText(matches: (String) -> Boolean): SemanticsNode? =
    allNodes().firstOrNull { node -> node.layoutInfo.isPlaced && node.texts().any(matches) }

/** Taps the nearest clickable node around the first shown text that starts with the prefix. */
internal fun clickStartingWith(prefix: String) {
    assertTrue("$prefix… not shown in ${texts()}", settle { findText { it.startsWith(prefix, ignoreCase = true) } != null })
    requireNotNull(findText { it.startsWith(prefix, ignoreCase = true) }!!.clickable()) { "$prefix… is not clickable" }.tap()
}

private fun SemanticsNode.clickable(): SemanticsNode? {
    var node: SemanticsNode? = this
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    return node
}

private fun SemanticsNode.perform(action: AccessibilityAction<() -> Boolean>?) {
    val run = requireNotNull(action?.action) { "no such action on $this" }
    run()
}

/** Taps the nearest clickable node holding the text. */
internal fun click(text: String) {
    assertTrue("$text not shown in ${texts()}", waitForShown(text))
    requireNotNull(findText(text)!!.clickable()) { "$text is not clickable" }.tap()
}

/**
 * Taps the n-th clickable node that follows the text (e.g. an icon beside a title), looking in
 * the text's nearest surrounding node that has one.
 */
internal fun clickAfter(text: String, index: Int = 0) {
    assertTrue("$text not shown in ${texts()}", waitForShown(text))
    val label = findText(text)!!
    var scope = label.parent
    while (scope != null) {
        val order = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            order += node
            node.children.forEach(::collect)
        }
        collect(scope)
        val after = order.drop(order.indexOfFirst { it.id == label.id } + 1)
            .filter { it.layoutInfo.isPlaced && it.config.getOrNull(SemanticsActions.OnClick) != null }
        if (after.size > index) {
            after[index].tap()
            return
        }
        scope = scope.parent
    }
    error("nothing clickable after $text")
}

/** Types into the text field whose label is the given text. */
internal fun typeInto(label: String, value: String) {
    assertTrue("$label not shown in ${texts()}", waitForShown(label))
    var field: SemanticsNode? = findText(label)
    while (field != null && field.config.getOrNull(SemanticsActions.SetText) == null) field = field.parent
    requireNotNull(field) { "$label is no text field" }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
    settle()
}

/** The nodes in a role, e.g. the lobby's tabs. */
internal fun nodesWithRole(role: androidx.compose.ui.semantics.Role): List<SemanticsNode> =
    allNodes().filter { it.config.getOrNull(SemanticsProperties.Role) == role }

internal fun SemanticsNode.tap() = perform(config.getOrNull(SemanticsActions.OnClick)).also { settle() }

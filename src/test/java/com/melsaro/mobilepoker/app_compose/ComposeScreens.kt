package com.melsaro.mobilepoker.app_compose

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.appmain.MainActivity
import gameserver.GameServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * What the Compose job tests share: the stand-in game server behind the remote config,
 * MainActivity started as the launcher starts it, and a reader and driver of every composed
 * window (activity, dialogs, popups) through its semantics, as a user reads and taps it.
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
        // The activities end before the next test: work Compose left scheduled on the main thread
        // would otherwise be dropped with the looper's queue and stall the next test's UI.
        activities.forEach { it.pause().stop().destroy() }
        activities.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        System.clearProperty(FirebaseRemoteConfig.PROPERTY_PREFIX + "remoteConfig_release")
        server.close()
    }
}

private val activities = mutableListOf<ActivityController<MainActivity>>()

internal fun startMainActivity(intent: Intent? = null): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // Animations off, as in the developer settings: the table's endless pulses would otherwise
    // recompose on every frame the looper runs.
    Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { activities += it }.get()
}

/** Signs in on the login screen as a user does and waits for the lobby's ring list to show [table]. */
internal fun MainActivity.logInToTheLobby(password: String = "demo1234", table: String = "Oak"): MainActivity {
    assertTrue(texts().toString(), waitForShown(getString(R.string.sign_in)))
    // The screen fills in the remembered account a moment after it shows, over what was typed by
    // then: the typing is done again until the name stays.
    assertTrue(texts().toString(), settle {
        typeInto(getString(R.string.username), "demo")
        typeInto(getString(R.string.password), password)
        val typed = System.currentTimeMillis()
        settle { System.currentTimeMillis() - typed > 1_000 }
        isShown("demo")
    })
    click(getString(R.string.sign_in))
    // The screen is read after the wait, so a failure shows where the login ended.
    val inLobby = waitForShown(table)
    assertTrue(texts().toString(), inLobby)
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

/** The composed windows, the last opened first. */
private fun composeRoots(): List<ViewRootForTest> =
    mutableListOf<ViewRootForTest>().also { roots -> rootViews().reversed().forEach { composeRoots(it, roots) } }

/**
 * Runs the main looper, letting time pass, until the condition holds or 20 s have gone by. Like
 * Compose's own test rule it lays out every composed window on each round, as drawing a frame
 * does on a device (Robolectric draws none).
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

/** The laid-out semantics nodes of every composed window, the last opened window's first. */
internal fun allNodes(): List<SemanticsNode> {
    val nodes = mutableListOf<SemanticsNode>()
    fun collect(node: SemanticsNode) {
        if (node.layoutInfo.isPlaced) nodes += node
        node.children.forEach(::collect)
    }
    composeRoots().forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
    return nodes
}

internal fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

internal fun texts(): List<String> = allNodes().flatMap { it.texts() }

internal fun waitForShown(text: String): Boolean = settle { findText(text) != null }

internal fun isShown(text: String): Boolean = findText(text) != null

/** Whether the text is shown on something that can be tapped (a button, not a seat's last action). */
internal fun isTappable(text: String): Boolean =
    allNodes().any { node -> node.texts().any { it.equals(text, ignoreCase = true) } && node.clickable() != null }

/** Whether the text lies within its window, not in a closed drawer beside it (whose bounds in the window are empty). */
internal fun isOnScreen(text: String): Boolean = allNodes().any { node ->
    node.texts().any { it.equals(text, ignoreCase = true) } &&
        node.boundsInWindow.width > 0 &&
        node.boundsInWindow.left >= 0 &&
        node.boundsInWindow.right <= Resources.getSystem().displayMetrics.widthPixels
}

/** The first node showing the text (ignoring case). */
internal fun findText(text: String): SemanticsNode? = findText { it.equals(text, ignoreCase = true) }

internal fun findText(matches: (String) -> Boolean): SemanticsNode? =
    allNodes().firstOrNull { node -> node.texts().any(matches) }

private fun SemanticsNode.clickable(): SemanticsNode? {
    var node: SemanticsNode? = this
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    return node
}

internal fun SemanticsNode.tap() {
    requireNotNull(config.getOrNull(SemanticsActions.OnClick)?.action) { "$this is not clickable" }()
    settle()
}

/** Taps the first shown text that can be tapped (a button's label, a list row's title). */
internal fun click(text: String) = click { it.equals(text, ignoreCase = true) }

internal fun clickStartingWith(prefix: String) = click { it.startsWith(prefix, ignoreCase = true) }

private fun click(matches: (String) -> Boolean) {
    fun target() = allNodes().filter { node -> node.texts().any(matches) }.firstNotNullOfOrNull { it.clickable() }
    assertTrue("not shown or not clickable in ${texts()}", settle { target() != null })
    target()!!.tap()
}

/** Taps the node a screen reader announces by the description (an icon). */
internal fun clickDescribed(description: String) {
    fun target() = allNodes().firstOrNull {
        it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true
    }?.clickable()
    assertTrue("$description not shown in ${texts()}", settle { target() != null })
    target()!!.tap()
}

/**
 * The clickable nodes that follow the first text matching, in the text's nearest surrounding node
 * that has any (the icons beside a title, the buttons of a bar).
 */
internal fun clickablesAfter(matches: (String) -> Boolean): List<SemanticsNode> {
    assertTrue("not shown in ${texts()}", settle { findText(matches) != null })
    val label = findText(matches)!!
    var scope = label.parent
    while (scope != null) {
        val order = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            if (node.layoutInfo.isPlaced) order += node
            node.children.forEach(::collect)
        }
        collect(scope)
        val after = order.drop(order.indexOfFirst { it.id == label.id } + 1)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        if (after.isNotEmpty()) return after
        scope = scope.parent
    }
    error("nothing clickable after the text")
}

/** Taps the n-th clickable node that follows the text (e.g. an icon beside a title). */
internal fun clickAfter(text: String, index: Int = 0) =
    clickablesAfter { it.equals(text, ignoreCase = true) }[index].tap()

/** The tabs of a tab row, in order. */
internal fun tabs(): List<SemanticsNode> =
    allNodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }

/** Types into the text field whose label is the given text. */
internal fun typeInto(label: String, value: String) {
    assertTrue("$label not shown in ${texts()}", waitForShown(label))
    var field: SemanticsNode? = findText(label)
    while (field != null && field.config.getOrNull(SemanticsActions.SetText) == null) field = field.parent
    val setText = requireNotNull(field) { "$label is no text field" }.config[SemanticsActions.SetText].action!!
    // Cleared first, as a user selects the text and types over it: a text field passes on only a
    // text other than the last it passed, so the same text typed again after the screen had put
    // another in its place would not reach the screen.
    setText(AnnotatedString(""))
    setText(AnnotatedString(value))
    settle()
}

private fun listWith(text: String): SemanticsNode {
    assertTrue("$text not shown in ${texts()}", waitForShown(text))
    var list: SemanticsNode? = findText(text)
    while (list != null && list.config.getOrNull(SemanticsActions.ScrollToIndex) == null) list = list.parent
    return requireNotNull(list) { "$text is in no list" }
}

/** Scrolls the list that shows the text to its last row. */
internal fun scrollToEndOfListWith(text: String) {
    val list = listWith(text)
    list.config[SemanticsActions.ScrollToIndex].action!!(list.config[SemanticsProperties.CollectionInfo].rowCount - 1)
    settle()
}

/** Scrolls the list that shows the text row by row until the row showing [row] is in view. */
internal fun scrollListWith(text: String, row: String) {
    val list = listWith(text)
    for (index in 0 until list.config[SemanticsProperties.CollectionInfo].rowCount) {
        if (isShown(row)) return
        list.config[SemanticsActions.ScrollToIndex].action!!(index)
        settle()
    }
}

package com.melsaro.mobilepoker

import android.app.Activity
import android.app.ActivityManager
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ContentProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity
import gameserver.GameServer
import java.io.File
import java.io.IOException
import java.net.URL
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * The README's start command (not a test: it has no *Test name, so only -Dtest=RobolectricHost
 * runs it). It starts the stand-in game server (stubs/gameserver) on the gameserver.port setting
 * (a free port if unset), points the remote config at it and runs the program as Android starts
 * it, printing what each screen shows; at the login screen it signs in with the stand-in's
 * account and ends once the screen after the login has settled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = RobolectricHost.SCREEN)
class RobolectricHost {

    @Test
    fun start() {
        val port = Integer.getInteger(GameServer.PORT_PROPERTY, 0)
        GameServer.start(port, Integer.getInteger(GameServer.WS_PORT_PROPERTY, if (port == 0) 0 else port + 1)).use { server ->
            println("game server (stand-in): ${server.baseUrl()}, WebSocket port ${server.wsPort()}")
            val device = HostDevice(server, ::println)
            device.launch()
            device.runUntil("the login screen") { device.onLoginScreen() }
            println("signing in as $USER")
            device.logIn(USER, PASSWORD)
            device.runUntil("the screen after the login", quietMs = 5_000) { !device.onLoginScreen() }
        }
    }

    companion object {
        /** The stand-in's account, as the README gives it. */
        const val USER = "demo"
        const val PASSWORD = "demo1234"

        /** A phone's screen (Robolectric's default is 320x470 dp). */
        const val SCREEN = "w411dp-h891dp"
    }
}

/**
 * What Android does for the program, and no more: it creates the manifest's Application
 * (Robolectric) and its content providers, starts the MAIN/LAUNCHER activity the package manager resolves, creates each
 * service the program starts, or binds with BIND_AUTO_CREATE before it runs, lists it as running
 * and hands its binder to whoever binds (an unbind tells the connection nothing), brings each
 * started activity to the front and destroys finished ones, with those below one that finishes its affinity,
 * and plays a recreate as a new start with the saved state (an intent without a component opens
 * the app's activity that the package manager resolves for it; one that only another app takes is
 * printed, not opened), answers a runtime permission request as the user allowing it, delivers the
 * sticky connectivity broadcast, fetches each download it enqueues, plays media and runs the main looper in step with real time: the
 * Choreographer's frames follow that clock and each step draws every window once.
 */
class HostDevice(server: GameServer, private val print: (String) -> Unit) {

    val app = RuntimeEnvironment.getApplication()!!
    private val services = mutableMapOf<ComponentName, ServiceController<out Service>>()
    private val activities = mutableListOf<ActivityController<out Activity>>()
    private val recreating = mutableListOf<Activity>()
    private var clock = System.nanoTime()
    private var toasts = 0
    private val screen by lazy { app.resources.displayMetrics.run { Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888) } }

    init {
        ServiceBindingShadow.host = this
        System.setProperty(
            FirebaseRemoteConfig.PROPERTY_PREFIX + "remoteConfig_release",
            """{"Response":"RemoteConfig","RemoteConfig":{"ServerConfigResponse":{"ServerConfig":{"serverHttp":"${server.baseUrl()}",""" +
                """"skinName":"WinPokerLive","serverPingInterval":1000,"platformVersion":3}}}}""",
        )
    }

    val foreground: Activity? get() = activities.lastOrNull()?.get()

    fun launch() {
        // Frames come as the clock that step() advances reaches them, not at once.
        ShadowChoreographer.setPaused(true)
        // A phone's windows are in touch mode: a tap gives no focus to a view that a key would move.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true)
        // Android tells a connection of an unbind only when the service's process dies.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The process's start creates the manifest's content providers (androidx.startup's among them).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        // Each sound plays for a second, as Robolectric decodes no media file; a call in the wrong
        // player state ends in the error state, as on a device.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        print("application ${app.javaClass.name}, launcher activity ${launch.component!!.className}")
        open(launch)
    }

    private fun open(intent: Intent) {
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
            // The user allows what the program asks for; the answer goes to the activity that asked.
            val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
            shadowOf(app).grantPermissions(*names)
            print("  permission allowed: ${names.joinToString()}")
            shadowOf(foreground).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
            return
        }
        intent.component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) }
            ?: return print("  for another app: $intent")
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        if (reuse(intent)) return
        val below = activities.lastOrNull()
        below?.takeIf { it.state() == Lifecycle.State.RESUMED }?.pause()
        val controller = Robolectric.buildActivity(type, intent)
        activities += controller
        controller.create()
        serveServices()
        controller.start().postCreate(null).resume().visible()
        serveServices()
        if (below != null && !below.get().isFinishing) below.stop()
    }

    /**
     * The manifest's launch mode and the intent's flags, as Android applies them to the task: NEW_TASK with
     * CLEAR_TASK finishes its activities; a singleTask activity, or one that CLEAR_TOP names, has those above
     * it finished (CLEAR_TOP also a standard one itself, which starts anew); an existing singleTask or singleTop
     * activity (or one that SINGLE_TOP names), which then is the top, gets the intent in onNewIntent, resumed
     * as Android resumes it: a stopped one restarts first. True when the intent went to an existing activity.
     */
    private fun reuse(intent: Intent): Boolean {
        val mode = app.packageManager.getActivityInfo(intent.component!!, 0).launchMode
        val flags = intent.flags
        val existing = activities.lastOrNull { it.get().componentName == intent.component && !it.get().isFinishing }
        val singleTop = mode != ActivityInfo.LAUNCH_MULTIPLE || flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        val cleared = when {
            flags and NEW_CLEARED_TASK == NEW_CLEARED_TASK -> activities.toList()
            existing != null && (mode >= ActivityInfo.LAUNCH_SINGLE_TASK || flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) ->
                activities.subList(activities.indexOf(existing) + if (singleTop) 1 else 0, activities.size).toList()
            else -> emptyList()
        }
        cleared.forEach { it.get().finish() }
        if (existing == null || !singleTop || existing.get().isFinishing || activities.last { !it.get().isFinishing } !== existing) return false
        val top = activities.last()
        if (top.state() == Lifecycle.State.RESUMED) top.pause()
        if (existing.state() == Lifecycle.State.CREATED) existing.restart()
        existing.newIntent(intent).resume()
        cleared.forEach {
            activities.remove(it)
            it.stop().destroy()
        }
        return true
    }

    private fun ActivityController<out Activity>.state() = (get() as LifecycleOwner).lifecycle.currentState

    private fun serveServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            if (intent.component != null) service(intent).withIntent(intent).startCommand(0, services.size)
        }
    }

    /** The running service that [intent] names; one that does not run yet is created, listed as running and its binder handed to binds. */
    internal fun service(intent: Intent): ServiceController<out Service> = services.getOrPut(intent.component!!) {
        val type = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
        Robolectric.buildService(type, intent).create().also {
            shadowOf(app).setComponentNameAndServiceForBindService(intent.component, it.get().onBind(intent))
        }
    }.also {
        // ActivityManager lists the running services.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(
            services.keys.map { ActivityManager.RunningServiceInfo().apply { service = it } },
        )
    }

    /** The system's download service: each download the program enqueues is fetched to its destination and its end broadcast. */
    private fun playDownloads() {
        val downloads = app.getSystemService(DownloadManager::class.java)!!
        val ids = downloads.query(DownloadManager.Query()).use { rows ->
            generateSequence { if (rows.moveToNext()) rows.getLong(rows.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) else null }.toList()
        }
        for (id in ids) {
            val request = shadowOf(shadowOf(downloads).getRequest(id))
            if (request.status != 0) continue
            request.status = try {
                val file = File(request.destination.path!!).apply { parentFile?.mkdirs() }
                URL(request.uri.toString()).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                request.totalSize = file.length()
                request.bytesSoFar = file.length()
                DownloadManager.STATUS_SUCCESSFUL
            } catch (e: IOException) {
                DownloadManager.STATUS_FAILED
            }
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        }
    }

    /** One turn: services and activities the program started, downloads, finished activities, the main looper. */
    private fun step() {
        serveServices()
        playDownloads()
        while (true) open(shadowOf(app).nextStartedActivity ?: break)
        recreating.forEach(::recreateNow)
        recreating.clear()
        val top = activities.lastOrNull()
        activities.filter { it.get().isFinishing }.forEach {
            activities.remove(it)
            if (it === top) it.pause()
            it.stop().destroy()
        }
        if (top != null && top !== activities.lastOrNull()) activities.lastOrNull()?.restart()?.resume()
        Thread.sleep(20)
        val now = System.nanoTime()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - clock))
        clock = now
        // Robolectric's windows have no surface to draw on: each is drawn as the frame draws it, under native
        // graphics onto a screen-sized bitmap, as a canvas without one clips every view (and nothing would slide).
        // Under legacy graphics the draw still lays out and draws what is composed and sets a slider's amount,
        // but advances no scroll, so the frame's scroll step is also taken view by view. As ViewRootImpl's draw, the
        // frame gives the window's views its time to draw at, the clock of their animations (View.getDrawingTime).
        WindowManagerGlobal.getInstance().windowViews.forEach {
            ReflectionHelpers.getField<Any?>(it, "mAttachInfo")?.let { info -> ReflectionHelpers.setField(info, "mDrawingTime", SystemClock.uptimeMillis()) }
            it.draw(if (ShadowView.useRealGraphics()) Canvas(screen) else Canvas())
            if (!ShadowView.useRealGraphics()) computeScrolls(it)
        }
        shadowOf(Looper.getMainLooper()).idle()
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            print("  toast: ${ShadowToast.getTextOfLatestToast()}")
        }
    }

    /** What a frame's draw asks of each shown view before drawing it: to advance its scroll (a drawer's or a pager's slide). */
    private fun computeScrolls(view: View) {
        if (view.visibility != View.VISIBLE) return
        view.computeScroll()
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { computeScrolls(group.getChildAt(it)) } }
    }

    /**
     * Runs the device until the condition holds on a screen that has not changed for [quietMs],
     * printing each screen once its texts have stopped changing for a moment (or after 8 s of
     * steady change).
     */
    @JvmOverloads
    fun runUntil(what: String, quietMs: Long = SETTLE_MS, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + TIMEOUT_MS
        var shown: List<String>? = null
        var printed: List<String>? = null
        var changed = System.currentTimeMillis()
        var pending = changed
        while (System.currentTimeMillis() < end) {
            step()
            val now = System.currentTimeMillis()
            val screen = listOf(foreground?.javaClass?.simpleName ?: "-") + screenTexts()
            val last = shown
            if (last != null && last != printed && last.first() != screen.first()) {
                printScreen(last) // a screen that was left before it settled
                printed = last
            }
            if (screen != shown) {
                if (shown == printed) pending = now
                shown = screen
                changed = now
            }
            if (screen != printed && (now - changed >= SETTLE_MS || now - pending >= 8_000)) {
                printScreen(screen)
                printed = screen
            }
            if (screen == printed && now - changed >= quietMs && condition()) return
        }
        throw AssertionError("$what was not reached; the screen shows $shown")
    }

    private fun printScreen(screen: List<String>) {
        print("[${screen.first()}]")
        screen.drop(1).forEach { print("  $it") }
    }

    /** The texts the user sees: the foreground activity's window, then its dialogs and popups (topmost last), Compose included. */
    fun screenTexts(): List<String> {
        val texts = mutableListOf<String>()
        windows().forEach { collect(it, texts) }
        return texts
    }

    /** The foreground activity's windows in the order they opened: a dialog carries the activity's token, a popup its window's. */
    private fun windows(): List<View> {
        val tokens = mutableSetOf(foreground?.window?.attributes?.token ?: return emptyList())
        return WindowManagerGlobal.getInstance().windowViews.filter {
            ((it.layoutParams as? WindowManager.LayoutParams)?.token in tokens).also { ours -> if (ours) tokens += it.windowToken }
        }
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is ViewRootForTest) {
            semanticTexts(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        } else if (view is TextView) {
            val text = if (view.text.isNullOrEmpty()) view.hint else view.transformationMethod?.getTransformation(view.text, view) ?: view.text
            if (!text.isNullOrBlank()) texts += text.toString().trim()
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun semanticTexts(node: SemanticsNode, texts: MutableList<String>) {
        if (!node.layoutInfo.isPlaced || node.boundsInWindow.isEmpty) return
        val editable = node.config.getOrNull(SemanticsProperties.EditableText)
        when {
            editable != null -> if (editable.isNotBlank()) {
                texts += if (node.config.contains(SemanticsProperties.Password)) "•".repeat(editable.length) else editable.text
            }
            else -> node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) texts += it.text }
        }
        node.children.forEach { semanticTexts(it, texts) }
    }

    /** Taps the topmost view that shows [text], as the user's finger does. */
    fun tap(text: String) {
        fun find(view: View): View? = when {
            !view.isShown || !view.getGlobalVisibleRect(Rect()) -> null
            view is TextView && view.text.toString().trim() == text -> view
            view is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        tap(windows().asReversed().firstNotNullOfOrNull(::find) ?: throw AssertionError("no \"$text\" on the screen"))
    }

    /** A touch at ([x], [y]) in [view], by default its middle, pressed and lifted. */
    @JvmOverloads
    fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + x, at[1] + y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        step()
    }

    /** A finger laid on the middle of [view], moved [dy] pixels in ten moves and lifted: a scroll. */
    fun drag(view: View, dy: Int) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        for (move in 0..10) {
            val action = when (move) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(time, time + move * 16L, action, at[0] + view.width / 2f, at[1] + view.height / 2f + dy * move / 10f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        step()
    }

    /** The back key, to the focused window. */
    fun pressBack() {
        val focused = focusedWindow()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) focused.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        step()
    }

    /** The keyboard into the focused view of the focused window: all its text selected, then [text] typed over it. */
    fun type(text: String) {
        val view = focusedWindow().findFocus() ?: throw AssertionError("no focused view to type into")
        val keyboard = view.onCreateInputConnection(EditorInfo()) ?: throw AssertionError("$view takes no typing")
        keyboard.performContextMenuAction(android.R.id.selectAll)
        keyboard.commitText(text, 1)
        step()
    }

    /** The window that takes keys: the topmost that is focusable (a popup is not unless it says so). */
    private fun focusedWindow() = windows().last { (it.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }

    /** finishAffinity: the activities below [activity] in the task (all of the app's affinity) finish with it. */
    internal fun finishAffinity(activity: Activity) {
        activities.takeWhile { it.get() !== activity }.forEach { it.get().finish() }
    }

    internal fun recreate(activity: Activity) {
        recreating += activity
    }

    /** Android's recreate: the activity is saved and destroyed, and a new one of its intent starts from that state. */
    private fun recreateNow(activity: Activity) {
        val index = activities.indexOfFirst { it.get() === activity }.takeIf { it >= 0 } ?: return
        val state = Bundle()
        activities[index].pause().stop().saveInstanceState(state).destroy()
        val controller = Robolectric.buildActivity(activity.javaClass, activity.intent)
        activities[index] = controller
        controller.create(state).start().restoreInstanceState(state).postCreate(state).resume().visible()
    }

    /** The login screen is the one that asks for a password. */
    fun onLoginScreen(): Boolean = passwordFields().isNotEmpty()

    private fun passwordFields(): List<Any> {
        val fields = mutableListOf<Any>()
        fun views(view: View) {
            if (!view.isShown) return
            if (view is EditText && isPassword(view)) fields += view
            if (view is ViewRootForTest) fields.addAll(textFields(view).filter { it.config.contains(SemanticsProperties.Password) })
            if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i))
        }
        foreground?.window?.decorView?.let(::views)
        return fields
    }

    private fun isPassword(field: EditText) = field.inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_TEXT_VARIATION_PASSWORD

    private fun editTexts(view: View): List<EditText> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun textFields(root: ViewRootForTest): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (node.config.contains(SemanticsActions.SetText)) nodes += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.rootSemanticsNode)
        return nodes
    }

    /** The home key: the task goes to the background, its top activity paused and stopped. */
    fun pressHome() {
        activities.last().pause().stop()
        step()
    }

    /** Taps the posted notification that shows [text] (its title or text), as the user does: its intent is sent, and an auto-cancel one leaves. */
    fun tapNotification(text: String) {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val posted = manager.activeNotifications.firstOrNull { posted ->
            listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).any { posted.notification.extras.getCharSequence(it)?.toString() == text }
        } ?: throw AssertionError("no notification \"$text\"")
        posted.notification.contentIntent.send()
        if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(posted.tag, posted.id)
        step()
    }

    /** Types the account into the login screen's fields and presses its sign-in button, as the user does. */
    fun logIn(user: String, password: String) {
        val top = foreground!!
        fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
        val compose = composeRoot(top.window.decorView)
        if (compose == null) {
            val (passwordField, userField) = editTexts(top.window.decorView).partition(::isPassword)
            userField.first().setText(user)
            passwordField.first().setText(password)
            top.findViewById<View>(R.id.login_activity_btn_login)!!.performClick()
        } else {
            val (userField, passwordField) = textFields(compose)
            userField.config[SemanticsActions.SetText].action!!(AnnotatedString(user))
            passwordField.config[SemanticsActions.SetText].action!!(AnnotatedString(password))
            step()
            val signIn = top.getString(R.string.sign_in)
            fun button(node: SemanticsNode): SemanticsNode? =
                if (node.config.contains(SemanticsActions.OnClick) && node.config.getOrNull(SemanticsProperties.Text).orEmpty()
                        .any { it.text.equals(signIn, ignoreCase = true) }) node
                else node.children.firstNotNullOfOrNull(::button)
            button(compose.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!()
        }
    }

    /** The README's start to the lobby: its account signed in, the welcome over the lobby closed by Back. */
    fun enterLobby(): LobbyActivity = enterLobby(LobbyActivity::class.java)

    /** As [enterLobby], into the lobby of that class (the tile lobby, where the skin turns it on). */
    fun <T : Activity> enterLobby(lobby: Class<T>): T {
        launch()
        runUntil("the login screen") { onLoginScreen() }
        logIn(RobolectricHost.USER, RobolectricHost.PASSWORD)
        runUntil("the welcome over the lobby") { lobby.isInstance(foreground) && screenTexts().contains("Welcome to the stand-in game server") }
        pressBack()
        return lobby.cast(foreground)
    }

    /** The lobby's menu button, then its settings drawer slid open to the entries. */
    fun openLobbyDrawer(lobby: LobbyActivity) {
        val drawers = lobby.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        tap(lobby.findViewById<View>(R.id.navigation_open_settings)!!)
        runUntil("the open drawer") {
            drawers.isDrawerOpen(GravityCompat.START) && screenTexts().contains(lobby.getString(R.string.settings))
        }
    }

    private companion object {
        const val TIMEOUT_MS = 90_000L
        const val SETTLE_MS = 300L
        const val NEW_CLEARED_TASK = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}

/**
 * Test environment, registered in robolectric.properties. Robolectric hands a bind the binder that
 * was registered when the bind is made; Android creates a service that is bound with
 * BIND_AUTO_CREATE before it runs. While a [HostDevice] runs the app, such a bind has it create the
 * service first. As on Android, Retrofit's answers come on the main thread (the JVM's would take OkHttp's threads,
 * where controllers that Android calls only from the main thread lose callbacks to each other).
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class ServiceBindingShadow : ShadowContextImpl() {

    @Implementation
    override fun bindService(intent: Intent, connection: ServiceConnection, flags: Int): Boolean {
        val device = running
        if (device != null && intent.component != null && flags and Context.BIND_AUTO_CREATE != 0) device.service(intent)
        return super.bindService(intent, connection, flags)
    }

    companion object {
        init {
            // Android's Retrofit answers each call on the main thread; it knows Android by the VM's name, read once.
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try {
                Class.forName("retrofit2.Platform")
            } finally {
                System.setProperty("java.vm.name", vm)
            }
        }

        /** The device that runs the app; one left from an earlier test has another application. */
        var host: HostDevice? = null

        val running: HostDevice? get() = host?.takeIf { it.app === RuntimeEnvironment.getApplication() }
    }
}

/** Test environment, registered in robolectric.properties: while a [HostDevice] runs the app, it keeps the task for finishAffinity and plays recreate. */
@Implements(Activity::class)
class ActivityTaskShadow : ShadowActivity() {

    @RealObject
    private lateinit var activity: Activity

    @Implementation
    public override fun finishAffinity() {
        super.finishAffinity()
        ServiceBindingShadow.running?.finishAffinity(activity)
    }

    @Implementation
    public override fun recreate() {
        ServiceBindingShadow.running?.recreate(activity) ?: super.recreate()
    }
}

/**
 * Test environment, registered in robolectric.properties: a player starts its playback once at a moment, until it is
 * stopped or reset. Robolectric's player can run one loop's end twice at the same moment, and each run started the
 * looping sound again, so its events doubled at every loop until the main looper drowned in them.
 */
@Implements(MediaPlayer::class)
class MediaPlayerShadow : ShadowMediaPlayer() {
    private var startedAt = -1L

    override fun doStart() {
        if (SystemClock.uptimeMillis() == startedAt) return
        startedAt = SystemClock.uptimeMillis()
        super.doStart()
    }

    /** A stopped or reset player may start again at once (a forced sound). */
    override fun doStop() {
        startedAt = -1L
        super.doStop()
    }
}

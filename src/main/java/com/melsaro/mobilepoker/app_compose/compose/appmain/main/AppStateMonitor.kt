/*
 * Turns the view models' state flows and the network status into navigation, dialogs and service
 * calls. Monitor runs four monitors: the keep-alive service with its notification permission
 * dialog, lifecycle forwarding to the media and immersive handlers, the silent update dialog, and
 * app state handling (the launch intent's login, back stack resets, no-network and socket-waiting
 * dialogs). Every monitor reads the LocalNavigator back stack's last entry as the current screen
 * and switches screens by clearing the stack and pushing one key. The intent's login waits for
 * valid settings and runs once, with its flag kept in saved state.
 */
package com.melsaro.mobilepoker.app_compose.compose.appmain.main

import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melsaro.lib.domain.model.connection.SocketState
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.appmain.MainActivity
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.MediaHandler
import com.melsaro.mobilepoker.app_compose.compose.appmain.permission.NotificationPermissionState
import com.melsaro.mobilepoker.app_compose.compose.appmain.permission.PermissionHandler
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavKey
import com.melsaro.mobilepoker.app_compose.compose.navigation.notLoggedInRoutes
import com.melsaro.mobilepoker.app_compose.compose.network.NetworkMonitor
import com.melsaro.mobilepoker.app_compose.compose.network.NetworkStatus
import com.melsaro.mobilepoker.app_compose.compose.screen.login.update.UpdateAppDialog
import com.melsaro.mobilepoker.app_compose.compose.screen.login.update.UpdateViewModel
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.InfiniteWaitingDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.InformationDialog
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalNavigator
import com.melsaro.mobilepoker.app_compose.util.Android
import kotlinx.coroutines.delay

/**
 * Central place to monitor global app states and apply to control ui state
 */
@Composable
fun Monitor(
    intent: Intent?,
    mainViewModel: MainViewModel,
    updateViewModel: UpdateViewModel,
    networkMonitor: NetworkMonitor,
    mediaHandler: MediaHandler,
    immersiveModeHandler: ImmersiveModeHandler,
    permissionHandler: PermissionHandler,
    onFinish: () -> Unit
) {
    MonitorKeepAliveService(mainViewModel, permissionHandler)

    val lifecycleOwner = LocalLifecycleOwner.current
    // The owner is passed in so the effect below is keyed on it.
    ObserveActivityState(mediaHandler, immersiveModeHandler, lifecycleOwner)
    MonitorAppUpdate(updateViewModel)
    MonitorAppState(intent, mainViewModel, networkMonitor, onFinish)
}

@Composable
private fun ObserveActivityState(
    mediaHandler: MediaHandler,
    immersiveModeHandler: ImmersiveModeHandler,
    lifecycleOwner: LifecycleOwner
) {
    val navigator = LocalNavigator.current
    // This runs on every recomposition, not in an effect, so the media handler is told the top
    // screen again each time this recomposes; an empty stack gives null.
    mediaHandler.onScreenChanged(navigator.lastOrNull())

    // Keyed on the owner: if it changes, onDispose removes the old observer before the new one is
    // added, so events are never delivered twice.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            mediaHandler.onLifecycleEvent(event, navigator.lastOrNull())
            immersiveModeHandler.onLifecycleEvent(event)
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable
private fun MonitorAppUpdate(updateViewModel: UpdateViewModel) {
    val navigator = LocalNavigator.current
    val update by updateViewModel.uiState.collectAsStateWithLifecycle()
    var showInstallDialog by remember { mutableStateOf(false) }

    // This reruns on each new update state. For example, a silent update with a uri while Login is
    // on top gives false, and the dialog stays hidden.
    LaunchedEffect(update) {
        showInstallDialog = update.isSilent && navigator.lastOrNull() != PokerNavKey.Login && update.uri != null
    }

    if (showInstallDialog) {
        UpdateAppDialog(updateViewModel)
    }
}

@Composable
private fun MonitorAppState(intent: Intent?, mainViewModel: MainViewModel, networkMonitor: NetworkMonitor, onFinish: () -> Unit) {
    val navigator = LocalNavigator.current
    val isLoggedIn by mainViewModel.isLoggedIn.collectAsStateWithLifecycle()
    val notificationPermissionState by mainViewModel.notificationPermissionState.collectAsStateWithLifecycle()
    val settingsValid by mainViewModel.settingsValidState.collectAsStateWithLifecycle()
    // Until the monitor emits, the status counts as Unavailable, and while logged out this shows
    // the no-network dialog.
    val networkStatus by networkMonitor.status.collectAsStateWithLifecycle(initialValue = NetworkStatus.Unavailable)
    val socketConnection by mainViewModel.socketConnection.collectAsStateWithLifecycle()

    // Once the settings are in, as the View UI's launcher waits for them: the login needs the
    // server's address, and it is sent once, not on each recomposition.
    var webLoginHandled by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(settingsValid) {
        if (settingsValid && !webLoginHandled) {
            webLoginHandled = true
            webLogin(intent, mainViewModel, onFinish)
        }
    }

    // These navigation effects get plain values, so each one restarts when its keys change.
    OnChangePreLoginScreen(socketConnection, notificationPermissionState, settingsValid, networkStatus, isLoggedIn)

    val noNetwork = stringResource(R.string.no_network_title)
    val noNetworkMessage = stringResource(R.string.no_network_dialog_message)
    // The dialog is only for logged-out users; it can't be cancelled, and confirming or dismissing
    // it calls onFinish.
    val showNoNetworkDialog = networkStatus is NetworkStatus.Unavailable && !isLoggedIn

    InformationDialog(
        showDialog = showNoNetworkDialog,
        title = noNetwork,
        text = noNetworkMessage,
        cancelable = false,
        onConfirm = { onFinish() },
        onDismissRequest = { onFinish() }
    )

    // Shown only while logged in, on a screen outside the pre-login routes, and with the socket
    // Unavailable.
    val showWaitingForSocket = socketConnection is SocketState.Unavailable &&
            navigator.lastOrNull() !in notLoggedInRoutes && isLoggedIn

    InfiniteWaitingDialog(
        showWaitingForSocket,
        stringResource(R.string.connecting_to_server)
    )
}

@Composable
private fun OnChangePreLoginScreen(
    socketConnection: SocketState,
    permissionState: NotificationPermissionState?,
    settingsValid: Boolean,
    networkStatus: NetworkStatus,
    isLoggedIn: Boolean,
) {
    val navigator = LocalNavigator.current
    // When the socket becomes Connected while a pre-login screen is on top, the stack is replaced
    // by Lobby alone.
    LaunchedEffect(socketConnection) {
        if (socketConnection is SocketState.Connected && navigator.lastOrNull() in notLoggedInRoutes) {
            navigator.clear()
            navigator.push(PokerNavKey.Lobby)
        }
    }

    // Keyed on the top screen too, so reaching a screen outside the pre-login routes while logged
    // out sends the stack back to Launcher alone.
    LaunchedEffect(isLoggedIn, navigator.lastOrNull()) {
        if (navigator.lastOrNull() !in notLoggedInRoutes && !isLoggedIn) {
            navigator.clear()
            navigator.push(PokerNavKey.Launcher)
        }
    }

    // All four conditions must hold. Because any key change reruns the check, losing and regaining
    // the network while logged out pushes Login again.
    LaunchedEffect(permissionState, networkStatus, settingsValid, isLoggedIn) {
        if (permissionState == NotificationPermissionState.GRANTED &&
            networkStatus == NetworkStatus.Available &&
            settingsValid &&
            !isLoggedIn
        ) {
            navigator.clear()
            navigator.push(PokerNavKey.Login)
        }
    }
}

@Composable
fun MonitorKeepAliveService(
    mainViewModel: MainViewModel,
    permissionHandler: PermissionHandler
) {
    val context = LocalContext.current
    val activity = LocalActivity.current

    val notificationPermissionState by mainViewModel.notificationPermissionState.collectAsStateWithLifecycle()
    var showPermissionDialog by remember { mutableStateOf(false) }
    var description = ""
    // Each branch sets the dialog flag and text and gives the confirm action. The effects declared
    // in a branch live only while the state stays in that branch, and leaving it disposes them.
    val action: () -> Unit = when (notificationPermissionState) {
        null -> {
            showPermissionDialog = false
            {}
        }

        NotificationPermissionState.RUNNING -> {
            showPermissionDialog = false
            {}
        }

        NotificationPermissionState.GRANTED -> {
            showPermissionDialog = false
            // Keyed on Unit, so the service starts once per stay in GRANTED. It starts with the
            // application context, but unbinds with the composition's context when the state
            // leaves GRANTED or this leaves the composition.
            DisposableEffect(Unit) {
                val appCtx = context.applicationContext
                permissionHandler.keepAliveServiceController.startService(appCtx)
                onDispose { permissionHandler.keepAliveServiceController.unbind(context) }
            }

            // Retry binding a few times until the running service reports a connection
            LaunchedEffect(Unit) {
                // At most 10 tries, each followed by 200 ms, so it gives up after about 2 seconds
                // without a connection.
                repeat(10) {
                    permissionHandler.keepAliveServiceController.bindIfRunning(context)
                    // Ends the whole effect, not just this pass, as soon as the controller reports
                    // a connection.
                    if (permissionHandler.keepAliveServiceController.connected.value) return@LaunchedEffect
                    delay(200)
                }
            }

            val action = {}
            action
        }

        NotificationPermissionState.SHOW_RATIONALE -> {
            // Confirming asks the system for the permission again.
            showPermissionDialog = true
            description = stringResource(R.string.notification_permission_rationale_description)
            val action = {permissionHandler.requestNotificationPermission()}
            action
        }

        NotificationPermissionState.SHOW_SETTINGS -> {
            val rationaleDescription = stringResource(R.string.notification_permission_rationale_description)
            val settingsDescription = stringResource(R.string.notification_permission_settings_description)
            showPermissionDialog = true
            // The two texts are joined by a blank line, and confirming opens the settings screen
            // for this activity.
            description = "$rationaleDescription\n\n$settingsDescription"
            { Android.openPermissionSettings(activity) }
        }

        NotificationPermissionState.DENIED -> {
            showPermissionDialog = false
            val action = {}
            // Requested once each time the state becomes DENIED.
            LaunchedEffect(Unit) {
                permissionHandler.requestNotificationPermission()
            }
            action
        }
    }

    // The dialog is added to the composition only while the flag is set, with the action chosen
    // above.
    if (showPermissionDialog) {
        ShowPermissionDialog(description, action)
    }
}

@Composable
private fun ShowPermissionDialog(description: String, action: () -> Unit) {
    // Dismissal is ignored and the dialog is always shown, so it closes only when the permission
    // state moves to a branch that clears the flag.
    InformationDialog(
        showDialog = true,
        title = stringResource(R.string.notification_permission),
        text = description,
        cancelable = false,
        onConfirm = action,
        onDismissRequest = {},
    )
}

/**
 * Reads a token and an alias from the intent's START_ACTIVITY_BUNDLE. If both are non-empty it
 * logs in with them; if only the alias is present it finishes; if there is no alias it does
 * nothing.
 */
private fun webLogin(intent: Intent?, mainViewModel: MainViewModel, onFinish: () -> Unit) {
    // A missing intent or bundle returns without a login.
    intent ?: return

    val bundle = intent.getBundleExtra(MainActivity.START_ACTIVITY_BUNDLE) ?: return
    val token = bundle.getString("token")
    val alias = bundle.getString("alias")

    if (!token.isNullOrEmpty() && !alias.isNullOrEmpty())
        mainViewModel.login(alias, token, true)
    else if (!alias.isNullOrEmpty()) {
        onFinish()
    }
}

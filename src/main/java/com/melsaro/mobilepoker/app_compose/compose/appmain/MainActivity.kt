/*
 * Hosts the app's whole Compose UI in one activity. It builds two view models through a shared
 * factory and creates handlers for permissions, immersive mode, media and open tables. It then
 * sets content that renders a navigator-driven back stack. Next to the navigation display it runs
 * three monitor composables that react to app-level changes, to notification state and to pending
 * questions from the main view model. It also owns the logout dialog flag that the navigator's
 * back action raises. Answers and dismissals go back into the main view model, whose state flows
 * then drive the next recomposition.
 */
package com.melsaro.mobilepoker.app_compose.compose.appmain

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.lib.domain.model.table.common.AskQuestion
import com.melsaro.lib.domain.model.tournament.TournamentDetails
import com.melsaro.mobilepoker.app_compose.app.appController
import com.melsaro.mobilepoker.app_compose.app.repository
import com.melsaro.mobilepoker.app_compose.compose.appmain.main.ImmersiveModeHandler
import com.melsaro.mobilepoker.app_compose.compose.appmain.main.MainViewModel
import com.melsaro.mobilepoker.app_compose.compose.appmain.main.Monitor
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.MediaHandler
import com.melsaro.mobilepoker.app_compose.compose.appmain.permission.PermissionHandler
import com.melsaro.mobilepoker.app_compose.compose.dialog.askquestion.AskQuestionDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.logout.LogoutDialog
import com.melsaro.mobilepoker.app_compose.compose.navigation.BackAction
import com.melsaro.mobilepoker.app_compose.compose.navigation.notLoggedInRoutes
import com.melsaro.mobilepoker.app_compose.compose.navigation.rememberAppEntryProvider
import com.melsaro.mobilepoker.app_compose.compose.navigation.rememberPokerNavigator
import com.melsaro.mobilepoker.app_compose.compose.screen.login.update.UpdateViewModel
import com.melsaro.mobilepoker.app_compose.compose.screen.recentbar.OpenTablesHandlerImpl
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.NotificationHandler
import com.melsaro.mobilepoker.app_compose.compose.theme.PokerAppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalNavigator
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.ViewModelFactory

class MainActivity : FragmentActivity() {

    /**
     * Both view models come from viewModels with the same factory over the app-wide repository and
     * controller, so they are built lazily on first access and kept across configuration changes.
     */
    private val mainViewModel: MainViewModel by viewModels {
        ViewModelFactory(
            repository,
            appController,
        )
    }
    /**
     * The same instance is passed both to the entry provider and to Monitor, so the navigation
     * entries and the monitor share one activity-scoped update view model.
     */
    private val updateViewModel: UpdateViewModel by viewModels {
        ViewModelFactory(
            repository,
            appController,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These handlers are created once per onCreate, outside setContent, so recompositions
        // reuse the same instances; a recreated activity builds new ones around its own window.
        val permissionHandler = PermissionHandler(activity = this, mainViewModel = mainViewModel)
        val immersiveModeHandler = ImmersiveModeHandler(window)
        val mediaHandler = MediaHandler(this, appController.mediaStorage)
        val openTablesHandler = OpenTablesHandlerImpl(mainViewModel)
        setContent {
            // The flag lives only in this composition, so after the activity is recreated it
            // starts again as false.
            var showLogoutDialog by remember { mutableStateOf(false) }
            // The navigator reports back actions as BackAction values, and the only case handled
            // here turns on the logout dialog.
            val navigator = rememberPokerNavigator(
                onBackAction = { action ->
                    when (action) {
                        is BackAction.ShowLogoutDialog -> showLogoutDialog = true
                    }
                },
            )
            PokerAppTheme(
                pokerNavigator = navigator,
                mediaHandler = mediaHandler,
                openTablesHandler = openTablesHandler,
            ) {
                val focusManager = LocalFocusManager.current
                val keyboardController = LocalSoftwareKeyboardController.current
                // The lambda is remembered on its three inputs so BackHandler and NavDisplay get a
                // stable instance. The keyboard is hidden and focus cleared before popping so
                // neither carries over to the screen that becomes visible.
                val onBackPressed: () -> Unit = remember(keyboardController, focusManager, navigator) {
                    {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        navigator.pop()
                    }
                }
                // Enabled unconditionally, so every system back press goes to onBackPressed
                // instead of the activity's default handling.
                BackHandler(true, onBackPressed)
                val backStackEntries = navigator.backStack
                val entryProvider = rememberAppEntryProvider(updateViewModel = updateViewModel)
                // The saveable state holder keeps each entry's rememberSaveable state while it is
                // on the stack. The view model store decorator gives each entry its own
                // ViewModelStore, so view models created inside an entry are scoped to that entry.
                val decorators =
                    listOf<NavEntryDecorator<NavKey>>(
                        rememberSaveableStateHolderNavEntryDecorator(),
                        rememberViewModelStoreNavEntryDecorator(),
                    )
                // Passing the same onBackPressed keeps back gestures handled by NavDisplay
                // consistent with the system back press.
                NavDisplay(
                    backStack = backStackEntries,
                    onBack = onBackPressed,
                    entryDecorators = decorators,
                    entryProvider = entryProvider,
                )
                MonitorAppChanges(
                    permissionHandler = permissionHandler,
                    immersiveModeHandler = immersiveModeHandler,
                    mediaHandler = mediaHandler,
                )
                MonitorNotifications()
                MonitorAskQuestion()

                if (showLogoutDialog) {
                    // Closing the dialog before calling logout means it is gone even while the
                    // logout call is still running.
                    val onConfirm: () -> Unit = remember(this@MainActivity) {
                        {
                            showLogoutDialog = false
                            mainViewModel.logout()
                        }
                    }
                    val onDismiss: () -> Unit = remember {
                        {
                            showLogoutDialog = false
                        }
                    }
                    LogoutDialog(
                        onLogout = onConfirm,
                        onDismissRequest = onDismiss,
                    )
                }
            }
        }
    }

    @Composable
    private fun MonitorAppChanges(
        permissionHandler: PermissionHandler,
        immersiveModeHandler: ImmersiveModeHandler,
        mediaHandler: MediaHandler,
    ) {
        // Monitor receives the activity's intent as it is at composition time.
        val startIntent = intent
        val networkMonitor = appController.networkMonitor
        // Keyed on the activity, so Monitor gets one stable callback for closing this activity.
        val finishActivity: () -> Unit = remember(this) {
            { finish() }
        }
        Monitor(
            intent = startIntent,
            mainViewModel = mainViewModel,
            updateViewModel = updateViewModel,
            networkMonitor = networkMonitor,
            mediaHandler = mediaHandler,
            immersiveModeHandler = immersiveModeHandler,
            permissionHandler = permissionHandler,
            onFinish = finishActivity,
        )
    }

    @Composable
    private fun MonitorNotifications() {
        val navigator = LocalNavigator.current
        // Only one notification is held at a time; while it is null nothing is shown.
        val notification by mainViewModel.notifications.collectAsStateWithLifecycle()
        notification?.let {
            // Errors are not shown while the user is on a not-logged-in route
            if (it !is NotificationType.Error || navigator.lastOrNull() !in notLoggedInRoutes) {
                // The view model applies a further filter; only when it returns true is the
                // handler composed.
                if (mainViewModel.shouldShowNotification(it)) {
                    // Keyed on the notification as well, so dismissing always clears the one
                    // currently shown and not a stale one.
                    val onDismiss: () -> Unit = remember(this, it) {
                        { mainViewModel.clearNotification(it) }
                    }
                    // These callbacks take the question or tournament as an argument, so they are
                    // keyed only on the activity and survive a change of notification.
                    val onAskQuestionYesNoAnswer: (AskQuestion, Boolean) -> Unit = remember(this) {
                        { askQuestion: AskQuestion, answer: Boolean ->
                            mainViewModel.answerYesNoQuestion(askQuestion, answer)
                        }
                    }
                    val onAskQuestionTextAnswer: (AskQuestion, String) -> Unit = remember(this) {
                        { askQuestion: AskQuestion, answer: String ->
                            mainViewModel.answerTextQuestion(askQuestion, answer)
                        }
                    }
                    // NotificationHandler calls this synchronously and must handle a null result
                    // for an unknown tournament id.
                    val onFindTournament: (Int) -> TournamentDetails? = remember(this) {
                        { tournamentId: Int ->
                            mainViewModel.findTournamentDetails(tournamentId)
                        }
                    }
                    val onReEntryRegister: (Int) -> Unit = remember(this) {
                        { tournamentId: Int ->
                            mainViewModel.registerForReEntry(tournamentId)
                        }
                    }
                    NotificationHandler(
                        type = it,
                        onConsume = onDismiss,
                        onAnswerYesNoQuestion = onAskQuestionYesNoAnswer,
                        onAnswerTextQuestion = onAskQuestionTextAnswer,
                        findTournamentDetails = onFindTournament,
                        onRegisterForReEntry = onReEntryRegister,
                    )
                }
            }
        }
    }

    @Composable
    private fun MonitorAskQuestion() {
        // Questions arrive on a separate flow from notifications, and the dialog is shown whenever
        // one is present, without any route check.
        val askQuestion by mainViewModel.askQuestion.collectAsStateWithLifecycle()
        askQuestion?.let {
            // Each callback captures the current question and is keyed on it, so an answer always
            // refers to the question the dialog displays.
            val onAskQuestionYesAnswer: () -> Unit = remember(this, it) {
                { mainViewModel.answerYesNoQuestion(it, true) }
            }
            val onAskQuestionNoAnswer: () -> Unit = remember(this, it) {
                { mainViewModel.answerYesNoQuestion(it, false) }
            }
            val onAskQuestionTextAnswer: (String) -> Unit = remember(this, it) {
                { answer: String -> mainViewModel.answerTextQuestion(it, answer) }
            }
            // A timeout dismisses by the question's answerId instead of sending a yes, no or text
            // answer.
            val onAskQuestionTimeout: () -> Unit = remember(this, it) {
                { mainViewModel.dismissAskQuestionOnTimeout(it.answerId) }
            }
            AskQuestionDialog(
                askQuestion = it,
                onYes = onAskQuestionYesAnswer,
                onNo = onAskQuestionNoAnswer,
                onSubmitText = onAskQuestionTextAnswer,
                onTimeout = onAskQuestionTimeout,
            )
        }
    }

    companion object {

        /**
         * The key joins the class's simple name with a fixed suffix, giving
         * "MainActivitySTART_ACTIVITY_BUNDLE".
         */
        @Suppress("MaxLineLength")
        val START_ACTIVITY_BUNDLE = "${MainActivity::class.simpleName}START_ACTIVITY_BUNDLE"

        private const val TAG = "MainActivity"
    }
}

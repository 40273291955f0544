/*
 * Keeps the app's screen history and decides what each history entry shows. PokerNavigator wraps a
 * NavBackStack and changes it through push, replace, pop and pop-to operations. Back presses on
 * the screens listed in showLogoutDialogScreens are passed to the onBackAction callback as
 * ShowLogoutDialog, and the stack is left as it was. rememberPokerNavigator starts the stack at
 * Launcher. rememberAppEntryProvider maps each key to a screen through ryopsGraph, after first
 * checking mode-specific override rules in order.
 */
package com.melsaro.mobilepoker.app_compose.compose.navigation

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.rememberNavBackStack
import com.melsaro.mobilepoker.app_compose.app.isCantobyte
import com.melsaro.mobilepoker.app_compose.compose.screen.about.AboutScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.cashier.CashierScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.contact.ContactUsScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.contact.ReportBugScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.customize.buttons.CustomizeButtonsScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.customize.table.CustomizeTableScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.customize.theme.ChangeThemeScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.forgotpassword.ForgotPasswordChangePasswordScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.forgotpassword.ForgotPasswordEnterCodeScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.forgotpassword.ForgotPasswordScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.handreplay.QuickHandReplayScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.launcher.LauncherScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.livechat.LiveChatScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.LobbyScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.login.LoginScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.login.update.UpdateViewModel
import com.melsaro.mobilepoker.app_compose.compose.screen.profile.AccountProfileScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.profile.ChangePasswordScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.selfexclude.SelfExcludeScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.shop.ShopScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.shop.bubbles.BuyChatBubblesScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.shop.emoticons.BuyEmoticonsScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.shop.ringchips.BuyRingChipsScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.shop.tickets.BuyTicketsScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.signup.WebSignUpScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.table.TablePagerScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.transactions.TransactionsScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.truerackeback.TrueRakebackScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.web.WebScreen

/**
 * Central navigator that holds a [NavBackStack] and provides
 * push / replace / clear / pop operations.
 */
class PokerNavigator(
    val backStack: NavBackStack<NavKey>,
    private val onBackAction: (BackAction) -> Unit,
) {

    /**
     * Adds to the top without checking for duplicates. Use pushSingleTop to avoid stacking the
     * same screen twice.
     */
    fun push(destination: PokerNavKey) {
        backStack.add(destination)
    }

    /**
     * On an empty stack this only adds, so destination always ends on top. For example, [Launcher,
     * Login] becomes [Launcher, Lobby] after replaceTop(Lobby).
     */
    fun replaceTop(destination: PokerNavKey) {
        if (backStack.isNotEmpty()) backStack.removeAt(backStack.lastIndex)
        backStack.add(destination)
    }

    /**
     * Leaves the stack empty. A later pop puts Launcher back and returns false.
     */
    fun clear() {
        backStack.clear()
    }

    /**
     * Assumes every entry is a PokerNavKey. Any other NavKey type on the stack makes this cast
     * throw.
     */
    fun lastOrNull(): PokerNavKey? = backStack.lastOrNull() as PokerNavKey?

    fun pop(): Boolean {
        // An empty stack is reseeded with Launcher, and false is returned to report that nothing
        // was popped.
        val current = lastOrNull() ?: run {
            backStack.add(PokerNavKey.Launcher)
            return false
        }

        // On Lobby or TileLobby the stack is unchanged and the callback is asked to show the
        // logout dialog. Returning true marks the back press as handled.
        if (current in showLogoutDialogScreens) {
            onBackAction(BackAction.ShowLogoutDialog)
            return true
        }

        // Never pop beyond the root entry
        if (backStack.size <= 1) return false
        // Removes only the top entry, so [Launcher, Login, ForgotPassword] becomes [Launcher,
        // Login].
        backStack.removeAt(backStack.lastIndex)
        return true
    }

    /**
     * Pop entries from the top until [predicate] matches the entry we're about to reach:
     * pop entries above the match, and optionally also the match itself when [inclusive] is true.
     * Returns `true` if a match was found.
     */
    fun popTo(predicate: (NavKey) -> Boolean, inclusive: Boolean = false): Boolean {
        // indexOfLast makes the topmost matching entry the target when several entries match.
        val index = backStack.indexOfLast(predicate)
        if (index == -1) return false
        // Take the stack [A, B, C, D] with B matching at index 1. Non-inclusive pops down to
        // lastIndex 1, leaving [A, B]. Inclusive stops at 0, leaving [A].
        val stopAt = if (inclusive) index - 1 else index
        // The size check keeps the root entry. An inclusive match at index 0 still leaves one
        // entry and returns true.
        while (backStack.lastIndex > stopAt && backStack.size > 1) {
            backStack.removeAt(backStack.lastIndex)
        }
        return true
    }

    /**
     * Push [destination] only if the current top entry isn't the same as it according to [same].
     */
    fun pushSingleTop(destination: PokerNavKey, same: (PokerNavKey, PokerNavKey) -> Boolean = { a, b -> a == b }) {
        // An empty stack counts as different, so the destination is pushed. The default comparison
        // uses equals, so data keys with different arguments are both kept.
        val current = lastOrNull()
        if (current == null || !same(current, destination)) {
            backStack.add(destination)
        }
    }

    companion object {
        /**
         * Creates a stack with no entries and a callback that does nothing. Calling pop on it
         * first adds Launcher.
         */
        fun empty(): PokerNavigator = PokerNavigator(NavBackStack()) {}
    }
}


/**
 * Membership is checked with equals against these keys in pop, before any entry is removed.
 */
internal val showLogoutDialogScreens = listOf(
    PokerNavKey.Lobby,
    PokerNavKey.TileLobby
)

/**
 * Builds the provider that wraps each key in a NavEntry. A branch that calls error throws only
 * when that entry's content is composed, not when the entry is created.
 */
private fun ryopsGraph(updateViewModel: UpdateViewModel): (NavKey) -> NavEntry<NavKey> =
    { key ->
        NavEntry(key) {
            // Assumes every key handed to the provider is a PokerNavKey. WebScreen is the only
            // branch here that passes key data (url and titleResId) into its screen.
            when (val navKey = key as PokerNavKey) {
                is PokerNavKey.Launcher -> LauncherScreen()
                is PokerNavKey.Login -> LoginScreen(updateViewModel)
                is PokerNavKey.Lobby -> LobbyScreen()
                is PokerNavKey.TileLobby -> error("Not implemented")
                is PokerNavKey.CasinoList -> error("Not implemented")
                is PokerNavKey.WebCasinoView -> error("Not implemented")
                is PokerNavKey.WebTileCasinoView -> error("Not implemented")
                is PokerNavKey.Cashier -> CashierScreen()
                is PokerNavKey.Shop -> ShopScreen()
                is PokerNavKey.GlobalChat -> LiveChatScreen()
                is PokerNavKey.ContactUs -> ContactUsScreen()
                is PokerNavKey.ReportBug -> ReportBugScreen()
                is PokerNavKey.About -> AboutScreen()
                is PokerNavKey.AccountDetails -> AccountProfileScreen()
                is PokerNavKey.ChangePassword -> ChangePasswordScreen()
                is PokerNavKey.Transaction -> TransactionsScreen()
                is PokerNavKey.HandSessions -> error("Not implemented")
                is PokerNavKey.TableSessions -> error("Not implemented")
                is PokerNavKey.QuickHandReplay -> QuickHandReplayScreen()
                is PokerNavKey.WebScreen -> WebScreen(navKey.url, navKey.titleResId)
                is PokerNavKey.Table -> TablePagerScreen()
                is PokerNavKey.CustomizeButtons -> CustomizeButtonsScreen()
                is PokerNavKey.ChangeSkin -> ChangeThemeScreen()
                is PokerNavKey.TrueRakeback -> TrueRakebackScreen()
                is PokerNavKey.CustomizeSkin -> CustomizeTableScreen()
                is PokerNavKey.TournamentDetails -> error("Not implemented")
                is PokerNavKey.WebGateway -> error("Not implemented")
                is PokerNavKey.PickServerAvatar -> error("Not implemented")
                is PokerNavKey.ForgotPassword -> ForgotPasswordScreen()
                is PokerNavKey.ForgotPasswordEnterCode -> ForgotPasswordEnterCodeScreen()
                is PokerNavKey.ForgotPasswordChangePassword -> ForgotPasswordChangePasswordScreen()
                is PokerNavKey.WebSignUp -> WebSignUpScreen()
                is PokerNavKey.BuyRingChips -> BuyRingChipsScreen()
                is PokerNavKey.BuyEmotikens -> BuyEmoticonsScreen()
                is PokerNavKey.BuyChatBubbles -> BuyChatBubblesScreen()
                is PokerNavKey.BuyTickets -> BuyTicketsScreen()
                is PokerNavKey.SelfExclude -> SelfExcludeScreen()
            }
        }
    }

// The first matching rule supplies the entry; otherwise the base provider is used.
private fun ((NavKey) -> NavEntry<NavKey>).withOverrides(
    rules: List<OverrideRule>
): (NavKey) -> NavEntry<NavKey> = { key ->
    rules.firstOrNull { it.match(key as PokerNavKey) }?.entry?.invoke(key) ?: this(key)
}

/**
 * The stack comes from rememberNavBackStack, so it outlives recompositions. A new PokerNavigator
 * wrapping that same stack and callback is built on each call.
 */
@Composable
fun rememberPokerNavigator(onBackAction: (BackAction) -> Unit): PokerNavigator {
    val backStack = rememberNavBackStack(PokerNavKey.Launcher)
    return PokerNavigator(backStack, onBackAction)
}

@Composable
fun rememberAppEntryProvider(
    updateViewModel: UpdateViewModel,
): (NavKey) -> NavEntry<NavKey> {
    // The mode is read from isCantobyte on every composition. The rules below are rebuilt only
    // when this value changes.
    val appMode = if (isCantobyte) AppMode.Cantobyte else AppMode.Ryops
    // Remembered without keys, so the graph keeps the updateViewModel from the first composition.
    val base = remember { ryopsGraph(updateViewModel) }
    // Ryops has no overrides and uses the base graph unchanged. Cantobyte has one rule, matched by
    // equality with Launcher, that supplies its own LauncherScreen entry.
    val rules = remember(appMode) {
        when (appMode) {
            AppMode.Ryops -> emptyList()
            AppMode.Cantobyte -> listOf(
                OverrideRule(
                    { it == PokerNavKey.Launcher },
                    { key -> NavEntry(key) { LauncherScreen() } }
                )
            )
        }
    }
    // Rebuilt only when the rules list changes. For each key, the first matching rule wins;
    // otherwise the base graph supplies the entry.
    return remember(rules) { base.withOverrides(rules) }
}

/*
 * Defines the closed set of destinations the app shell can navigate to, one key per screen. Being
 * a sealed interface, a `when` over PokerNavKey can be exhaustive, so adding a key makes such
 * expressions fail to compile until they handle it. Every key is @Serializable, so a back stack of
 * these keys can be encoded with kotlinx.serialization.
 */
package com.melsaro.mobilepoker.app_compose.compose.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Typed navigation keys for the Compose Navigation3-driven app shell.
 *
 * Keys with parameters are data classes; parameterless keys are data objects.
 */
sealed interface PokerNavKey : NavKey {
    /**
     * Data objects have a single instance with structural equals and a readable toString, so two
     * Launcher entries on a back stack compare equal and carry no state.
     */
    @Serializable data object Launcher : PokerNavKey
    @Serializable data object Login : PokerNavKey
    @Serializable data object WebSignUp : PokerNavKey
    @Serializable data object WebGateway : PokerNavKey
    @Serializable data object Lobby : PokerNavKey
    @Serializable data object Shop : PokerNavKey
    @Serializable data object BuyRingChips : PokerNavKey
    @Serializable data object BuyTickets : PokerNavKey
    @Serializable data object BuyEmotikens : PokerNavKey
    @Serializable data object BuyChatBubbles : PokerNavKey
    @Serializable data object AccountDetails : PokerNavKey
    @Serializable data object Transaction : PokerNavKey
    @Serializable data object HandSessions : PokerNavKey
    @Serializable data object TableSessions : PokerNavKey
    @Serializable data object CasinoList : PokerNavKey
    @Serializable data object WebCasinoView : PokerNavKey
    @Serializable data object WebTileCasinoView : PokerNavKey
    @Serializable data object CustomizeButtons : PokerNavKey
    @Serializable data object CustomizeSkin : PokerNavKey
    @Serializable data object ChangeSkin : PokerNavKey
    @Serializable data object About : PokerNavKey

    /**
     * The only key with arguments; equality covers both fields, so WebScreen("u", 1) and
     * WebScreen("u", 2) are distinct keys. Both fields are serialized with the key, so each value
     * must be encodable as-is.
     */
    @Serializable
    data class WebScreen(
        val url: String,
        /** Screen title as a resource id. */
        val titleResId: Int
    ) : PokerNavKey

    /**
     * Keys after WebScreen follow the same parameterless pattern; their order in this list has no
     * effect on navigation.
     */
    @Serializable data object GlobalChat : PokerNavKey
    @Serializable data object ContactUs : PokerNavKey
    @Serializable data object ReportBug : PokerNavKey
    @Serializable data object Table : PokerNavKey

    @Serializable data object TrueRakeback : PokerNavKey
    @Serializable data object QuickHandReplay : PokerNavKey
    @Serializable data object ChangePassword : PokerNavKey
    @Serializable data object Cashier : PokerNavKey
    @Serializable data object PickServerAvatar : PokerNavKey
    @Serializable data object TileLobby : PokerNavKey
    @Serializable data object ForgotPassword : PokerNavKey
    @Serializable data object ForgotPasswordEnterCode : PokerNavKey
    @Serializable data object ForgotPasswordChangePassword : PokerNavKey
    @Serializable data object SelfExclude : PokerNavKey
    @Serializable data object TournamentDetails : PokerNavKey
}

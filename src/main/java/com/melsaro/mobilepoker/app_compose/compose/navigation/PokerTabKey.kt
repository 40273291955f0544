/*
 * Defines the fixed set of tabs for two tabbed areas, lobby and cashier, as navigation keys. Each
 * tab is a singleton object holding three resource ids: a label string, and drawables for its
 * selected and unselected states. Because every level of the hierarchy is sealed, a when over
 * PokerTabKey, Lobby or Cashier can be exhaustive, so adding a tab makes each such when handle it.
 * The Serializable annotation lets a key be encoded with kotlinx.serialization, as a saved back
 * stack of NavKey entries needs.
 */
package com.melsaro.mobilepoker.app_compose.compose.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation3.runtime.NavKey
import com.melsaro.mobilepoker.R
import kotlinx.serialization.Serializable

sealed interface PokerTabKey : NavKey {
    /**
     * The annotation targets the getter, so lint can check that each override returns a string
     * resource id; the two icon properties do the same for drawables.
     */
    @get:StringRes
    val labelRes: Int
    @get:DrawableRes
    val iconActiveRes: Int
    @get:DrawableRes
    val iconInactiveRes: Int

    /**
     * Lobby tabs sit under their own sealed interface, so code can accept only Lobby keys and
     * switch over exactly these four cases.
     */
    sealed interface Lobby : PokerTabKey {
        /**
         * A data object has one instance, equality by type and a readable toString, so a decoded
         * key still equals the original object.
         */
        @Serializable
        data object SpinNGo : Lobby {
            override val labelRes: Int = R.string.spin_n_go_tab_label
            override val iconActiveRes: Int = R.drawable.lobby_icon_spin_active
            override val iconInactiveRes: Int = R.drawable.lobby_icon_spin_inactive
        }

        @Serializable
        data object SitNGo : Lobby {
            override val labelRes: Int = R.string.sit_n_go_tab_label
            override val iconActiveRes: Int = R.drawable.lobby_icon_sng_active
            override val iconInactiveRes: Int = R.drawable.lobby_icon_sng_inactive
        }

        @Serializable
        data object Tournament : Lobby {
            override val labelRes: Int = R.string.tourney_tab_label
            override val iconActiveRes: Int = R.drawable.lobby_icon_tourney_active
            override val iconInactiveRes: Int = R.drawable.lobby_icon_tourney_inactive
        }

        @Serializable
        data object Ring : Lobby {
            override val labelRes: Int = R.string.ring_game_tab_label
            override val iconActiveRes: Int = R.drawable.lobby_icon_ring_active
            override val iconInactiveRes: Int = R.drawable.lobby_icon_ring_inactive
        }
    }

    /**
     * Cashier keeps its five tabs apart from Lobby ones, so either group can be typed on its own.
     */
    sealed interface Cashier : PokerTabKey {
        @Serializable
        data object Verify : Cashier {
            override val labelRes: Int = R.string.verify_tab_label
            override val iconActiveRes: Int = R.drawable.lobby_icon_play_now_active
            override val iconInactiveRes: Int = R.drawable.lobby_icon_play_now_inactive
        }

        @Serializable
        data object Deposit : Cashier {
            override val labelRes: Int = R.string.deposit_tab_label
            override val iconActiveRes: Int = R.drawable.cashier_deposit_active
            override val iconInactiveRes: Int = R.drawable.cashier_deposit_inactive
        }

        @Serializable
        data object Withdraw : Cashier {
            override val labelRes: Int = R.string.withdraw_tab_label
            override val iconActiveRes: Int = R.drawable.cashier_withdraw_active
            override val iconInactiveRes: Int = R.drawable.cashier_withdraw_inactive
        }

        @Serializable
        data object Transfer : Cashier {
            override val labelRes: Int = R.string.transfer_tab_label
            override val iconActiveRes: Int = R.drawable.cashier_transfer_active
            override val iconInactiveRes: Int = R.drawable.cashier_transfer_inactive
        }

        @Serializable
        data object History : Cashier {
            override val labelRes: Int = R.string.history_tab_label
            override val iconActiveRes: Int = R.drawable.cashier_history_active
            override val iconInactiveRes: Int = R.drawable.cashier_history_inactive
        }
    }
}

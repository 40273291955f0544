/*
 * Describes every row of the side drawer for the lobby and the table as a fixed tree of sealed
 * DrawerSettings subclasses. Each row carries an id, an optional parentId, display flags, and
 * optional click and checked-state behaviour. The companion holds two ordered sets, lobbySettings
 * and tableSettings, which composable builders walk: parents are the entries with isParent,
 * children are found by matching parentId to a parent's id, and rows with hasSubChildren recurse
 * one level further. Each row's visibility is decided from the ui settings state, and each child's
 * checked flag comes from childChecked applied to a value read from that state. Clicks become
 * LobbyAction or TableAction values through handleLobbyItemClick and handleTableItemClick, which
 * return null for rows that do nothing.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.drawersettings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melsaro.lib.domain.model.r2t.Run2TimesState
import com.melsaro.lib.domain.model.table.common.TimeBankSetting
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavKey
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyAction
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.settings.LobbyUiSettingsState
import com.melsaro.mobilepoker.app_compose.compose.screen.table.action.TableAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerCardSort
import com.melsaro.mobilepoker.app_compose.compose.screen.table.settings.TableUiSettingsState
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.Child
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.Parent
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor

/**
 * Base of all drawer rows. The id must be unique within the set the row belongs to, because
 * children locate their parent only through parentId == id. The default parentId of -1 matches no
 * id, so top-level rows never show up as children. Renumbering a row therefore means updating
 * every parentId that points at it. No subclass overrides equals, so rows compare by identity, and
 * the constructor values are fixed per subclass.
 */
sealed class DrawerSettings(
    val id: Int,
    val parentId: Int = -1,
    @DrawableRes val iconResId: Int? = null,
    @StringRes val titleResId: Int,
    @StringRes val parentTitleResId: Int? = null,
    val isClickable: Boolean = true,
    val isToggle: Boolean = false,
    val isRounded: Boolean = false,
    val isParent: Boolean = false,
    val hasSubChildren: Boolean = false,
    val addDivider: Boolean = false,
    val pokerTextColor: PokerTextColor = PokerTextColor.Primary,
) {
    // Cards
    class CardsSetting : DrawerSettings(
        id = 0,
        iconResId = R.drawable.navigation_side_menu_cards,
        titleResId = R.string.cards_display,
        isParent = true,
    )

    /**
     * Group header under CardsSetting (parentId 0) with no action of its own. hasSubChildren makes
     * makeTableChildren recurse with id 1, which collects the four sort options (ids 2 to 5) as
     * its sub-children.
     */
    class SortCardsSetting : DrawerSettings(
        id = 1,
        parentId = 0,
        titleResId = R.string.sort_cards,
        isClickable = false,
        isParent = false,
        hasSubChildren = true,
        addDivider = false
    )

    /**
     * One of four sort options under parentId 1. Each option compares against a different
     * PlayerCardSort constant, so only the option matching cardSortState reports checked.
     */
    class SortCardsDefaultSetting : DrawerSettings(
        id = 2,
        parentId = 1,
        titleResId = R.string.word_default,
        isClickable = false,
        isRounded = true,
        isParent = false,
        addDivider = false
    ) {
        /**
         * The is-check makes any value of another type, such as the Any() that childSettingsValue
         * returns for unmapped rows, produce false instead of failing. Example: a cardSortState of
         * PlayerCardSort.Default checks this row and leaves ids 3 to 5 unchecked.
         */
        override fun childChecked(settingValue: Any): Boolean = settingValue is PlayerCardSort && settingValue == PlayerCardSort.Default

        /**
         * The return type is narrowed to TableAction.ChangeSortCardsSetting, which Kotlin accepts
         * as a covariant override of the nullable TableAction base; callers going through
         * DrawerSettings still see TableAction?. The chosen sort is fixed here and depends on
         * neither tableId nor the current state.
         */
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction.ChangeSortCardsSetting = TableAction.ChangeSortCardsSetting(PlayerCardSort.Default)
    }

    class SortCardsHighToLowSetting : DrawerSettings(
        id = 3,
        parentId = 1,
        titleResId = R.string.high_to_low,
        isClickable = false,
        isRounded = true,
        isParent = false,
        addDivider = false
    ) {
        override fun childChecked(settingValue: Any): Boolean = settingValue is PlayerCardSort && settingValue == PlayerCardSort.HighToLow

        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeSortCardsSetting(PlayerCardSort.HighToLow)
    }

    class SortCardsLowToHighSetting : DrawerSettings(
        id = 4,
        parentId = 1,
        titleResId = R.string.low_to_high,
        isClickable = false,
        isRounded = true,
        isParent = false,
        addDivider = false
    ) {
        override fun childChecked(settingValue: Any): Boolean = settingValue is PlayerCardSort && settingValue == PlayerCardSort.LowToHigh

        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeSortCardsSetting(PlayerCardSort.LowToHigh)
    }

    class SortCardsBySuitSetting : DrawerSettings(
        id = 5,
        parentId = 1,
        titleResId = R.string.by_suit,
        isClickable = false,
        isRounded = true,
        isParent = false,
        addDivider = false
    ) {
        override fun childChecked(settingValue: Any): Boolean = settingValue is PlayerCardSort && settingValue == PlayerCardSort.BySuit

        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeSortCardsSetting(PlayerCardSort.BySuit)
    }

    // Stacks
    class StackSetting : DrawerSettings(
        id = 6,
        iconResId = R.drawable.navigation_side_menu_stacks,
        titleResId = R.string.stack_display,
        isParent = true
    )

    /**
     * Toggle row under StackSetting (parentId 6). Its checked state comes from the base
     * childChecked, which is true only for the Boolean true; childSettingsValue supplies
     * ringBBState for this row.
     */
    class BBRingStackSetting : DrawerSettings(
        id = 7,
        parentId = 6,
        titleResId = R.string.stacks_in_bbs_ring,
        isToggle = true,
        isParent = false
    ) {
        /**
         * Sends the inverse of the ringBBState passed in, so a click flips the stored value.
         * Example: ringBBState false yields ChangeBBRingStackSettings(true). The caller has to
         * pass the current state for the flip to land on the opposite value.
         */
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeBBRingStackSettings(!uiSettingsState.ringBBState)
    }

    class BBTournamentStackSetting : DrawerSettings(
        id = 8,
        parentId = 6,
        titleResId = R.string.stacks_in_bbs_tournament,
        isToggle = true,
        isParent = false
    ) {
        /**
         * Same flip pattern as the ring toggle, using tournamentBBState. Both stack toggles are
         * shown whether or not the table is a tournament, because makeTableChildren falls to its
         * else branch for them.
         */
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeBBTournamentStackSettings(!uiSettingsState.tournamentBBState)
    }

    // Gameplay
    class GameplaySetting : DrawerSettings(
        id = 9,
        iconResId = R.drawable.navigation_side_menu_gameplay,
        titleResId = R.string.gameplay,
        isParent = true
    )

    /**
     * Header for the five time-bank options (ids 11 to 15). It has no click handler, and as a
     * child its checked input is Any(), so it always reads unchecked.
     */
    class TimeBankTableSetting : DrawerSettings(
        id = 10,
        parentId = 9,
        titleResId = R.string.time_bank,
        isClickable = false,
        isParent = false,
        hasSubChildren = true,
        addDivider = false
    )

    /**
     * Time-bank option row. All five options share timeBankState as their checked input and differ
     * only in the TimeBankSetting constant they compare with and send.
     */
    class TimeBankAlwaysSetting : DrawerSettings(
        id = 11,
        parentId = 10,
        titleResId = R.string.time_bank_always,
        isClickable = false,
        isRounded = true,
        isParent = false,
        addDivider = false
    ) {
        override fun childChecked(settingValue: Any): Boolean = settingValue is TimeBankSetting && settingValue == TimeBankSetting.TIME_BANK_ALWAYS

        /**
         * Unlike the toggles and card sort, the time-bank change carries tableId together with the
         * chosen setting. Example: tableId 7 yields ChangeTimeBankSetting(7, TIME_BANK_ALWAYS).
         */
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeTimeBankSetting(tableId, TimeBankSetting.TIME_BANK_ALWAYS)
    }

    class TimeBankAtLeast1BBSetting : DrawerSettings(
        id = 12,
        parentId = 10,
        titleResId = R.string.time_bank_at_least_1BB,
        isClickable = false,
        isRounded = true,
        isParent = false,
        addDivider = false
    ) {
        override fun childChecked(settingValue: Any): Boolean = settingValue is TimeBankSetting && settingValue == TimeBankSetting.TIME_BANK_1BB

        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeTimeBankSetting(tableId, TimeBankSetting.TIME_BANK_1BB)
    }

    class TimeBankAtLeast2BBSetting : DrawerSettings(
        id = 13,
        parentId = 10,
        titleResId = R.string.time_bank_at_least_2BB,
        isClickable = false,
        isRounded = true,
        isParent = false,
        addDivider = false
    ) {
        override fun childChecked(settingValue: Any): Boolean = settingValue is TimeBankSetting && settingValue == TimeBankSetting.TIME_BANK_2BB

        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeTimeBankSetting(tableId, TimeBankSetting.TIME_BANK_2BB)
    }

    class TimeBankAtLeast5BBSetting : DrawerSettings(
        id = 14,
        parentId = 10,
        titleResId = R.string.time_bank_at_least_5BB,
        isClickable = false,
        isRounded = true,
        isParent = false,
        addDivider = false
    ) {
        override fun childChecked(settingValue: Any): Boolean = settingValue is TimeBankSetting && settingValue == TimeBankSetting.TIME_BANK_5BB

        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeTimeBankSetting(tableId, TimeBankSetting.TIME_BANK_5BB)
    }

    class TimeBankAtLeast10BBSetting : DrawerSettings(
        id = 15,
        parentId = 10,
        titleResId = R.string.time_bank_at_least_10BB,
        isClickable = false,
        isRounded = true,
        isParent = false,
        addDivider = false
    ) {
        override fun childChecked(settingValue: Any): Boolean = settingValue is TimeBankSetting && settingValue == TimeBankSetting.TIME_BANK_10BB

        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeTimeBankSetting(tableId, TimeBankSetting.TIME_BANK_10BB)
    }

    /**
     * Header for the table-level run-twice choices (ids 17 to 19). The header and its options are
     * hidden together when isTableR2TSettingsEnabled is false.
     */
    class TableRun2TimesSetting : DrawerSettings(
        id = 16,
        parentId = 9,
        titleResId = R.string.r2t_table_item_label,
        isClickable = false,
        isParent = false,
        hasSubChildren = true,
        addDivider = false
    )

    /**
     * parentTitleResId gives this option a second label, which makeChild resolves and passes as
     * parentTitle. On and Off share run2time_label, while Ask uses run2time_label_ask.
     */
    class TableRun2TimesOnSetting : DrawerSettings(
        id = 17,
        parentId = 16,
        titleResId = R.string.r2t_table_on,
        parentTitleResId = R.string.run2time_label,
        isClickable = false,
        isRounded = true,
        isParent = false,
        addDivider = false
    ) {
        /**
         * Checked when r2tState equals Run2TimesState.On; the type test makes any other value read
         * as unchecked.
         */
        override fun childChecked(settingValue: Any): Boolean = settingValue is Run2TimesState && settingValue == Run2TimesState.On

        /**
         * Carries tableId and the fixed state On, so the choice is sent per table.
         * GlobalRun2TimesOnSetting, by contrast, sends a lobby-wide action without an id.
         */
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeR2TState(tableId, Run2TimesState.On)
    }

    class TableRun2TimesOffSetting : DrawerSettings(
        id = 18,
        parentId = 16,
        titleResId = R.string.r2t_table_off,
        parentTitleResId = R.string.run2time_label,
        isClickable = false,
        isRounded = true,
        isParent = false,
        addDivider = false
    ) {
        override fun childChecked(settingValue: Any): Boolean = settingValue is Run2TimesState && settingValue == Run2TimesState.Off

        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeR2TState(tableId, Run2TimesState.Off)
    }

    class TableRun2TimesAskSetting : DrawerSettings(
        id = 19,
        parentId = 16,
        titleResId = R.string.r2t_table_ask,
        parentTitleResId = R.string.run2time_label_ask,
        isClickable = false,
        isRounded = true,
        isParent = false
    ) {
        override fun childChecked(settingValue: Any): Boolean = settingValue is Run2TimesState && settingValue == Run2TimesState.Ask

        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeR2TState(tableId, Run2TimesState.Ask)
    }

    /**
     * Shown only when makeTableChildren finds isAlwaysBringInEnabled set; a click sends the
     * negation of alwaysBringInState.
     */
    class AlwaysBringInSetting : DrawerSettings(
        id = 20,
        parentId = 9,
        titleResId = R.string.always_bring_in,
        isToggle = true,
        isParent = false
    ) {
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeAlwaysBringInSettings(!uiSettingsState.alwaysBringInState)
    }

    /**
     * Always visible: makeTableChildren has no case for this row, so its else branch shows it at
     * ring and tournament tables alike.
     */
    class AllInConfirmationSetting : DrawerSettings(
        id = 21,
        parentId = 9,
        titleResId = R.string.all_in_confirmation_lobby,
        isToggle = true,
        isParent = false
    ) {
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeAllInConfirmationSettings(!uiSettingsState.allInConfirmationState)
    }

    class AutoMuckSetting : DrawerSettings(
        id = 22,
        parentId = 9,
        titleResId = R.string.auto_muck,
        isToggle = true,
        isParent = false
    ) {
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeAutoMuckSettings(!uiSettingsState.autoMuckState)
    }

    /**
     * Hidden at tournament tables, together with ShowEmptySeatsSetting and AutoPostBBSetting,
     * because makeTableChildren returns !state.isTournament for these three rows.
     */
    class NeverRabbitHuntSetting : DrawerSettings(
        id = 23,
        parentId = 9,
        titleResId = R.string.never_rabbit_hunt,
        isToggle = true,
        isParent = false
    ) {
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeNeverRabbitHuntSettings(!uiSettingsState.neverRabbitHuntState)
    }

    class AutoPostBBSetting : DrawerSettings(
        id = 24,
        parentId = 9,
        titleResId = R.string.auto_post_big_blind,
        isToggle = true,
        isParent = false
    ) {
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeAutoPostBBSettings(!uiSettingsState.autoPostBBState)
    }

    /**
     * Top-level row in the table drawer (default parentId -1) that acts on click instead of
     * expanding. No entry names 25 as its parentId, so makeTableParents gives it an empty children
     * list. Its click returns OpenAutoRebuyDialog regardless of the state passed.
     */
    class AutoRebuySetting : DrawerSettings(
        id = 25,
        iconResId = R.drawable.navigation_side_menu_autorebuy,
        titleResId = R.string.auto_buy_in_and_add_ons,
        isParent = true
    ) {
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.OpenAutoRebuyDialog()
    }

    // Interface
    class InterfaceSetting : DrawerSettings(
        id = 26,
        iconResId = R.drawable.navigation_side_menu_interface,
        titleResId = R.string.interface_and_experience,
        isParent = true
    )

    /**
     * The interface toggles (ids 27 to 32) all follow one pattern: the base childChecked tests a
     * Boolean read by childSettingsValue, and a click sends that Boolean negated.
     */
    class JumpToTableSetting : DrawerSettings(
        id = 27,
        parentId = 26,
        titleResId = R.string.jump_to_table,
        isToggle = true,
        isParent = false
    ) {
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeJumpToTableSettings(!uiSettingsState.jumpToTableState)
    }

    class SwipeTableSetting : DrawerSettings(
        id = 28,
        parentId = 26,
        titleResId = R.string.swipe_table,
        isToggle = true,
        isParent = false
    ) {
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeSwipeTableSettings(!uiSettingsState.swipeTableState)
    }

    class ShowEmptySeatsSetting : DrawerSettings(
        id = 29,
        parentId = 26,
        titleResId = R.string.show_empty_seat,
        isToggle = true,
        isParent = false
    ) {
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeShowEmptySettings(!uiSettingsState.showEmptySeatsState)
    }

    class MuteSetting : DrawerSettings(
        id = 30,
        parentId = 26,
        titleResId = R.string.mute_toggle,
        isToggle = true,
        isParent = false
    ) {
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeMuteSettings(!uiSettingsState.muteState)
    }

    class WarnWhenFoldSetting : DrawerSettings(
        id = 31,
        parentId = 26,
        titleResId = R.string.warn_when_folding,
        isToggle = true,
        isParent = false
    ) {
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeWarnWhenFoldSettings(!uiSettingsState.warnWhenFoldingState)
    }

    class KeepScreenOnSetting : DrawerSettings(
        id = 32,
        parentId = 26,
        titleResId = R.string.keep_screen_on,
        isToggle = true,
        isParent = false
    ) {
        override fun handleTableItemClick(
            tableId: Int,
            uiSettingsState: TableUiSettingsState
        ): TableAction = TableAction.ChangeKeepScreenOnSettings(!uiSettingsState.keepScreenOnState)
    }

    /**
     * First of the lobby rows: a top-level entry that navigates on click by wrapping
     * PokerNavKey.Cashier in LobbyAction.ChangeScreen. It is shown only when showCashier is set.
     */
    class CashierSetting : DrawerSettings(
        id = 33,
        iconResId = R.drawable.navigation_side_menu_cashier,
        titleResId = R.string.cashier,
        isParent = true
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeScreen =
            LobbyAction.ChangeScreen(PokerNavKey.Cashier)
    }

    class TransactionHistorySetting : DrawerSettings(
        id = 34,
        iconResId = R.drawable.navigation_side_menu_cashier,
        titleResId = R.string.transaction_history,
        isParent = true
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeScreen =
            LobbyAction.ChangeScreen(PokerNavKey.Transaction)
    }

    /**
     * Header row for the promotions group. Its children are BonusesAndTicketsSetting and
     * ReferAFriendSetting (parentId 35). TrueRakebackSetting, though listed between them, is a
     * separate top-level row.
     */
    class PromotionsSetting : DrawerSettings(
        id = 35,
        iconResId = R.drawable.navigation_side_menu_promotions,
        titleResId = R.string.promotions,
        isParent = true
    )

    class BonusesAndTicketsSetting : DrawerSettings(
        id = 36,
        parentId = 35,
        titleResId = R.string.bonuses_and_tickets,
        isParent = false
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.OpenBonusesAndTicketsDialog =
            LobbyAction.OpenBonusesAndTicketsDialog()
    }

    /**
     * Top-level row despite sitting between the promotions children in lobbySettings; its
     * visibility comes from showTrueRakeback.
     */
    class TrueRakebackSetting : DrawerSettings(
        id = 37,
        iconResId = R.drawable.navigation_side_menu_promotions,
        titleResId = R.string.true_rakeback,
        isParent = true
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeScreen =
            LobbyAction.ChangeScreen(PokerNavKey.TrueRakeback)
    }

    /**
     * Shown only when isReferrerAFriendBonusEnabled() returns true for the lobby state passed to
     * makeLobbyChildren.
     */
    class ReferAFriendSetting : DrawerSettings(
        id = 38,
        parentId = 35,
        titleResId = R.string.gift_refer_a_friend,
        isParent = false
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.OpenReferAFriendDialog =
            LobbyAction.OpenReferAFriendDialog()
    }

    class ShopSetting : DrawerSettings(
        id = 39,
        iconResId = R.drawable.navigation_side_menu_shop,
        titleResId = R.string.shop,
        isParent = true
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeScreen =
            LobbyAction.ChangeScreen(PokerNavKey.Shop)
    }

    /**
     * Header of the lobby settings group. Its children are the global run-twice header (41) and
     * the volume, skin, table and button customisation rows (45 to 48).
     */
    class Setting : DrawerSettings(
        id = 40,
        iconResId = R.drawable.navigation_side_menu_settings,
        titleResId = R.string.settings,
        isParent = true
    )

    /**
     * Header for the global run-twice options (ids 42 to 44), which makeLobbyChildren recurses
     * into because hasSubChildren is set.
     */
    class GlobalRun2TimesSetting : DrawerSettings(
        id = 41,
        parentId = 40,
        titleResId = R.string.r2t_global_item_label,
        isClickable = false,
        isParent = false,
        hasSubChildren = true,
        addDivider = false
    )

    class GlobalRun2TimesOnSetting : DrawerSettings(
        id = 42,
        parentId = 41,
        titleResId = R.string.r2t_global_on,
        parentTitleResId = R.string.run2time_label,
        isClickable = false,
        isRounded = true,
        isParent = false,
        addDivider = false
    ) {
        /**
         * Casts without a type test, so it relies on the value passed being a Run2TimesState.
         * makeLobbyChildren passes state.r2t to every lobby child, and only these three options
         * override childChecked.
         */
        override fun childChecked(settingValue: Any): Boolean = (settingValue as Run2TimesState) == Run2TimesState.On

        /**
         * Sends a lobby-wide change with no table id. The new state is fixed per option, and the
         * uiSettingsState passed in is not read.
         */
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeR2TGlobalState =
            LobbyAction.ChangeR2TGlobalState(Run2TimesState.On)
    }

    /**
     * The only row whose pokerTextColor differs from Primary; makeChild passes it on as
     * parentTitleColor.
     */
    class GlobalRun2TimesOffSetting : DrawerSettings(
        id = 43,
        parentId = 41,
        titleResId = R.string.r2t_global_off,
        parentTitleResId = R.string.run2time_label,
        isClickable = false,
        isRounded = true,
        isParent = false,
        addDivider = false,
        pokerTextColor = PokerTextColor.Inactive
    ) {
        override fun childChecked(settingValue: Any): Boolean = (settingValue as Run2TimesState) == Run2TimesState.Off

        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeR2TGlobalState =
            LobbyAction.ChangeR2TGlobalState(Run2TimesState.Off)
    }

    class GlobalRun2TimesAskSetting : DrawerSettings(
        id = 44,
        parentId = 41,
        titleResId = R.string.r2t_global_ask,
        parentTitleResId = R.string.run2time_label_ask,
        isClickable = false,
        isRounded = true,
        isParent = false
    ) {
        override fun childChecked(settingValue: Any): Boolean = (settingValue as Run2TimesState) == Run2TimesState.Ask

        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeR2TGlobalState =
            LobbyAction.ChangeR2TGlobalState(Run2TimesState.Ask)
    }

    /**
     * Opens a dialog instead of changing screen. It is visible whenever the Setting group is
     * shown, since makeLobbyChildren has no case for it.
     */
    class MusicVolumeSetting : DrawerSettings(
        id = 45,
        parentId = 40,
        titleResId = R.string.music_volume,
        isParent = false
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.OpenMusicVolumeDialog =
            LobbyAction.OpenMusicVolumeDialog()
    }

    class ChangeSkinSetting : DrawerSettings(
        id = 46,
        parentId = 40,
        titleResId = R.string.change_skin,
        isParent = false
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeScreen =
            LobbyAction.ChangeScreen(PokerNavKey.ChangeSkin)
    }

    /**
     * Always visible within the settings group, unlike ChangeSkinSetting and
     * CustomizeButtonsSetting, which depend on showChangeTheme and
     * showSliderShortcutsCustomization.
     */
    class CustomizeTableSetting : DrawerSettings(
        id = 47,
        parentId = 40,
        titleResId = R.string.customize_table,
        isParent = false,
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeScreen =
            LobbyAction.ChangeScreen(PokerNavKey.CustomizeSkin)
    }

    class CustomizeButtonsSetting : DrawerSettings(
        id = 48,
        parentId = 40,
        titleResId = R.string.customize_buttons,
        isParent = false
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeScreen =
            LobbyAction.ChangeScreen(PokerNavKey.CustomizeButtons)
    }

    /**
     * Profile group header. HandHistorySetting is always shown under it, while
     * ChangePasswordSetting and SelfExcludeSetting are gated by showChangePassword and
     * showSelfExclude.
     */
    class ProfileSetting : DrawerSettings(
        id = 49,
        iconResId = R.drawable.navigation_side_menu_profile,
        titleResId = R.string.profile,
        isParent = true
    )

    class HandHistorySetting : DrawerSettings(
        id = 50,
        parentId = 49,
        titleResId = R.string.hand_history,
        isParent = false
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeScreen =
            LobbyAction.ChangeScreen(PokerNavKey.QuickHandReplay)
    }

    class ChangePasswordSetting : DrawerSettings(
        id = 51,
        parentId = 49,
        titleResId = R.string.change_password,
        isParent = false
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeScreen =
            LobbyAction.ChangeScreen(PokerNavKey.ChangePassword)
    }

    class SelfExcludeSetting : DrawerSettings(
        id = 52,
        parentId = 49,
        titleResId = R.string.self_exclude,
        isParent = false
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeScreen =
            LobbyAction.ChangeScreen(PokerNavKey.SelfExclude)
    }

    class LeaderboardSetting : DrawerSettings(
        id = 53,
        iconResId = R.drawable.leaderboard,
        titleResId = R.string.leaderboard,
        isParent = true
    ) {
        /**
         * Opens whatever leaderboardUrl holds in the state at click time. The row itself appears
         * only when showLeaderboard is set.
         */
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.OpenUrl =
            LobbyAction.OpenUrl(uiSettingsState.leaderboardUrl)
    }

    class SupportSetting : DrawerSettings(
        id = 54,
        iconResId = R.drawable.navigation_side_menu_support,
        titleResId = R.string.support,
        isParent = true
    )

    class ReportABugSetting : DrawerSettings(
        id = 55,
        parentId = 54,
        titleResId = R.string.report_a_bug,
        isParent = false
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeScreen =
            LobbyAction.ChangeScreen(PokerNavKey.ReportBug)
    }

    class ContactOptionsSetting : DrawerSettings(
        id = 56,
        parentId = 54,
        titleResId = R.string.contact_us,
        isParent = false
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeScreen =
            LobbyAction.ChangeScreen(PokerNavKey.ContactUs)
    }

    class AboutSetting : DrawerSettings(
        id = 57,
        parentId = 54,
        titleResId = R.string.about,
        isParent = false
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.ChangeScreen =
            LobbyAction.ChangeScreen(PokerNavKey.About)
    }

    /**
     * Legal group header. makeLobbyParents shows it only when showLegal is set and at least one of
     * the three legal URLs is non-empty; makeLobbyChildren then keeps just the children whose own
     * URL is non-empty.
     */
    class LegalSetting : DrawerSettings(
        id = 58,
        iconResId = R.drawable.navigation_side_menu_privacy,
        titleResId = R.string.legal_item_label,
        isParent = true
    )

    class PrivacyPolicySetting : DrawerSettings(
        id = 59,
        parentId = 58,
        titleResId = R.string.privacy_policy_label,
        isParent = false
    ) {
        /**
         * The URL comes from the state passed at click time: the same privacyUrl field that
         * decided whether this row was shown.
         */
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.OpenUrl =
            LobbyAction.OpenUrl(uiSettingsState.privacyUrl)
    }

    class TermsAndConditionsSetting : DrawerSettings(
        id = 60,
        parentId = 58,
        titleResId = R.string.terms_and_conditions_label,
        isParent = false
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.OpenUrl =
            LobbyAction.OpenUrl(uiSettingsState.termsUrl)
    }

    class ResponsibleGamingSetting : DrawerSettings(
        id = 61,
        parentId = 58,
        titleResId = R.string.responsible_gaming_label,
        isParent = false
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.OpenUrl =
            LobbyAction.OpenUrl(uiSettingsState.responsibleGamingUrl)
    }

    /**
     * Last entry of lobbySettings, so it renders at the end of the lobby drawer. The click opens a
     * logout dialog rather than acting directly.
     */
    class LogoutSetting : DrawerSettings(
        id = 62,
        iconResId = R.drawable.navigation_side_menu_logout,
        titleResId = R.string.logout,
        isParent = true
    ) {
        override fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction.OpenLogoutDialog =
            LobbyAction.OpenLogoutDialog()
    }

    /**
     * Default for rows with no lobby behaviour, such as group headers and every table row. A null
     * result means the click yields no action.
     */
    open fun handleLobbyItemClick(uiSettingsState: LobbyUiSettingsState): LobbyAction? = null

    /**
     * Table counterpart of handleLobbyItemClick. Headers such as CardsSetting, SortCardsSetting
     * and TimeBankTableSetting keep this null default.
     */
    open fun handleTableItemClick(
        tableId: Int,
        uiSettingsState: TableUiSettingsState
    ): TableAction? = null

    /**
     * Default checked rule, used by the toggles: true only for the Boolean true, so false, an enum
     * value or the Any() fallback all read as unchecked. Example: jumpToTableState true gives
     * checked true.
     */
    open fun childChecked(settingValue: Any): Boolean = (settingValue is Boolean && settingValue == true)

    companion object {
        // The order here is the render order of the lobby drawer, because LinkedHashSet keeps
        // insertion order and the builders filter without sorting. Parents and children can be
        // interleaved freely, since children are found by parentId rather than by position. Each
        // row is a single instance created when the companion initialises.
        val lobbySettings: LinkedHashSet<DrawerSettings> = linkedSetOf(
            CashierSetting(),
            TransactionHistorySetting(),
            PromotionsSetting(),
            BonusesAndTicketsSetting(),
            TrueRakebackSetting(),
            ReferAFriendSetting(),
            ShopSetting(),
            Setting(),
            GlobalRun2TimesSetting(),
            GlobalRun2TimesOnSetting(),
            GlobalRun2TimesOffSetting(),
            GlobalRun2TimesAskSetting(),
            MusicVolumeSetting(),
            ChangeSkinSetting(),
            CustomizeTableSetting(),
            CustomizeButtonsSetting(),
            ProfileSetting(),
            HandHistorySetting(),
            ChangePasswordSetting(),
            SelfExcludeSetting(),
            LeaderboardSetting(),
            SupportSetting(),
            ReportABugSetting(),
            ContactOptionsSetting(),
            AboutSetting(),
            LegalSetting(),
            PrivacyPolicySetting(),
            TermsAndConditionsSetting(),
            ResponsibleGamingSetting(),
            LogoutSetting()
        )

        // The same ordering rule as lobbySettings applies to the table drawer. A new table row
        // must be added here with a parentId matching an existing id. If it reports a checked
        // state, it must also be mapped in childSettingsValue.
        val tableSettings: LinkedHashSet<DrawerSettings> = linkedSetOf(
            CardsSetting(),
            SortCardsSetting(),
            SortCardsDefaultSetting(),
            SortCardsHighToLowSetting(),
            SortCardsLowToHighSetting(),
            SortCardsBySuitSetting(),
            StackSetting(),
            BBRingStackSetting(),
            BBTournamentStackSetting(),
            GameplaySetting(),
            TimeBankTableSetting(),
            TimeBankAlwaysSetting(),
            TimeBankAtLeast1BBSetting(),
            TimeBankAtLeast2BBSetting(),
            TimeBankAtLeast5BBSetting(),
            TimeBankAtLeast10BBSetting(),
            TableRun2TimesSetting(),
            TableRun2TimesOnSetting(),
            TableRun2TimesOffSetting(),
            TableRun2TimesAskSetting(),
            AlwaysBringInSetting(),
            AllInConfirmationSetting(),
            AutoMuckSetting(),
            NeverRabbitHuntSetting(),
            AutoPostBBSetting(),
            AutoRebuySetting(),
            InterfaceSetting(),
            JumpToTableSetting(),
            SwipeTableSetting(),
            ShowEmptySeatsSetting(),
            MuteSetting(),
            WarnWhenFoldSetting(),
            KeepScreenOnSetting(),
        )

        // Builds the Parent row with an empty children list, which callers replace through copy.
        // It is @Composable because stringResource resolves the title from the current
        // composition's resources.
        @Composable
        private fun makeParent(settings: DrawerSettings) = Parent(
            id = settings.id,
            leadingIcon = settings.iconResId,
            title = stringResource(id = settings.titleResId),
            children = emptyList(),
            addDivider = settings.addDivider
        )

        // Maps the flags one to one onto Child. checked and subChildren are left at Child's
        // defaults, and the callers fill them in through copy.
        @Composable
        private fun makeChild(settings: DrawerSettings) = Child(
            id = settings.id,
            title = stringResource(id = settings.titleResId),
            parentTitle = settings.parentTitleResId?.let {
                // Resolved only when parentTitleResId is set; otherwise parentTitle is null.
                stringResource(
                    id = it
                )
            },
            isClickable = settings.isClickable,
            isToggle = settings.isToggle,
            isRounded = settings.isRounded,
            addDivider = settings.addDivider,
            parentTitleColor = settings.pokerTextColor,
        )

        // Builds the lobby drawer tree. It keeps isParent entries in set order, drops those whose
        // feature flag is off, and attaches each remaining parent's children from
        // makeLobbyChildren. Example: with showShop false the ShopSetting parent is left out,
        // while PromotionsSetting always appears.
        @Composable
        fun makeLobbyParents(uiSettingsState: LobbyUiSettingsState): List<Parent> {
            // The legal section is only offered when at least one legal link is configured
            val showLegal = uiSettingsState.privacyUrl.isNotEmpty() || uiSettingsState.termsUrl.isNotEmpty() || uiSettingsState.responsibleGamingUrl.isNotEmpty()

            return lobbySettings
                .filter { it.isParent }
                .mapNotNull { settings ->
                    val show = when (settings) {
                        is LegalSetting -> uiSettingsState.showLegal && showLegal
                        is TrueRakebackSetting -> uiSettingsState.showTrueRakeback
                        is ShopSetting -> uiSettingsState.showShop
                        is CashierSetting -> uiSettingsState.showCashier
                        is LeaderboardSetting -> uiSettingsState.showLeaderboard
                        else -> true
                    }
                    // mapNotNull turns a hidden parent's null into omission, so hidden rows leave
                    // no gap in the returned list.
                    if (show) makeParent(settings).copy(children = makeLobbyChildren(uiSettingsState, settings)) else null
                }
        }

        // Collects the rows whose parentId equals the given row's id, filters them by per-row
        // flags, and recurses for rows with hasSubChildren. In lobbySettings only
        // GlobalRun2TimesSetting sets that flag, and its options do not, so recursion stops after
        // one level. Example: with every flag set, Setting (40) yields ids 41, 45, 46, 47 and 48
        // in that order, and 41 carries 42 to 44 as sub-children.
        @Composable
        private fun makeLobbyChildren(state: LobbyUiSettingsState, settings: DrawerSettings): List<Child> =
            lobbySettings
                .filter { it.parentId == settings.id }
                .mapNotNull { childSettings ->
                    val show = when (childSettings) {
                        is ReferAFriendSetting -> state.isReferrerAFriendBonusEnabled()
                        is ChangeSkinSetting -> state.showChangeTheme
                        is CustomizeButtonsSetting -> state.showSliderShortcutsCustomization
                        is ChangePasswordSetting -> state.showChangePassword
                        is SelfExcludeSetting -> state.showSelfExclude
                        is ReportABugSetting -> state.showReportIssue
                        is ContactOptionsSetting -> state.showContactSupport
                        is AboutSetting -> state.showAbout
                        is PrivacyPolicySetting -> state.privacyUrl.isNotEmpty()
                        is TermsAndConditionsSetting -> state.termsUrl.isNotEmpty()
                        is ResponsibleGamingSetting -> state.responsibleGamingUrl.isNotEmpty()
                        else -> true
                    }
                    // Every child receives childChecked(state.r2t). The three global run-twice
                    // options compare it to their own state; all other rows fall back to the base
                    // Boolean test.
                    if (show) makeChild(childSettings).copy(
                        checked = childSettings.childChecked(state.r2t),
                        subChildren = if (childSettings.hasSubChildren) {
                            makeLobbyChildren(
                                state,
                                childSettings
                            )
                        } else emptyList()
                    ) else null
                }

        // Table counterpart of makeLobbyParents. Only CardsSetting is gated (by
        // isCardSortEnabled), so StackSetting, GameplaySetting, AutoRebuySetting and
        // InterfaceSetting always appear. Unlike the lobby version, it passes the parent's id
        // rather than the row to the children builder.
        @Composable
        fun makeTableParents(uiSettingsState: TableUiSettingsState): List<Parent> =
            tableSettings
                .filter { it.isParent }
                .mapNotNull { settings ->
                    val show =
                        if (settings is CardsSetting) uiSettingsState.isCardSortEnabled
                        else true
                    if (show) makeParent(settings).copy(children = makeTableChildren(uiSettingsState, settings.id)) else null
                }

        // Example for parentId 9 at a tournament table with isTableR2TSettingsEnabled and
        // isAlwaysBringInEnabled both set: ids 10 and 16 with their options, then 20, 21 and 22.
        // Ids 23 and 24 are dropped by !state.isTournament, and recursion for 10 yields ids 11 to
        // 15.
        @Composable
        private fun makeTableChildren(state: TableUiSettingsState, parentId: Int): List<Child> =
            tableSettings
                .filter { it.parentId == parentId }
                .mapNotNull { childSettings ->
                    val show = when (childSettings) {
                        is SortCardsSetting,
                        is SortCardsDefaultSetting,
                        is SortCardsHighToLowSetting,
                        is SortCardsLowToHighSetting,
                        is SortCardsBySuitSetting -> state.isCardSortEnabled

                        is TableRun2TimesSetting,
                        is TableRun2TimesOnSetting,
                        is TableRun2TimesOffSetting,
                        is TableRun2TimesAskSetting -> state.isTableR2TSettingsEnabled

                        is AlwaysBringInSetting -> state.isAlwaysBringInEnabled
                        is NeverRabbitHuntSetting,
                        is ShowEmptySeatsSetting,
                        is AutoPostBBSetting -> !state.isTournament

                        else -> true
                    }

                    // Each row's checked value comes from childSettingsValue, which picks that
                    // row's state field. Toggles, time bank, card sort and run-twice rows
                    // therefore each compare against their own piece of state.
                    if (show) makeChild(childSettings).copy(
                        checked = childSettings.childChecked(childSettings.childSettingsValue(state)),
                        subChildren = if (childSettings.hasSubChildren) {
                            makeTableChildren(
                                state,
                                childSettings.id
                            )
                        } else emptyList()
                    )
                    else null
                }

        // Maps a table row to the state value its childChecked tests. Rows without a case, such as
        // the three group headers, get a bare Any(), which every childChecked used by table rows
        // treats as unchecked. A new toggle missing from this mapping would therefore always
        // render off. Example: TimeBankAtLeast5BBSetting reads timeBankState and is checked only
        // when that equals TIME_BANK_5BB.
        private fun DrawerSettings.childSettingsValue(uiSettingsState: TableUiSettingsState): Any =
            when (this) {
                is BBRingStackSetting -> uiSettingsState.ringBBState
                is BBTournamentStackSetting -> uiSettingsState.tournamentBBState
                is TimeBankAlwaysSetting,
                is TimeBankAtLeast1BBSetting,
                is TimeBankAtLeast2BBSetting,
                is TimeBankAtLeast5BBSetting,
                is TimeBankAtLeast10BBSetting -> uiSettingsState.timeBankState
                is AlwaysBringInSetting -> uiSettingsState.alwaysBringInState
                is AllInConfirmationSetting -> uiSettingsState.allInConfirmationState
                is AutoMuckSetting -> uiSettingsState.autoMuckState
                is NeverRabbitHuntSetting -> uiSettingsState.neverRabbitHuntState
                is AutoPostBBSetting -> uiSettingsState.autoPostBBState
                is JumpToTableSetting -> uiSettingsState.jumpToTableState
                is SwipeTableSetting -> uiSettingsState.swipeTableState
                is ShowEmptySeatsSetting -> uiSettingsState.showEmptySeatsState
                is MuteSetting -> uiSettingsState.muteState
                is WarnWhenFoldSetting -> uiSettingsState.warnWhenFoldingState
                is KeepScreenOnSetting -> uiSettingsState.keepScreenOnState
                is SortCardsDefaultSetting,
                is SortCardsHighToLowSetting,
                is SortCardsLowToHighSetting,
                is SortCardsBySuitSetting -> uiSettingsState.cardSortState

                is TableRun2TimesOnSetting,
                is TableRun2TimesOffSetting,
                is TableRun2TimesAskSetting -> uiSettingsState.r2tState

                else -> Any()
            }
    }
}

/*
 * Holds, as one immutable value, every setting the table settings screen reads: profile and
 * verification details, gameplay toggles and their chosen states, quick-bet presets, auto-rebuy
 * choices for cash and tournament play, display options, and chat and emoticon limits. Every field
 * has a default, so the no-argument constructor yields a complete starting state. Being a data
 * class, an update is made with copy, which returns a new instance, and two states compare equal
 * only when every field matches.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.settings

import com.melsaro.lib.domain.model.account.AccountStatus
import com.melsaro.lib.domain.model.r2t.Run2TimesState
import com.melsaro.lib.domain.model.table.common.TimeBankSetting
import com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy.AutoRebuyIfCondition
import com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy.AutoRebuyThenAmount
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.QuickBetPresetIds
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerCardSort

/**
 * Most toggles default to false, but isCardSortEnabled, cardSortSettingEnabled, aofEnabled and
 * leaveTableConfirmationState default to true. The enum-like defaults are PlayerCardSort.Default,
 * Run2TimesState.Ask, TimeBankSetting.TIME_BANK_ALWAYS, AutoRebuyIfCondition.OutOfChips and
 * AutoRebuyThenAmount.TableMaximum. No check ties related fields together, so cardSortState can
 * change while isCardSortEnabled is false. The Int fields extraEmoticonCost, emoticonDelayGlobal
 * and emoticonDelayPerPlayer start at 0 and have no range check here. For example,
 * state.copy(muteState = true) differs from state only in muteState.
 */
data class TableUiSettingsState(
    val avatarUrl: String = "",
    val username: String = "",
    val shouldShowVerified: Boolean = false,
    val isTournament: Boolean = false,
    val accountStatus: AccountStatus = AccountStatus.Unverified,
    val verified: Boolean = false,
    val useDocumentsVerification: Boolean = false,
    val isCardSortEnabled: Boolean = true,
    val cardSortSettingEnabled: Boolean = true,
    val isTableR2TEnabled: Boolean = false,
    val isTableR2TSettingsEnabled: Boolean = false,
    val isR2TAlwaysOn: Boolean = false,
    val chipSliderEnabled: Boolean = false,
    val showOneChip: Boolean = false,
    val showPotWithRakeAmount: Boolean = false,
    val showTableInfo: Boolean = false,
    val isAlwaysBringInEnabled: Boolean = false,

    val cardSortState: PlayerCardSort = PlayerCardSort.Default,
    val r2tState: Run2TimesState = Run2TimesState.Ask,
    val timeBankState: TimeBankSetting = TimeBankSetting.TIME_BANK_ALWAYS,
    val aofEnabled: Boolean = true,

    val ringBBState: Boolean = false,
    val tournamentBBState: Boolean = false,
    val alwaysBringInState: Boolean = false,
    val allInConfirmationState: Boolean = false,
    val autoMuckState: Boolean = false,
    val neverRabbitHuntState: Boolean = false,
    val autoPostBBState: Boolean = false,

    val quickBetPresetIds: QuickBetPresetIds = QuickBetPresetIds(),

    val leaveTableConfirmationState: Boolean = true,

    val autoRebuyCashEnabled: Boolean = false,
    val autoRebuyIfCondition: AutoRebuyIfCondition = AutoRebuyIfCondition.OutOfChips,
    val autoRebuyThenAmount: AutoRebuyThenAmount = AutoRebuyThenAmount.TableMaximum,

    val autoRebuyTournamentEnabled: Boolean = false,
    val autoRebuyTournamentDoubleEnabled: Boolean = false,
    val autoRebuyTournamentAddonEnabled: Boolean = false,

    val jumpToTableState: Boolean = false,
    val swipeTableState: Boolean = false,

    val showEmptySeatsState: Boolean = false,
    val muteState: Boolean = false,
    val warnWhenFoldingState: Boolean = false,
    val keepScreenOnState: Boolean = false,

    val isChatBanned: Boolean = false,
    val chatDisabled: Boolean = false,
    val observerChatEnabled: Boolean = false,
    val sitoutPlayerChatEnabled: Boolean = false,
    val chatTextDisabled: Boolean = false,
    val chatTextBubbleDisabled: Boolean = false,
    val chatEmoticonsDisabled: Boolean = false,
    val extraEmoticonCost: Int = 0,
    val chargeExtraEmoticon: Boolean = false,
    val emoticonDelayGlobal: Int = 0,
    val emoticonDelayPerPlayer: Int = 0,
    val chatMuteDisableGifState: Boolean = false,
    val chatMuteMuteGifState: Boolean = false,
    val chatMuteDisableBubbleState: Boolean = false,
    val chatMuteMuteBubbleState: Boolean = false,
    val chatMuteDisableChatState: Boolean = false
)

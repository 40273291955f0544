/*
 * Defines the closed set of user intents that the poker table screen can emit, one class per
 * gesture, dialog choice or settings change, each holding only the values needed to carry it out.
 * Because the class is sealed, all subclasses live here, so a `when` expression over a TableAction
 * can be exhaustive, and adding a subclass makes every such expression fail to compile until it
 * handles the new case. None of the subclasses is a data class or object, so two instances with
 * equal fields are never equal and each dispatch creates a fresh instance.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.action

import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellVariant
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.PreActionSlot
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerCardSort

/**
 * Equality falls back to reference identity for every subclass, so code that compares or
 * deduplicates actions by value will treat `SendFold(1, 5)` and a second `SendFold(1, 5)` as
 * different.
 */
sealed class TableAction {
    // Player actions
    class SendFold(val tableId: Int, val handNumber: Int) : TableAction()
    /**
     * Pairs tableId with handNumber so the bid names one specific hand at one table, and gives the
     * amount as a Long.
     */
    class SendBid(val tableId: Int, val handNumber: Int, val amount: Long) : TableAction()
    class PayBigBlind(val tableId: Int) : TableAction()
    /**
     * Unlike SetWaitingListJoined or UpdateStraddle, a toggle carries no target value, so the
     * receiver has to flip whatever state it currently holds.
     */
    class ToggleAof(val tableId: Int) : TableAction()

    // Card reveal/hide actions
    class ShowCards(val tableId: Int, val handNumber: Int) : TableAction()
    class HideCards(val tableId: Int, val handNumber: Int) : TableAction()

    // Card replacement actions
    class ToggleCardReplacePreAction() : TableAction()
    /**
     * Carries the same tableId and handNumber pair as ShowCards and HideCards.
     */
    class RabbitHunting(val tableId: Int, val handNumber: Int) : TableAction()
    /**
     * cardIndices is a Set, so a repeated index collapses to one entry, and an empty set can still
     * be constructed.
     */
    class SendReplaceCards(val tableId: Int, val handNumber: Int, val cardIndices: Set<Int>) :
        TableAction()
    /**
     * Carries only a card index with no tableId or handNumber, so the receiver applies it to
     * whichever discard selection it is currently holding.
     */
    class ToggleCardToDiscard(val cardIndex: Int) : TableAction()

    // Pre-action management
    class TogglePreAction(
        val slot: PreActionSlot,
        val currentHighestBet: Long,
    ) : TableAction()

    /**
     * The message is passed through unchanged; nothing here rejects an empty or blank string.
     */
    class SendChatMessage(val tableId: Int, val message: String) : TableAction()

    /**
     * LeaveTableOptionClick, LeaveTableClick and ConfirmLeaveTable are separate classes even
     * though each carries only tableId, so each step of leaving can be handled as its own branch.
     */
    class LeaveTableOptionClick(val tableId: Int) : TableAction()
    class LeaveTableClick(val tableId: Int) : TableAction()
    class LeaveSeatClick(val tableId: Int) : TableAction()
    class BuyChips(val tableId: Int) : TableAction()
    class ConfirmLeaveTable(val tableId: Int) : TableAction()
    class SendEmoticon(val tableId: Int, val emoticonId: Int) : TableAction()
    class SitOutNextBBClick(val tableId: Int) : TableAction()
    class SitOutNextHandClick(val tableId: Int) : TableAction()
    class ImBack(val tableId: Int) : TableAction()
    class SetWaitingListJoined(val tableId: Int, val joined: Boolean) : TableAction()
    class UpdateStraddle(val tableId: Int, val isStraddleOn: Boolean) : TableAction()
    class StartCallTimeClick(val tableId: Int) : TableAction()
    class ChangeTimeBankSetting(val tableId: Int, val timeBank: com.melsaro.lib.domain.model.table.common.TimeBankSetting) : TableAction()
    /** Enable / disable run-2-times for the given table. */
    class ChangeR2TState(val idTable: Int, val r2t: com.melsaro.lib.domain.model.r2t.Run2TimesState) : TableAction()

    // Tournament rebuy / add-on
    class SubmitTournamentRebuy(val tableId: Int, val tournamentId: Int, val isDouble: Boolean) : TableAction()
    /**
     * Rebuy and add-on actions need both tableId and tournamentId, while SubmitTournamentRebuy
     * adds isDouble to choose the kind of rebuy.
     */
    class RejectTournamentRebuy(val tableId: Int, val tournamentId: Int) : TableAction()
    class AcceptAddOn(val tableId: Int, val tournamentId: Int) : TableAction()
    class RejectAddOn(val tableId: Int, val tournamentId: Int) : TableAction()
    /**
     * Parameterless actions like this are classes rather than objects, so they must be constructed
     * as `DismissAddOnDialog()` and cannot be matched by identity against a shared instance.
     */
    class DismissAddOnDialog : TableAction()

    // Ring game buy chips
    class SubmitRingBuyChips(val tableId: Int, val amount: Long) : TableAction()
    /**
     * hasMoneyOnTable is supplied by the sender, so the receiver can branch on it without looking
     * up the seat again.
     */
    class CancelRingBuyChips(val tableId: Int, val hasMoneyOnTable: Boolean) : TableAction()
    class DismissBuyChipsDialog : TableAction()

    // Confirm dialogs
    class ConfirmMutePlayer(val playerId: Int, val tableId: Int, val isMuted: Boolean) : TableAction()
    /**
     * Carries the playerId so the player info dialog can be reopened for the same player after the
     * mute confirmation closes.
     */
    class BackToPlayerInfoFromMuteConfirm(val playerId: Int) : TableAction()

    // All-In Confirmation dialog
    class OpenAllInConfirmDialog(val action: com.melsaro.mobilepoker.app_compose.compose.dialog.allin.AllInConfirmAction, val amount: Long) : TableAction()
    /**
     * Pairs with OpenAllInConfirmDialog, which carries both the pending action and its amount.
     */
    class DismissAllInConfirmDialog : TableAction()
    class DismissDealerTipDialog : TableAction()

    // Play Again
    class SubmitPlayAgain(val templateId: Long) : TableAction()

    // In-table Profile wiring
    class TourneyInfo : TableAction()
    class DismissPlayerInfoDialog : TableAction()
    class DismissTourneyInfoDialog : TableAction()

    /**
     * Carries the chosen PlayerCardSort value directly rather than toggling.
     */
    class ChangeSortCardsSetting(val sortCards: PlayerCardSort) : TableAction()
    class DismissPlayerHudDialog : TableAction()
    class DismissLeaveTableDialog : TableAction()
    class SetLeaveTableConfirmationEnabled(val enabled: Boolean) : TableAction()
    class DismissLeaveTableConfirm : TableAction()

    // Generic in-table settings mutators
    class ChangeJumpToTableSettings(val enabled: Boolean) : TableAction()
    /**
     * Each settings mutator in this group carries the new Boolean value rather than a toggle, so
     * sending the same value twice leaves it unchanged.
     */
    class ChangeAlwaysBringInSettings(val enabled: Boolean) : TableAction()
    class ChangeShowEmptySettings(val enabled: Boolean) : TableAction()
    class ChangeNeverRabbitHuntSettings(val enabled: Boolean) : TableAction()
    class ChangeChatMuteDisableChatSettings(val enabled: Boolean) : TableAction()
    class ChangeChatMuteDisableBubbleSettings(val enabled: Boolean) : TableAction()
    class ChangeChatMuteDisableGifSettings(val enabled: Boolean) : TableAction()
    class ChangeChatMuteMuteBubbleSettings(val enabled: Boolean) : TableAction()
    class ChangeChatMuteMuteGifSettings(val enabled: Boolean) : TableAction()

    // Questions, feature banner and Mystery Bounty
    class DismissAntiBotQuestionOnTimeout(val id: Int) : TableAction()
    /**
     * Identifies the timed-out question by answerId, while the anti-bot variant above uses a field
     * named id.
     */
    class DismissGameCommandsQuestionOnTimeout(val answerId: Int) : TableAction()
    /**
     * Carries the whole AntiBotQuestion object together with the chosen answer, rather than only
     * an identifier.
     */
    class AnswerAntiBotQuestion(val question: com.melsaro.lib.domain.model.table.common.antibot.AntiBotQuestion, val answer: com.melsaro.lib.data.request.ws.QuestionAnswer) : TableAction()
    class AnswerGameCommandsQuestion(val askQuestion: com.melsaro.lib.domain.model.table.common.AskQuestion, val yes: Boolean) : TableAction()
    class OpenFeatureBannerDialog(val tableId: Int, val banner: com.melsaro.lib.domain.model.settings.app.FeatureBanner) : TableAction()
    class CloseFeatureBannerDialog(val banner: com.melsaro.lib.domain.model.settings.app.FeatureBanner) : TableAction()
    class AlwaysShowBanner(val banner: com.melsaro.lib.domain.model.settings.app.FeatureBanner, val alwaysShow: Boolean) : TableAction()
    class OpenMysteryBountyDialog : TableAction()
    class DismissMysteryBountyDialog : TableAction()

    // Mute confirm and player notes
    class OpenMutePlayerConfirm(val playerId: Int) : TableAction()
    class DismissMutePlayerConfirm : TableAction()
    /**
     * colorArgb is typed as a String, not a packed Int, so the receiver has to parse it.
     */
    class SavePlayerNote(val playerId: Int, val note: String, val colorArgb: String) : TableAction()

    // Table settings drawer
    class OpenSettingsDrawer : TableAction()
    class ChangeMuteSettings(val enabled: Boolean) : TableAction()
    class ChangeAutoMuckSettings(val enabled: Boolean) : TableAction()
    class ChangeAutoPostBBSettings(val enabled: Boolean) : TableAction()
    class ChangeKeepScreenOnSettings(val enabled: Boolean) : TableAction()
    class ChangeSwipeTableSettings(val enabled: Boolean) : TableAction()
    class ChangeWarnWhenFoldSettings(val enabled: Boolean) : TableAction()
    class ChangeAllInConfirmationSettings(val enabled: Boolean) : TableAction()
    class ChangeBBRingStackSettings(val enabled: Boolean) : TableAction()
    class ChangeBBTournamentStackSettings(val enabled: Boolean) : TableAction()

    // Auto-rebuy dialog
    class OpenAutoRebuyDialog : TableAction()
    class DismissAutoRebuyDialog : TableAction()
    /**
     * Bundles every field of the auto-rebuy dialog into a single action, so the cash and
     * tournament options are sent together in one save rather than as separate changes.
     */
    class SaveAutoRebuySettings(
        val cashEnabled: Boolean,
        val ifCondition: com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy.AutoRebuyIfCondition,
        val thenAmount: com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy.AutoRebuyThenAmount,
        val tournamentEnabled: Boolean,
        val tournamentDoubleEnabled: Boolean,
        val tournamentAddonEnabled: Boolean,
    ) : TableAction()

    // Bet slider amount
    class ChangeRaiseAmount(val amount: Long) : TableAction()

    // Fall Guys dialog
    class OpenFallGuysDialog : TableAction()
    class DismissFallGuysDialog : TableAction()

    // Spin & Go dialog
    class DismissSpinNGoDialog : TableAction()
    /**
     * Carries only the spell variant; which table it applies to is not part of the action.
     */
    class ActivateSpell(val variant: BountySpellVariant) : TableAction()
    class DismissSpellExecutedDialog : TableAction()
    class DismissPlayAgainDialog : TableAction()
    class OpenFoldWarningDialog : TableAction()
    class DismissFoldWarningDialog : TableAction()
    class OpenDealerTipDialog : TableAction()

    class OpenChatDrawer : TableAction()

    class NavigateToCashierFromDeposit : TableAction()
    /**
     * A separate class from LeaveSeatClick, so leaving a seat from the deposit flow can be handled
     * differently while carrying the same tableId.
     */
    class LeaveSeatFromDeposit(val tableId: Int) : TableAction()

    class OpenAccountDetails : TableAction()

    /** Dismiss the "Jackpot winners" popup received at [receivedAtMillis]. */
    class DismissJackpotWinnersPopup(val receivedAtMillis: Long) : TableAction()
    /** Dismiss the jackpot celebration received at [receivedAtMillis]. */
    class DismissJackpotCelebration(val receivedAtMillis: Long) : TableAction()

    /**
     * TipDealerToStrip and TipDealerToReplace carry identical fields, so only the class chosen
     * tells the receiver which tipping path to take.
     */
    class TipDealerToStrip(val tableId: Int, val amount: Long) : TableAction()
    class TipDealerToReplace(val tableId: Int, val amount: Long) : TableAction()
}

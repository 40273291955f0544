/*
 * Sorts transaction type strings into the TransactionType filter categories. The constants are the
 * exact names that belongsToCategory compares against. transactionCategoryType turns a numeric
 * category id into the enum used as the filter.
 */
package com.melsaro.lib.core.extensions

const val Deposit = "Deposit"
const val Withdraw = "Withdraw"
const val WithdrawCanceled = "WithdrawCanceled"
const val BuyChips = "BuyChips"
const val BuyChipsReload = "BuyChipsReload"
const val SellChips = "SellChips"
const val SellChipsRecovery = "SellChipsRecovery"
const val TournamentEntryFee = "TournamentEntryFee"
const val TournamentEntryFeeRefund = "TournamentEntryFeeRefund"
const val TournamentEntryFeeRefundCancel = "TournamentEntryFeeRefundCancel"
const val TournamentAddon = "TournamentAddon"
const val TournamentRebuy = "TournamentRebuy"
const val TournamentWinner = "TournamentWinner"
const val ExternalWin = "ExternalWin"
const val ExternalBet = "ExternalBet"
const val GiftSignupBonus = "GiftSignupBonus"
const val GiftDepositBonus = "GiftDepositBonus"
const val GiftRakeBackBonus = "GiftRakeBackBonus"
const val GiftReferAFriendRegister = "GiftReferAFriendRegister"
const val GiftReferAFriendReferrer = "GiftReferAFriendReferrer"
const val Jackpot = "Jackpot"
const val RabbitHunting = "RabbitHunting"

/**
 * Throws IllegalStateException for an id with no enum entry, such as 7, while 3 gives CASH_GAMES.
 */
internal fun transactionCategoryType(transactionTypeId: Long): TransactionType = TransactionType
    .from(transactionTypeId)

/**
 * Matching is exact and case-sensitive. BALANCE accepts every string, so a type matched by no
 * constant shows only under BALANCE. For example, WithdrawCanceled is true for WITHDRAWALS and
 * BALANCE but false for DEPOSITS.
 */
internal fun belongsToCategory(transactionType: String, transactionCategoryType: TransactionType): Boolean {
    // The when is an expression over the enum, so a new TransactionType entry won't compile until
    // it gets a branch here.
    return when (transactionCategoryType) {
        TransactionType.BALANCE -> true
        TransactionType.DEPOSITS -> transactionType == Deposit
        TransactionType.WITHDRAWALS -> transactionType == Withdraw || transactionType == WithdrawCanceled
        TransactionType.CASH_GAMES -> transactionType == BuyChips || transactionType == SellChips
                || transactionType == BuyChipsReload || transactionType == SellChipsRecovery
        TransactionType.TOURNAMENTS -> transactionType == TournamentAddon
                || transactionType == TournamentEntryFee
                || transactionType == TournamentEntryFeeRefund
                || transactionType == TournamentEntryFeeRefundCancel
                || transactionType == TournamentRebuy
                || transactionType == TournamentWinner

        TransactionType.CASINO -> transactionType == ExternalWin || transactionType == ExternalBet
        // Jackpot and RabbitHunting count as extras alongside the gift bonuses.
        TransactionType.EXTRA -> transactionType == GiftDepositBonus
                || transactionType == GiftRakeBackBonus
                || transactionType == GiftReferAFriendReferrer
                || transactionType == GiftReferAFriendRegister
                || transactionType == GiftSignupBonus
                || transactionType == Jackpot
                || transactionType == RabbitHunting
    }
}

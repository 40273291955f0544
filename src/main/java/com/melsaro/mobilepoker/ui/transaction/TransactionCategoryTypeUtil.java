/*
 * Maps server transaction type strings to display labels and to the history tabs that list them.
 * getDisplayValue and belongsToCategory both compare against the same set of constants, so a new
 * server type must be added to both switches to get its own label and to appear outside BALANCE.
 * getTransactionCategoryType turns a stored tab id back into a category.
 */
package com.melsaro.mobilepoker.ui.transaction;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.TransactionCategoryType;

public class TransactionCategoryTypeUtil {
    /**
     * Exact type strings as received from the server; matching is case-sensitive, so any spelling
     * difference falls through to the defaults.
     */
    private static final String BuyChips = "BuyChips";
    private static final String BuyChipsReload = "BuyChipsReload";
    private static final String Deposit = "Deposit";
    private static final String ExternalBet = "ExternalBet";
    private static final String ExternalWin = "ExternalWin";
    private static final String GiftDepositBonus = "GiftDepositBonus";
    private static final String GiftRakeBackBonus = "GiftRakeBackBonus";
    private static final String GiftReferAFriendReferrer = "GiftReferAFriendReferrer";
    private static final String GiftReferAFriendRegister = "GiftReferAFriendRegister";
    private static final String GiftSignupBonus = "GiftSignupBonus";
    private static final String Jackpot = "Jackpot";
    private static final String RabbitHunting = "RabbitHunting";
    private static final String SellChips = "SellChips";
    private static final String SellChipsRecovery = "SellChipsRecovery";
    private static final String TournamentAddon = "TournamentAddon";
    private static final String TournamentEntryFee = "TournamentEntryFee";
    private static final String TournamentEntryFeeRefund = "TournamentEntryFeeRefund";
    private static final String TournamentEntryFeeRefundCancel = "TournamentEntryFeeRefundCancel";
    private static final String TournamentRebuy = "TournamentRebuy";
    private static final String TournamentWinner = "TournamentWinner";
    private static final String Withdraw = "Withdraw";
    private static final String WithdrawCanceled = "WithdrawCanceled";

    /**
     * Looks up a localized label for a server type string. Several server types share a label,
     * such as BuyChips and BuyChipsReload both giving the buy-in text. Example: SellChipsRecovery
     * returns the cash-out label. transactionType must not be null, since a switch on a null
     * String throws NullPointerException.
     */
    public static String getDisplayValue(final String transactionType, final Context context) {
        String displayValue;

        //default value for unknown transaction types
        displayValue = "N/A";

        // No default branch is needed because "N/A" is already set; any string not listed keeps
        // it.
        switch (transactionType) {
            case BuyChips:
            case BuyChipsReload: {
                displayValue = context.getResources().getString(R.string.transaction_type_buy_in);
                break;
            }
            case Deposit: {
                displayValue = context.getResources().getString(R.string.transaction_type_deposit);
                break;
            }
            case GiftSignupBonus: {
                displayValue = context.getResources().getString(R.string.transaction_type_sign_up_bonus);
                break;
            }
            // Both sides of a referral share one bonus label.
            case GiftReferAFriendReferrer:
            case GiftReferAFriendRegister: {
                displayValue = context.getResources().getString(R.string.transaction_type_raf_bonus);
                break;
            }
            case GiftDepositBonus: {
                displayValue = context.getResources().getString(R.string.transaction_type_deposit_bonus);
                break;
            }
            case GiftRakeBackBonus: {
                displayValue = context.getResources().getString(R.string.transaction_type_rakeback);
                break;
            }
            case Jackpot: {
                displayValue = context.getResources().getString(R.string.transaction_type_jackpot);
                break;
            }
            case RabbitHunting: {
                displayValue = context.getResources().getString(R.string.transaction_type_rabbit_hunting);
                break;
            }
            // A recovery sale is shown the same as a normal cash-out.
            case SellChips:
            case SellChipsRecovery: {
                displayValue = context.getResources().getString(R.string.transaction_type_cash_out);
                break;
            }
            case TournamentAddon: {
                displayValue = context.getResources().getString(R.string.transaction_type_tournament_addon);
                break;
            }
            case TournamentEntryFee:
            // A rebuy is money paid in, so it shares the tournament buy-in label.
            case TournamentRebuy: {
                displayValue = context.getResources().getString(R.string.transaction_type_tournament_buy_in);
                break;
            }
            // An entry fee refund is labelled as unregistering, while a refund cancel gets the
            // separate canceled label.
            case TournamentEntryFeeRefund: {
                displayValue = context.getResources().getString(R.string.transaction_type_tournament_unregister);
                break;
            }
            case TournamentEntryFeeRefundCancel: {
                displayValue = context.getResources().getString(R.string.transaction_type_tournament_canceled);
                break;
            }

            case TournamentWinner: {
                displayValue = context.getResources().getString(R.string.transaction_type_tournament_win);
                break;
            }

            case WithdrawCanceled: {
                displayValue = context.getResources().getString(R.string.transaction_type_withdrawal_canceled);
                break;
            }
            case Withdraw: {
                displayValue = context.getResources().getString(R.string.transaction_type_withdrawal);
                break;
            }
            case ExternalBet: {
                displayValue = context.getResources().getString(R.string.transaction_type_external_bet);
                break;
            }
            case ExternalWin: {
                displayValue = context.getResources().getString(R.string.transaction_type_external_win);
                break;
            }
        }

        return displayValue;
    }

    /**
     * Decides which tab shows a type. BALANCE accepts every type. The other tabs accept only the
     * strings listed, so any other type appears only under BALANCE.
     */
    public static boolean belongsToCategory(final String transactionType, final TransactionCategoryType transactionCategoryType) {
        // Example: SellChipsRecovery is true for BALANCE and CASH_GAMES and false for every other
        // tab. transactionType must be non-null for every category except BALANCE, since the
        // others call equals on it.
        switch (transactionCategoryType) {
            case BALANCE:
                return true;
            case DEPOSITS:
                return transactionType.equals(Deposit);
            case WITHDRAWALS:
                return transactionType.equals(Withdraw) || transactionType.equals(WithdrawCanceled);
            case CASH_GAMES:
                return transactionType.equals(BuyChips) || transactionType.equals(SellChips)
                        || transactionType.equals(BuyChipsReload) || transactionType.equals(SellChipsRecovery);
            case TOURNAMENTS:
                return transactionType.equals(TournamentAddon) || transactionType.equals(TournamentEntryFee)
                        || transactionType.equals(TournamentEntryFeeRefund) || transactionType.equals(TournamentEntryFeeRefundCancel)
                        || transactionType.equals(TournamentRebuy) || transactionType.equals(TournamentWinner);

            case CASINO:
                return transactionType.equals(ExternalBet) || transactionType.equals(ExternalWin);
            case EXTRA:
                return transactionType.equals(GiftDepositBonus) || transactionType.equals(GiftRakeBackBonus)
                        || transactionType.equals(GiftReferAFriendReferrer) || transactionType.equals(GiftReferAFriendRegister)
                        || transactionType.equals(GiftSignupBonus) || transactionType.equals(Jackpot)
                        || transactionType.equals(RabbitHunting);
        }
        // Reached only for a category value with no case above, which then shows nothing.
        return false;
    }

    /**
     * Converts the integer tab id stored in a fragment bundle back into its category.
     */
    public static TransactionCategoryType getTransactionCategoryType(final int transactionTabType) {
        return TransactionCategoryType.getById(transactionTabType);
    }

}

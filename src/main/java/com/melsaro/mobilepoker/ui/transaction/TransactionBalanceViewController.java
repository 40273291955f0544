/*
 * Shows three figures for one currency: total cash balance, money in play at tables, and the
 * difference as money available. initView must run first so the text views exist before init
 * writes to them.
 */
package com.melsaro.mobilepoker.ui.transaction;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.List;

class TransactionBalanceViewController extends StockViewController<Void> {
    private PokerTextView balanceTextView;
    private PokerTextView moneyInPlayTextView;
    private PokerTextView moneyAvailableTextView;

    @Override
    protected void initView() {
        balanceTextView = activityRootView.findViewById(R.id.activity_transaction_player_balance);
        moneyInPlayTextView = activityRootView.findViewById(R.id.activity_transaction_money_in_play);
        moneyAvailableTextView = activityRootView.findViewById(R.id.activity_transaction_money_available);
    }


    /**
     * Scans all balances, keeping only those whose currency id matches. Example: CASH 1000 and
     * CASH_ON_TABLE 300 give balance 1000, in play 300, available 700. If several entries share a
     * type, the last one wins.
     */
    public void init(final CurrencyData currency, final List<PlayerBalanceData> playerBalances) {
        long balance = 0, moneyInPlay = 0;
        for (PlayerBalanceData playerBalanceData : playerBalances) {
            if (playerBalanceData.getCurrency() == currency.getId()) {
                if (playerBalanceData.getType() == AccountType.CASH_ON_TABLE.getValue()) {
                    moneyInPlay = playerBalanceData.getValue();
                    // The balance and in-play views are set only when a matching entry exists;
                    // otherwise they keep their previous text.
                    moneyInPlayTextView.setText(currency.getUserFriendlyValue(moneyInPlay));
                } else if (playerBalanceData.getType() == AccountType.CASH.getValue()) {
                    balance = playerBalanceData.getValue();
                    balanceTextView.setText(currency.getUserFriendlyValue(balance));
                }
            }
        }
        // Always written, even with no matches, in which case it shows the value for 0.
        moneyAvailableTextView.setText(currency.getUserFriendlyValue(balance - moneyInPlay));
    }
}

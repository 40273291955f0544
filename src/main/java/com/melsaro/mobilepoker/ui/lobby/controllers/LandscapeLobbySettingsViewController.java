/*
 * Fills the landscape lobby drawer's fixed balance views from the server's list of balance
 * entries. initView calls the base binding first and then looks up this variant's views inside the
 * left navigation view, so it must run before any update method. updateBalance scans the entries
 * for the primary currency and writes the cash and loyalty values directly. It then sums on-table
 * money plus on-table cash dollars into the in-play figure, and finally shows or hides the
 * cash-dollar row. showPoints toggles the loyalty row and its divider together.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.view.View;
import android.view.ViewGroup;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.CashDollarUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.List;

public class LandscapeLobbySettingsViewController extends LobbySettingsViewController {

    private PokerTextView balance;
    private PokerTextView points;
    private PokerTextView moneyOnTable;
    private View cashDollarContainer;
    private View cashDollarDivider;
    private PokerTextView cashDollarLabel;
    private PokerTextView cashDollarValue;

    private ViewGroup loyaltyContainer;
    private View loyaltyDivider;


    public LandscapeLobbySettingsViewController() {
    }

    @Override
    public void showPoints(boolean show) {
        // GONE rather than INVISIBLE, so a hidden loyalty row and its divider take no space in the
        // drawer.
        loyaltyContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        loyaltyDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateBalance(List<PlayerBalanceData> balanceDataList, CurrencyData primaryCurrency,
                              CurrencyData virtualCurrency, boolean showLoyaltyPoints) {
        // Sums the absolute values of this currency's CASH_ON_TABLE entries, e.g. entries of -200
        // and 50 give 250.
        float moneyOnTableMoney = 0;
        for (PlayerBalanceData playerBalanceData : balanceDataList) {
            // Entries in other currencies match no branch and are skipped; if several CASH entries
            // match, the last one's text stays.
            if (playerBalanceData.getCurrency() == primaryCurrency.getId() &&
                    playerBalanceData.getType() == AccountType.CASH.getValue()) {
                balance.setText(primaryCurrency.getUserFriendlyValue(playerBalanceData.getValue()));
            } else if (playerBalanceData.getCurrency() == primaryCurrency.getId() &&
                    playerBalanceData.getType() == AccountType.POINTS.getValue() && showLoyaltyPoints) {
                points.setText(FormattingUtil.getFormattedValue(playerBalanceData.getValue()));
            } else if (playerBalanceData.getCurrency() == primaryCurrency.getId() &&
                    playerBalanceData.getType() == AccountType.CASH_ON_TABLE.getValue()) {
                moneyOnTableMoney += Math.abs(playerBalanceData.getValue());
            }
        }
        // On-table cash dollars from CashDollarUtil are cast and added, so the in-play figure
        // covers both kinds of on-table money.
        float totalAmount = moneyOnTableMoney +
                (float) CashDollarUtil.getCashDollarOnTables(balanceDataList, primaryCurrency.getId());
        moneyOnTable.setText(primaryCurrency.getUserFriendlyValue(totalAmount));
        long cashDollarBalance = CashDollarUtil.getCashDollarBalance(balanceDataList, primaryCurrency.getId());
        updateCashDollarBalance(cashDollarBalance, primaryCurrency);
    }

    @Override
    protected void initView() {
        super.initView();
        // Every lookup below is scoped to the left navigation view, so these ids resolve inside
        // that drawer rather than anywhere in rootView.
        View navigationView = rootView.findViewById(R.id.nav_view_left);
        balance = (PokerTextView) navigationView.findViewById(R.id.navigation_item_available_number);
        points = (PokerTextView) navigationView.findViewById(R.id.navigation_item_points_number);
        moneyOnTable = (PokerTextView) navigationView.findViewById(R.id.navigation_item_on_table_number);
        cashDollarContainer = navigationView.findViewById(R.id.cash_dollar_container);
        cashDollarDivider = navigationView.findViewById(R.id.cash_dollar_divider);
        cashDollarLabel = (PokerTextView) navigationView.findViewById(R.id.navigation_item_cash_dollar_label);
        cashDollarValue = (PokerTextView) navigationView.findViewById(R.id.navigation_item_cash_dollar_number);

        loyaltyContainer = (ViewGroup) navigationView.findViewById(R.id.loyalty_container);
        loyaltyDivider = navigationView.findViewById(R.id.loyalty_divider);
    }

    private void updateCashDollarBalance(long cashDollarBalance, CurrencyData primaryCurrency) {
        // A zero or negative cash-dollar balance hides the container and divider, but the label
        // and value texts are still written.
        int visibility = (cashDollarBalance > 0) ? View.VISIBLE : View.GONE;
        cashDollarContainer.setVisibility(visibility);
        cashDollarDivider.setVisibility(visibility);
        cashDollarLabel.setText(context.getString(R.string.cash_dollar_available, primaryCurrency.getDisplaySymbol()));
        cashDollarValue.setText(primaryCurrency.getCashDollarUserFriendlyValue(cashDollarBalance));
    }
}

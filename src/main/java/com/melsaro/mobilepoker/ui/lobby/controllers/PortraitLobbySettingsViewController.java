/*
 * Rebuilds the portrait drawer's balance list from scratch on every updateBalance call. It clears
 * the container and builds rows for primary-currency entries other than on-table and cash-dollar
 * types. It then adds rows in a fixed order: available cash, cash dollars if positive, the in-play
 * total, loyalty points when shown, and the virtual currency when both a balance and its currency
 * data are present. Each row is inflated from the same balance item layout.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.CashDollarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PortraitLobbySettingsViewController extends LobbySettingsViewController {

    private LinearLayout balanceContainer;

    public PortraitLobbySettingsViewController() {
        super();
    }

    @Override
    public void updateBalance(List<PlayerBalanceData> balanceDataList, CurrencyData primaryCurrency,
                              CurrencyData virtualCurrency, boolean showLoyaltyPoints) {
        // Clearing first keeps repeated updates from stacking duplicate rows.
        balanceContainer.removeAllViews();
        // Keyed by account type, so a later entry of the same type replaces the earlier row; only
        // the CASH and POINTS rows are read back below.
        Map<AccountType, View> views = new HashMap<>();
        PlayerBalanceData virtualCurrencyBalance = null;
        // Absolute values are summed, so a negative on-table entry still adds to the total, e.g.
        // -300 and 100 give 400.
        long moneyOnTable = 0;
        for (PlayerBalanceData playerBalanceData : balanceDataList) {
            if (playerBalanceData.getCurrency() == primaryCurrency.getId()) {
                // on-table and cash dollar entries are handled separately and never count as virtual currency
                if (playerBalanceData.getType() == AccountType.CASH_ON_TABLE.getValue()) {
                    moneyOnTable += Math.abs(playerBalanceData.getValue());
                    continue;
                }
                if (playerBalanceData.getType() == AccountType.CASH_DOLLAR.getValue() ||
                        playerBalanceData.getType() == AccountType.CASH_DOLLAR_ON_TABLE.getValue()) {
                    continue;
                }
                View view = getBalanceChild(playerBalanceData, primaryCurrency,
                        showLoyaltyPoints, LayoutInflater.from(context), context);
                if (view != null) {
                    views.put(AccountType.getByValue(playerBalanceData.getType()), view);
                }
            }
            // This check runs for every entry, including other currencies, and the last
            // virtual-currency entry found is the one shown.
            if (CurrencyData.isVirtualCurrency(playerBalanceData.getCurrency())) {
                virtualCurrencyBalance = playerBalanceData;
            }
        }

        // Rows are added here in a fixed order, regardless of the order of the incoming entries.
        View cashView = views.get(AccountType.CASH);
        if (cashView != null) {
            balanceContainer.addView(cashView);
        }
        long cashDollarBalance = CashDollarUtil.getCashDollarBalance(balanceDataList, primaryCurrency.getId());
        if (cashDollarBalance > 0) {
            addCashDollarChild(primaryCurrency, cashDollarBalance, LayoutInflater.from(context));
        }
        // On-table cash dollars join the on-table sum, and the in-play row is added even when the
        // total is zero.
        moneyOnTable += CashDollarUtil.getCashDollarOnTables(balanceDataList, primaryCurrency.getId());
        addMoneyOnTableChild(primaryCurrency, moneyOnTable, LayoutInflater.from(context));

        if (showLoyaltyPoints) {
            View pointsView = views.get(AccountType.POINTS);
            if (pointsView != null) {
                balanceContainer.addView(pointsView);
            }
        }

        if (virtualCurrencyBalance != null && virtualCurrency != null) {
            addVirtualCurrency(virtualCurrency, virtualCurrencyBalance, LayoutInflater.from(context));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        balanceContainer = rootView.findViewById(R.id.navigation_item_portrait_balance_container);
    }

    private void addVirtualCurrency(CurrencyData currency, PlayerBalanceData data, LayoutInflater layoutInflater) {
        // Inflated with a null parent, so the item's root layout attributes are not applied and
        // addView supplies default layout params.
        View view = layoutInflater.inflate(R.layout.navigation_lobby_balance_item, null);
        PokerTextView balanceText = view.findViewById(R.id.balanceText);
        PokerTextView balanceValue = view.findViewById(R.id.balanceValue);
        // The label is the currency's name followed by a colon.
        balanceText.setText(String.format("%s:", currency.getName()));
        balanceValue.setText(currency.getUserFriendlyValue(data.getValue()));
        balanceContainer.addView(view);
    }

    private void addCashDollarChild(CurrencyData currency, long cashDollarBalance, LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.navigation_lobby_balance_item, null);
        PokerTextView balanceText = view.findViewById(R.id.balanceText);
        PokerTextView balanceValue = view.findViewById(R.id.balanceValue);
        balanceText.setText(context.getString(R.string.cash_dollar_available, currency.getDisplaySymbol()));
        balanceValue.setText(currency.getCashDollarUserFriendlyValue(cashDollarBalance));
        balanceContainer.addView(view);
    }


    private void addMoneyOnTableChild(CurrencyData currency, long moneyOnTable,
                                      LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.navigation_lobby_balance_item, null);
        PokerTextView balanceText = view.findViewById(R.id.balanceText);
        PokerTextView balanceValue = view.findViewById(R.id.balanceValue);
        balanceText.setText(R.string.in_play);
        balanceValue.setText(currency.getUserFriendlyValue(moneyOnTable));
        balanceContainer.addView(view);
    }


    /**
     * Builds one row for a primary-currency entry, or returns null for points when loyalty points
     * are hidden. Points show the raw number, cash is labelled as available, and any other type is
     * labelled with the currency's name. Both cash and other types are formatted through the
     * currency.
     */
    private View getBalanceChild(PlayerBalanceData playerBalanceData,
                                 CurrencyData primaryCurrency,
                                 boolean showLoyaltyPoints,
                                 LayoutInflater layoutInflater, Context context) {
        View view = layoutInflater.inflate(R.layout.navigation_lobby_balance_item, null);
        PokerTextView balanceText = view.findViewById(R.id.balanceText);
        PokerTextView balanceValue = view.findViewById(R.id.balanceValue);
        if (playerBalanceData.getType() == AccountType.POINTS.getValue()) {
            if (showLoyaltyPoints) {
                balanceText.setText(context.getString(R.string.loyalty_points));
                balanceValue.setText(String.valueOf(playerBalanceData.getValue()));
            } else {
                return null;
            }
        } else {
            if (playerBalanceData.getType() == AccountType.CASH.getValue()) {
                balanceText.setText(context.getString(R.string.available));
            } else {
                balanceText.setText(primaryCurrency.getName());
            }
            balanceValue.setText(primaryCurrency.getUserFriendlyValue(playerBalanceData.getValue()));
        }

        return view;
    }
}

/*
 * Shows the player's balances in the landscape settings panel. After the base setup, initView
 * looks up the left navigation panel and its three number fields: available, points and on table.
 * init shows or hides the loyalty block, and updateBalance writes values from server balance data
 * into the fields. initView must run before init and updateBalance, because both read the fields
 * it sets.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.List;

public class LandscapeTableSettingsViewController extends TableSettingsViewController {

    private PokerTextView balance;
    private PokerTextView moneyOnTable;
    private PokerTextView points;
    private View navViewLeft;

    @Override
    protected void initView() {
        super.initView();

        navViewLeft = rootView.findViewById(R.id.nav_view_left);
        balance = navViewLeft.findViewById(R.id.navigation_item_available_number);
        points = navViewLeft.findViewById(R.id.navigation_item_points_number);
        moneyOnTable = navViewLeft.findViewById(R.id.navigation_item_on_table_number);
    }

    @Override
    public void init(boolean showUserPoints) {
        super.init(showUserPoints);
        initLoyaltyPoints(showUserPoints);
    }

    private void initLoyaltyPoints(boolean showLoyaltyPoints) {
        View loyaltyContainer = navViewLeft.findViewById(R.id.loyalty_container);
        View loyaltyDivider = navViewLeft.findViewById(R.id.loyalty_divider);
        // The container and divider share one visibility, so the divider never shows without its
        // block. GONE also takes both out of the layout instead of leaving an empty gap.
        int visibility = showLoyaltyPoints ? View.VISIBLE : View.GONE;
        loyaltyContainer.setVisibility(visibility);
        loyaltyDivider.setVisibility(visibility);
    }

    @Override
    public void updateBalance(List<PlayerBalanceData> balanceData, CurrencyData currencyData) {
        float moneyOnTableBalance = 0f;
        // Entries in a currency other than currencyData's id are skipped, as are entries of any
        // other account type. Cash and points overwrite their text, so a later duplicate entry
        // wins, while on-table entries are added up.
        for (PlayerBalanceData balance : balanceData){
            if ((balance.getCurrency() == currencyData.getId()) &&
                    (balance.getType() == AccountType.CASH.getValue())) {
                this.balance.setText(currencyData.getUserFriendlyValue(balance.getValue()));
            } else if ((balance.getCurrency() == currencyData.getId()) &&
                    (balance.getType() == AccountType.POINTS.getValue())) {
                points.setText(FormattingUtil.getFormattedValue(balance.getValue()));
            } else if ((balance.getCurrency() == currencyData.getId()) &&
                    (balance.getType() == AccountType.CASH_ON_TABLE.getValue())) {
                // Math.abs makes the sign irrelevant: entries of -30 and 20 give a total of 50.
                moneyOnTableBalance += (float) Math.abs(balance.getValue());
            }
        }
        // This field is always rewritten, so an empty or unmatched list shows the formatted value
        // of 0 here. Cash and points keep their earlier text in that case.
        moneyOnTable.setText(currencyData.getUserFriendlyValue(moneyOnTableBalance));
    }
}

/*
 * Hosts the buy-chips dialog. `makeBundle` packs table data into the argument bundle that the
 * controller's `init` reads. `onDialogViewCreated` builds the controller variant matching the
 * layout picked by `getLayout`, then runs `init` with the arguments and any saved state. Saving
 * state and destroying the view are both forwarded to that controller, which stores the countdown
 * deadline and stops the timer.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class BuyChipsDialog extends StockDialogFragment {
    /**
     * Copies of the controller's keys; both sets must keep the same strings for the arguments and
     * saved state to be read back.
     */
    private static final String BUY_CHIPS_MIN_EXTRA = "buy_chips_min_extra";
    private static final String BUY_CHIPS_MAX_EXTRA = "buy_chips_max_extra";
    private static final String BUY_CHIPS_DEFAULT_EXTRA = "buy_chips_default_extra";
    private static final String BUY_CHIPS_TABLE_ID_EXTRA = "buy_chips_table_id_extra";
    private static final String BUY_CHIPS_MONEY_ON_THE_TABLE_EXTRA = "buy_chips_money_on_the_table_extra";
    private static final String BUY_CHIPS_CURRENCY = "buy_chips_currency";
    private static final String BUY_CHIPS_BALANCE_EXTRA = "buy_chips_balance_extra";
    private static final String BUY_CHIPS_CASH_DOLLAR_BALANCE_EXTRA = "buy_chips_cash_dollar_balance_extra";
    private static final String BUY_CHIPS_BIG_BLIND_EXTRA = "buy_chips_big_blind_extra";
    private static final String BUY_CHIPS_TIME_TO_BUY_SAVED_VALUE = "buy_chips_time_to_buy_saved_value";
    private static final String BUY_CHIPS_TIME_TO_BUY = "buy_chips_time_to_buy";
    public static final int TIME_UNSPECIFIED = -1;
    private static final String BUY_CHIPS_SMALL_BLIND = "buy_chips_small_blind";
    private static final String BUY_CHIPS_BLIND_LOW = "buy_chips_blind_low";
    private static final String BUY_CHIPS_BLIND_HIGH = "buy_chips_blind_high";

    /**
     * Created in `onDialogViewCreated`; `onDestroyView` and `onSaveInstanceState` call it without
     * a null check.
     */
    private BuyChipsBaseViewController buyChipsViewController;

    /**
     * `timeToBuy` is in seconds, because the controller multiplies it by 1000. Take-seat min,
     * default and max are stored in big blinds and scaled by the controller. The summary must be a
     * `RingSummariesData`, or the cast throws.
     */
    public static Bundle makeBundle(TableData tableData, long balance, long cashDollarBalance, long moneyOnTheTable, long timeToBuy) {
        RingSummariesData summary = (RingSummariesData) tableData.getTableSummariesData();
        // The table information's small blind is used when present and non-zero; otherwise the
        // summary's blind is used.
        long smallBlind = tableData.getTableInformation() != null && tableData.getTableInformation().getSmallBlind() != 0 ?
                tableData.getTableInformation().getSmallBlind() :
                tableData.getTableSummariesData().getBlind();
        long blindLow = summary.getBlind();
        // The same `calculateBigBlind` value fills both the high blind and the big-blind entry.
        long blindHigh = summary.calculateBigBlind();
        final Bundle bundle = new Bundle();
        bundle.putInt(BUY_CHIPS_TABLE_ID_EXTRA, tableData.getTableInformation().getId());
        bundle.putLong(BUY_CHIPS_MIN_EXTRA, summary.getTakeSeatMin());
        bundle.putLong(BUY_CHIPS_DEFAULT_EXTRA, summary.getTakeSeatDefault());
        bundle.putLong(BUY_CHIPS_MAX_EXTRA, summary.getTakeSeatMax());
        bundle.putLong(BUY_CHIPS_BALANCE_EXTRA, balance);
        bundle.putLong(BUY_CHIPS_CASH_DOLLAR_BALANCE_EXTRA, cashDollarBalance);
        bundle.putLong(BUY_CHIPS_MONEY_ON_THE_TABLE_EXTRA, moneyOnTheTable);
        bundle.putLong(BUY_CHIPS_BIG_BLIND_EXTRA, summary.calculateBigBlind());
        bundle.putLong(BUY_CHIPS_TIME_TO_BUY, timeToBuy);
        bundle.putLong(BUY_CHIPS_SMALL_BLIND, smallBlind);
        bundle.putLong(BUY_CHIPS_BLIND_LOW, blindLow);
        bundle.putLong(BUY_CHIPS_BLIND_HIGH, blindHigh);
        bundle.putSerializable(BUY_CHIPS_CURRENCY, tableData.getCurrencyData());
        return bundle;
    }

    @Override
    protected int getLayout() {
        // The same `isCantobyte` check picks the controller below, so each controller binds
        // against the layout it expects.
        return isCantobyte() ? R.layout.dialog_cantobyte_buy_chips_layout : R.layout.dialog_buy_chips_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        if (isCantobyte())
            buyChipsViewController = StockViewController.Factory.create(new CantobyteBuyChipsViewController(), getStockActivity(), this, view);
        else
            buyChipsViewController = StockViewController.Factory.create(new BuyChipsViewController(), getStockActivity(), this, view);
        // Runs once the view exists. A non-null `savedInstanceState` after recreation carries the
        // deadline that the controller restores.
        buyChipsViewController.init(getArguments(), savedInstanceState);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so it no longer updates the label or dismisses once the view is
        // gone.
        buyChipsViewController.cancelTimer();
        super.onDestroyView();
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }

    @Override
    protected boolean showLogo() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds the controller's deadline to the same bundle that `init` later receives as saved
        // state.
        buyChipsViewController.saveBundleState(outState);
    }
}

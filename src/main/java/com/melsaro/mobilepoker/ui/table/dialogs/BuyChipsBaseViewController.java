/*
 * Drives a buy-chips dialog. `init` reads the buy-in limits (counted in big blinds), the balances,
 * the blinds and a countdown from the argument bundle. It turns them into a chip range, clamps
 * that range, and wires the buttons that subclasses expose through the abstract getters. A buy
 * click parses the typed amount and scales it by the currency multiplier. If the amount is in
 * range, it sends a buy request and then a ready-status request before dismissing. While the
 * countdown runs it keeps the remaining time in `timeMilliseconds`, which `saveBundleState` stores
 * as a deadline that `init` turns back into remaining time; `cancelTimer` stops the countdown.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalResetPlayerRebuyDataRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyChipsRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePlayerStatusRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.math.BigDecimal;

/**
 * `init` calls every abstract view getter (buy, edit text, time text, max, min, cancel), so a
 * subclass must return real views from them by the time `init` runs.
 */
abstract class BuyChipsBaseViewController extends StockViewController<Void> {
    /**
     * These keys are kept as separate copies in `BuyChipsDialog`, which writes the arguments and
     * the saved state, so each string must stay identical in both classes.
     */
    private static final String BUY_CHIPS_MIN_EXTRA = "buy_chips_min_extra";
    private static final String BUY_CHIPS_MAX_EXTRA = "buy_chips_max_extra";
    private static final String BUY_CHIPS_DEFAULT_EXTRA = "buy_chips_default_extra";
    private static final String BUY_CHIPS_BALANCE_EXTRA = "buy_chips_balance_extra";
    private static final String BUY_CHIPS_CASH_DOLLAR_BALANCE_EXTRA = "buy_chips_cash_dollar_balance_extra";
    private static final String BUY_CHIPS_BIG_BLIND_EXTRA = "buy_chips_big_blind_extra";
    private static final String BUY_CHIPS_MONEY_ON_THE_TABLE_EXTRA = "buy_chips_money_on_the_table_extra";
    private static final String BUY_CHIPS_TABLE_ID_EXTRA = "buy_chips_table_id_extra";
    private static final String BUY_CHIPS_TIME_TO_BUY = "buy_chips_time_to_buy";
    private static final String BUY_CHIPS_SMALL_BLIND = "buy_chips_small_blind";
    private static final String BUY_CHIPS_BLIND_LOW = "buy_chips_blind_low";
    private static final String BUY_CHIPS_BLIND_HIGH = "buy_chips_blind_high";
    private static final String BUY_CHIPS_CURRENCY = "buy_chips_currency";
    private static final String BUY_CHIPS_TIME_TO_BUY_SAVED_VALUE = "buy_chips_time_to_buy_saved_value";
    /**
     * Serves as the default for both the saved deadline and the argument time, meaning no time was
     * given.
     */
    public static final int TIME_UNSPECIFIED = -1;

    /**
     * Remaining time in milliseconds; it stays -1 until a saved deadline is restored or the
     * argument value is read.
     */
    private long timeToBuyMilliseconds = TIME_UNSPECIFIED;

    protected int tableId;
    /**
     * After `init`, `min` and `max` are chip counts for chips to add (not a target stack);
     * `defaultValue` is a chip count that does not subtract what is already on the table.
     */
    protected long min;
    protected long max;
    protected long defaultValue;
    protected long balance;
    protected long cashBalance;
    protected long cashDollarBalance;
    /**
     * True when the player already has chips on the table but the total balance cannot reach the
     * top-up minimum; the buy button then sends the whole balance.
     */
    protected boolean shouldAllowBuyUnderMinimum;
    protected long bigBlind;
    protected long smallBlind;
    protected long blindLow;
    protected long blindHigh;
    protected long moneyOnTheTable;
    /**
     * Copies of the clamped `min` and `max`, taken once in `init` and checked by the buy click.
     */
    protected long maxLimit;
    protected long minLimit;

    @SuppressWarnings("ConstantConditions")
    public void init(final Bundle arguments, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The saved value is an absolute deadline; turn it back into remaining time
            final long timeToBuyFromSavedState = savedInstanceState.getLong(BUY_CHIPS_TIME_TO_BUY_SAVED_VALUE, TIME_UNSPECIFIED);
            if (timeToBuyFromSavedState != TIME_UNSPECIFIED)
                timeToBuyMilliseconds = timeToBuyFromSavedState - System.currentTimeMillis();
        }

        // The currency is needed for every formatted value below, so missing currency stops `init`
        // here.
        currency = (CurrencyData) arguments.getSerializable(BUY_CHIPS_CURRENCY);
        if (currency == null) {
            throw new IllegalArgumentException("Must provide currency!");
        }
        smallBlind = arguments.getLong(BUY_CHIPS_SMALL_BLIND);
        cashBalance = arguments.getLong(BUY_CHIPS_BALANCE_EXTRA);
        cashDollarBalance = arguments.getLong(BUY_CHIPS_CASH_DOLLAR_BALANCE_EXTRA);
        // `balance` adds the cash and cash-dollar amounts and drives clamping and the
        // under-minimum buy; `cashBalance` alone is kept for display.
        balance = cashBalance + cashDollarBalance;

        tableId = arguments.getInt(BUY_CHIPS_TABLE_ID_EXTRA);
        moneyOnTheTable = arguments.getLong(BUY_CHIPS_MONEY_ON_THE_TABLE_EXTRA);
        bigBlind = arguments.getLong(BUY_CHIPS_BIG_BLIND_EXTRA);
        // Arguments are in big blinds and the chips already on the table are subtracted. With a
        // minimum of 20, `bigBlind` 50 and 300 on the table, `min` is 20 * 50 - 300 = 700.
        min = arguments.getLong(BUY_CHIPS_MIN_EXTRA) * bigBlind - moneyOnTheTable;
        max = arguments.getLong(BUY_CHIPS_MAX_EXTRA) * bigBlind - moneyOnTheTable;
        defaultValue = arguments.getLong(BUY_CHIPS_DEFAULT_EXTRA) * bigBlind;
        blindLow = arguments.getLong(BUY_CHIPS_BLIND_LOW);
        blindHigh = arguments.getLong(BUY_CHIPS_BLIND_HIGH);

        // Uses `min` before clamping: with 300 on the table, `min` 700 and `balance` 500, this is
        // true.
        shouldAllowBuyUnderMinimum = moneyOnTheTable > 0 && balance < min;

        // Clamp the buy-in range to the balance and the big blind
        if (min > balance) {
            min = balance;
        }
        // Lifts a small minimum to one big blind when `max` is above it: `min` 20 with `bigBlind`
        // 50 and `max` 1000 gives `min` 50.
        if (min < bigBlind && max > bigBlind) {
            min = bigBlind;
        }
        // When both are under the big blind, min becomes max. With bigBlind 50 and max 30, min
        // is 30.
        if (min < bigBlind && max < bigBlind) {
            min = max;
        }
        // `max` is clamped to the balance only after the `min` adjustments above.
        if (max > balance) {
            max = balance;
        }
        // The default is capped by `max` but is not raised to `min`.
        if (defaultValue > max) {
            defaultValue = max;
        }

        // Must run after `currency` is set, since it formats the cash-dollar balance with it.
        initCashDollarBalance();

        prettyMin = currency.getUserFriendlyValue(min, false);
        prettyMax = currency.getUserFriendlyValue(max, false);
        prettyDefault = currency.getUserFriendlyValue(defaultValue, false);

        // The argument is read only when no saved deadline was restored, and it is in seconds: 30
        // becomes 30000.
        if (timeToBuyMilliseconds == TIME_UNSPECIFIED) {
            timeToBuyMilliseconds = arguments.getLong(BUY_CHIPS_TIME_TO_BUY, TIME_UNSPECIFIED) * 1000;
        }

        // A missing argument gives -1 * 1000 = -1000, and an expired restore gives zero or less;
        // either way no timer is created.
        if (timeToBuyMilliseconds > 0) {
            // Ticks every 500 ms. The label shows whole seconds by integer division, so 29600 ms
            // displays as 29.
            countDownTimer = new CountDownTimer(timeToBuyMilliseconds, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // This is the value `saveBundleState` turns into a deadline.
                    timeMilliseconds = millisUntilFinished;
                    getTimeToBuyText().setText(context.getString(R.string.buy_chips_time_remaining, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // Running out of time closes the dialog without sending any request.
                    dismiss();
                    this.cancel();
                }
            }.start();
        }

        minLimit = min;
        maxLimit = max;

        getButtonBuyChips().setOnClickListener(v -> {
            final String text = String.valueOf(getAddChipsValueEditText().getText()).trim();

            // This path ignores the typed text and buys the entire combined balance, then marks
            // the player ready.
            if (shouldAllowBuyUnderMinimum) {
                stockActivity.sendMessage(BuyChipsRequest.create(tableId, balance));
                stockActivity.sendMessage(ChangePlayerStatusRequest.create(tableId, PlayerStatus.READY.getValue()));
                dismiss();
                return;
            }
            // Empty input does nothing and shows no error.
            if (TextUtils.isEmpty(text)) {
                return;
            }

            double calculatedPrettyValue = FormattingUtil.getValueFromString(text);
            // The typed amount is in display units. The multiplier converts it to chips through
            // `BigDecimal`, so with a multiplier of 100, 12.5 becomes 1250.
            double chips = BigDecimal.valueOf(calculatedPrettyValue).multiply(BigDecimal.valueOf(currency.getMultiplier())).doubleValue();

            // An amount above the limit is replaced by the formatted max and is not sent; an
            // amount below the minimum only gets an error.
            if (chips > maxLimit) {
                getAddChipsValueEditText().setText(prettyMax);
                getAddChipsValueEditText().setSelection(getAddChipsValueEditText().getText().length());
            } else if (chips < minLimit) {
                getAddChipsValueEditText().setError("Amount smaller than the minimum.");
            } else {

                // Local rebuy data is reset first, then the buy, then the ready status, in that
                // order.
                stockActivity.sendLocalMessage(LocalResetPlayerRebuyDataRequest.create());

                // The cast drops any fractional chips.
                stockActivity.sendMessage(BuyChipsRequest.create(tableId, (long) chips));
                stockActivity.sendMessage(ChangePlayerStatusRequest.create(tableId, PlayerStatus.READY.getValue()));
                dismiss();
            }
        });
        getButtonCancel().setOnClickListener(v -> onButtonCancelClick());
        getButtonMax().setOnClickListener(v -> onButtonMaxClick());
        getButtonMin().setOnClickListener(v -> onButtonMinClick());
    }

    private void initCashDollarBalance() {
        // The cash-dollar section exists only in some layouts; without the container, the label
        // and balance views are not looked up.
        View $view = rootView.findViewById(R.id.buy_chips_dialog_cash_dollar_container);
        if ($view == null) {
            return;
        }
        $view.setVisibility(cashDollarBalance > 0 ? View.VISIBLE : View.GONE);
        PokerTextView $label = rootView.findViewById(R.id.buy_chips_dialog_cash_dollar_label);
        PokerTextView $balance = rootView.findViewById(R.id.buy_chips_dialog_cash_dollar_balance);
        $label.setText(context.getString(R.string.cash_dollar_balance, currency.getDisplaySymbol()));
        // The container is hidden when there is no cash-dollar balance, but its texts are still
        // filled.
        $balance.setText(currency.getCashDollarUserFriendlyValue(cashDollarBalance));
    }

    abstract View getButtonBuyChips();

    abstract PokerEditText getAddChipsValueEditText();

    /**
     * A player who already has chips on the table stays ready; a player with none leaves the seat.
     */
    protected void onButtonCancelClick() {
        stockActivity.sendLocalMessage(LocalResetPlayerRebuyDataRequest.create());
        if (moneyOnTheTable > 0) {
            stockActivity.sendMessage(ChangePlayerStatusRequest.create(tableId, PlayerStatus.READY.getValue()));
        } else {
            stockActivity.sendMessage(ChangePlayerStatusRequest.create(tableId, PlayerStatus.LEAVE_SEAT.getValue()));
        }
        dismiss();
    }

    protected void onButtonMaxClick() {
        // Moving the cursor to the end and clearing any error left by an earlier below-minimum
        // attempt.
        getAddChipsValueEditText().setText(prettyMax);
        getAddChipsValueEditText().setSelection(getAddChipsValueEditText().getText().length());
        getAddChipsValueEditText().setError(null);
    }

    protected void onButtonMinClick() {
        getAddChipsValueEditText().setText(prettyMin);
        getAddChipsValueEditText().setSelection(getAddChipsValueEditText().getText().length());
        getAddChipsValueEditText().setError(null);
    }

    public void saveBundleState(final Bundle outState) {
        // Stores an absolute deadline so that time spent while recreated still counts. Before any
        // tick `timeMilliseconds` is 0, so the deadline equals the save time and a restore starts
        // no timer.
        outState.putLong(BUY_CHIPS_TIME_TO_BUY_SAVED_VALUE, System.currentTimeMillis() + timeMilliseconds);
    }

    abstract PokerTextView getTimeToBuyText();

    abstract View getButtonMax();

    abstract View getButtonMin();

    abstract View getButtonCancel();

    private CountDownTimer countDownTimer;
    private long timeMilliseconds;
    /**
     * Formatted in `init` from the clamped values, and used for button labels and for text
     * refills.
     */
    protected String prettyMin;
    protected String prettyMax;
    protected String prettyDefault;
    protected CurrencyData currency;

    /**
     * The reference is cleared, so further calls do nothing.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}

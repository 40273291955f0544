/*
 * Standard-layout variant of the buy-chips controller. `initView` binds the views by id and the
 * getters hand them to the base class. `init` runs the base setup first, then labels the min and
 * max buttons with the formatted limits, shows the cash balance and prefills the default amount.
 * In the under-minimum case it hides the amount controls and shows a line offering the whole
 * balance instead.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.os.Bundle;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

public class BuyChipsViewController extends BuyChipsBaseViewController {
    private PokerButton btnMin;
    private PokerButton btnMax;
    private PokerEditText addChipsValueEditText;
    private PokerButton btnBuyChips;
    private PokerButton btnCancel;
    private PokerTextView timeToBuyTextView;
    private PokerTextView txtBalance;
    private PokerTextView addAllTextView;

    @Override
    protected void initView() {
        // These fields stay null until this runs, and every getter below returns them.
        timeToBuyTextView = rootView.findViewById(R.id.buy_chips_dialog_time_to_buy);
        btnMin = rootView.findViewById(R.id.buy_chips_dialog_min);
        btnMax = rootView.findViewById(R.id.buy_chips_dialog_max);
        txtBalance = rootView.findViewById(R.id.buy_chips_dialog_balance);
        btnBuyChips = rootView.findViewById(R.id.buy_chips_dialog_buy);
        btnCancel = rootView.findViewById(R.id.buy_chips_dialog_cancel);
        addChipsValueEditText = rootView.findViewById(R.id.buy_chips_dialog_chips_amount);
        addAllTextView = rootView.findViewById(R.id.buy_chips_dialog_add_all);
    }

    @Override
    public void init(Bundle arguments, Bundle savedInstanceState) {
        // The base `init` must come first because it sets the pretty strings, the limits and
        // `shouldAllowBuyUnderMinimum` used below.
        super.init(arguments, savedInstanceState);
        this.btnMin.setText(String.format("%s %s", context.getString(R.string.min), prettyMin));
        // A button is disabled when its limit is zero or less; for example, a zero balance clamps
        // `max` to 0.
        this.btnMin.setEnabled(min > 0);
        this.btnMax.setText(String.format("%s %s", context.getString(R.string.max), prettyMax));
        this.btnMax.setEnabled(max > 0);
        // Shows only the cash balance, while the under-minimum line below uses the combined
        // balance.
        this.txtBalance.setText(currency.getUserFriendlyValue(cashBalance));
        this.addChipsValueEditText.setText(prettyDefault);

        if (shouldAllowBuyUnderMinimum) {
            this.btnMax.setVisibility(View.INVISIBLE);
            this.btnMin.setVisibility(View.INVISIBLE);
            // The buttons keep their space while the edit text collapses; the buy click ignores
            // the text in this case anyway.
            addChipsValueEditText.setVisibility(View.GONE);
            addAllTextView.setVisibility(View.VISIBLE);
            // Offers the combined balance, the same amount the buy click sends on this path.
            addAllTextView.setText(context.getString(R.string.add_amount_to_table, currency.getUserFriendlyValue(balance)));
        }
    }

    @Override
    View getButtonMax() {
        return btnMax;
    }

    @Override
    View getButtonMin() {
        return btnMin;
    }

    @Override
    View getButtonCancel() {
        return btnCancel;
    }

    @Override
    PokerEditText getAddChipsValueEditText() {
        return addChipsValueEditText;
    }

    @Override
    View getButtonBuyChips() {
        return btnBuyChips;
    }

    @Override
    PokerTextView getTimeToBuyText() {
        return timeToBuyTextView;
    }
}

/*
 * Binds the buy-chips dialog layout to the buy-in amounts held by the base controller. initView
 * looks up every widget and sets the fixed labels. init then lets the base class fill the amounts
 * before it sets up the slider, its step arrows, the min/max buttons and the amount field. The
 * slider and the amount field stay in step through the seek listener, which rewrites the field on
 * every progress change. The getters hand the base class the views found in initView, so they
 * return null until initView has run.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.table.customViews.slider.BuyChipsSlider;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

public class CantobyteBuyChipsViewController extends BuyChipsBaseViewController {

    private PokerTextView balanceLabel;
    private PokerEditText addChipsValueEditText;
    private PokerTextView blindsLabel;
    private PokerTextView blindsValue;
    private PokerTextView txtBalance;
    private PokerTextView sliderMinValue;
    private PokerTextView sliderMaxValue;
    private PokerTextView timeToBuyTextView;
    private PokerButton btnBuyChips;
    private PokerButton btnCancel;
    private ImageView sliderLeftButton;
    private ImageView sliderRightButton;
    private BuyChipsSlider slider;
    private ViewGroup btnMax;
    private ViewGroup btnMin;

    @Override
    protected void initView() {
        blindsLabel = rootView.findViewById(R.id.blinds_label);
        blindsValue = rootView.findViewById(R.id.blinds_value);
        balanceLabel = rootView.findViewById(R.id.balanceLabel);
        txtBalance = rootView.findViewById(R.id.buy_chips_dialog_balance);
        btnCancel = rootView.findViewById(R.id.buy_chips_dialog_cancel);
        btnBuyChips = rootView.findViewById(R.id.buy_chips_dialog_buy);
        addChipsValueEditText = rootView.findViewById(R.id.buy_chips_dialog_chips_amount);
        // Clearing the background removes the EditText's default underline drawable, so the field
        // shows only its text.
        addChipsValueEditText.setBackground(null);
        sliderMinValue = rootView.findViewById(R.id.slider_min_value);
        sliderMaxValue = rootView.findViewById(R.id.slider_max_value);
        sliderLeftButton = rootView.findViewById(R.id.slider_left);
        sliderRightButton = rootView.findViewById(R.id.slider_right);
        btnMax = rootView.findViewById(R.id.buy_chips_dialog_max);
        btnMin = rootView.findViewById(R.id.buy_chips_dialog_min);
        slider = rootView.findViewById(R.id.slider);
        timeToBuyTextView = rootView.findViewById(R.id.buy_chips_dialog_time_to_buy);

        // Each label is the shared string resource with a colon appended in code.
        String blindsStr = context.getString(R.string.blinds) + ":";
        blindsLabel.setText(blindsStr);
        String yourBalanceStr = context.getString(R.string.tab_balance) + ":";
        balanceLabel.setText(yourBalanceStr);
    }

    @Override
    public void init(Bundle arguments, Bundle savedInstanceState) {
        // super.init must run first, because min, max, the blinds, the limits, the default and the
        // pretty strings read below are inherited fields this class never sets.
        super.init(arguments, savedInstanceState);

        String blindsStr = currency.getUserFriendlyValue(blindLow) + " / " + currency.getUserFriendlyValue(blindHigh);
        blindsValue.setText(blindsStr);

        // A collapsed range leaves nothing to choose. For example, min = max = 500 disables the
        // slider, both arrows and the amount field, and pins the slider at 500.
        boolean sliderDisabled = min == max;

        if (sliderDisabled) {
            slider.setDisabledBackgroundProgressColor(ResourcesCompat.getColor(context.getResources(), R.color.cantobyte_edittext_default, context.getTheme()));
        }

        // When disabled, the slider range starts at 0 with a step of 0 and the thumb at max, so
        // the bar draws fully filled in the disabled colour set above.
        slider.setMin(sliderDisabled ? 0 : min);
        slider.setMax(max);
        slider.setSegmentValue(sliderDisabled ? 0 : smallBlind);
        slider.setEnabled(!sliderDisabled);
        slider.setCurrentPot(sliderDisabled ? max : defaultValue, false);
        // Every progress change rewrites the amount field, so the field mirrors the slider. Unlike
        // the blinds and balance text, this formatting passes false as its second argument.
        slider.setOnSeekBarChangeListener((seekBar, progress) -> addChipsValueEditText.setText(currency.getUserFriendlyValue(progress, false)));
        sliderLeftButton.setEnabled(!sliderDisabled);
        sliderLeftButton.setOnClickListener(v -> {
            // A left step moves down by one small blind and is clamped to minLimit, not min. For
            // example, pot 1000, small blind 50 and minLimit 980 give 950, which is raised to 980.
            long currentValue = slider.getCurrentPot() - smallBlind;
            if (currentValue <= minLimit) {
                slider.setCurrentPot(minLimit, false);
            } else {
                slider.setCurrentPot(currentValue, false);
            }
        });
        sliderRightButton.setEnabled(!sliderDisabled);
        sliderRightButton.setOnClickListener(v -> {
            // A right step moves up by one small blind and is clamped to maxLimit. For example,
            // pot 1900, small blind 200 and maxLimit 2000 give 2100, which is capped at 2000.
            long currentValue = slider.getCurrentPot() + smallBlind;
            if (currentValue >= maxLimit) {
                slider.setCurrentPot(maxLimit, false);
            } else {
                slider.setCurrentPot(currentValue, false);
            }
        });
        sliderMinValue.setText(String.format("%s", prettyMin));
        // The min and max shortcuts are enabled only for an adjustable range whose bound is above
        // zero.
        btnMin.setEnabled(!sliderDisabled && min > 0);
        sliderMaxValue.setText(String.format("%s", prettyMax));
        btnMax.setEnabled(!sliderDisabled && max > 0);
        txtBalance.setText(currency.getUserFriendlyValue(cashBalance));
        addChipsValueEditText.setText(prettyDefault);
        addChipsValueEditText.setEnabled(!sliderDisabled);

        // When buying under the minimum is allowed, the min/max shortcuts are hidden but keep
        // their space (INVISIBLE). The amount field is removed entirely (GONE), which leaves the
        // slider and arrows as the only input.
        if (shouldAllowBuyUnderMinimum) {
            btnMax.setVisibility(View.INVISIBLE);
            btnMin.setVisibility(View.INVISIBLE);
            addChipsValueEditText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onButtonMaxClick() {
        // The base handling runs first, then the slider jumps to maxLimit, and its listener
        // updates the amount field.
        super.onButtonMaxClick();
        slider.setCurrentPot(maxLimit, false);
    }

    @Override
    protected void onButtonMinClick() {
        super.onButtonMinClick();
        // Mirrors the max button: after the base handling, the slider jumps to minLimit rather
        // than min.
        slider.setCurrentPot(minLimit, false);
    }

    /**
     * This accessor and the ones below expose the views from initView so that the base class can
     * attach its own handling.
     */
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

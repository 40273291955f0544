/*
 * Asks for a whole percentage from 10 to 90 for one post-flop bet button and saves it as a
 * fraction through CustomizePreferences. The caller builds the arguments with makeBundle and
 * registers an OnDismissListener through setListener. OK saves a valid entry and reports the new
 * index. Cancel saves nothing and reports the previous index, so the caller can restore the
 * spinner's earlier selection.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

public class EnterPercentDialog extends StockDialogFragment {

    public static String TAG = "EnterPercentDialog";

    private static final String SPINNER_TAG = TAG + "_spinner_tag";
    private static final String PREVIOUS_INDEX = TAG + "_previous_index";
    private static final String INDEX = TAG + "_index";
    private static final String BUTTON_ID = TAG + "_button_id";
    private static final String CURRENT_VALUE = TAG + "_current_value";

    /**
     * Receives the spinner tag from the arguments and the index the caller should show: the new
     * index after a save, the previous one after Cancel.
     */
    public interface OnDismissListener {

        void onClose(String spinnerTag, int index);
    }

    private OnDismissListener onDismissListener;

    public static Bundle makeBundle(String spinnerTag, int previousIndex, int index, int buttonId, double currentValue) {
        Bundle args = new Bundle();
        args.putString(SPINNER_TAG, spinnerTag);
        args.putInt(PREVIOUS_INDEX, previousIndex);
        args.putInt(INDEX, index);
        args.putInt(BUTTON_ID, buttonId);
        // Converts the fraction to a whole percent by rounding to hundredths of a percent and then
        // dropping the remainder with integer division. For example, 0.6666 gives 6666 and then
        // 66.
        args.putInt(CURRENT_VALUE, (int) (Math.round(currentValue * 10000) / 100));
        return args;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_enter_percent_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.button_percent;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, final AlertDialog.Builder builder, Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        int currentValue = arguments.getInt(CURRENT_VALUE);
        final PokerEditText percentValueEditText = view.findViewById(R.id.percent_value_edit_text);
        // A current value of 0 leaves the field empty instead of showing 0.
        if (currentValue > 0) {
            percentValueEditText.setText(String.valueOf(currentValue));
        }
        PokerButton okButton = view.findViewById(R.id.enter_percent_ok_button);
        PokerButton cancelButton = view.findViewById(R.id.enter_percent_cancel_button);
        okButton.setOnClickListener(v -> {
            String value = percentValueEditText.getNonNullText();
            if (validate(value)) {
                // getValue is reached only after validate has accepted the text, so its parse
                // cannot throw here; an entry of 40 is saved as 0.4.
                CustomizePreferences.putPostFlopButtonPercent(getContext(), getValue(value), arguments.getInt(BUTTON_ID));
                if (onDismissListener != null) {
                    onDismissListener.onClose(arguments.getString(SPINNER_TAG), arguments.getInt(INDEX));
                }
                dismiss();
            } else {
                percentValueEditText.setError(getString(R.string.enter_form_10_to_90_percent));
            }
        });
        cancelButton.setOnClickListener(v -> {
            if (onDismissListener != null) {
                onDismissListener.onClose(arguments.getString(SPINNER_TAG), arguments.getInt(PREVIOUS_INDEX));
            }
            dismiss();
        });
        return builder.create();
    }

    /**
     * The divisor 100D forces floating-point division, so 25 becomes 0.25 rather than 0.
     */
    private double getValue(String value){
        int intValue = Integer.parseInt(value);
        return intValue / 100D;
    }

    /**
     * Integer.parseInt rejects empty text, decimals and spaces. The range check accepts 10 through
     * 90 inclusive, so 9 and 91 both fail.
     */
    private boolean validate(String value) {
        try {
            int percentageValue = Integer.parseInt(value);
            if (percentageValue >= 10 && percentageValue <= 90) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void setListener(OnDismissListener listener) {
        onDismissListener = listener;
    }


}

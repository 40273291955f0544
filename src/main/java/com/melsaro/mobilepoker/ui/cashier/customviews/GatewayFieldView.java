/*
 * Shows one payment gateway input as either a text box or a dropdown, chosen by the field data's
 * view type, and keeps that PaymentGatewayFieldData's current value in step with user input. Every
 * constructor inflates the same layout and registers the text callback. initGatewayView must then
 * be called before the callbacks, validate or isValid, since they all read fieldData. Text edits
 * store the value and check it with a UIValidationController using the field's regex and required
 * flag, showing a checkmark on success or the validator's message as the edit text error
 * otherwise. Dropdown picks only store the chosen value.
 */
package com.melsaro.mobilepoker.ui.cashier.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayFieldData;
import com.melsaro.mobilepoker.ui.cashier.UIValidationController;
import com.melsaro.mobilepoker.ui.views.text.OnTextChange;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class GatewayFieldView extends RelativeLayout implements OnTextChange, PokerSpinner.OnItemSelectedListener<PokerSpinner.PokerSpinnerItem> {

    /**
     * One validator per view; each validate call overwrites its error message, so the message is
     * read right after validating.
     */
    private final UIValidationController uiValidationController = new UIValidationController();
    private PokerSpinner<PokerSpinner.PokerSpinnerItem> spinner;
    private PokerEditText editText;
    private PaymentGatewayFieldData fieldData;
    private ImageView validImageView;

    public GatewayFieldView(Context context) {
        super(context);
        initializeViews(getContext());
    }

    public GatewayFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(getContext());
    }

    public GatewayFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(getContext());
    }

    public GatewayFieldView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeViews(getContext());
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.gateway_field_layout, this);
        spinner = rootView.findViewById(R.id.gatewayFieldSpinner);
        editText = rootView.findViewById(R.id.gatewayFieldEditText);
        validImageView = rootView.findViewById(R.id.gatewayFieldImageValid);
        validImageView.setImageDrawable(
            ResourcesCompat.getDrawable(context.getResources(), R.drawable.checkmark, context.getTheme()));
        editText.setOnTextChangeCallback(this);
    }

    public void initGatewayView(PaymentGatewayFieldData fieldData, String hint) {
        this.fieldData = fieldData;
        // Only "text" and "dropdown" are handled; any other type leaves both views' visibility
        // unchanged.
        switch (fieldData.getTypeOfView()) {
            case "text": {
                AndroidUtil.showView(editText);
                AndroidUtil.hideView(spinner);
                editText.setHint(hint);
                editText.setInputType(fieldData.getParsedInputType());
                editText.setText(this.fieldData.getCurrentValue());
                break;
            }

            case "dropdown": {
                AndroidUtil.hideView(editText);
                AndroidUtil.showView(spinner);
                List<String> values = fieldData.getValues();
                spinner.setItems(PokerSpinner.createFromStringItems(values));
                spinner.setOnItemSelectedListener(this);
                spinner.setLabelText(hint);
                // Saved first because the next two lines overwrite the current value with the
                // first item.
                String storedValue = this.fieldData.getCurrentValue();
                spinner.setSelection(0);
                this.fieldData.setCurrentValue(spinner.getSelectedItem().getValue());
                // For values [A, B, C] with stored "B", selection ends at 1 with value "B"; with
                // stored "Z", which is not listed, selection stays at 0 and the value becomes A.
                for(int i = 0 ; i < values.size(); i++) {
                    if(values.get(i).equals(storedValue)) {
                        spinner.setSelection(i); // Select the item matching the current value
                        this.fieldData.setCurrentValue(storedValue);
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onItemSelected(int position, PokerSpinner.PokerSpinnerItem currentItem) {
        // Dropdown choices are stored without validation; isValid still checks them later.
        String value = currentItem.getValue(getContext());
        fieldData.setCurrentValue(value);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Skips empty text that replaced nothing (before == 0); clearing existing text has before
        // > 0, so the empty value is still stored and validated.
        if (TextUtils.isEmpty(charSequence) && before == 0) {
            return;
        }
        // Store and validate the changed text
        String value = charSequence.toString();
        fieldData.setCurrentValue(value);
        validate(value);
    }

    private boolean validate(String value) {
        boolean isValid = uiValidationController.validate(value, fieldData.getRegex(), fieldData.isRequired());
        // The checkmark is shown only for a valid value; GONE also removes it from layout.
        validImageView.setVisibility(isValid ? VISIBLE : GONE);
        // A null error clears any message left from an earlier failed check.
        editText.setError(isValid ? null : uiValidationController.getErrorMessage());
        return isValid;
    }

    public String getValue() {
        // Reads the edit text itself, so for a dropdown field this is the hidden text box's
        // content; the field data holds the selected value.
        return editText.getText().toString();
    }

    public PaymentGatewayFieldData getPaymentGatewayFieldData() {
        return fieldData;
    }

    public boolean isValid() {
        // Checks the stored value, so dropdown fields are covered too, and refreshes the checkmark
        // and error as a side effect.
        return validate(fieldData.getCurrentValue());
    }
}

/*
 * Describes one input field of a payment form, read from JSON, together with the value the user
 * has entered, held in currentValue. The copy constructor copies every field, including
 * currentValue. getParsedInputType turns the inputType string into Android InputType flags for an
 * edit box.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import android.text.InputType;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class PaymentGatewayFieldData implements Serializable {
    public PaymentGatewayFieldData(){}

    /**
     * Copies references only, so the copy and the source share the same hints array and values
     * list, and changes to either are seen by both.
     */
    public PaymentGatewayFieldData(PaymentGatewayFieldData valueToClone) {
        this.fieldName = valueToClone.fieldName;
        this.hints = valueToClone.hints;
        this.regex = valueToClone.regex;
        this.typeOfView = valueToClone.typeOfView;
        this.required = valueToClone.required;
        this.shouldCacheIt = valueToClone.shouldCacheIt;
        this.inputType = valueToClone.inputType;
        this.currentValue = valueToClone.currentValue;
        this.values = valueToClone.values;
        this.isAmountField = valueToClone.isAmountField;
    }

    public static final String TEXT = "text";
    public static final String DROPDOWN = "dropdown";

    @JsonProperty("fieldName")
    String fieldName;

    @JsonProperty("hint")
    TranslatableData[] hints;

    @JsonProperty("regex")
    String regex;

    @JsonProperty("typeOfView")
    String typeOfView;

    @JsonProperty("required")
    boolean required;

    /**
     * Defaults to true, so a field whose JSON omits shouldCacheIt counts as cacheable.
     */
    @JsonProperty("shouldCacheIt")
    boolean shouldCacheIt = true;

    @JsonProperty("inputType")
    String inputType;

    @JsonProperty("values")
    List<String> values;

    @JsonProperty("isAmountField")
    boolean isAmountField;

    private String currentValue;

    public String getFieldName() {
        return fieldName;
    }

    public TranslatableData[] getHints() {
        return hints;
    }

    public void setHint(TranslatableData[] hint) {
        this.hints = hint;
    }

    public String getRegex() {
        return regex;
    }

    public String getTypeOfView() {
        return typeOfView;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean shouldCacheIt() {
        return shouldCacheIt;
    }

    public List<String> getValues() {
        return values;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public boolean isAmountField() {
        return isAmountField;
    }

    /**
     * Matching is exact and case-sensitive. For example, "number" gives TYPE_CLASS_NUMBER with
     * TYPE_NUMBER_FLAG_DECIMAL, which allows digits and a decimal point. A null inputType, or any
     * other string such as "Number", falls back to plain TYPE_CLASS_TEXT.
     */
    public int getParsedInputType() {
        if (inputType != null) {
            switch (inputType) {
                case "textCapWords":
                    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                case "textCapSentences":
                    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                case "number":
                    return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                default:
                    return InputType.TYPE_CLASS_TEXT;
            }
        } else {
            return InputType.TYPE_CLASS_TEXT;
        }

    }
}

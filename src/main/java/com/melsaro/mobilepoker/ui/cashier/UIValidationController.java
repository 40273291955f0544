package com.melsaro.mobilepoker.ui.cashier;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Builds an anchored regex from a server format of "|"-separated fields and records a readable
 * errorMessage for the last call.
 */
public class UIValidationController {

    private String errorMessage;

    public UIValidationController() {
        errorMessage = null;
    }

    /**
     * Validates the value against the given regex, the format of the regex is defined by the server
     * @param valueToValidate The value to validate
     * @param format The regex by which to validate the value
     * @param isRequired Indicates whether it's mandatory to validate the field
     * @return true if the field validation passed or it isn't mandatory to validate the field and false otherwise
     */
    public boolean validate(String valueToValidate, String format, boolean isRequired) {
        // Optional fields always pass, and errorMessage keeps whatever the previous call left in
        // it.
        if(!isRequired) {
            return true;
        }
        // With no format, any non-empty value passes, and errorMessage is not reset.
        if(TextUtils.isEmpty(format)) {
            return !TextUtils.isEmpty(valueToValidate);
        }
        boolean isValid = true;
        StringBuilder regExBuilder = new StringBuilder();
        regExBuilder.append("^");
        if(TextUtils.isEmpty(valueToValidate)) { // Value is empty, but field validation is mandatory
            isValid = false;
        }
        // Check if the field to validate should be a number
        errorMessage = "";
        if(format.contains("number")) {
            regExBuilder.append("[\\d/./,]");
            errorMessage = "Must be a number";
            // For numbers this replaces the empty-value result, and checkMinMax appends its limits
            // to errorMessage.
            try {
                isValid = !TextUtils.isEmpty(valueToValidate) && checkMinMax(format, valueToValidate);
            } catch (NumberFormatException e) {
                isValid = false;
            }
        }
        else if(format.contains("any")) { // Check if the field to validate can be of any type
            regExBuilder.append(".");
            errorMessage = "Any char";
        }
        // Only the first field containing "-" sets the length quantifier. For example,
        // "number|2-4" gives the message "Must be a number, Length: 2 - 4".
        if(format.contains("-")) {
            builderLabel:
            for (String field : format.split("\\|")) {
                if (field.contains("-")) {
                    String[] minMaxLength = field.split("-");
                    regExBuilder.append("{");
                    regExBuilder.append(minMaxLength[0]);
                    regExBuilder.append(",");
                    regExBuilder.append(minMaxLength[1]);
                    regExBuilder.append("}");
                    if(!TextUtils.isEmpty(errorMessage)) {
                        errorMessage += ", ";
                    }
                    errorMessage += "Length: " + minMaxLength[0] + " - " + minMaxLength[1];
                    break builderLabel;
                }
            }

        } else { // No length range was specified
            // Without a range, the preceding element must occur at least once.
            regExBuilder.append("+");
        }
        regExBuilder.append("$");
        // An empty or null value has already set isValid to false, so the matcher never receives
        // null.
        return isValid && !TextUtils.isEmpty(regExBuilder) &&
            Pattern.compile(regExBuilder.toString()).matcher(valueToValidate).matches();
    }

    /**
     * Uses only the first "min:" and first "max:" field, both parsed as long; the value is parsed
     * as a decimal. The max result also requires min to hold, so the returned value covers both.
     * For example, "min:5|max:100" with "200" returns false, with the message "Min value: 5, Max
     * value: 100".
     */
    private boolean checkMinMax(String format, String valueToValidate) {
        boolean validateMax = true, validateMin = true;
        if(format.contains("min:")) {
            String[] split = format.split("\\|");
            for (String field : split) {
                if (field.contains("min:")) {
                    String[] minValue = field.split("min:");
                    validateMin = Double.parseDouble(valueToValidate) >= Long.parseLong(minValue[1]);
                    if(!TextUtils.isEmpty(errorMessage)) {
                        errorMessage += ", ";
                    }
                    errorMessage += "Min value: " + minValue[1];
                    break;
                }
            }
        }
        if(format.contains("max:")) {
            String[] split = format.split("\\|");
            for (String field : split) {
                if (field.contains("max:")) {
                    String[] maxValue = field.split("max:");
                    validateMax = validateMin && Double.parseDouble(valueToValidate) <= Long.parseLong(maxValue[1]);
                    if(!TextUtils.isEmpty(errorMessage)) {
                        errorMessage += ", ";
                    }
                    errorMessage += "Max value: " + maxValue[1];
                    break;
                }
            }
            return validateMax;
        }
        return validateMin;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

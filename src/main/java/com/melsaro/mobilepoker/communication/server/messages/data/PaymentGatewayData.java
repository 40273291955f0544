/*
 * Holds the configuration of one payment method, read from JSON through the annotated fields, plus
 * a username and a CurrencyData that are set through setters. The deposit and withdraw limit
 * getters all read from currencyData, so setCurrencyData must be called before any of them.
 * getCustomAmountFieldData searches the form field list for the field flagged as the amount.
 * Equality and hashing use only name, displayName, currencyId and trustLevel.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class PaymentGatewayData implements Serializable {

    public String getUsername() {
        return username;
    }

    private String username;

    public void setUsername(String username) {
        this.username = username;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }

    /**
     * Source of all four deposit and withdraw limits; the class keeps no limits of its own.
     */
    private CurrencyData currencyData;

    @JsonProperty("name")
    String name;

    @JsonProperty("displayName")
    TranslatableData[] displayName;

    @JsonProperty("currencyId")
    int currencyId;

    @JsonProperty("trustLevel")
    int trustLevel;

    @JsonProperty("onlyVerified")
    boolean onlyVerified;

    /**
     * Starts as true, so a gateway whose JSON omits showAmountField still shows the amount field;
     * the same holds for showSubmit below.
     */
    @JsonProperty("showAmountField")
    boolean showAmountField = true;

    @JsonProperty("amountFieldHint")
    TranslatableData[] amountFieldHints;

    @JsonProperty("description")
    TranslatableData[] description;

    @JsonProperty("submitUrl")
    String submitUrl;

    @JsonProperty("fields")
    List<PaymentGatewayFieldData> paymentGatewayFieldData;

    @JsonProperty("logo")
    String logo;

    @JsonProperty("showSubmit")
    boolean showSubmit = true;

    @JsonProperty("openInBrowser")
    boolean openInBrowser;

    public String getName() {
        return name;
    }

    public TranslatableData[] getDisplayName() {
        return displayName;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public int getTrustLevel() {
        return trustLevel;
    }

    public boolean getOnlyVerified() {
        return onlyVerified;
    }

    public boolean getShowAmountField() {
        return showAmountField;
    }

    /**
     * Reads from currencyData with no null check, so this getter and the three below throw
     * NullPointerException until setCurrencyData has been given a value.
     */
    public double getDepositMin() {
        return currencyData.getDepositMin();
    }

    public double getDepositMax() {
        return currencyData.getDepositMax();
    }

    public double getWithdrawMin() {
        return currencyData.getWithdrawMin();
    }

    public double getWithdrawMax() {
        return currencyData.getWithdrawMax();
    }

    public TranslatableData[] getDescription() {
        return description;
    }

    public void setDescription(TranslatableData[] description) {
        this.description = description;
    }

    public boolean isShowSubmit() {
        return showSubmit;
    }

    public String getSubmitUrl() {
        return submitUrl;
    }

    public void setShowSubmit(boolean showSubmit) {
        this.showSubmit = showSubmit;
    }


    public List<PaymentGatewayFieldData> getPaymentGatewayFieldData() {
        return paymentGatewayFieldData;
    }

    /**
     * Returns the first field whose isAmountField flag is set, or null if none is flagged. If the
     * list is null, as when the JSON has no fields key, the loop throws NullPointerException.
     */
    public PaymentGatewayFieldData getCustomAmountFieldData() {
        for (PaymentGatewayFieldData field : paymentGatewayFieldData) {
            if (field.isAmountField()) {
                return field;
            }
        }

        return null;
    }


    public void setPaymentGatewayFieldData(List<PaymentGatewayFieldData> paymentGatewayFieldData) {
        this.paymentGatewayFieldData = paymentGatewayFieldData;
    }

    public TranslatableData[] getAmountFieldHints() {
        return amountFieldHints;
    }

    public void setAmountFieldHints(TranslatableData[] amountFieldHints) {
        this.amountFieldHints = amountFieldHints;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isOpenInBrowser() {
        return openInBrowser;
    }

    /**
     * Compares only currencyId, trustLevel, name and the displayName arrays element by element.
     * Two gateways that differ only in submitUrl, logo, fields or flags are therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        PaymentGatewayData that = (PaymentGatewayData) o;

        if (currencyId != that.currencyId) return false;
        if (trustLevel != that.trustLevel) return false;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;

        if (!Arrays.equals(displayName, that.displayName)) return false;

        return true;
    }

    /**
     * Hashes the same four fields equals compares, so equal objects get equal hashes. A null name
     * adds 0 before the 31-multiplier steps.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(displayName);
        result = 31 * result + currencyId;
        result = 31 * result + trustLevel;
        return result;
    }
}

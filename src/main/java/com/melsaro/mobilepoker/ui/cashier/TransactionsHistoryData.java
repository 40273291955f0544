/*
 * A JSON-mapped row of the cashier's transaction history that Jackson fills straight into the
 * private fields by their capitalized keys, since the class has no setters. The getters give
 * read-only access for display code, and Serializable lets a row be stored or passed as a whole
 * through Java serialization.
 */
package com.melsaro.mobilepoker.ui.cashier;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One row of the server's TransactionsHistory list. Status holds a TransactionsHistoryStatus
 * value and Type a TransactionHistoryType value.
 */
public class TransactionsHistoryData implements Serializable {

    /**
     * Kept as the server's text; nothing here parses or reformats it.
     */
    @JsonProperty("Date")
    private String date;
    @JsonProperty("Deposit")
    private boolean deposit;
    @JsonProperty("Amount")
    private long amount;
    @JsonProperty("Currency")
    private int currency;
    /**
     * A raw code; TransactionsHistoryStatus.getByValue turns it into a constant, and any code
     * outside 0 to 3 becomes NOT_DEFINED.
     */
    @JsonProperty("Status")
    private int status;
    @JsonProperty("ExtraInfo")
    private String extraInfo;
    @JsonProperty("ReceiptUrl")
    private String receiptUrl;
    @JsonProperty("Type")
    private int type;

    public String getDate() {
        return date;
    }

    public boolean isDeposit() {
        return deposit;
    }

    public long getAmount() {
        return amount;
    }

    public int getCurrency() {
        return currency;
    }

    public int getStatus() {
        return status;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public int getType() {
        return type;
    }
}

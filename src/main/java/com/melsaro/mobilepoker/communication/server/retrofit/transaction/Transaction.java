/*
 * A single transaction row read from JSON with capitalised keys. Alongside the raw date string it
 * keeps a millisecond timestamp derived from that string. setDate is the only setter.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.transaction;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.util.DateUtil;

public class Transaction {

    @JsonProperty("Id")
    private long id;

    @JsonProperty("TransactionType")
    private String transactionType;

    @JsonProperty("Date")
    private String date;

    @JsonProperty("Description")
    private String description;

    /**
     * Amount and Balance are whole longs; currency is an int code.
     */
    @JsonProperty("Amount")
    private long amount;

    @JsonProperty("Currency")
    private int currency;

    @JsonProperty("Balance")
    private long balance;

    /**
     * Has no JSON key and is written only in setDate, so it stays 0 unless the date has been set
     * through that method.
     */
    private long timestamp;

    public long getId() {
        return id;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public long getAmount() {
        return amount;
    }

    public int getCurrency() {
        return currency;
    }

    public long getBalance() {
        return balance;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Stores the string, then converts it with DateUtil.parseDate and getTime() to epoch
     * milliseconds. Replacing the date therefore always refreshes the timestamp as well.
     */
    public void setDate(String date) {
        this.date = date;
        this.timestamp = DateUtil.parseDate(date).getTime();
    }

}

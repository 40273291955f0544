/*
 * Immutable row model for the history list. It copies each field of a TransactionsHistoryData and
 * carries a row id for the recycler. create turns a whole server list into rows numbered by
 * position. equals and hashCode compare only the copied fields.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TransactionsHistoryUIData extends RecyclerData {
    private final String date;
    private final boolean deposit;
    private final long amount;
    private final int currency;
    private final int status;
    private final String extraInfo;
    private final String receiptUrl;
    private final int type;

    /**
     * Reads every value from the source once, at construction; later reads go to these final
     * fields.
     */
    protected TransactionsHistoryUIData(int id, TransactionsHistoryData data) {
        super(id);
        this.date = data.getDate();
        this.deposit = data.isDeposit();
        this.amount = data.getAmount();
        this.currency = data.getCurrency();
        this.status = data.getStatus();
        this.extraInfo = data.getExtraInfo();
        this.receiptUrl = data.getReceiptUrl();
        this.type = data.getType();
    }

    /**
     * Returns null for a null list and an empty list for an empty one. Ids start at 1 because of
     * the pre-increment: three records get ids 1, 2 and 3 in list order.
     */
    public static List<TransactionsHistoryUIData> create(List<TransactionsHistoryData> data) {
        if (data == null) {
            return null;
        }

        List<TransactionsHistoryUIData> result = new ArrayList<>();
        int id = 0;
        for (TransactionsHistoryData item : data) {
            result.add(new TransactionsHistoryUIData(++id, item));
        }

        return result;
    }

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

    public int getType() {
        return type;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    /**
     * Compares the exact class and the eight copied fields. The id passed to RecyclerData is not
     * part of it, so two rows at different positions with the same content are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransactionsHistoryUIData that = (TransactionsHistoryUIData) o;
        return deposit == that.deposit &&
                amount == that.amount &&
                currency == that.currency &&
                status == that.status &&
                type == that.type &&
                Objects.equals(date, that.date) &&
                Objects.equals(extraInfo, that.extraInfo) &&
                Objects.equals(receiptUrl, that.receiptUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, which keeps the two consistent.
        return Objects.hash(date, deposit, amount, currency, status, extraInfo, receiptUrl, type);
    }
}

/*
 * Converts server transactions into display rows: formatted date, amount and balance strings plus
 * a sign flag, for one currency and one tab category. Rows are identified by transaction id alone.
 */
package com.melsaro.mobilepoker.ui.transaction;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.Transaction;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.TransactionCategoryType;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TransactionUIData extends RecyclerData {
    final String type;
    final String date;
    final String description;
    final String amount;
    final boolean isPositive;
    final String balance;

    public TransactionUIData(final Transaction transaction, final CurrencyData currencyData) {
        // The transaction id is cast to int to become the row id.
        super((int) transaction.getId());
        this.type = transaction.getTransactionType();
        this.date = DateUtil.dateToTransactionString(DateUtil.parseDate(transaction.getDate()));
        this.description = transaction.getDescription();
        this.amount = currencyData.getUserFriendlyValueWitRespectToTournament(transaction.getAmount());
        // Zero counts as not positive.
        this.isPositive = transaction.getAmount() > 0;
        this.balance = currencyData.getUserFriendlyValueWitRespectToTournament(transaction.getBalance());
    }

    /**
     * Keeps only transactions that belong to the tab and use this currency. Example: a SellChips
     * entry in another currency is dropped even on the BALANCE tab. Input order is preserved.
     */
    public static List<TransactionUIData> create(final List<Transaction> transactions, final TransactionCategoryType type, final CurrencyData currencyData) {
        final ArrayList<TransactionUIData> transactionUIDataList = new ArrayList<>();
        for (final Transaction transaction : transactions) {
            if (TransactionCategoryTypeUtil.belongsToCategory(transaction.getTransactionType(), type)
                    && transaction.getCurrency() == currencyData.getId()) {
                transactionUIDataList.add(new TransactionUIData(transaction, currencyData));
            }
        }
        return transactionUIDataList;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final TransactionUIData that = (TransactionUIData) obj;
        // Rows compare equal by id alone, so two rows with the same id but different text count as
        // the same item.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Hashes only the id to stay consistent with equals.
        return Objects.hash(id);
    }

}

/*
 * Files incoming transactions into seven category maps, each keyed by currency id and holding a
 * newest-first set, and reads one currency's list back for a chosen category. addTransactions
 * tests each transaction against every category through TransactionCategoryTypeUtil, so one
 * transaction can land in several maps or in none. getTransactions picks the map for the category
 * and returns a copy, creating an empty set for a currency it has not seen before.
 */
package com.melsaro.mobilepoker.core.data;

import com.melsaro.mobilepoker.communication.server.retrofit.transaction.Transaction;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.TransactionCategoryType;
import com.melsaro.mobilepoker.ui.transaction.TransactionCategoryTypeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TransactionsPokerDataImpl implements TransactionsPokerData {

    /**
     * Each map takes a currency id to that currency's transactions in one category, held in a
     * TransactionPokerDataSet so that ids stay unique and order is newest first.
     */
    private final HashMap<Integer, PokerDataSet<Transaction>> balanceTransactions       = new HashMap<>();
    private final HashMap<Integer, PokerDataSet<Transaction>> depositTransactions       = new HashMap<>();
    private final HashMap<Integer, PokerDataSet<Transaction>> withdrawTransactions      = new HashMap<>();
    private final HashMap<Integer, PokerDataSet<Transaction>> cashGameTransactions      = new HashMap<>();
    private final HashMap<Integer, PokerDataSet<Transaction>> tournamentTransactions    = new HashMap<>();
    private final HashMap<Integer, PokerDataSet<Transaction>> casinoTransactions         = new HashMap<>();
    private final HashMap<Integer, PokerDataSet<Transaction>> extraTransactions         = new HashMap<>();

    @Override
    public void addTransactions(List<Transaction> transactionList) {
        // Each transaction is filed under the categories and currency its own type and currency
        // decide; the sets keep their newest-first order.
        for (Transaction transaction : transactionList) {
            // Wrapping one transaction at a time means each set is re-sorted after every
            // transaction that joins it. The same one-element list is reused for all seven
            // categories.
            List<Transaction> one = Collections.singletonList(transaction);
            String transactionType = transaction.getTransactionType();
            int currency = transaction.getCurrency();

            addTransaction(currency, transactionType, one, balanceTransactions, TransactionCategoryType.BALANCE);
            addTransaction(currency, transactionType, one, depositTransactions, TransactionCategoryType.DEPOSITS);
            addTransaction(currency, transactionType, one, withdrawTransactions, TransactionCategoryType.WITHDRAWALS);
            addTransaction(currency, transactionType, one, cashGameTransactions, TransactionCategoryType.CASH_GAMES);
            addTransaction(currency, transactionType, one, tournamentTransactions, TransactionCategoryType.TOURNAMENTS);
            addTransaction(currency, transactionType, one, casinoTransactions, TransactionCategoryType.CASINO);
            addTransaction(currency, transactionType, one, extraTransactions, TransactionCategoryType.EXTRA);
        }
    }

    private void addTransaction(int currencyId, String transactionType, List<Transaction> transactionList,
                                HashMap<Integer, PokerDataSet<Transaction>> transactions,
                                TransactionCategoryType category) {
        // Membership depends only on the transaction's type string; the currency decides just
        // which set inside the map receives it.
        if (TransactionCategoryTypeUtil.belongsToCategory(transactionType, category)) {
            PokerDataSet<Transaction> currentCurrencyTransactions = transactions.get(currencyId);

            // The first transaction for a currency creates its set, and the put below stores it;
            // putting back a set that is already in the map changes nothing.
            if (currentCurrencyTransactions == null) {
                currentCurrencyTransactions = new TransactionPokerDataSet();
            }

            // Adding a transaction whose id is already stored keeps a single entry, the later one.
            currentCurrencyTransactions.addOrUpdateAll(transactionList);

            transactions.put(currencyId, currentCurrencyTransactions);
        }
    }

    @Override
    public List<Transaction> getTransactions(int currencyId, TransactionCategoryType category) {
        // Switching on a null category throws NullPointerException before any case is reached.
        switch (category) {
            case BALANCE:
                return getTransaction(currencyId, balanceTransactions);
            case DEPOSITS:
                return getTransaction(currencyId, depositTransactions);
            case WITHDRAWALS:
                return getTransaction(currencyId, withdrawTransactions);
            case CASH_GAMES:
                return getTransaction(currencyId, cashGameTransactions);
            case TOURNAMENTS:
                return getTransaction(currencyId, tournamentTransactions);
            case CASINO:
                return getTransaction(currencyId, casinoTransactions);
            case EXTRA:
                return getTransaction(currencyId, extraTransactions);
            // Any category without a map of its own gets a new, empty, modifiable list.
            default:
                return new ArrayList<>();
        }
    }

    private List<Transaction> getTransaction(int currencyId,
                                             HashMap<Integer, PokerDataSet<Transaction>> transactionHashMap) {
        PokerDataSet<Transaction> currentCurrencyTransactions = transactionHashMap.get(currencyId);

        // Reading an unseen currency stores an empty set, so later adds for that currency reuse
        // it.
        if (currentCurrencyTransactions == null) {
            currentCurrencyTransactions = new TransactionPokerDataSet();
            transactionHashMap.put(currencyId, currentCurrencyTransactions);
        }

        // Returns a copy in the set's newest-first order, so callers can change or keep the list
        // without touching the stored set.
        return new CopyOnWriteArrayList<>(currentCurrencyTransactions);
    }
}

package com.melsaro.mobilepoker.core.data;

import com.melsaro.mobilepoker.communication.server.retrofit.transaction.Transaction;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.TransactionCategoryType;
import com.melsaro.mobilepoker.ui.transaction.TransactionCategoryTypeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Seven category maps, each keyed by currency id. One list is filed under every category whose
 * belongsToCategory check matches. The HashMaps are not synchronized.
 */
public class TransactionsPokerDataImpl implements TransactionsPokerData {

    private final HashMap<Integer, PokerDataSet<Transaction>> balanceTransactions       = new HashMap<>();
    private final HashMap<Integer, PokerDataSet<Transaction>> depositTransactions       = new HashMap<>();
    private final HashMap<Integer, PokerDataSet<Transaction>> withdrawTransactions      = new HashMap<>();
    private final HashMap<Integer, PokerDataSet<Transaction>> cashGameTransactions      = new HashMap<>();
    private final HashMap<Integer, PokerDataSet<Transaction>> tournamentTransactions    = new HashMap<>();
    private final HashMap<Integer, PokerDataSet<Transaction>> casinoTransactions         = new HashMap<>();
    private final HashMap<Integer, PokerDataSet<Transaction>> extraTransactions         = new HashMap<>();

    @Override
    public void addTransactions(List<Transaction> transactionList) {
        // Transactions are grouped by currency and type, keeping their order, and each group is
        // filed under the categories and currency its own type and currency decide.
        HashMap<Integer, HashMap<String, List<Transaction>>> groups = new HashMap<>();
        for (Transaction sampleTransaction : transactionList) {
            HashMap<String, List<Transaction>> byType = groups.get(sampleTransaction.getCurrency());
            if (byType == null) {
                byType = new HashMap<>();
                groups.put(sampleTransaction.getCurrency(), byType);
            }
            List<Transaction> group = byType.get(sampleTransaction.getTransactionType());
            if (group == null) {
                group = new ArrayList<>();
                byType.put(sampleTransaction.getTransactionType(), group);
            }
            group.add(sampleTransaction);
        }

        for (Map.Entry<Integer, HashMap<String, List<Transaction>>> currencyEntry : groups.entrySet()) {
            int currency = currencyEntry.getKey();
            for (Map.Entry<String, List<Transaction>> typeEntry : currencyEntry.getValue().entrySet()) {
                String transactionType = typeEntry.getKey();
                List<Transaction> group = typeEntry.getValue();

                addTransaction(currency, transactionType, group, balanceTransactions, TransactionCategoryType.BALANCE);
                addTransaction(currency, transactionType, group, depositTransactions, TransactionCategoryType.DEPOSITS);
                addTransaction(currency, transactionType, group, withdrawTransactions, TransactionCategoryType.WITHDRAWALS);
                addTransaction(currency, transactionType, group, cashGameTransactions, TransactionCategoryType.CASH_GAMES);
                addTransaction(currency, transactionType, group, tournamentTransactions, TransactionCategoryType.TOURNAMENTS);
                addTransaction(currency, transactionType, group, casinoTransactions, TransactionCategoryType.CASINO);
                addTransaction(currency, transactionType, group, extraTransactions, TransactionCategoryType.EXTRA);
            }
        }
    }

    private void addTransaction(int currencyId, String transactionType, List<Transaction> transactionList,
                                HashMap<Integer, PokerDataSet<Transaction>> transactions,
                                TransactionCategoryType category) {
        if (TransactionCategoryTypeUtil.belongsToCategory(transactionType, category)) {
            PokerDataSet<Transaction> currentCurrencyTransactions = transactions.get(currencyId);

            if (currentCurrencyTransactions == null) {
                currentCurrencyTransactions = new TransactionPokerDataSet();
            }

            currentCurrencyTransactions.addOrUpdateAll(transactionList);

            // put matters only when the set was just created. Otherwise it stores the same set
            // again.
            transactions.put(currencyId, currentCurrencyTransactions);
        }
    }

    @Override
    public List<Transaction> getTransactions(int currencyId, TransactionCategoryType category) {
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
            default:
                // An unlisted category yields a fresh empty list. A null category throws at the
                // switch.
                return new ArrayList<>();
        }
    }

    private List<Transaction> getTransaction(int currencyId,
                                             HashMap<Integer, PokerDataSet<Transaction>> transactionHashMap) {
        PokerDataSet<Transaction> currentCurrencyTransactions = transactionHashMap.get(currencyId);

        // A miss stores an empty set, so reads also add map entries.
        if (currentCurrencyTransactions == null) {
            currentCurrencyTransactions = new TransactionPokerDataSet();
            transactionHashMap.put(currencyId, currentCurrencyTransactions);
        }

        // Returns a copy, so callers cannot change the stored set. Order is newest first, as left
        // by the last addOrUpdateAll.
        return new CopyOnWriteArrayList<>(currentCurrencyTransactions);
    }
}

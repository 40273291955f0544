package com.melsaro.mobilepoker.ui.cashier;

import java.util.HashMap;
import java.util.Map;

/**
 * Status codes of a transaction history row.
 */
public enum TransactionsHistoryStatus {
    NOT_DEFINED(0),
    CANCELLED(1),
    CONFIRMED(2),
    PENDING(3);

    private static final Map<Integer, TransactionsHistoryStatus> byValue = new HashMap<>();

    static {
        for (TransactionsHistoryStatus status : TransactionsHistoryStatus.class.getEnumConstants()) {
            byValue.put(status.value, status);
        }
    }

    private final int value;

    TransactionsHistoryStatus(int value) {
        this.value = value;
    }

    /**
     * An unknown code gives NOT_DEFINED, so callers can switch on the result.
     */
    public static TransactionsHistoryStatus getByValue(int value) {
        TransactionsHistoryStatus status = byValue.get(value);
        return status != null ? status : NOT_DEFINED;
    }
}

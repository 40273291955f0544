/*
 * Maps numeric transaction type codes to enum constants. The static block fills a lookup map from
 * each constant's value once, when the class loads.
 */
package com.melsaro.mobilepoker.ui.cashier;

import java.util.HashMap;
import java.util.Map;

public enum TransactionHistoryType {

    DEPOSIT(1),
    WITHDRAWAL(2),
    TRANSFER(3),
    WITHDRAWAL_CANCELED(4),
    TRANSFER_FROM(5),
    RABBIT_HUNTING(39),
    GIFT_SIGNUP_BONUS(60),
    GIFT_DEPOSIT_BONUS(61),
    GIFT_REFER_A_FRIEND_REGISTER(62),
    GIFT_RAKEBACK_BONUS(63),
    GIFT_REFER_A_FRIEND_REFERRER(64),
    JACKPOT(67),
    GIFT_OTHER(69),
    INCOME_PAYOUT(70),
    RAKEBACK(70);

    private static final Map<Integer, TransactionHistoryType> byValue = new HashMap<>();

    static {
        for (TransactionHistoryType type : TransactionHistoryType.class.getEnumConstants()) {
            byValue.put(type.value, type);
        }
    }

    private final int value;

    TransactionHistoryType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a code that no constant carries, so callers must handle unknown types. The
     * int is boxed for the map lookup.
     */
    public static TransactionHistoryType getByValue(int value) {
        return byValue.get(value);
    }
}

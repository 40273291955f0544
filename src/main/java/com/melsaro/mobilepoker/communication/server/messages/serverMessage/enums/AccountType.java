/*
 * Maps numeric account-type codes to constants. Each code is a single bit, and a table built when
 * the enum loads lets getByValue find the constant for a code.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

public enum AccountType {
    CASH(0x00000001),
    CASH_ON_TABLE(0x00000002),
    CASH_ON_HOLD(0x00000004),
    CASH_INCOME(0x00000008),
    CASH_TOKEN(0x00000010),
    POINTS_TO_UNLOCK(0x00000020),
    POINTS(0x00000200),
    CASH_DOLLAR(0x00000400),
    CASH_DOLLAR_ON_TABLE(0x00000800);

    private static final Map<Integer, AccountType> byValue = new HashMap<Integer, AccountType>();

    static {
        for (AccountType accountType : AccountType.class.getEnumConstants()) {
            byValue.put(accountType.getValue(), accountType);
        }
    }

    private final int value;

    private AccountType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code that is not listed, including combined bits. For example, 3 (CASH
     * plus CASH_ON_TABLE) has no entry.
     */
    public static AccountType getByValue(int value) {
        return byValue.get(value);
    }

    public int getValue() {
        return value;
    }
}

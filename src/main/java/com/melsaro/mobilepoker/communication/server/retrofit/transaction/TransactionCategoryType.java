/*
 * Lists transaction categories, each pairing a numeric id with the string value meant for the
 * server. A static map built once gives reverse lookup from the id.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.transaction;

import java.util.HashMap;
import java.util.Map;

public enum TransactionCategoryType {

    BALANCE(0, "Balance"),
    DEPOSITS(1, "Deposits"),
    WITHDRAWALS(2, "Withdrawals"),
    CASH_GAMES(3, "CashGames"),
    TOURNAMENTS(4, "Tournaments"),
    CASINO(5, "Casino"),
    EXTRA(6, "Extra");

    private static final Map<Integer, TransactionCategoryType> byId = new HashMap<>();
    private final int id;
    /**
     * The server-side spelling, for example "CashGames" for CASH_GAMES.
     */
    private final String serverValue;

    static {
        // Runs once after all constants exist and fills byId with each id. The seven ids are
        // distinct, so no entry overwrites another.
        TransactionCategoryType[] values = TransactionCategoryType.class.getEnumConstants();

        for (TransactionCategoryType type : values) {
            TransactionCategoryType.byId.put(type.getId(), type);
        }
    }

    TransactionCategoryType(int code, String serverValue) {
        id = code;
        this.serverValue = serverValue;
    }

    public int getId() {
        return id;
    }

    public String getServerValue() {
        return serverValue;
    }

    /**
     * getById(3) returns CASH_GAMES, and an id with no constant, such as 9, returns null.
     */
    public static TransactionCategoryType getById(int id) {
        return TransactionCategoryType.byId.get(id);
    }
}

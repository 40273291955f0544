/*
 * Session kinds with the numeric ids the server uses, plus a reverse lookup from id to constant.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table;

import java.util.HashMap;
import java.util.Map;

public enum TableSessionType {

    RING(2),
    TOURNAMENT(3);

    private static final Map<Integer, TableSessionType> byId = new HashMap<>();

    static {
        // Filled once when the class loads; getById(3) gives TOURNAMENT, while an id with no
        // constant, such as 1, gives null.
        for (TableSessionType tableSessionType : TableSessionType.class.getEnumConstants()) {
            byId.put(tableSessionType.id, tableSessionType);
        }
    }

    private final int id;

    TableSessionType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static TableSessionType getById(int id) {
        return byId.get(id);
    }

}

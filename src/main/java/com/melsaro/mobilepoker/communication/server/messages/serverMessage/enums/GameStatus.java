/*
 * Maps numeric game-phase codes to constants through a table filled when the enum loads. It also
 * groups the triple-draw phases so a status can be tested for betting or for card replacement.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

public enum GameStatus {
    WAITING_PLAYERS(1),
    PRE_FLOP(2),
    FLOP(3),
    TURN(4),
    RIVER(5),
    SHOWDOWN(6),
    SEVENTH_STREET(8),
    TRIPLE_DRAW_BETTING_ROUND_1(9),
    REPLACE_CARDS_1(11),
    TRIPLE_DRAW_BETTING_ROUND_2(12),
    REPLACE_CARDS_2(13),
    TRIPLE_DRAW_BETTING_ROUND_3(14),
    REPLACE_CARDS_3(15),
    TRIPLE_DRAW_BETTING_ROUND_4(16);

    private static final Map<Integer, GameStatus> byValue = new HashMap<Integer, GameStatus>();

    static {
        for (GameStatus gameStatus : GameStatus.class.getEnumConstants()) {
            byValue.put(gameStatus.getValue(), gameStatus);
        }
    }

    private final int value;

    private GameStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for codes that have no constant, such as 7 or 10, so callers must handle a
     * missing phase.
     */
    public static GameStatus getByValue(int value) {
        return byValue.get(value);
    }

    public int getValue() {
        return value;
    }

    /**
     * True only for the three REPLACE_CARDS phases. The betting rounds between them return false
     * here and true from isDrawRound.
     */
    public boolean isCardReplacing() {
        return this == REPLACE_CARDS_1 || this == REPLACE_CARDS_2 || this == REPLACE_CARDS_3;
    }

    public boolean isDrawRound() {
        return this == TRIPLE_DRAW_BETTING_ROUND_1 || this == TRIPLE_DRAW_BETTING_ROUND_2 ||
                this == TRIPLE_DRAW_BETTING_ROUND_3 || this == TRIPLE_DRAW_BETTING_ROUND_4;
    }
}

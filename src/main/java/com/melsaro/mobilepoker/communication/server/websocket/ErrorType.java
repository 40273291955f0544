/*
 * Maps numeric error and status codes to named constants and back. Each constant carries one int
 * code. A static map, built once at class load, turns a code back into its constant. Codes are
 * neither contiguous nor sorted: 9001 to 9005, 9101 to 9103 and 9201 to 9207 sit in their own
 * blocks, and UNKNOWN takes 9999.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

import java.util.HashMap;
import java.util.Map;

public enum ErrorType {
    /**
     * Codes skip numbers, for example 17 and 19, and are not in ascending order, so lookups go
     * through the map rather than through ordinal positions.
     */
    LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE(7),
    CONNECTION_FROM_ANOTHER_DEVICE(8),
    LOGIN_BLACK_LIST(9),
    LOGIN_USER_NOT_FOUND(10),
    LOGIN_WRONG_PASSWORD(11),
    LOGIN_EMAIL_NOT_CONFIRMED(12),
    LOGIN_ACCOUNT_LOCKED(13),
    LOGIN_RESTRICTED_ACCOUNT(14),
    UPGRADE_REQUIRED(15),
    LOGIN_SKIN_MISMATCH(16),
    LOGIN_BLOCKED_COUNTRY(18),
    LOGIN_SELF_EXCLUSION(29),
    PLAY_NOW_ALREADY_SITTING_ON_TABLE_FOR_FILTERS(33),
    DEVICE_USED_WITH_ANOTHER_ACCOUNT(34),
    RESTRICTED_TO_SEAT_AT_THIS_TABLE(35),
    TOURNAMENT_REGISTRATION_FULL(63),
    TOURNAMENT_REGISTRATION_NOT_ENOUGH_FUNDS(64),
    TOURNAMENT_REGISTRATION_PRIVATE(65),
    TOURNAMENT_REGISTRATION_DEPOSIT_REQUIRED(66),
    SAME_IP_AS_USER_PLAYING(68),
    COLLUSION_RESTRICTION(69),
    PASSWORD_MISMATCH(70),
    REBUY_WHILE_PLAYING(74),
    TRANSFER_P2P_DISABLED(80),
    TRANSFER_P2P_LIMIT_EXCEEDING(81),
    GIFT_UNLOCK_ERROR(100),
    TOURNAMENT_REGISTRATION_REQUIRES_RAKEBACK(160),
    TOURNAMENT_REGISTRATION_REQUIRES_TICKET(161),
    TRANSFER_P2P_USER_NOT_FOUND(201),
    ACCOUNT_NOT_VERIFIED(206),
    PHONE_NUMBER_NOT_UNIQUE(208),
    DEPOSIT_REQUEST_AMOUNT_TOO_SMALL(300),
    WITHDRAWAL_IN_PROGRESS(301),
    DEPOSIT_REQUEST_RESTRICTED(302),
    DEPOSIT_REQUEST_AMOUNT_TOO_BIG(303),
    DEPOSIT_USER_MUST_UPDATE_PROFILE(304),
    WITHDRAWAL_MIN_AMOUNT(310),
    WITHDRAWAL_MAX_AMOUNT(311),
    WITHDRAWAL_NOT_ENOUGH_POINTS(312),
    HAND_DOES_NOT_EXIST(401),
    HAND_WAS_NOT_PLAYED_BY_USER(402),
    BUY_TICKET_NO_TICKET(611),
    BUY_TICKET_NO_MONEY(612),
    BUY_EMOTICON_NO_MONEY(602),
    BUY_TICKET_EXCEEDED_MAX_TICKETS_PER_PLAYER(613),
    REPORT_BUG_DISABLED(800),
    REPORT_BUG_BLOCKED(801),
    REPORT_BUG_EXCEPTION(801),
    TIME_BANK_UNSUPPORTED_THRESHOLD(820),
    TIME_BANK_SAVE_ERROR(821),

    /*these are app specific errorTypes*/
    UNKNOWN(9999),
    CONNECTION_LOST(9001),
    DISCONNECTED_BY_SERVER(9002),
    RECONNECTED(9003),
    NETWORK_AVAILABLE(9004),
    SOCKET_EXCEPTION(9005),

    /*UI specific error types*/
    CONNECTION_LOST_UI(9101),
    CONNECTION_RETRIEVED_UI(9102),
    DISCONNECTED_BY_SERVER_UI(9103),

    ACCOUNT_REFERRAL_ERROR(9201),
    NOT_ENOUGH_FUNDS_ERROR(9202),

    CHANGE_PASSWORD_SUCCESS(9203),
    CHANGE_PASSWORD_FAIL(9204),
	WITHDRAW_REQUEST_SENT(9205),
    WITHDRAW_REQUEST_ERROR(9206),
    HAND_REPLAY_START_ERROR(9207);

    /**
     * Filled once when the class loads. If two constants share a code, the earlier one declared wins
     * the lookup.
     */
    private static final Map<Integer, ErrorType> byValue = new HashMap<>();

    static {
        // getEnumConstants returns constants in declaration order. That order is what lets the
        // containsKey check keep the earlier constant when two constants share a code.
        for (ErrorType error : ErrorType.class.getEnumConstants()) {
            if (!byValue.containsKey(error.value)) byValue.put(error.value, error);
        }
    }

    /**
     * The numeric code given in the constant's declaration. Two constants can share the same code.
     */
    private final int value;

    ErrorType(int code) {
        this.value = code;
    }

    /**
     * Returns null for any code with no constant, e.g. getByValue(17), so callers must check for
     * null.
     */
    public static ErrorType getByValue(int code) {
        return byValue.get(code);
    }

    public int getValue() {
        return value;
    }
}

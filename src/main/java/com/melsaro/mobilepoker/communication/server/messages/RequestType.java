/*
 * Maps each kind of client request to the integer code sent to the server, and maps codes back to
 * constants. The codes are registered in a static lookup table once the constants exist, so
 * getByValue turns a received or stored code into its constant. getValue gives the code to put on
 * the wire.
 */
package com.melsaro.mobilepoker.communication.server.messages;

import java.util.HashMap;
import java.util.Map;

public enum RequestType {
    /**
     * RETROFIT has a negative code, outside the positive range that every other constant uses.
     */
    RETROFIT(-100),

    LOGIN(1),
    LOGOUT(2),
    CHECKIN(3),
    REGISTER(5),
    CONNECT_WITH_AUTH_TOKEN(6),

    UPDATE_PROFILE(8),

    TAKE_SEAT(10),
    CHANGE_PLAYER_STATUS(11),
    BUY_CHIPS(12),
    BID(13),
    MUCK_CARDS(14),
    PAY_BB_ON_NEXT_HAND(15),
    TIP_UPGRADE(24),
    TIP_REPLACE(25),
    SET_RUN_IT_TWICE(16),

    CHAT(20),

    TABLE_SET_WAITING(21),
    REPLACE_CARDS(27),
    RABBIT_HUNTING(28),

    ACTIVATE_PLAYER_CALL_TIME(30),
    ANTI_BOT_ANSWER(50),

    REGISTER_TO_NEXT_SNG_TOURNAMENT(84),
    GET_PLAYER_TABLE_STATS(85),
    GET_PLAYER_HUD_STATS(86),
    GET_TABLE_HUD_STATS(87),

    GET_TABLES(100),
    GET_TOURNAMENT_SUMMARY(102),
    GET_TABLE_DETAILS(103),
    JOIN_TABLE(104),
    LEAVE_TABLE(105),
    PRIVATE_TABLE_PASSWORD(106),
    JOIN_PLAY_NOW_TABLE(107),
    SET_AUTO_REBUY_CASH_GAMES(110),
    GET_STATS_PLAYER_ONLINE(111),

    MTT_VIEW(120),
    TOURNAMENT_REGISTRATION(121),
    SUBSCRIBE_LIVE_LOBBY(125),
    SUBSCRIBE_LIVE_LOBBY_SELECTED(126),
    GET_BLIND_INFORMATION(127),
    REQUEST_MIX_TABLE_DETAILS(128),
    GET_CHAT_LOBBY_HISTORY(129),
    GET_TABLE_FILTERS(130),
    ALL_IN_OR_FOLD_RESET_TO_DEFAULT(131),

    MUTE_PLAYER_EMOTICONS(150),
    UNMUTE_PLAYER_EMOTICONS(151),
    EMOTIKENS_GET_PACKAGES(153),
    EMOTIKENS_BUY_PACKAGE(154),
    BUY_EMOTICON(155),

    GET_CURRENCY_PACKAGES(160),
    BUY_CURRENCY_PACKAGE(161),
    GET_TICKETS(162),
    BUY_TICKET(163),

    HAND_START_ORIENTATION(170),

    VERIFY_USER_NAME(200),
    VERIFY_EMAIL(201),
    ACCOUNT_REQUEST_CODE(202),
    CHANGE_PASSWORD(203),
    IMAGE_UPLOAD(204),
    VERIFY_PHONE_NUMBER(205),
    AVATAR_UPLOAD(206),

    VERIFY_REFERRAL_CODE(207),
    VERIFY_PROMO_CODE(210),
    ACCOUNT_SET_REFERRAL(215),

    TIME_BANK_UPDATE_SETTINGS(220),
    TIME_BANK_GET_SETTINGS(221),
    TIME_BANK_START_MANUALLY(222),
    /**
     * Shares code 222 with TIME_BANK_START_MANUALLY. Both send 222, but a lookup of 222 returns
     * only this constant, because it is registered later and replaces the earlier entry.
     */
    TIME_BANK_START(222),

    REPORT_BUG(250),

    BATTLE_SHIPS_HIT(255),

    DEPOSIT(321),
    WITHDRAWAL(322),
    CANCEL_WITHDRAWAL(323),
    TRANSACTION_HISTORY(332),
    TRANSFER_MONEY(399),

    HAND_REPLAY(401),
    HAND_HISTORY(402),
    HAND_STRENGTH(403),

    GIFT_UNLOCK(310),

    SET_AUTO_MUCK(601),
    SET_JUMP_TO_TABLE(602),
    SET_PLAYER_NOTE(603),
    SELF_EXCLUDE(606),
    SET_STRADDLE(607),
    SET_PLAYER_NOTE_COLOR(608),
    SPELL_ACTIVATION(701),

    CASINO_GET_AUTH_TOKEN(900),
    CASINO_INVALIDATE_AUTH_TOKEN(901),

    INITIATE_EXTERNAL_ALIGNMENT(902);

    /**
     * Filled by the static block rather than the constructor, because an enum constructor cannot
     * touch non-constant static fields. The constants are built before this map exists.
     */
    private static final Map<Integer, RequestType> byValue = new HashMap<>();

    static {
        // getEnumConstants yields the constants in declaration order, so when two constants share
        // a code, the last one declared is the one kept.
        for (RequestType requestType : RequestType.class.getEnumConstants()) {
            byValue.put(requestType.value, requestType);
        }
    }

    private final int value;

    RequestType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a code that no constant uses, such as 4 or 9, so callers must handle null.
     */
    public static RequestType getByValue(int value) {
        return byValue.get(value);
    }

    public int getValue() {
        return value;
    }
}

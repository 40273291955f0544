/*
 * Gives each kind of message the server sends a fixed int code, held as public static final
 * constants that also work as switch case labels. The class has no state or behaviour. Every code
 * here is distinct, but the codes are neither contiguous nor declared in numeric order. Anyone
 * adding a code must scan the whole list for a free value rather than take the number after the
 * last line.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage;

public class ServerMessageResponseType {

    /**
     * The table, hand and betting codes start at 0 but have gaps. For example 7, 36, 54, 60, 63,
     * 66 and 67 belong to no constant in this class.
     */
    public static final int INFO = 0;
    public static final int GAME_START = 1;
    public static final int GAME_END = 2;
    public static final int HAND_START = 3;
    public static final int GAME_STATUS_CHANGED = 4;
    public static final int HAND_START_WITH_PLAYERS = 5;
    public static final int HAND_START_WITH_BALANCES = 6;
    public static final int TIME_BANK_STATUS = 8;
    public static final int TIME_BANK_USING = 9;
    public static final int FOLD = 10;
    public static final int BID_ANTE = 11;
    public static final int BID_SMALL_BLIND = 12;
    public static final int BID_BIG_BLIND = 13;
    public static final int BID_CHECK = 14;
    public static final int BID_BET = 15;
    public static final int BID_CALL = 16;
    public static final int BID_RAISE = 17;
    public static final int BID_ALL_IN = 18;
    public static final int BID_ROCK = 19;
    public static final int DEALER = 20;
    public static final int PLAYER_TURN_CHANGE = 21;
    public static final int SEND_CARD_HIDDEN = 22;
    public static final int SEND_ALL_CARDS_TO_PLAYER = 23;
    public static final int REVEAL_CARD = 24;
    public static final int CARD_DISCARD = 25;
    public static final int RETURN_BACK_MONEY = 26;
    public static final int MOVE_TO_POT = 27;
    public static final int RUNNING_TWICE = 28;
    public static final int COMMUNITY_CARDS = 29;
    public static final int POT_RESULT = 30;
    public static final int WINNER_BY_FOLD = 31;
    public static final int WINNER_BY_STRONGEST_HAND = 32;
    public static final int WINNER_BY_SPLIT = 33;
    public static final int MUCKED_CARDS = 34;
    public static final int ROCK_PLAYER = 35;
    public static final int POT_DONATION = 37;
    public static final int PLAYER_TURN_CARDS_RETURN_CHANGE = 38;
    public static final int SKIP_NEXT_HAND = 39;
    public static final int ASK_SHOW_CARD = 40;
    public static final int REPLACE_CARDS_PERIOD_OVER = 41;
    public static final int PLAYER_BUY_CHIPS = 42;
    public static final int PLAYER_LEAVE = 43;
    public static final int PLAYER_STATUS = 44;
    public static final int BID_STRADDLE = 45;
    public static final int PLAYER_TAKE_SEAT = 46;
    public static final int PLAYER_SET_RUN_IT_TWICE = 47;
    public static final int PRIVATE_TABLE_PASSWORD = 48;
    public static final int PLAYER_PRIVATE_DATA = 49;
    public static final int TOURNAMENT_CANCELED = 50;
    public static final int TOURNAMENT_END_RESULT = 51;
    public static final int BLIND_LEVEL = 52;
    public static final int GAME_PAUSE = 53;
    public static final int MTT_DATA = 55;
    public static final int MTT_TABLE_ASSIGNED = 56;
    public static final int MTT_PLAYER_CHIPS_BALANCE = 57;
    public static final int MTT_PLAYER_REGISTER = 58;
    public static final int ASK_PLAYER_REBUY = 59;
    /**
     * DEALER_TIP_STATUS (62) is declared before ASK_PLAYER_ADD_ON (61), so the order of
     * declaration says nothing about numeric order.
     */
    public static final int DEALER_TIP_STATUS = 62;
    public static final int ASK_PLAYER_ADD_ON = 61;
    public static final int ASK_PLAYER_RE_ENTRY = 64;
    public static final int SPIN_N_GO_MULTIPLIER = 65;
    public static final int BOUNTY_RING_COLLECT = 68;
    public static final int BOUNTY_RING_AWARD = 69;
    /**
     * PLAYER_WAITING and MTT_STARTING sit above 1000 among codes below 100, so a code's size alone
     * does not tell which group of constants it belongs to.
     */
    public static final int PLAYER_WAITING = 1047;
    public static final int MTT_STARTING = 1070;
    /**
     * The codes from 70 to 77 are split between this block and the HAND_STRENGTH to
     * HIDE_RABBIT_HUNTING_BUTTON block further down, and 73 is unassigned.
     */
    public static final int CHARGED_RABBIT_HUNTING = 76;
    public static final int FREE_RABBIT_HUNTING = 77;
    public static final int HAND_FOR_HAND = 79;
    public static final int END_OF_HAND = 81;
    public static final int DISCONNECTION_PROTECTION_TIME = 82;
    public static final int RABBIT_HUNTING_PRIZE = 83;
    public static final int ASK_PLAYER_REGISTER_TO_NEXT_SNG_TOURNAMENT = 84;
    /**
     * POT_SPLIT (80) is declared after 79 and 81 to 84. REGISTER_TO_NEXT_SNG_TOURNAMENT_RESPONSE
     * (85) sits further down, next to JACKPOT_WON.
     */
    public static final int POT_SPLIT = 80;
    public static final int ALL_IN_OR_FOLD_RESET_TO_DEFAULT = 131;
    /**
     * The mute codes run 148 to 151 without a gap. EMOTICON_COUNT takes 153 further down, and 152
     * is unassigned.
     */
    public static final int MUTE_PLAYER_RESPONSE = 148;
    public static final int UNMUTE_PLAYER_RESPONSE = 149;
    public static final int MUTED_PLAYERS = 150;
    public static final int MUTED_PLAYER_JOINS = 151;

    public static final int JACKPOT_WON = 160;
    public static final int REGISTER_TO_NEXT_SNG_TOURNAMENT_RESPONSE = 85;

    /**
     * Chat, online statistics, balance and reinstall use 1001 to 1004, and the connection replies
     * use 2001 and 2002.
     */
    public static final int CHAT_RESPONSE = 1001;

    public static final int EMOTICON_COUNT = 153;
    public static final int STATS_PLAYER_ONLINE_RESPONSE = 1002;
    public static final int PLAYER_BALANCE = 1003;
    public static final int REINSTALL = 1004;

    public static final int CONNECT_RESPONSE = 2001;
    public static final int APP_READY_TO_USE_RESPONSE = 2002;

    /**
     * The account and payment responses span several ranges. Most lie between 1104 and 1260, but
     * DEPOSIT_INITIATE_RESPONSE is 321, REPORT_BUG_RESPONSE is 250, CASINO_AUTH_TOKEN_RESPONSE is
     * 900 and EXTERNAL_ALIGNMENT is 91. TIP_CHANGE_RESPONSE (1225) is declared before
     * TIP_UPGRADE_RESPONSE (1224).
     */
    public static final int ACCOUNT_PASSWORD_CHANGE_RESPONSE = 1104;
    public static final int ACCOUNT_SET_REFERRAL_RESPONSE = 1215;
    public static final int ACCOUNT_SUBMIT_GOV_ID_RESPONSE = 1216;
    public static final int TIP_CHANGE_RESPONSE = 1225;
    public static final int TIP_UPGRADE_RESPONSE = 1224;
    public static final int SELF_EXCLUDE_RESPONSE = 1226;
    public static final int PLAYER_ALIGNMENT_RESPONSE = 1111;
    public static final int TRANSFER_MONEY_RESPONSE = 1250;
    public static final int REQUEST_WITHDRAWAL_RESPONSE = 1260;
    public static final int DEPOSIT_INITIATE_RESPONSE = 321;
    public static final int REPORT_BUG_RESPONSE = 250;
    public static final int CASINO_AUTH_TOKEN_RESPONSE = 900;
    public static final int EXTERNAL_ALIGNMENT = 91;

    /**
     * Purchase codes take 180 to 183. The time bank settings pair is reversed, with GET at 221 and
     * UPDATE at 220. The emotiken and emoticon codes 154 to 157 continue on from EMOTICON_COUNT at
     * 153.
     */
    public static final int CURRENCY_PACKAGES_RESPONSE = 180;
    public static final int BUY_CURRENCY_PACKAGE_RESPONSE = 181;
    public static final int TICKETS_RESPONSE = 182;
    public static final int BUY_TICKET_RESPONSE = 183;
    public static final int TIME_BANK_GET_SETTINGS_RESPONSE = 221;
    public static final int TIME_BANK_UPDATE_SETTINGS_RESPONSE = 220;
    public static final int EMOTIKEN_PACKAGES = 154;
    public static final int EMOTIKEN_BUY_PACKAGE = 155;
    public static final int EMOTICON_UNLOCK = 156;
    public static final int EXTRA_EMOTICON_CHARGED = 157;
    public static final int STARTED_RABBIT_HUNTING = 72;
    public static final int OFFER_RABBIT_HUNTING = 71;
    public static final int HAND_STRENGTH = 70;
    public static final int SECOND_HAND_STRENGTH = 74;
    public static final int HIDE_RABBIT_HUNTING_BUTTON = 75;
    public static final int SEVENTY_TWO_INFO_RESPONSE = 88;

    /**
     * The spell codes form one unbroken run from 701 to 706.
     */
    public static final int SPELL_ACTIVATION_INFO = 701;
    public static final int SPELL_EXECUTED_HAND_HISTORY = 702;
    public static final int ACTIVATE_SPELL_REQUEST = 703;
    public static final int SPELL_REJECTED_BY_IMMUNITY = 704;
    public static final int SPELL_WAITING_FOR_TABLES = 705;
    public static final int NO_SPELL_ZONE = 706;


    /**
     * The INFO_ codes 9900 to 9903 are the highest here. MESSAGE_INFO (1403) and ERROR (1300) are
     * declared beside them but belong to the 1000s range.
     */
    public static final int INFO_TABLE = 9900;
    public static final int INFO_TOURNAMENT = 9901;
    public static final int INFO_PLAYER = 9902;
    public static final int INFO_CURRENCY = 9903;
    public static final int MESSAGE_INFO = 1403;
    public static final int ERROR = 1300;

    //BattleShips
    public static final int BATTLE_SHIPS_ASK_PLAYER_TO_HIT = 254;
    /**
     * With BATTLE_SHIPS_ASK_PLAYER_TO_HIT these take 254 to 256, just above REPORT_BUG_RESPONSE at
     * 250.
     */
    public static final int BATTLE_SHIPS_HIT_RESPONSE = 255;
    public static final int BATTLE_SHIPS_AUTO_HIT = 256;

}

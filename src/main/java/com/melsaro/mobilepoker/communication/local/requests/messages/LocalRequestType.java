/*
 * Lists the kinds of local request, each tagged with a string key. A static map, built once when
 * the class loads, turns a key back into its constant through getByValue, while getValue gives the
 * key for a constant, so the two round-trip for each listed constant.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages;

import java.util.HashMap;
import java.util.Map;

public enum LocalRequestType {

    /**
     * Each key must be unique: the lookup map keeps only the last constant put under a key, so a
     * repeated key would hide the earlier constant from getByValue.
     */
    LOCAL_CHANGE_CURRENCY("LocalMsgChangeCurrency"),
    LOCAL_LOGOUT("LocalMsgLocalLogout"),
    LOCAL_JOIN_TABLE("LocalMsgJoinTable"),
    LOCAL_JOIN_PLAY_NOW_TABLE("LocalMsgJoinPlayNowTable"),
    LOCAL_CHANGE_ACTIVE_TABLE("LocalMsgChangeActiveTable"),
    LOCAL_SWITCH_TABLE("LocalMsgSwitchTable"),
    LOCAL_FETCH_TABLES("LocalMsgTables"),
    LOCAL_LEAVE_TABLE("LocalMsgLeaveTable"),
    LOCAL_LEAVE_HAND_REPLAY_TABLE("LocalMsgLeaveHandReplayTable"),
    LOCAL_USER_INTERACTION("LocalMsgUserInteractionData"),
    LOCAL_KILL_APP("LocalMsgKillApp"),
    LOCAL_OPEN_TABLE_DETAILS("LocalMsgOpenTableDetails"),
    LOCAL_USER_JOINED_LEFT_CLUB("LocalMsgUserJoinedLeftClub"),
    LOCAL_SEND_EMOTICON_MESSAGE("LocalMsgSendEmoticonMessage"),
    LOCAL_CARD_SORT("LocalMsgCardSort"),
    LOCAL_TRANSFER_MESSAGE("LocalMsgTransfer"),
    LOCAL_UPDATE_FILTER_MESSAGE("LocalMsgUpdateFilter"),
    LOCAL_GET_FILTERS_MESSAGE("LocalMsgGetFilter"),
    LOCAL_SHOW_EMPTY_SEATS_MESSAGE("LocalMsgShowEmptySeats"),
    LOCAL_HAND_REPLAY_PLAY_PAUSE_MESSAGE("LocalMsgHandReplayPlayPause"),
    LOCAL_HAND_REPLAY_STOP_MESSAGE("LocalMsgHandReplayStop"),
    LOCAL_DEMO_TABLE_MESSAGE("LocalMsgDemoTable"),
    LOCAL_HAND_REPLAY_SKIP_NEXT_MESSAGE("LocalMsgHandReplaySkipNext"),
    LOCAL_OPEN_BUY_CHIPS_DIALOG_MESSAGE("LocalMsgOpenBuyChipsDialog"),
    LOCAL_TABLE_SWIPE_STATUS_MESSAGE("LocalMsgTableSwipeStatus"),
    LOCAL_SET_TABLE_PASSWORD_MESSAGE("LocalMsgSetTablePassword"),
    LOCAL_CUSTOMIZE_SKIN_MESSAGE("LocalMsgCustomizeSkin"),
    LOCAL_PLAY_NOW_FILTERS_UPDATE_MESSAGE("LocalMsgPlayNowFiltersUpdate"),
    LOCAL_PLAYER_INFO_MESSAGE("LocalMsgPlayerInfo"),
    LOCAL_DISCARD_COUNT_MESSAGE("LocalMsgDiscardCount"),
    LOCAL_DISCARD_CARDS_MESSAGE("LocalMsgDiscardCards"),
    LOCAL_CARD_SELECTED("LocalMsgCardSelected"),
    LOCAL_CHECK_IF_USER_IS_LOGGED_IN("LocalMsgCheckIfUserIsLoggedIn"),
    LOCAL_PLAYER_SHOW_FOLDED_CARDS("LocalMsgPlayerShowFoldedCards"),
    LOCAL_ERROR("LocalError"),
    LOCAL_OPEN_TOURNAMENT_TABLE("LocalOpenTournamentTable"),
    LOCAL_BBS_RING_STATUS("LocalBBsRingStatus"),
    LOCAL_BBS_TOURNAMENT_STATUS("LocalBBsTournamentStatus"),
    LOCAL_CACHE_CUSTOMIZATION("LocalMsgCacheCustomization"),
    LOCAL_RESET_PLAYER_REBUY_DATA("LocalResetPlayerRebuyData"),
    LOCAL_ADD_ON_CONSUMED("LocalMsgAddOnConsumed"),
    LOCAL_RUN_2_TIMES_STATE("LocalRun2TimesState"),
    LOCAL_RESET_PASSWORD("LocalResetPassword"),
    LOCAL_LOGIN("LocalLogin"),
    LOCAL_SPELL_SEAT_CHANGE("LocalSpellSeatChange"),
    LOCAL_CONSUME_PLAY_AGAIN_TOURNAMENT("LocalConsumePlayAgainTournament"),
    LOCAL_INVALIDATE_CASINO("LocalInvalidateCasino"),
    LOCAL_OPEN_CASINO("LocalOpenCasino"),
    LOCAL_USER_INACTIVITY_REQUEST("LocalUserInactivityRequest"),
    LOCAL_ALLOW_PLAYER_REPLACE_CARDS("LocalAllowPlayerReplaceCards"),
    LOCAL_AUTO_REBUY_CASH_GAMES("LocalAutoRebuyCashGames");


    /**
     * Maps each string key to its constant; filled once in the static block below and only read
     * afterwards.
     */
    private static final Map<String, LocalRequestType> byValue = new HashMap<String, LocalRequestType>();

    static {
        // An enum's static initialiser runs after all its constants are constructed, so each value
        // field is already set here; getEnumConstants yields the constants in declaration order.
        for (LocalRequestType requestType : LocalRequestType.class.getEnumConstants()) {
            byValue.put(requestType.value, requestType);
        }
    }

    private final String value;

    LocalRequestType(String value) {
        this.value = value;
    }

    /**
     * Returns null for a key that matches no constant, and for null itself, since no null key is
     * stored; for example getByValue("LocalLogin") gives LOCAL_LOGIN.
     */
    public static LocalRequestType getByValue(String value) {
        return byValue.get(value);
    }

    /**
     * Returns the key given to the constructor, for example "LocalMsgCardSort" for
     * LOCAL_CARD_SORT.
     */
    public String getValue() {
        return value;
    }

}

/*
 * Names each kind of message the server sends by the string tag that identifies it. A received tag
 * is resolved back to its constant through a map built once at class load. getValue gives the tag
 * and getByValue does the reverse.
 */
package com.melsaro.mobilepoker.communication.server.messages;

import java.util.HashMap;
import java.util.Map;

public enum ResponseType {
    SERVER_MESSAGE("ServerMsg"),
    MEMBER_PROFILE("MemberProfile"),
    MEMBER_PREFERENCE("MemberPreference"),
    TABLES("TableSummaries"),
    GIFTS("Gifts"),
    RAF_BONUSES("RAFBonuses"),
    SIT_N_GO("SitNGoSummaries"),
    TOURNAMENTS("TournamentsSummaries"),
    SPIN_N_GO("SpinNGoSummaries"),
    SETTINGS("Settings"),
    SERVER_CONFIG("ServerConfig"),
    TRANSACTIONS_HISTORY("TransactionsHistory"),
    TOURNAMENT_INFORMATION("TournamentInformation"),
    TABLE_OPEN("TableSummary"),
    TOURNAMENT_OPEN("TournamentSummary"),

    LIVE_LOBBY_TOURNAMENT("LiveLobbyTournament"),
    LIVE_LOBBY_SELECTED("LiveLobbyRingSelected"),
    LIVE_LOBBY_RING("LiveLobbyRing"),

    TOURNAMENT_SUMMARY_UPDATED("TournamentSummaryUpdated"),

    HAND_REPLAY_DATA("HandReplayData"),
    HAND_REPLAY_PLAY_PAUSE("HandReplayPlayPause"),
    AVATAR_UPLOAD_RESPONSE("AvatarUploadResponse"),
    CURRENCIES_INFO("CurrenciesInfo"),
    CASINOS_INFO("CasinosInfo"),
    TICKETS("Tickets"),
    HAND_HISTORY("HandHistory"),
    BLIND_INFORMATION("BlindInformation"),
    APP_UPDATE("AppUpdate"),
    PLAYER_LEVEL_STATUS("PlayerLevelStatus"),
    GIFT_UNLOCKED("GiftUnlocked"),
    MIX_TABLE_VARIANT_UPDATE("MixTableVariantUpdate"),
    MIX_TABLE_DETAILS("MixTablesDetails"),
    WITHDRAW_COMPLETED("WithdrawalCompleted"),
    DEPOSIT_COMPLETED("DepositCompleted"),
    VERSION_LOGS("VersionLogs"),
    GATEWAYS_INFO("GatewaysInfo"),
    SKINS_INFO("SkinsInfo"),
    SKIN_COLORS("SkinColors"),
    EMOTICONS_INFO("EmoticonsInfo"),
    JACKPOTS_INFO("JackPotsInfo"),
    JACKPOTS_UPDATE_INFO("JackPotsUpdateInfo"),
    ANTI_BOT_QUESTION("AntiBotQuestion"),
    PLAYER_CALL_TIME_STATUS("CallTimeStatus"),
    HIDE_SHOW_POINTS("HideShowPoints"),
    ASK_QUESTION("AskQuestion"),
    TABLE_FILTERS("TableFilters"),
    SPELL_EXECUTED("BountySpellExecuted"),
    MYSTERY_BOUNTY_PRIZE_TABLE("MysteryBountyPrizeTable"),

    TABLE_STATISTICS("TableStatistic"),
    TABLE_HUD_STATISTICS("TableHudStatistic"),

    /**
     * UNKNOWN is a constant of its own with the tag "Unknown". getByValue does not fall back to it
     * for tags that are not listed.
     */
    UNKNOWN("Unknown");

    private static final Map<String, ResponseType> byValue = new HashMap<>();

    static {
        // Every tag listed here is distinct, so each constant can be reached from its tag.
        for (ResponseType responseType : ResponseType.class.getEnumConstants()) {
            byValue.put(responseType.value, responseType);
        }
    }

    private final String value;

    ResponseType(String value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive. An unlisted tag such as "serverMsg", or null, gives
     * null rather than UNKNOWN.
     */
    public static ResponseType getByValue(String value) {
        return byValue.get(value);
    }

    public String getValue() {
        return value;
    }
}

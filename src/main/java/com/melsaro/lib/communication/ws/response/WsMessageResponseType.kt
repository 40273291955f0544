/*
 * Maps the string tag of a WebSocket response to an enum constant, so callers branch on a closed
 * set instead of raw text. Each constant holds its wire spelling in value, and from reverses that
 * lookup, falling back to UNKNOWN.
 */
package com.melsaro.lib.communication.ws.response

/**
 * value is the exact, case-sensitive text from compares against; it often differs from the
 * constant name, e.g. TABLES is "TableSummaries".
 */
enum class WsMessageResponseType(val value: String) {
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
    PLAYER_LEVEL_STATUS("PlayerLevelStatus"),
    GIFT_UNLOCKED("GiftUnlocked"),
    MIX_TABLE_VARIANT_UPDATE("MixTableVariantUpdate"),
    MIX_TABLE_DETAILS("MixTablesDetails"),
    WITHDRAW_COMPLETED("WithdrawalCompleted"),
    DEPOSIT_COMPLETED("DepositCompleted"),
    GATEWAYS_INFO("GatewaysInfo"),
    SKINS_INFO("SkinsInfo"),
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
     * Returned by from for any unmatched tag, as well as for "Unknown" itself.
     */
    UNKNOWN("Unknown");

    companion object {
        fun from(value: String): WsMessageResponseType {
            // Checks constants in declaration order and returns the first exact match, so
            // "serverMsg" yields UNKNOWN instead of SERVER_MESSAGE.
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}

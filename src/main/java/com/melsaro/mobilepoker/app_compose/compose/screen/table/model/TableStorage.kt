/*
 * Exposes the table screen's settings as reactive reads and fire-and-forget writes on top of
 * PokerStorage, and every call targets StoreType.Table. Each global setting pairs a Flow property
 * with an update method, and both must use the same key constant. Per-table and per-player
 * settings have no fixed key. Their keys are built on each call from a prefix plus the ids, so one
 * stored entry exists for each table or each table-and-player pair. The class keeps no state of
 * its own beyond the storage reference, so calls can come in any order.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.model.r2t.Run2TimesState
import com.melsaro.lib.domain.model.table.common.TimeBankSetting
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.PostFlopPresetButtonId
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.PreFlopPresetButtonId
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerCardSort
import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage
import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage.StoreType
import kotlinx.coroutines.flow.Flow

/**
 * Keeps no cached values, so every read goes through a Flow from storage. An update becomes
 * visible only through those Flows, never through a field here.
 */
class TableStorage(
    private val storage: PokerStorage
) {

    /**
     * The value passed to dataStoreFlow also fixes the Flow's element type, so this one is a
     * Boolean Flow. Only keep-screen-on, warn-fold, leave-table confirmation and the chip slider
     * start from true; the other toggles in this class start from false.
     */
    val keepScreenOnStatusFlow = storage.dataStoreFlow(StoreType.Table, KEEP_SCREEN_ON_PREF, true)

    val autoPostBigBlindFlow = storage.dataStoreFlow(StoreType.Table, AUTO_POST_BIG_BLIND_PREF, false)

    val alwaysBringInFlow = storage.dataStoreFlow(StoreType.Table, ALWAYS_BRING_IN_PREF, false)

    val warnFoldStatusFlow = storage.dataStoreFlow(StoreType.Table, WARN_FOLD_PREF, true)

    val neverRabbitHuntStatusFlow = storage.dataStoreFlow(StoreType.Table, NEVER_RABBIT_HUNT_PREF, false)

    val showEmptySeatStatusFlow = storage.dataStoreFlow(StoreType.Table, SHOW_EMPTY_SEAT_PREF, false)

    /**
     * Ring and tournament stack display are two separate keys, so turning on one leaves the other
     * unchanged.
     */
    val showStackAsBigBlindRingStatusFlow = storage.dataStoreFlow(StoreType.Table, STACKS_BBS_RING, false)

    val showStackAsBigBlindTournamentStatusFlow = storage.dataStoreFlow(StoreType.Table, STACKS_BBS_TOURNAMENT, false)

    val allInConfirmationFlow = storage.dataStoreFlow(StoreType.Table, ALL_IN_CONFIRMATION, false)

    val leaveTableConfirmationFlow = storage.dataStoreFlow(StoreType.Table, LEAVE_TABLE_CONFIRMATION, true)

    val chipSliderEnabledFlow = storage.dataStoreFlow(StoreType.Table, CHIP_SLIDER_ENABLED, true)

    /**
     * Card sort is stored as an Int starting from NoUserPreference's value rather than as the
     * PlayerCardSort type. Any mapping back to a sort happens in the code that collects this Flow.
     */
    val playerCardSortTypeFlow = storage.dataStoreFlow(StoreType.Table, CARD_SORT_TYPE, PlayerCardSort.NoUserPreference.value)

    val swipeToChangeTableFlow = storage.dataStoreFlow(StoreType.Table, SWIPE_TO_MOVE_PREF, false)

    /**
     * The five chat mute settings are independent Booleans, and no code here makes one imply
     * another. Enabling the whole-chat key does not change the GIF or bubble keys.
     */
    val chatMuteDisableGifFlow = storage.dataStoreFlow(StoreType.Table, CHAT_MUTE_DISABLE_GIF_PREF, false)

    val chatMuteMuteGifFlow = storage.dataStoreFlow(StoreType.Table, CHAT_MUTE_MUTE_GIF_PREF, false)

    val chatMuteDisableBubbleFlow = storage.dataStoreFlow(StoreType.Table, CHAT_MUTE_DISABLE_BUBBLE_PREF, false)

    val chatMuteMuteBubbleFlow = storage.dataStoreFlow(StoreType.Table, CHAT_MUTE_MUTE_BUBBLE_PREF, false)

    val chatMuteDisableChatFlow = storage.dataStoreFlow(StoreType.Table, CHAT_MUTE_DISABLE_CHAT_PREF, false)

    /**
     * Three pre-flop preset slots store Int button ids. Their starting ids are TwoBb, ThreeBb and
     * Pot for the plain set.
     */
    val preFlopButton1Flow = storage.dataStoreFlow(
        StoreType.Table,
        PRE_FLOP_BUTTON_1_PREF,
        PreFlopPresetButtonId.TwoBb.id
    )

    val preFlopButton2Flow = storage.dataStoreFlow(
        StoreType.Table,
        PRE_FLOP_BUTTON_2_PREF,
        PreFlopPresetButtonId.ThreeBb.id
    )

    val preFlopButton3Flow = storage.dataStoreFlow(
        StoreType.Table,
        PRE_FLOP_BUTTON_3_PREF,
        PreFlopPresetButtonId.Pot.id
    )

    /**
     * The NL pre-flop set keeps its own three keys. Its third slot starts from FourBb instead of
     * Pot, so changing one set never touches the other.
     */
    val preFlopNlButton1Flow = storage.dataStoreFlow(
        StoreType.Table,
        PRE_FLOP_NL_BUTTON_1_PREF,
        PreFlopPresetButtonId.TwoBb.id
    )

    val preFlopNlButton2Flow = storage.dataStoreFlow(
        StoreType.Table,
        PRE_FLOP_NL_BUTTON_2_PREF,
        PreFlopPresetButtonId.ThreeBb.id
    )

    val preFlopNlButton3Flow = storage.dataStoreFlow(
        StoreType.Table,
        PRE_FLOP_NL_BUTTON_3_PREF,
        PreFlopPresetButtonId.FourBb.id
    )

    /**
     * Post-flop slots start from HalfPot, TwoThirdsPot and Pot. The NL set below differs only in
     * its third slot, which starts from AllIn.
     */
    val postFlopButton1Flow = storage.dataStoreFlow(
        StoreType.Table,
        POST_FLOP_BUTTON_1_PREF,
        PostFlopPresetButtonId.HalfPot.id
    )

    val postFlopButton2Flow = storage.dataStoreFlow(
        StoreType.Table,
        POST_FLOP_BUTTON_2_PREF,
        PostFlopPresetButtonId.TwoThirdsPot.id
    )

    val postFlopButton3Flow = storage.dataStoreFlow(
        StoreType.Table,
        POST_FLOP_BUTTON_3_PREF,
        PostFlopPresetButtonId.Pot.id
    )

    val postFlopNlButton1Flow = storage.dataStoreFlow(
        StoreType.Table,
        POST_FLOP_NL_BUTTON_1_PREF,
        PostFlopPresetButtonId.HalfPot.id
    )

    val postFlopNlButton2Flow = storage.dataStoreFlow(
        StoreType.Table,
        POST_FLOP_NL_BUTTON_2_PREF,
        PostFlopPresetButtonId.TwoThirdsPot.id
    )

    val postFlopNlButton3Flow = storage.dataStoreFlow(
        StoreType.Table,
        POST_FLOP_NL_BUTTON_3_PREF,
        PostFlopPresetButtonId.AllIn.id
    )

    /**
     * Each post-flop slot, plain and NL, has a Long percent entry beside its button id. All six
     * start from NO_PERCENT_ENTERED, so a reader can tell "nothing entered" apart from any value
     * the user saved.
     */
    val postFlopButton1PercentFlow = storage.dataStoreFlow(
        StoreType.Table,
        POST_FLOP_BUTTON_1_PERCENT_PREF,
        NO_PERCENT_ENTERED
    )

    val postFlopButton2PercentFlow = storage.dataStoreFlow(
        StoreType.Table,
        POST_FLOP_BUTTON_2_PERCENT_PREF,
        NO_PERCENT_ENTERED
    )

    val postFlopButton3PercentFlow = storage.dataStoreFlow(
        StoreType.Table,
        POST_FLOP_BUTTON_3_PERCENT_PREF,
        NO_PERCENT_ENTERED
    )

    val postFlopNlButton1PercentFlow = storage.dataStoreFlow(
        StoreType.Table,
        POST_FLOP_NL_BUTTON_1_PERCENT_PREF,
        NO_PERCENT_ENTERED
    )

    val postFlopNlButton2PercentFlow = storage.dataStoreFlow(
        StoreType.Table,
        POST_FLOP_NL_BUTTON_2_PERCENT_PREF,
        NO_PERCENT_ENTERED
    )

    val postFlopNlButton3PercentFlow = storage.dataStoreFlow(
        StoreType.Table,
        POST_FLOP_NL_BUTTON_3_PERCENT_PREF,
        NO_PERCENT_ENTERED
    )

    /**
     * Builds a fresh Flow on each call for a key derived from tableId only, e.g. tableId 42 reads
     * "r2t_pref_42". It starts from Run2TimesState.NotSet's Int value. No update method in this
     * class writes this key.
     */
    fun r2tStateFlow(tableId: Int): Flow<Int> {
        return storage.dataStoreFlow(StoreType.Table, r2tKey(tableId), Run2TimesState.NotSet.value)
    }

    /**
     * Each update method writes to the same key its matching Flow reads. A new value therefore
     * reaches all collectors of that Flow, and no separate notification step is needed.
     */
    fun updateKeepScreenOnStatus(value: Boolean) {
        storage.updateDataStore(StoreType.Table, KEEP_SCREEN_ON_PREF, value)
    }

    fun updateAutoPostBigBlind(value: Boolean) {
        storage.updateDataStore(StoreType.Table, AUTO_POST_BIG_BLIND_PREF, value)
    }

    fun updateAlwaysBringIn(value: Boolean) {
        storage.updateDataStore(StoreType.Table, ALWAYS_BRING_IN_PREF, value)
    }

    fun updateWarnFoldStatus(value: Boolean) {
        storage.updateDataStore(StoreType.Table, WARN_FOLD_PREF, value)
    }

    fun updateNeverRabbitHuntStatus(value: Boolean) {
        storage.updateDataStore(StoreType.Table, NEVER_RABBIT_HUNT_PREF, value)
    }

    fun updateShowEmptySeatStatus(value: Boolean) {
        storage.updateDataStore(StoreType.Table, SHOW_EMPTY_SEAT_PREF, value)
    }

    fun updateShowStackAsBigBlindRingStatus(value: Boolean) {
        storage.updateDataStore(StoreType.Table, STACKS_BBS_RING, value)
    }

    fun updateShowStackAsBigBlindTournamentStatus(value: Boolean) {
        storage.updateDataStore(StoreType.Table, STACKS_BBS_TOURNAMENT, value)
    }

    fun updateAllInConfirmation(value: Boolean) {
        storage.updateDataStore(StoreType.Table, ALL_IN_CONFIRMATION, value)
    }

    fun updateLeaveTableConfirmation(value: Boolean) {
        storage.updateDataStore(StoreType.Table, LEAVE_TABLE_CONFIRMATION, value)
    }

    fun updateChipSliderEnabled(value: Boolean) {
        storage.updateDataStore(StoreType.Table, CHIP_SLIDER_ENABLED, value)
    }

    /**
     * Accepts any Int without checking it against PlayerCardSort values, and the card sort Flow
     * then emits it unchanged.
     */
    fun updateCardSortType(value: Int) {
        storage.updateDataStore(StoreType.Table, CARD_SORT_TYPE, value)
    }

    fun updateSwipeToChangeTable(value: Boolean) {
        storage.updateDataStore(StoreType.Table, SWIPE_TO_MOVE_PREF, value)
    }

    /**
     * Scopes the time bank choice to both table and player, e.g. table 7 and player 1234 read
     * "time_bank_settings_pref_7_1234". A player who has never saved a choice on that table reads
     * TIME_BANK_ALWAYS's value.
     */
    fun timeBankSettingFlow(tableId: Int, playerId: Int): Flow<Int> {
        return storage.dataStoreFlow(
            StoreType.Table,
            timeBankKey(tableId, playerId),
            TimeBankSetting.TIME_BANK_ALWAYS.value,
        )
    }

    /**
     * Must receive the same tableId and playerId as the matching timeBankSettingFlow call.
     * Otherwise the write lands under another key and that Flow never sees it.
     */
    fun updateTimeBankSettings(tableId: Int, playerId: Int, value: Int) {
        storage.updateDataStore(StoreType.Table, timeBankKey(tableId, playerId), value)
    }

    /**
     * Works the same way as the time bank setting but stores a Boolean. It starts from true, so
     * AOF counts as on for any table and player pair with no saved value.
     */
    fun aofFlow(tableId: Int, playerId: Int): Flow<Boolean> {
        return storage.dataStoreFlow(StoreType.Table, aofKey(tableId, playerId), true)
    }

    /**
     * Writes the key built by aofKey from these ids, which is the same key aofFlow reads for the
     * same pair.
     */
    fun updateAof(
        tableId: Int,
        playerId: Int,
        enabled: Boolean,
    ) {
        storage.updateDataStore(StoreType.Table, aofKey(tableId, playerId), enabled)
    }

    /**
     * Chat mute updates write single Booleans. A screen that sets several of them issues separate
     * writes, and nothing here groups them into one change.
     */
    fun updateChatMuteDisableGif(value: Boolean) {
        storage.updateDataStore(StoreType.Table, CHAT_MUTE_DISABLE_GIF_PREF, value)
    }

    fun updateChatMuteMuteGif(value: Boolean) {
        storage.updateDataStore(StoreType.Table, CHAT_MUTE_MUTE_GIF_PREF, value)
    }

    fun updateChatMuteDisableBubble(value: Boolean) {
        storage.updateDataStore(StoreType.Table, CHAT_MUTE_DISABLE_BUBBLE_PREF, value)
    }

    fun updateChatMuteMuteBubble(value: Boolean) {
        storage.updateDataStore(StoreType.Table, CHAT_MUTE_MUTE_BUBBLE_PREF, value)
    }

    fun updateChatMuteDisableChat(value: Boolean) {
        storage.updateDataStore(StoreType.Table, CHAT_MUTE_DISABLE_CHAT_PREF, value)
    }

    /**
     * Preset writers store the raw Int id without checking it against PreFlopPresetButtonId or
     * PostFlopPresetButtonId. Any Int written shows up as-is in the matching slot Flow.
     */
    fun updatePreFlopButton1(value: Int) {
        storage.updateDataStore(StoreType.Table, PRE_FLOP_BUTTON_1_PREF, value)
    }

    fun updatePreFlopButton2(value: Int) {
        storage.updateDataStore(StoreType.Table, PRE_FLOP_BUTTON_2_PREF, value)
    }

    fun updatePreFlopButton3(value: Int) {
        storage.updateDataStore(StoreType.Table, PRE_FLOP_BUTTON_3_PREF, value)
    }

    fun updatePreFlopNlButton1(value: Int) {
        storage.updateDataStore(StoreType.Table, PRE_FLOP_NL_BUTTON_1_PREF, value)
    }

    fun updatePreFlopNlButton2(value: Int) {
        storage.updateDataStore(StoreType.Table, PRE_FLOP_NL_BUTTON_2_PREF, value)
    }

    fun updatePreFlopNlButton3(value: Int) {
        storage.updateDataStore(StoreType.Table, PRE_FLOP_NL_BUTTON_3_PREF, value)
    }

    fun updatePostFlopButton1(value: Int) {
        storage.updateDataStore(StoreType.Table, POST_FLOP_BUTTON_1_PREF, value)
    }

    fun updatePostFlopButton2(value: Int) {
        storage.updateDataStore(StoreType.Table, POST_FLOP_BUTTON_2_PREF, value)
    }

    fun updatePostFlopButton3(value: Int) {
        storage.updateDataStore(StoreType.Table, POST_FLOP_BUTTON_3_PREF, value)
    }

    fun updatePostFlopNlButton1(value: Int) {
        storage.updateDataStore(StoreType.Table, POST_FLOP_NL_BUTTON_1_PREF, value)
    }

    fun updatePostFlopNlButton2(value: Int) {
        storage.updateDataStore(StoreType.Table, POST_FLOP_NL_BUTTON_2_PREF, value)
    }

    fun updatePostFlopNlButton3(value: Int) {
        storage.updateDataStore(StoreType.Table, POST_FLOP_NL_BUTTON_3_PREF, value)
    }

    /**
     * Percent writers take a Long to match the Long type of the percent Flows. Writing
     * NO_PERCENT_ENTERED back returns a slot to its "nothing entered" state.
     */
    fun updatePostFlopButton1Percent(value: Long) {
        storage.updateDataStore(StoreType.Table, POST_FLOP_BUTTON_1_PERCENT_PREF, value)
    }

    fun updatePostFlopButton2Percent(value: Long) {
        storage.updateDataStore(StoreType.Table, POST_FLOP_BUTTON_2_PERCENT_PREF, value)
    }

    fun updatePostFlopButton3Percent(value: Long) {
        storage.updateDataStore(StoreType.Table, POST_FLOP_BUTTON_3_PERCENT_PREF, value)
    }

    fun updatePostFlopNlButton1Percent(value: Long) {
        storage.updateDataStore(StoreType.Table, POST_FLOP_NL_BUTTON_1_PERCENT_PREF, value)
    }

    fun updatePostFlopNlButton2Percent(value: Long) {
        storage.updateDataStore(StoreType.Table, POST_FLOP_NL_BUTTON_2_PERCENT_PREF, value)
    }

    fun updatePostFlopNlButton3Percent(value: Long) {
        storage.updateDataStore(StoreType.Table, POST_FLOP_NL_BUTTON_3_PERCENT_PREF, value)
    }

    /**
     * Joins the prefix and both Int ids with underscores, e.g. table 12 and player 3 give
     * "AOF_pref_12_3". Because Int text never contains an underscore, table 1 with player 23 gives
     * the different key "AOF_pref_1_23". Separate pairs therefore never share an entry.
     */
    private fun aofKey(tableId: Int, playerId: Int): String {
        return AOF_PREF + UNDERSCORE + tableId + UNDERSCORE + playerId
    }

    /**
     * Uses the same layout as aofKey but a different prefix, so time bank and AOF entries for the
     * same table and player never collide.
     */
    private fun timeBankKey(tableId: Int, playerId: Int): String {
        return TIME_BANK_SETTINGS_PREF + UNDERSCORE + tableId + UNDERSCORE + playerId
    }

    /**
     * Has no player part, so every player on one table shares a single run-it-twice entry.
     */
    private fun r2tKey(tableId: Int): String {
        return R2T_PREF + UNDERSCORE + tableId
    }

    companion object {
        /**
         * Used as the separator in the built keys, so the ids in a key stay apart and keys do not
         * collide.
         */
        private const val UNDERSCORE = "_"
        /**
         * AOF_pref, TIME_BANK_SETTINGS_PREF and R2T_PREF act as prefixes for built keys and are
         * never read or written alone. The other constants are complete keys used directly.
         */
        private const val AOF_PREF = "AOF_pref"
        private const val KEEP_SCREEN_ON_PREF = "keep_screen_on_pref"
        private const val AUTO_POST_BIG_BLIND_PREF = "auto_post_big_blind_pref"
        private const val ALWAYS_BRING_IN_PREF = "always_bring_in_pref"
        private const val WARN_FOLD_PREF = "warn_fold_pref"
        private const val NEVER_RABBIT_HUNT_PREF = "never_rabbit_hunt_pref"
        private const val SHOW_EMPTY_SEAT_PREF = "show_empty_seat_pref"
        /**
         * Changing any key string here leaves values saved under the old string unread, so the
         * Flows fall back to their starting values.
         */
        private const val STACKS_BBS_RING = "stacks_bbs_ring_pref"
        private const val STACKS_BBS_TOURNAMENT = "stacks_bbs_tournament_pref"
        private const val ALL_IN_CONFIRMATION = "all_in_confirmation_pref"
        private const val LEAVE_TABLE_CONFIRMATION = "leave_table_confirmation_pref"
        private const val CHIP_SLIDER_ENABLED = "chip_slider_enabled_pref"
        private const val CARD_SORT_TYPE = "card_sort_type_pref"
        private const val SWIPE_TO_MOVE_PREF = "swipe_to_move_pref"
        private const val TIME_BANK_SETTINGS_PREF = "time_bank_settings_pref"
        private const val R2T_PREF = "r2t_pref"
        private const val CHAT_MUTE_DISABLE_GIF_PREF = "chat_mute_disable_gif_pref"
        private const val CHAT_MUTE_MUTE_GIF_PREF = "chat_mute_mute_gif_pref"
        private const val CHAT_MUTE_DISABLE_BUBBLE_PREF = "chat_mute_disable_bubble_pref"
        private const val CHAT_MUTE_MUTE_BUBBLE_PREF = "chat_mute_mute_bubble_pref"
        private const val CHAT_MUTE_DISABLE_CHAT_PREF = "chat_mute_disable_chat_pref"
        private const val PRE_FLOP_BUTTON_1_PREF = "pre_flop_button_1_pref"
        private const val PRE_FLOP_BUTTON_2_PREF = "pre_flop_button_2_pref"
        private const val PRE_FLOP_BUTTON_3_PREF = "pre_flop_button_3_pref"
        private const val PRE_FLOP_NL_BUTTON_1_PREF = "pre_flop_nl_button_1_pref"
        private const val PRE_FLOP_NL_BUTTON_2_PREF = "pre_flop_nl_button_2_pref"
        private const val PRE_FLOP_NL_BUTTON_3_PREF = "pre_flop_nl_button_3_pref"
        private const val POST_FLOP_BUTTON_1_PREF = "post_flop_button_1_pref"
        private const val POST_FLOP_BUTTON_2_PREF = "post_flop_button_2_pref"
        private const val POST_FLOP_BUTTON_3_PREF = "post_flop_button_3_pref"
        private const val POST_FLOP_NL_BUTTON_1_PREF = "post_flop_nl_button_1_pref"
        private const val POST_FLOP_NL_BUTTON_2_PREF = "post_flop_nl_button_2_pref"
        private const val POST_FLOP_NL_BUTTON_3_PREF = "post_flop_nl_button_3_pref"
        private const val POST_FLOP_BUTTON_1_PERCENT_PREF = "post_flop_button_1_percent_pref"
        private const val POST_FLOP_BUTTON_2_PERCENT_PREF = "post_flop_button_2_percent_pref"
        private const val POST_FLOP_BUTTON_3_PERCENT_PREF = "post_flop_button_3_percent_pref"
        private const val POST_FLOP_NL_BUTTON_1_PERCENT_PREF = "post_flop_nl_button_1_percent_pref"
        private const val POST_FLOP_NL_BUTTON_2_PERCENT_PREF = "post_flop_nl_button_2_percent_pref"
        private const val POST_FLOP_NL_BUTTON_3_PERCENT_PREF = "post_flop_nl_button_3_percent_pref"
        /**
         * This negative Long marks a percent slot that has no entry. It is declared as a Long so
         * that it matches the Long type of the percent Flows and their update methods.
         */
        private const val NO_PERCENT_ENTERED = -10_000L
    }
}

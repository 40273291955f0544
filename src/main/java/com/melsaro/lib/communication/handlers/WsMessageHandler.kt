/*
 * Routes each raw WebSocket text frame to typed handling by parsing it as a JSON object, reading
 * the message kind from its "Response" field, and taking the payload from the field named by that
 * kind's value. The kind string becomes a WsMessageResponseType, and handle then decodes the
 * payload into the model class for that kind through the shared json instance. It passes the
 * result to one of nine sub-handlers, all built from the same repository so their writes land in
 * one store. Kinds that need no data, or that are deliberately ignored, skip decoding. Frames with
 * no kind or no matching payload field are logged and dropped.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.retrofit.gamesettings.WsSkinInfo
import com.melsaro.lib.communication.ws.response.WsMessageResponseType
import com.melsaro.lib.communication.ws.response.data.WsAntiBotQuestion
import com.melsaro.lib.communication.ws.response.data.WsAskQuestion
import com.melsaro.lib.communication.ws.response.data.WsAvatarUpload
import com.melsaro.lib.communication.ws.response.data.WsCasinoInfo
import com.melsaro.lib.communication.ws.response.data.WsCurrency
import com.melsaro.lib.communication.ws.response.data.WsEmoticonInfo
import com.melsaro.lib.communication.ws.response.data.WsGatewaysInfo
import com.melsaro.lib.communication.ws.response.data.WsGift
import com.melsaro.lib.communication.ws.response.data.WsGiftUnlocked
import com.melsaro.lib.communication.ws.response.data.WsHandHistory
import com.melsaro.lib.communication.ws.response.data.WsHandReplay
import com.melsaro.lib.communication.ws.response.data.WsHideShowPoints
import com.melsaro.lib.communication.ws.response.data.WsJackpotInfo
import com.melsaro.lib.communication.ws.response.data.WsLiveLobbyRing
import com.melsaro.lib.communication.ws.response.data.WsLiveLobbySelected
import com.melsaro.lib.communication.ws.response.data.WsLiveLobbyTournament
import com.melsaro.lib.communication.ws.response.data.WsMemberProfile
import com.melsaro.lib.communication.ws.response.data.WsMemberProfilePreferences
import com.melsaro.lib.communication.ws.response.data.WsMixTableDetails
import com.melsaro.lib.communication.ws.response.data.WsMixVariantSummary
import com.melsaro.lib.communication.ws.response.data.WsMysteryBountyPrizeTable
import com.melsaro.lib.communication.ws.response.data.WsPlayerLevelStatus
import com.melsaro.lib.communication.ws.response.data.WsRAFBonus
import com.melsaro.lib.communication.ws.response.data.WsRingSummary
import com.melsaro.lib.communication.ws.response.data.WsSettings
import com.melsaro.lib.communication.ws.response.data.WsSpellExecuted
import com.melsaro.lib.communication.ws.response.data.WsTableFilters
import com.melsaro.lib.communication.ws.response.data.WsTableHudStatistic
import com.melsaro.lib.communication.ws.response.data.WsTableStatistic
import com.melsaro.lib.communication.ws.response.data.WsTicket
import com.melsaro.lib.communication.ws.response.data.WsTournamentInformation
import com.melsaro.lib.communication.ws.response.data.WsTournamentSummary
import com.melsaro.lib.communication.ws.response.data.WsTournamentSummaryUpdated
import com.melsaro.lib.communication.ws.response.data.WsTransactionsHistory
import com.melsaro.lib.communication.ws.response.data.servermsgdata.PlayerCallTimeData
import com.melsaro.lib.communication.ws.response.data.servermsgdata.ServerMessage
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.core.repository.WsMessageResponse
import com.melsaro.lib.logger.Logger
import com.melsaro.lib.util.json

import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Acts as a stateless dispatcher: the only state is the fixed set of sub-handlers created at
 * construction, so handle can be called once per incoming frame in any order.
 */
class WsMessageHandler(
    repository: RepositoryImpl
) {

    /**
     * Every sub-handler receives the same RepositoryImpl reference. Results from different message
     * kinds therefore meet in one repository rather than in separate copies.
     */
    private val wsServerMessageHandler = WsServerMessageHandler(repository)
    private val accountHandler = WsAccountMessageHandler(repository)
    private val tableHandler = WsTableMessageHandler(repository)
    private val ringHandler = WsRingMessageHandler(repository)
    private val packageHandler = WsPackageMessageHandler(repository)
    private val tournamentHandler = WsTournamentMessageHandler(repository)
    private val settingsHandler = WsSettingsMessageHandler(repository)
    private val handReplayHandler = WsHandReplayMessageHandler(repository)
    private val generalHandler = WsGeneralMessageHandler(repository)

    /**
     * Processes one frame end to end and returns nothing. A frame whose kind has a branch reaches
     * at most one sub-handler method. Exceptions from JSON parsing or decoding are not caught here
     * and propagate to the caller.
     */
    fun handle(
        message: String
    ) {
        // parseMessage returns null only when the "Response" field or the payload field is
        // missing. Text that is not valid JSON, or JSON that is not an object, throws inside
        // kotlinx.serialization before this check is reached.
        val wsMessageResponse = parseMessage(message)
        if (wsMessageResponse == null) {
            Logger.e(TAG, "Message is not in correct format")
            return
        }
        // Each branch decodes into a nullable target type. An explicit JSON null payload therefore
        // decodes to null, and the ?.let skips the handler call instead of failing. A payload
        // whose shape does not match the model still throws a SerializationException.
        when (wsMessageResponse.type) {
            WsMessageResponseType.SERVER_MESSAGE -> {
                // Server messages arrive as a list and are handed over as a batch. The list is not
                // split into separate handler calls.
                json.decodeFromJsonElement<List<ServerMessage>?>(
                    wsMessageResponse.payload
                )?.let { wsServerMessageHandler.handle(it) }
            }

            WsMessageResponseType.MEMBER_PROFILE -> {
                json.decodeFromJsonElement<WsMemberProfile?>(
                    wsMessageResponse.payload
                )?.let { accountHandler.handleMemberProfile(it) }
            }

            WsMessageResponseType.MEMBER_PREFERENCE -> {
                json.decodeFromJsonElement<WsMemberProfilePreferences?>(
                    wsMessageResponse.payload
                )?.let { accountHandler.handleMemberPreference(it) }
            }

            // The TABLES kind carries a list of ring summaries for the ring handler, whereas
            // TABLE_OPEN further down carries a single WsRingSummary.
            WsMessageResponseType.TABLES -> {
                json.decodeFromJsonElement<List<WsRingSummary>?>(
                    wsMessageResponse.payload
                )?.let { ringHandler.handleRingTables(it) }
            }

            WsMessageResponseType.GIFTS -> {
                json.decodeFromJsonElement<List<WsGift>?>(
                    wsMessageResponse.payload
                )?.let { packageHandler.handleGifts(it) }
            }

            WsMessageResponseType.RAF_BONUSES -> {
                json.decodeFromJsonElement<List<WsRAFBonus>?>(
                    wsMessageResponse.payload
                )?.let { packageHandler.handleRafBonuses(it) }
            }

            // SIT_N_GO, TOURNAMENTS and SPIN_N_GO all decode into List<WsTournamentSummary>. Only
            // the kind string decides which tournament handler method receives the list, so the
            // same payload shape is routed three ways.
            WsMessageResponseType.SIT_N_GO -> {
                json.decodeFromJsonElement<List<WsTournamentSummary>?>(
                    wsMessageResponse.payload
                )?.let { tournamentHandler.handleSitNGo(it) }
            }

            WsMessageResponseType.TOURNAMENTS -> {
                json.decodeFromJsonElement<List<WsTournamentSummary>?>(
                    wsMessageResponse.payload
                )?.let { tournamentHandler.handleTournaments(it) }
            }

            WsMessageResponseType.SPIN_N_GO -> {
                json.decodeFromJsonElement<List<WsTournamentSummary>?>(
                    wsMessageResponse.payload
                )?.let { tournamentHandler.handleSpinNGo(it) }
            }

            WsMessageResponseType.SETTINGS -> {
                json.decodeFromJsonElement<WsSettings?>(
                    wsMessageResponse.payload
                )?.let { settingsHandler.handleSettings(it) }
            }

            WsMessageResponseType.TRANSACTIONS_HISTORY -> {
                json.decodeFromJsonElement<List<WsTransactionsHistory>?>(
                    wsMessageResponse.payload
                )?.let { generalHandler.handleTransactionsHistory(it) }
            }

            WsMessageResponseType.TOURNAMENT_INFORMATION -> {
                json.decodeFromJsonElement<WsTournamentInformation?>(
                    wsMessageResponse.payload
                )?.let { tournamentHandler.handleTournamentInformation(it) }
            }

            WsMessageResponseType.TABLE_OPEN -> {
                json.decodeFromJsonElement<WsRingSummary?>(
                    wsMessageResponse.payload
                )?.let { ringHandler.handleTableOpen(it) }
            }

            // The branch matches so the kind is recognised and not treated as unknown. Its payload
            // is neither decoded nor forwarded.
            WsMessageResponseType.BLIND_INFORMATION -> {
                // Nothing to handle
            }

            WsMessageResponseType.TOURNAMENT_OPEN -> {
                json.decodeFromJsonElement<WsTournamentSummary?>(
                    wsMessageResponse.payload
                )?.let { tournamentHandler.handleTournamentOpen(it) }
            }

            WsMessageResponseType.LIVE_LOBBY_TOURNAMENT -> {
                json.decodeFromJsonElement<WsLiveLobbyTournament?>(
                    wsMessageResponse.payload
                )?.let { tournamentHandler.handleLiveLobbyTournament(it) }
            }

            WsMessageResponseType.LIVE_LOBBY_SELECTED -> {
                json.decodeFromJsonElement<WsLiveLobbySelected?>(
                    wsMessageResponse.payload
                )?.let { ringHandler.handleLiveLobbySelected(it) }
            }

            WsMessageResponseType.LIVE_LOBBY_RING -> {
                json.decodeFromJsonElement<WsLiveLobbyRing?>(
                    wsMessageResponse.payload
                )?.let { ringHandler.handleLiveLobbyRing(it) }
            }

            WsMessageResponseType.TOURNAMENT_SUMMARY_UPDATED -> {
                json.decodeFromJsonElement<WsTournamentSummaryUpdated?>(
                    wsMessageResponse.payload
                )?.let { tournamentHandler.handleTournamentSummaryUpdated(it) }
            }

            // Both hand replay data and hand history (further down) go to handReplayHandler, each
            // with its own model and method.
            WsMessageResponseType.HAND_REPLAY_DATA -> {
                json.decodeFromJsonElement<WsHandReplay?>(
                    wsMessageResponse.payload
                )?.let { handReplayHandler.handleHandReplayData(it) }
            }

            WsMessageResponseType.AVATAR_UPLOAD_RESPONSE -> {
                json.decodeFromJsonElement<WsAvatarUpload?>(
                    wsMessageResponse.payload
                )?.let { accountHandler.handleAvatarUploadResponse(it) }
            }

            // Currencies arrive as a list, while skins info further down is a single WsSkinInfo
            // object. Both feed settingsHandler.
            WsMessageResponseType.CURRENCIES_INFO -> {
                json.decodeFromJsonElement<List<WsCurrency>?>(
                    wsMessageResponse.payload
                )?.let { settingsHandler.handleCurrenciesInfo(it) }
            }

            WsMessageResponseType.CASINOS_INFO -> {
                json.decodeFromJsonElement<List<WsCasinoInfo>?>(
                    wsMessageResponse.payload
                )?.let { generalHandler.handleCasinosInfo(it) }
            }

            WsMessageResponseType.TICKETS -> {
                json.decodeFromJsonElement<List<WsTicket>?>(
                    wsMessageResponse.payload
                )?.let { packageHandler.handleTickets(it) }
            }

            WsMessageResponseType.HAND_HISTORY -> {
                json.decodeFromJsonElement<WsHandHistory?>(
                    wsMessageResponse.payload
                )?.let { handReplayHandler.handleHandHistory(it) }
            }

            WsMessageResponseType.PLAYER_LEVEL_STATUS -> {
                json.decodeFromJsonElement<WsPlayerLevelStatus?>(
                    wsMessageResponse.payload
                )?.let { accountHandler.handlePlayerLevelStatus(it) }
            }

            // Deposit completion is recognised but produces no repository update from this class.
            WsMessageResponseType.DEPOSIT_COMPLETED -> {
                // Nothing to handle
            }

            // Withdrawal completion is ignored in the same way as deposits.
            WsMessageResponseType.WITHDRAW_COMPLETED -> {
                // Nothing to handle
            }

            WsMessageResponseType.GIFT_UNLOCKED -> {
                json.decodeFromJsonElement<WsGiftUnlocked?>(
                    wsMessageResponse.payload
                )?.let { packageHandler.handleGiftUnlocked(it) }
            }

            WsMessageResponseType.MIX_TABLE_VARIANT_UPDATE -> {
                json.decodeFromJsonElement<WsMixVariantSummary?>(
                    wsMessageResponse.payload
                )?.let { ringHandler.handleMixTableVariantUpdate(it) }
            }

            WsMessageResponseType.MIX_TABLE_DETAILS -> {
                json.decodeFromJsonElement<WsMixTableDetails?>(
                    wsMessageResponse.payload
                )?.let { ringHandler.handleMixTableDetails(it) }
            }

            WsMessageResponseType.GATEWAYS_INFO -> {
                json.decodeFromJsonElement<WsGatewaysInfo?>(
                    wsMessageResponse.payload
                )?.let { accountHandler.handleGatewaysInfo(it) }
            }

            // WsSkinInfo comes from the retrofit gamesettings package, not from the ws data
            // package. It is still decoded here from the WebSocket payload with the same json
            // instance.
            WsMessageResponseType.SKINS_INFO -> {
                json.decodeFromJsonElement<WsSkinInfo?>(
                    wsMessageResponse.payload
                )?.let { settingsHandler.handleSkinsInfo(it) }
            }

            WsMessageResponseType.EMOTICONS_INFO -> {
                json.decodeFromJsonElement<List<WsEmoticonInfo>?>(
                    wsMessageResponse.payload
                )?.let { packageHandler.handleEmoticonsInfo(it) }
            }

            // JACKPOTS_INFO and JACKPOTS_UPDATE_INFO share the List<WsJackpotInfo> shape. They
            // differ only in the generalHandler method they call.
            WsMessageResponseType.JACKPOTS_INFO -> {
                json.decodeFromJsonElement<List<WsJackpotInfo>?>(
                    wsMessageResponse.payload
                )?.let { generalHandler.handleJackpotsInfo(it) }
            }

            WsMessageResponseType.JACKPOTS_UPDATE_INFO -> {
                json.decodeFromJsonElement<List<WsJackpotInfo>?>(
                    wsMessageResponse.payload
                )?.let { generalHandler.handleJackpotsUpdateInfo(it) }
            }

            WsMessageResponseType.ANTI_BOT_QUESTION -> {
                json.decodeFromJsonElement<WsAntiBotQuestion?>(
                    wsMessageResponse.payload
                )?.let { tableHandler.handleAntiBotQuestion(it) }
            }

            // Call-time status reuses PlayerCallTimeData from the servermsgdata package and sends
            // the whole list to tableHandler.
            WsMessageResponseType.PLAYER_CALL_TIME_STATUS -> {
                json.decodeFromJsonElement<List<PlayerCallTimeData>?>(
                    wsMessageResponse.payload
                )?.let { tableHandler.handlePlayerCallTimeStatus(it) }
            }

            WsMessageResponseType.HIDE_SHOW_POINTS -> {
                json.decodeFromJsonElement<List<WsHideShowPoints>?>(
                    wsMessageResponse.payload
                )?.let { settingsHandler.handleHideShowPoints(it) }
            }

            WsMessageResponseType.ASK_QUESTION -> {
                json.decodeFromJsonElement<WsAskQuestion?>(
                    wsMessageResponse.payload
                )?.let { generalHandler.handleAskQuestion(it) }
            }

            WsMessageResponseType.TABLE_FILTERS -> {
                json.decodeFromJsonElement<WsTableFilters?>(
                    wsMessageResponse.payload
                )?.let { generalHandler.handleTableFilters(it) }
            }

            WsMessageResponseType.SPELL_EXECUTED -> {
                json.decodeFromJsonElement<WsSpellExecuted?>(
                    wsMessageResponse.payload
                )?.let { tableHandler.handleSpellExecuted(it) }
            }

            WsMessageResponseType.MYSTERY_BOUNTY_PRIZE_TABLE -> {
                json.decodeFromJsonElement<WsMysteryBountyPrizeTable?>(
                    wsMessageResponse.payload
                )?.let { tournamentHandler.handleMysteryBountyPrizeTable(it) }
            }

            WsMessageResponseType.TABLE_STATISTICS -> {
                json.decodeFromJsonElement<WsTableStatistic?>(
                    wsMessageResponse.payload
                )?.let { tableHandler.handleTableStatistics(it) }
            }

            WsMessageResponseType.TABLE_HUD_STATISTICS -> {
                json.decodeFromJsonElement<WsTableHudStatistic?>(
                    wsMessageResponse.payload
                )?.let { tableHandler.handleTableHudStatistics(it) }
            }

            // No payload is decoded for play/pause, and the handler takes no argument.
            // parseMessage still demands that a field named after the kind exists, so a frame
            // without it never gets here.
            WsMessageResponseType.HAND_REPLAY_PLAY_PAUSE -> {
                handReplayHandler.handleHandReplayPlayPause()
            }

            // WsMessageResponse keeps only the enum value, not the raw kind string. This log
            // therefore shows the enum constant rather than the original text from the frame.
            WsMessageResponseType.UNKNOWN -> {
                Logger.w(TAG, "Unknown response type: ${wsMessageResponse.type}")
            }
        }
    }


    /**
     * Builds a WsMessageResponse from the two-step lookup. For example, given
     * {"Response":"Foo","Foo":{"a":1}}, the type string is "Foo" and the payload is the object
     * {"a":1}. The payload key is taken from the data itself, not from a fixed name.
     */
    private fun parseMessage(
        message: String
    ): WsMessageResponse? {
        // parseToJsonElement throws on malformed text. The jsonObject accessor throws if the top
        // level is an array or primitive, so only JSON objects get past this line.
        val jsonObject = json.parseToJsonElement(message).jsonObject
        // A missing "Response" field returns null. A "Response" holding an object or array makes
        // jsonPrimitive throw. A JSON null there yields the content "null", so the next lookup
        // searches for a field literally named "null".
        val type = jsonObject[TYPE]?.jsonPrimitive?.content ?: return null
        // The payload can be any JSON element, including JsonNull. A present-but-null payload
        // passes this check and is later skipped by the nullable decode in handle.
        val payload = jsonObject[type] ?: return null

        // Mapping from the raw string to an enum constant is entirely up to
        // WsMessageResponseType.from. Whatever it returns for an unmatched string decides which
        // branch of handle runs.
        val wsMessageResponseType = WsMessageResponseType.from(type)
        Logger.d(TAG, "Received message type: $wsMessageResponseType")

        return WsMessageResponse(
            type = wsMessageResponseType,
            payload = payload
        )
    }

    private companion object {
        /**
         * Name of the top-level field that holds the message kind. The kind's value then names the
         * field that holds the payload.
         */
        private const val TYPE = "Response"

        /**
         * Log tag derived from the class name via reflection, so it follows the class if renamed.
         */
        private val TAG = WsMessageHandler::class.java.simpleName
    }
}

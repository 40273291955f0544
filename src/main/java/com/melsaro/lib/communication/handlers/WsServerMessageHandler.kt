/*
 * Dispatches each message in a batch received from the server to a feature-specific handler,
 * chosen by the message's type code. One dispatcher object builds ten sub-handlers around a single
 * shared repository and forwards messages to them, so every handler reads and writes the same
 * repository state. Messages are handled one at a time, in list order. Some types are accepted but
 * deliberately do nothing, one type goes to two handlers, and UNKNOWN is only logged.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.ws.response.WsServerMessageResponseType
import com.melsaro.lib.communication.ws.response.WsServerMessageResponseType.*
import com.melsaro.lib.communication.ws.response.data.servermsgdata.ServerMessage
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.logger.Logger

/**
 * Holds no mutable state of its own; whatever state the routed messages change lives in the
 * repository passed to the sub-handlers created below.
 */
class WsServerMessageHandler(
    repository: RepositoryImpl
) {
    /**
     * Each sub-handler is built once, when the dispatcher is built, and gets the same repository
     * instance, so a change one handler makes is visible to the others on later messages in the
     * same or a later batch.
     */
    private val tableHandler = WsTableMessageHandler(repository)
    private val playerHandler = WsPlayerMessageHandler(repository)
    private val tournamentHandler = WsTournamentMessageHandler(repository)
    private val settingsHandler = WsSettingsMessageHandler(repository)
    private val packagesHandler = WsPackageMessageHandler(repository)
    private val balanceHandler = WsBalanceMessageHandler(repository)
    private val battleShipHandler = WsBattleShipMessageHandler(repository)
    private val spellHandler = WsSpellServerMessageHandler(repository)
    private val generalHandler = WsGeneralMessageHandler(repository)
    private val accountHandler = WsAccountMessageHandler(repository)

    /**
     * Walks the list and makes exactly one routing decision per message; an empty list does
     * nothing.
     */
    fun handle(
        serverMessages: List<ServerMessage>
    ) {
        // No try/catch surrounds the loop body, so an exception thrown by any handler leaves this
        // method and the remaining messages in the batch are not processed. Order matters because
        // later messages are handled against the repository state left by earlier ones.
        for (message in serverMessages) {
            // The raw msgType is converted to the enum once per message, and the branch picks the
            // handler. Most branches pass the whole ServerMessage, so each handler reads only the
            // fields its type carries.
            when (WsServerMessageResponseType.from(message.msgType)) {
                // Seat, blind and betting actions (ante, blinds, straddle, all-in, bet, fold,
                // check, call, raise) all go to the player handler, while board-level events such
                // as hand strength and pot donation go to the table handler.
                DISCONNECTION_PROTECTION_TIME -> playerHandler.handleDisconnectionProtectionTime(message)
                DEALER -> playerHandler.handleDealer(message)
                HAND_STRENGTH -> tableHandler.handleHandStrength(message)
                BID_ANTE -> playerHandler.handleBidAnte(message)
                BID_SMALL_BLIND -> playerHandler.handleBidSmallBlind(message)
                BID_BIG_BLIND -> playerHandler.handleBidBigBlind(message)
                BID_ROCK -> playerHandler.handleBidRock(message)
                BID_STRADDLE -> playerHandler.handleBidStraddle(message)
                BID_ALL_IN -> playerHandler.handleAllIn(message)
                BID_BET -> playerHandler.handleBet(message)
                FOLD -> playerHandler.handleFold(message)
                BID_CHECK -> playerHandler.handleCheck(message)
                BID_CALL -> playerHandler.handleCall(message)
                BID_RAISE -> playerHandler.handleRaise(message)
                POT_DONATION -> tableHandler.handlePotDonation(message)
                PLAYER_TURN_CHANGE -> playerHandler.playerTurnChange(message)
                PLAYER_TURN_CARDS_RETURN_CHANGE -> playerHandler.handlePlayerTurnCardsReturnChange(message)
                SKIP_NEXT_HAND -> playerHandler.handleSkipNextHand(message)
                POT_SPLIT -> tableHandler.handlePotSplit(message)
                // An empty branch consumes the message without logging. Unlike UNKNOWN, these
                // types are recognised, so no warning is written for them.
                HAND_START_WITH_PLAYERS -> {}
                HAND_START -> tableHandler.handleHandStart(message)
                HAND_START_WITH_BALANCES -> {}
                GAME_STATUS_CHANGED -> tableHandler.handleGameStatusChange(message)
                ROCK_PLAYER -> playerHandler.handleRockPlayer(message)
                PLAYER_STATUS -> playerHandler.handlePlayerStatus(message)
                PLAYER_WAITING -> tableHandler.handlePlayerJoinedWaitList(message)
                WINNER_BY_SPLIT -> tableHandler.handleWinnerBySplit(message)
                WINNER_BY_FOLD -> tableHandler.handleWinnerByFold(message)
                WINNER_BY_STRONGEST_HAND -> tableHandler.handleWinnerByStrongestHand(message)
                POT_RESULT -> tableHandler.handlePotResult(message)
                ASK_SHOW_CARD -> playerHandler.handleAskShowCard(message)
                MUCKED_CARDS -> {}
                DISCARD_CARDS -> playerHandler.handleDiscardCards(message)
                PLAYER_BUY_CHIPS -> playerHandler.handlePlayerBuyChips(message)
                REPLACE_CARDS_PERIOD_OVER -> playerHandler.handleReplaceCardsPeriodOver(message)
                RETURN_BACK_MONEY -> playerHandler.handleReturnBackMoney(message)
                EXTERNAL_ALIGNMENT -> settingsHandler.handleExternalAlignment(message)
                // Unlike its neighbours, this branch passes only the tableInformation field of the
                // message, not the message itself.
                INFO -> tableHandler.handleTableInformation(message.tableInformation)
                MOVE_TO_POT -> tableHandler.handleMoveMoneyToPot(message)
                MESSAGE_INFO -> generalHandler.handleMessageAsked(message)
                REVEAL_CARDS -> playerHandler.handleRevealCards(message)
                SEND_ALL_CARDS_TO_PLAYER -> {}
                SEND_CARD_HIDDEN -> playerHandler.handleHiddeCards(message)
                COMMUNITY_CARDS -> tableHandler.handleCommunityCards(message)
                TIME_BANK_STATUS -> {}
                TIME_BANK_USING -> playerHandler.handleUsingTimeBank(message)
                ERROR -> generalHandler.handleError(message)
                CHAT_RESPONSE -> generalHandler.handleChat(message)
                INFO_PLAYER -> playerHandler.handleInfoPlayer(message)
                PLAYER_LEAVE -> playerHandler.handlePlayerLeave(message)
                STATS_PLAYER_ONLINE_RESPONSE -> generalHandler.handleOnlinePlayerStats(message)
                // Tournament lifecycle and blind-level updates go to the tournament handler, and
                // the player's balance goes to the balance handler.
                TOURNAMENT_END_RESULT -> tournamentHandler.handleTournamentEndResult(message)
                BLIND_LEVEL -> tournamentHandler.handleBlindLevel(message)
                PLAYER_BALANCE -> balanceHandler.handlePlayerBalance(message)
                PLAYER_SET_RUN_IT_TWICE -> {}
                INFO_TABLE -> {}
                RUNNING_TWICE -> {}
                CONNECT_RESPONSE -> generalHandler.handleConnection(message)
                INFO_TOURNAMENT -> tournamentHandler.handleInfoTournament(message)
                INFO_CURRENCY -> {}
                // Private player data and taking a seat are routed to the player handler, next to
                // the other per-player updates.
                PLAYER_PRIVATE_DATA -> playerHandler.handlePlayerPrivateData(message)
                PLAYER_TAKE_SEAT -> playerHandler.handlePlayerTakeSeat(message)
                GAME_END -> {}
                TOURNAMENT_CANCELED -> {}
                GAME_START -> tournamentHandler.handleGameStart(message)
                PRIVATE_TABLE_PASSWORD -> tableHandler.handlePrivateTablePassword(message)
                ASK_PLAYER_REBUY -> tableHandler.handleAskPlayerReBuy(message)
                ASK_PLAYER_ADD_ON -> tableHandler.handleAskPlayerAddOn(message)
                ASK_PLAYER_RE_ENTRY -> playerHandler.handleAskPlayerForReEntry(message)
                MTT_TABLE_ASSIGNED -> tournamentHandler.handleMTTTableAssigned(message)
                DEALER_TIP_STATUS -> tableHandler.handleDealerTipStatus(message)
                // A charged rabbit hunt goes to the balance handler because it changes money. The
                // other rabbit-hunting types further down (offer, free, started, hide button,
                // prize) go to the table handler.
                CHARGED_RABBIT_HUNTING -> balanceHandler.handleChangedRabbitHunting(message)
                SPIN_N_GO_MULTIPLIER -> tournamentHandler.handleSpinNGoMultiplier(message)
                DEPOSIT_INITIATE_RESPONSE -> balanceHandler.handleInitiateDeposit(message)
                BOUNTY_RING_COLLECT -> tableHandler.handleCollectedBounty(message)
                GAME_PAUSE -> tournamentHandler.handleGamePause(message)
                BOUNTY_RING_AWARD -> tableHandler.handleAwardedBounty(message)
                OFFER_RABBIT_HUNTING -> tableHandler.handleOfferRabbitHunting(message)
                FREE_RABBIT_HUNTING -> tableHandler.handleFreeRabbitHunting(message)
                STARTED_RABBIT_HUNTING -> tableHandler.handleStartedRabbitHunting(message)
                SECOND_HAND_STRENGTH -> tableHandler.handleSecondHandStrength(message)
                HIDE_RABBIT_HUNTING_BUTTON -> tableHandler.handleHideRabbitHunting(message)
                HAND_FOR_HAND -> tableHandler.handleHandForHand(message)
                END_OF_HAND -> tableHandler.handleEndOfHand(message)
                RABBIT_HUNTING_PRIZE -> tableHandler.handleRabbitHuntingPrize(message)
                // The two branches for the next sit-and-go tournament are both handled by the
                // tournament handler; the call is only split across lines.
                ASK_PLAYER_REGISTER_TO_NEXT_SNG_TOURNAMENT -> tournamentHandler.handleAskPlayerRegisterToNextSNGTournament(
                    message
                )
                REGISTER_TO_NEXT_SNG_TOURNAMENT_RESPONSE -> tournamentHandler.handleRegisterToNextSNGTournament(
                    message
                )
                // The 72 info response and the all-in-or-fold reset are table-level, so the table
                // handler takes them.
                SEVENTY_TWO_INFO_RESPONSE -> tableHandler.handle72(message)
                ALL_IN_OR_FOLD_RESET_TO_DEFAULT -> tableHandler.handleAllInOrFoldReset(message)
                // Mute and unmute responses, the muted-players list and a muted player joining all
                // go to the player handler.
                MUTE_PLAYER_RESPONSE -> playerHandler.handleMutePlayer(message)
                UNMUTE_PLAYER_RESPONSE -> playerHandler.handleUnMutePlayer(message)
                MUTED_PLAYERS -> playerHandler.handleMutedPlayers(message)
                MUTED_PLAYER_JOINS -> playerHandler.handleMutedPlayerJoin(message)
                EMOTICON_COUNT -> tableHandler.handleEmoticonCount(message)
                EMOTIKEN_PACKAGES -> packagesHandler.handleEmotikenPackages(message)
                EMOTIKEN_BUY_PACKAGE -> balanceHandler.handleBuyEmotikenPackage(message)
                // A single unlock message is applied twice, first by the packages handler and then
                // by the balance handler, both receiving the same message object. Swapping the
                // order changes which repository update the second handler sees.
                EMOTICON_UNLOCK -> {
                    packagesHandler.handleEmoticonUnlock(message)
                    balanceHandler.handleEmoticonUnlock(message)
                }
                EXTRA_EMOTICON_CHARGED -> balanceHandler.handleExtraEmoticonCharged(message)
                JACKPOT_WON -> tableHandler.handleJackpotWin(message)
                CURRENCY_PACKAGES_RESPONSE -> packagesHandler.handleCurrencyPackages(message)
                // The message is not passed on, so the balance handler acts only on the fact that
                // this response arrived, not on its contents.
                BUY_CURRENCY_PACKAGE_RESPONSE -> balanceHandler.handleCurrencyPackageBought()
                // These four MTT types are recognised but have no handling, so their payloads are
                // dropped without a log entry.
                MTT_DATA -> {}
                MTT_PLAYER_CHIPS_BALANCE -> {}
                MTT_PLAYER_REGISTER -> {}
                MTT_STARTING -> {}
                // Alignment URL, time-bank settings and bug-report responses all go to the
                // settings handler.
                PLAYER_ALIGNMENT_RESPONSE -> settingsHandler.handlePlayerAlignmentUrl(message)
                TICKETS_RESPONSE -> packagesHandler.handleTickets(message)
                BUY_TICKET_RESPONSE -> packagesHandler.handleTicketBought(message)
                TIME_BANK_UPDATE_SETTINGS_RESPONSE -> settingsHandler.handleTimeBankSettingsUpdate(message)
                TIME_BANK_GET_SETTINGS_RESPONSE -> settingsHandler.handleTimeBankSettings(message)
                REPORT_BUG_RESPONSE -> settingsHandler.handleBugReported(message)
                // The three battleship types (ask to hit, hit response, auto hit) share one
                // dedicated handler.
                BATTLE_SHIPS_ASK_PLAYER_TO_HIT -> battleShipHandler.handleBattleShipAskPlayerToHit(message)
                BATTLE_SHIPS_HIT_RESPONSE -> battleShipHandler.handleBattleShipHit(message)
                BATTLE_SHIPS_AUTO_HIT -> battleShipHandler.handleBattleShipAutoHit(message)
                // Spell activation, history, activation requests, immunity rejection, waiting for
                // tables and no-spell zone all go to the spell handler.
                SPELL_ACTIVATION_INFO -> spellHandler.handleSpellActivated(message)
                SPELL_EXECUTED_HAND_HISTORY -> spellHandler.handleSpellHistory(message)
                ACTIVATE_SPELL_REQUEST -> spellHandler.handleActivateSpell(message)
                SPELL_REJECTED_BY_IMMUNITY -> spellHandler.handleSpellRejectedByImmunity(message)
                REINSTALL -> generalHandler.handleReinstall(message)
                // Like the currency-package branch, this call takes no arguments, so only the
                // arrival of the response matters here.
                APP_READY_TO_USE_RESPONSE -> generalHandler.handleAppReadyToUse()
                SPELL_WAITING_FOR_TABLES -> spellHandler.handleWaitingForTables(message)
                NO_SPELL_ZONE -> spellHandler.handleNoSpellZone(message)
                CASINO_AUTH_TOKEN_RESPONSE -> generalHandler.handleCasinoAuthToken(message)
                // Password, referral, government-ID, self-exclusion, transfer and withdrawal
                // responses go to the account handler. The two tip responses in between go to the
                // player handler.
                ACCOUNT_PASSWORD_CHANGE_RESPONSE -> accountHandler.handlePasswordChanged(message)
                ACCOUNT_SET_REFERRAL_RESPONSE -> accountHandler.handleSetReferral(message)
                ACCOUNT_SUBMIT_GOV_ID_RESPONSE -> accountHandler.handleAccountGobIdSubmit(message)
                TIP_UPGRADE_RESPONSE -> playerHandler.handleTipUpgrade(message)
                TIP_CHANGE_RESPONSE -> playerHandler.handleTipChange(message)
                SELF_EXCLUDE_RESPONSE -> accountHandler.handleSelfExclude(message)
                TRANSFER_MONEY_RESPONSE -> accountHandler.handleTransferMoney(message)
                REQUEST_WITHDRAWAL_RESPONSE -> accountHandler.handleWithdraw(message)
                // Writes a warning with the raw msgType rather than the enum name, so a code the
                // mapping did not recognise is still visible in the log. The loop then continues
                // with the next message.
                UNKNOWN -> Logger.w(TAG, "Unhandled message type: ${message.msgType}")
            }
        }
    }

    companion object {
        /**
         * Log tag used by the warning for UNKNOWN messages.
         */
        private const val TAG = "WsServerMessageHandler"
    }
}

/*
 * Turns server events for poker tables into LogEvent entries appended to each table's history in
 * the shared PokerData. When the event's table is the active one, it also forwards the entry to
 * the TableHistoryCallback. Each handler looks up the TableData by the id in the message and
 * usually resolves the player there. It formats any amount through the table's currency data,
 * builds a LogEvent numbered by the table's current log count, stores it, and then calls
 * notifyUIIfNeeded. An unknown table or player makes a handler do nothing. Table-information and
 * table-switch messages log nothing and instead send the TableData itself to the callback.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TipResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDonationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StartedRabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.EventSubject;
import com.melsaro.mobilepoker.ui.table.data.LogEvent;
import com.melsaro.mobilepoker.ui.table.data.LogEvent.EventType;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

public class TableHistoryLogController extends DefaultController<TableHistoryCallback> {
    /**
     * Shared store consulted on every event for table data and the active table id; the controller
     * keeps no state of its own, so the whole history lives in the TableData objects it returns.
     */
    private final PokerData pokerData;

    public TableHistoryLogController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleEndOfHand(EndOfHandData data) {
        // Every handler starts by resolving the table from the message's id; a null result means
        // the table is not known here and the event is dropped silently.
        TableData tableData = this.pokerData.getTableData(data.getIdTable());
        if (tableData != null) {
            // The first argument is the table's log count, read before the add, so the event is
            // numbered by how many events the table held when it was built; the subject carries
            // the hand id as text.
            LogEvent event = new LogEvent(
                    tableData.getAmountOfLogEvents(),
                    EventType.HAND_END,
                    new EventSubject(EventSubject.SUBJECT_NAME_HAND, String.valueOf(data.getIdHand()))
            );
            tableData.addLoggingEvent(event);
            // Same active-table check as notifyUIIfNeeded, written inline; the event is already
            // stored either way, so a background table still keeps its full history.
            if (isTableActive(data.getIdTable())) {
                dispatchData(callback -> callback.logTableEvent(event));
            }
        }
    }

    @Override
    protected void handleTipChange(TipResponseData data) {
        TableData tableData = this.pokerData.getTableData(data.getIdTable());
        if (tableData != null) {
            PlayerData player = tableData.getPlayer(data.getIdPlayer());
            if (player != null) {
                // The tipped amount is logged as text produced by the table's currency data rather
                // than as a raw number; every handler that logs money formats it this way.
                String message = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getAmountTipped());
                LogEvent event = new LogEvent(
                        tableData.getAmountOfLogEvents(),
                        EventType.TIP_TO_STRIP_DEALER_CHANGED,
                        new EventSubject(player),
                        message
                );
                tableData.addLoggingEvent(event);
                notifyUIIfNeeded(event, data.getIdTable());
            }
        }
    }

    @Override
    protected void handleTipUpgrade(TipResponseData data) {
        TableData tableData = this.pokerData.getTableData(data.getIdTable());
        if (tableData != null) {
            PlayerData player = tableData.getPlayer(data.getIdPlayer());
            if (player != null) {
                String message = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getAmountTipped());
                LogEvent event = new LogEvent(
                        tableData.getAmountOfLogEvents(),
                        EventType.TIP_TO_STRIP_DEALER_UPGRADED,
                        new EventSubject(player),
                        message
                );
                tableData.addLoggingEvent(event);
                notifyUIIfNeeded(event, data.getIdTable());
            }
        }
    }

    @Override
    protected void handleHandStart(HandStartData data) {
        TableData tableData = this.pokerData.getTableData(data.getIdTable());
        if (tableData != null) {
            // Two events are logged per hand start: a NEW_HAND marker and a HAND_START line with
            // the hand id; the marker's subject takes the fixed value -2 where the other carries a
            // hand id string.
            LogEvent newHandEvent = new LogEvent(
                    tableData.getAmountOfLogEvents(),
                    EventType.NEW_HAND,
                    new EventSubject(EventSubject.SUBJECT_NAME_NEW_HAND, -2)
            );
            tableData.addLoggingEvent(newHandEvent);
            // The count is read again after the first add, so if adding raises the count by one,
            // the pair gets consecutive numbers, for example 7 for the marker and 8 for the hand
            // start.
            LogEvent handStartEvent = new LogEvent(
                    tableData.getAmountOfLogEvents(),
                    EventType.HAND_START,
                    new EventSubject(EventSubject.SUBJECT_NAME_HAND, String.valueOf(data.getIdHand()))
            );
            tableData.addLoggingEvent(handStartEvent);
            if (isTableActive(data.getIdTable())) {
                // Both events go out in one dispatch with the marker first, so the callback sees
                // them in the same order as they are stored.
                dispatchData(callback -> {
                    callback.logTableEvent(newHandEvent);
                    callback.logTableEvent(handStartEvent);
                });
            }
        }
    }

    @Override
    protected void handleBountyRingAward(BountyRingData data) {
        TableData tableData = this.pokerData.getTableData(data.getTableId());
        if (tableData != null) {
            PlayerData player = tableData.getPlayer(data.getPlayerId());
            if (player != null) {
                String message = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getAmount());
                LogEvent event = new LogEvent(
                        tableData.getAmountOfLogEvents(),
                        EventType.RING_BOUNTY_AWARDED,
                        new EventSubject(player),
                        message
                );
                tableData.addLoggingEvent(event);
                notifyUIIfNeeded(event, data.getTableId());
            }
        }
    }

    @Override
    protected void handleBountyRingCollect(BountyRingData data) {
        TableData tableData = this.pokerData.getTableData(data.getTableId());
        if (tableData != null) {
            // Bounty award and collect differ only in event type; both require the player to be
            // found at the table, otherwise nothing is logged.
            PlayerData player = tableData.getPlayer(data.getPlayerId());
            if (player != null) {
                String message = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getAmount());
                LogEvent event = new LogEvent(
                        tableData.getAmountOfLogEvents(),
                        EventType.RING_BOUNTY_COLLECTED,
                        new EventSubject(player),
                        message
                );
                tableData.addLoggingEvent(event);
                notifyUIIfNeeded(event, data.getTableId());
            }
        }
    }

    @Override
    protected void handleStartedRabbitHunting(StartedRabbitHuntingData data) {
        TableData tableData = this.pokerData.getTableData(data.getTableId());
        if (tableData != null) {
            PlayerData player = tableData.getPlayer(data.getPlayerId());
            if (player != null) {
                // No amount is attached; the log line names only the player who started rabbit
                // hunting.
                LogEvent event = new LogEvent(
                        tableData.getAmountOfLogEvents(),
                        EventType.RABBIT_HUNTING_STARTED,
                        new EventSubject(player)
                );
                tableData.addLoggingEvent(event);
                notifyUIIfNeeded(event, data.getTableId());
            }
        }
    }

    @Override
    protected void handleReplaceCardsOver(ReplaceCardsOverData data) {
        TableData tableData = this.pokerData.getTableData(data.getTableId());
        // Unlike most handlers, this one also requires table information to be present before it
        // looks up the player.
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        PlayerData playerData = tableData.getPlayer(data.getPlayerId());
        if (playerData != null) {
            // The replaced count goes into the event as its detail, so the log records how many
            // cards were swapped rather than which ones.
            LogEvent event = new LogEvent(
                    tableData.getAmountOfLogEvents(),
                    EventType.PLAYER_REPLACE_CARDS,
                    new EventSubject(playerData),
                    data.getReplacedCount()
            );
            tableData.addLoggingEvent(event);
            notifyUIIfNeeded(event, data.getTableId());
        }
    }

    @Override
    protected void handlePlayerTakeSeat(PlayerTakeSeatData data) {
        TableData tableData = this.pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        // The subject is built straight from the player data carried by the message, with no
        // lookup at the table, so logging does not depend on the table's player list.
        LogEvent event = new LogEvent(
                tableData.getAmountOfLogEvents(),
                EventType.PLAYER_JOIN,
                new EventSubject(data.getPlayerData())
        );
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getIdTable());
    }

    @Override
    protected void handlePlayerLeave(PlayerLeaveData data) {
        TableData tableData = this.pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        // Player data again comes from the message rather than a table lookup, so no player check
        // guards this event.
        LogEvent event = new LogEvent(
                tableData.getAmountOfLogEvents(),
                EventType.PLAYER_LEAVE,
                new EventSubject(data.getPlayerData())
        );
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getIdTable());
    }

    @Override
    protected void handlePlayerBuyChipsHand(PlayerBuyChipsData data) {
        TableData tableData = this.pokerData.getTableData(data.getTableId());
        if (tableData != null) {
            PlayerData player = tableData.getPlayer(data.getPlayerId());
            if (player != null) {
                // The bought chip amount is formatted the same way as bet amounts.
                String chips = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getChips());
                LogEvent event = new LogEvent(
                        tableData.getAmountOfLogEvents(),
                        EventType.PLAYER_BUY_CHIPS,
                        new EventSubject(player),
                        chips
                );
                tableData.addLoggingEvent(event);
                notifyUIIfNeeded(event, data.getTableId());
            }
        }
    }

    @Override
    protected void handleBidAction(PlayerBidData playerBid, PlayerBidData.Type type) {
        // Stays null for any bid type not named in the switch; in that case the method logs
        // nothing.
        EventType eventType = null;

        // Maps each server bid type to its log type one for one; ROCK becomes BID_ROCK, which is
        // distinct from the PLAYER_ROCK event logged by handleRockPlayer.
        switch (type) {
            case ROCK:
                eventType = EventType.BID_ROCK;
                break;
            case FOLD:
                eventType = EventType.FOLD;
                break;
            case ANTE:
                eventType = EventType.ANTE;
                break;
            case SMALL_BLIND:
                eventType = EventType.SMALL_BLIND;
                break;
            case BIG_BLIND:
                eventType = EventType.BIG_BLIND;
                break;
            case CHECK:
                eventType = EventType.BID_CHECK;
                break;
            case BET:
                eventType = EventType.BID_BET;
                break;
            case CALL:
                eventType = EventType.BID_CALL;
                break;
            case RAISE:
                eventType = EventType.BID_RAISE;
                break;
            case ALL_IN:
                eventType = EventType.BID_ALL_IN;
                break;
            case STRADDLE:
                eventType = EventType.BID_STRADDLE;
                break;
        }

        if (eventType != null) {
            // A fold carries no amount, so it goes to handleFold; every other mapped type goes to
            // handleBidMessage together with its bet amount.
            if (eventType == EventType.FOLD) {
                handleFold(playerBid);
            } else {
                handleBidMessage(playerBid, eventType);
            }
        }
    }

    @Override
    protected void handleRockPlayer(RockPlayerData data) {
        TableData tableData = this.pokerData.getTableData(data.getTableId());
        if (tableData != null) {
            PlayerData player = tableData.getPlayer(data.getPlayerId());
            if (player != null) {
                // Logged with the player as subject only, without an amount or cards.
                LogEvent event = new LogEvent(
                        tableData.getAmountOfLogEvents(),
                        EventType.PLAYER_ROCK,
                        new EventSubject(player)
                );
                tableData.addLoggingEvent(event);
                notifyUIIfNeeded(event, data.getTableId());
            }
        }
    }

    @Override
    protected void handlePotDonation(PotDonationData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());

        if (tableData == null) {
            return;
        }

        // A pot donation has no player: the subject is the dealer, and the message is the donated
        // value formatted by the table's currency data.
        String message = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getValue());
        LogEvent event = new LogEvent(
            tableData.getAmountOfLogEvents(),
            EventType.POT_DONATION,
            new EventSubject(EventSubject.SUBJECT_NAME_DEALER),
            message
        );
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getTableId());
    }

    @Override
    protected void handleRevealCard(RevealCardData data) {
        TableData tableData = this.pokerData.getTableData(data.getIdTable());
        if (tableData != null) {
            PlayerData player = tableData.getPlayer(data.getIdPlayer());
            if (player != null) {
                // The list of revealed cards is attached as the event's detail.
                LogEvent event = new LogEvent(
                        tableData.getAmountOfLogEvents(),
                        EventType.PLAYER_REVEAL_CARDS,
                        new EventSubject(player),
                        data.getCardDataList()
                );
                tableData.addLoggingEvent(event);
                notifyUIIfNeeded(event, data.getIdTable());
            }
        }
    }

    @Override
    protected void handleGameStatusChanged(GameStatusChangedData data) {
        TableData tableData = this.pokerData.getTableData(data.getIdTable());
        if (tableData != null) {
            EventType eventType;
            // Flop, turn and river keep the dealer as subject; drawing and betting rounds override
            // it in the switch.
            int subjectName = EventSubject.SUBJECT_NAME_DEALER;
            // The cards from the status message are attached to every logged status event,
            // including the round-start ones.
            List<CardData> cardDataList = data.getCardsList();

            // All draw rounds and triple-draw betting rounds log GAME_STATUS_ROUND_STARTED and
            // differ only in subject, so REPLACE_CARDS_2 is logged as round-started with the
            // drawing-round-2 subject.
            switch (data.getGameStatus()) {
                case FLOP:
                    eventType = EventType.GAME_STATUS_CHANGED_FLOP;
                    break;
                case TURN:
                    eventType = EventType.GAME_STATUS_CHANGED_TURN;
                    break;
                case RIVER:
                    eventType = EventType.GAME_STATUS_CHANGED_RIVER;
                    break;
                case REPLACE_CARDS_1:
                    eventType = EventType.GAME_STATUS_ROUND_STARTED;
                    subjectName = EventSubject.SUBJECT_NAME_DRAWING_ROUND_1;
                    break;
                case REPLACE_CARDS_2:
                    eventType = EventType.GAME_STATUS_ROUND_STARTED;
                    subjectName = EventSubject.SUBJECT_NAME_DRAWING_ROUND_2;
                    break;
                case REPLACE_CARDS_3:
                    eventType = EventType.GAME_STATUS_ROUND_STARTED;
                    subjectName = EventSubject.SUBJECT_NAME_DRAWING_ROUND_3;
                    break;
                case TRIPLE_DRAW_BETTING_ROUND_1:
                    eventType = EventType.GAME_STATUS_ROUND_STARTED;
                    subjectName = EventSubject.SUBJECT_NAME_BETTING_ROUND_1;
                    break;
                case TRIPLE_DRAW_BETTING_ROUND_2:
                    eventType = EventType.GAME_STATUS_ROUND_STARTED;
                    subjectName = EventSubject.SUBJECT_NAME_BETTING_ROUND_2;
                    break;
                case TRIPLE_DRAW_BETTING_ROUND_3:
                    eventType = EventType.GAME_STATUS_ROUND_STARTED;
                    subjectName = EventSubject.SUBJECT_NAME_BETTING_ROUND_3;
                    break;
                case TRIPLE_DRAW_BETTING_ROUND_4:
                    eventType = EventType.GAME_STATUS_ROUND_STARTED;
                    subjectName = EventSubject.SUBJECT_NAME_BETTING_ROUND_4;
                    break;
                // Any other status returns before an event is built, so it leaves no trace in the
                // history.
                default:
                    return;

            }
            LogEvent event = new LogEvent(
                    tableData.getAmountOfLogEvents(),
                    eventType,
                    new EventSubject(subjectName),
                    cardDataList
            );
            tableData.addLoggingEvent(event);
            notifyUIIfNeeded(event, data.getIdTable());
        }
    }

    @Override
    protected void handleCommunityCards(CommunityCardsData data) {
        TableData tableData = this.pokerData.getTableData(data.getIdTable());
        if (tableData != null) {

            EventType eventType;
            int subjectName = EventSubject.SUBJECT_NAME_DEALER;
            // The cards come from the table information, not from the message; the message
            // supplies only the table id.
            List<CardData> serie1 = tableData.getTableInformation().getNewCardsSeries1();
            List<CardData> serie2 =  tableData.getTableInformation().getNewCardsSeries2();
            // Both series are reset right after being read and before any event is logged.
            tableData.getTableInformation().resetNewCardsSeries1();
            tableData.getTableInformation().resetNewCardsSeries2();

            // Each non-empty series gets its own event, first series before second, so a board run
            // twice adds two events, while an empty series adds none.
            if (!serie1.isEmpty())
            {
                eventType = EventType.RUN_2_TIMES_FIRST_SERIES;
                LogEvent event = new LogEvent(
                        tableData.getAmountOfLogEvents(),
                        eventType,
                        new EventSubject(subjectName),
                        serie1
                );
                tableData.addLoggingEvent(event);

                notifyUIIfNeeded(event, data.getIdTable());
            }
            if (!serie2.isEmpty()) {
                eventType = EventType.RUN_2_TIMES_SECOND_SERIES;
                LogEvent event = new LogEvent(
                        tableData.getAmountOfLogEvents(),
                        eventType,
                        new EventSubject(subjectName),
                        serie2
                );
                tableData.addLoggingEvent(event);

                notifyUIIfNeeded(event, data.getIdTable());
            }
        }
    }

    @Override
    protected void handleTableInfo(TableInformationData data) {
        // Looks the table up by its own id first, then retries using the tournament id as the key;
        // if both lookups miss, nothing is sent.
        TableData tableData = this.pokerData.getTableData(data.getId());
        if (tableData == null) {
            tableData = this.pokerData.getTableData(data.getIdTournament());
            if (tableData == null) {
                return;
            }
        }
        // Copied into an effectively final local because tableData is reassigned above and the
        // lambda cannot capture it.
        TableData tableDataToShow = tableData;
        // Unlike log events, this is sent without checking whether the table is active.
        dispatchData(callback -> callback.tableInformation(tableDataToShow));
    }

    @Override
    public void handleSwitchTable(int tableId) {
        TableData tableData = this.pokerData.getTableData(tableId);
        if (tableData != null) {
            // Sends the full TableData, including history stored while the table was not active;
            // those events were never dispatched one by one.
            dispatchData(callback -> callback.tableInformation(tableData));
        }
    }

    @Override
    protected void handlePotResultResponse(PotData data) {
        TableData tableData = this.pokerData.getTableData(data.getTableId());
        if (tableData != null) {
            // One PLAYER_WON event per winner of the pot, each with that winner's cards and
            // formatted winnings; a winner not found at the table is skipped while the others are
            // still logged.
            for (PlayerHandResultData handResult : data.getWinnersResult()) {
                PlayerData player = tableData.getPlayer(handResult.getIdPlayer());
                if (player != null) {
                    String message = tableData.getCurrencyData()
                            .getUserFriendlyValueWitRespectToTournament(handResult.getMoneyWin());
                    LogEvent event = new LogEvent(
                            tableData.getAmountOfLogEvents(),
                            EventType.PLAYER_WON,
                            new EventSubject(player),
                            handResult.getCardDataList(),
                            message
                    );
                    tableData.addLoggingEvent(event);
                    notifyUIIfNeeded(event, data.getTableId());
                }
            }
        }
    }

    @Override
    protected void handleBlindLevel(BlindLevelData data) {
        TableData tableData = this.pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        int subjectName = EventSubject.SUBJECT_NAME_TOURNAMENT;
        // The message is the string form of the blind level data, so the text shown depends on
        // BlindLevelData.toString.
        String message = data.toString();
        LogEvent logEvent = new LogEvent(tableData.getAmountOfLogEvents(), EventType.TOURNAMENT_BLIND_CHANGED,
            new EventSubject(subjectName), message);
        tableData.addLoggingEvent(logEvent);
        notifyUIIfNeeded(logEvent, data.getIdTable());
    }

    @Override
    protected void handleTournamentEndResult(TournamentEndResultData data) {
        // The result is logged in every table of the tournament where the finishing player is
        // found.
        List<TableData> tableList = pokerData.getTablesByTournamentId(data.getIdTournament());

        for (TableData tableData : tableList) {
            PlayerData playerData = tableData.getPlayer(data.getIdPlayer());
            if (playerData != null) {
                // The finishing position is stored as text; this event is only stored and is not
                // dispatched to the callback here.
                LogEvent event = new LogEvent(
                        tableData.getAmountOfLogEvents(),
                        EventType.TOURNAMENT_PLAYER_FINISHED,
                        new EventSubject(playerData),
                        String.valueOf(data.getPosition())
                );
                tableData.addLoggingEvent(event);
            }
        }
    }

    /**
     * Reached from handleBidAction for FOLD; it follows the same lookup path as handleBidMessage
     * but attaches no amount.
     */
    private void handleFold(PlayerBidData playerBid) {
        TableData tableData = this.pokerData.getTableData(playerBid.getTableId());
        if (tableData != null) {
            PlayerData player = tableData.getPlayer(playerBid.getPlayerId());
            if (player != null) {
                LogEvent event = new LogEvent(
                        tableData.getAmountOfLogEvents(),
                        EventType.FOLD,
                        new EventSubject(player)
                );
                tableData.addLoggingEvent(event);
                notifyUIIfNeeded(event, playerBid.getTableId());
            }
        }
    }

    /**
     * Shared path for every bid type except fold: the bet amount is formatted and attached as the
     * event's detail.
     */
    private void handleBidMessage(PlayerBidData bid, EventType eventType) {
        TableData tableData = this.pokerData.getTableData(bid.getTableId());
        if (tableData != null) {
            PlayerData player = tableData.getPlayer(bid.getPlayerId());
            if (player != null) {
                String money = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(bid.getMoneyBet());
                LogEvent event = new LogEvent(
                        tableData.getAmountOfLogEvents(),
                        eventType,
                        new EventSubject(player),
                        money
                );
                tableData.addLoggingEvent(event);
                notifyUIIfNeeded(event, bid.getTableId());
            }
        }
    }

    /**
     * Events for a table that is not active are skipped here, but every caller has already stored
     * them.
     */
    private void notifyUIIfNeeded(final LogEvent event, final int tableId) {
        if (isTableActive(tableId)) {
            dispatchData(callback -> callback.logTableEvent(event));
        }
    }

    /**
     * A table counts as active only when its id equals the one PokerData reports, so at most one
     * table gets live updates at a time.
     */
    private boolean isTableActive(int tableId) {
        return tableId == this.pokerData.getActiveTableId();
    }
}

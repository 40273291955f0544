/*
 * Keeps the seat widgets of a poker table in step with table events, turning each server or local
 * event into updates on the matching PlayerView. initView must run first because it creates the
 * main-thread Handler, the ChairsController and one PlayerView per PlayerContract entry. init then
 * gives each seat its callbacks and timer controller, and addPlayersListener attaches the shared
 * click and touch handlers. Events find their seat either by player id, through a linear scan, or
 * by table position, which chairsController turns into an index into playerViews. parsePlayerData
 * is the common path for drawing a player, and it reads the notes map that updatePlayerNotes
 * stores.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalPlayerInfoRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalPlayerShowFoldedCardsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SeventyTwoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.requests.TakeSeatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SeventyTwoInfo;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.lobby.filters.GameSpeed;
import com.melsaro.mobilepoker.ui.stockUI.PokerMediaPlayer;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.customViews.ChipsView;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerContract;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.NoteColor;
import com.melsaro.mobilepoker.ui.table.data.PlayerVpip;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each PlayerView reports bounty, seat-change and HUD VPIP taps back here through
 * PlayerIconClickListener. The seat-change and HUD taps are passed on unchanged to
 * tableViewControllerCallback.
 */
public class PlayerViewController extends StockViewController<Void> implements PlayerView.PlayerIconClickListener {
    /**
     * Value in milliseconds, used twice: as the postDelayed delay before folded cards are
     * revealed, and as the cutoff between a tap and a hold on ACTION_UP. For example, releasing
     * after 250 ms cancels the reveal and performs a click, while releasing after 400 ms comes
     * after the reveal was already sent, so no click happens.
     */
    private static final long LONG_CLICK_THRESHOLD = 300L;

    /**
     * Created in initView and bound to the main looper. The folded-card reveal, the 72 chip
     * animations and every seat's UpdatePlayerTimeUIController post to this same handler, so it
     * must exist before init or any event that schedules work.
     */
    private Handler mainHandler;
    /**
     * The pending folded-card reveal, if any.
     */
    private Runnable showFoldedCardsRunnable;
    /**
     * Filled once in initView, in PlayerContract.playersList order. Indexes returned by
     * chairsController refer to this order.
     */
    private final List<PlayerView> playerViews = new ArrayList<>();
    /**
     * Starts as a NullChairsController and is replaced in initView by one built for the current
     * screen orientation. getPlayerViewByPosition always uses whichever instance is current.
     */
    private ChairsController chairsController = new NullChairsController();
    private SpellCallback spellCallback;
    private TableViewControllerCallback tableViewControllerCallback;
    /**
     * Maps player id to note text. It stays null until updatePlayerNotes is called, and while it
     * is null parsePlayerData gives players no note.
     */
    private HashMap<Integer, String> notes;

    @Override
    protected void initView() {
        mainHandler = new Handler(Looper.getMainLooper());
        // The portrait flag decides how ChairsController lays out positions for this screen.
        chairsController = new ChairsController(screenOrientation.isAnyPortrait());
        // One seat per contract entry, so the number of seats is fixed here and the order matches
        // the contract list.
        for (PlayerContract playerContract : PlayerContract.playersList) {
            playerViews.add(createPlayer(playerContract));
        }
    }

    /**
     * Needs initView to have filled playerViews already, or no seat gets a timer controller. Every
     * seat gets its own UpdatePlayerTimeUIController holding the three per-speed turn times, and
     * all of them share mainHandler and pokerMediaPlayer.
     */
    public void init(boolean showOneChip, int timeToPlayFast, int timeToPlayNormal, int timeToPlayHyper, SpellCallback spellCallback, TableViewControllerCallback tableViewControllerCallback) {
        this.spellCallback = spellCallback;
        this.tableViewControllerCallback = tableViewControllerCallback;
        for (PlayerView playerView : playerViews) {
            playerView.getChipsView().setShowOneChip(showOneChip);
            UpdatePlayerTimeUIController playerTimeUIController = new UpdatePlayerTimeUIController(mainHandler, timeToPlayFast, timeToPlayNormal, timeToPlayHyper, playerView, pokerMediaPlayer);
            playerView.setUpdatePlayerTimeController(playerTimeUIController);
        }
    }

    //region PlayerIconClickListener

    @Override
    public void onBountyClicked() {
        // A bounty tap on any one seat toggles bounty visibility on every seat, empty ones
        // included.
        for (PlayerView playerView : playerViews) {
            playerView.togglePlayerBountyVisibility();
        }
    }

    @Override
    public void onPlayerSeatChangeClicked(int tableId, int playerId) {
        tableViewControllerCallback.onPlayerSeatChangeClicked(tableId, playerId);
    }

    @Override
    public void onPlayerHudVpipClicked(int tableId, int playerId) {
        tableViewControllerCallback.onPlayerHudVpipClicked(tableId, playerId);
    }

    //endregion

    private PlayerView createPlayer(PlayerContract playerContract) {
        // Every view id comes from the PlayerContract entry and is looked up in rootView. The
        // chips view and the 72-chips label live outside the PlayerView and are attached to it
        // here.
        PlayerView playerView = rootView.findViewById(playerContract.playerViewId);
        playerView.setBountyClickListener(this);

        ChipsView chipsView = rootView.findViewById(playerContract.chipsViewId);
        playerView.setChipsView(chipsView);

        PokerTextView chips72PokerTextView = rootView.findViewById(playerContract.chips72Id);
        playerView.setChips72TextView(chips72PokerTextView);

        // A handStrengthId of 0 marks a contract with no hand-strength layout, so the lookup is
        // skipped and the seat gets none.
        if (playerContract.handStrengthId != 0) {
            View handStrengthLayout = rootView.findViewById(playerContract.handStrengthId);
            playerView.setHandStrengthLayout(handStrengthLayout);
        }

        // Each seat owns a separate CardsController; none is shared between seats.
        CardsController cardsController = new CardsController();
        playerView.setCardsController(cardsController);

        return playerView;
    }

    /**
     * Returns the first seat whose current player id matches, or null when no seat holds that id.
     * Callers treat null as an event for a player who is not shown and ignore it.
     */
    private PlayerView getPlayerViewById(int playerId) {
        for (PlayerView playerView : playerViews) {
            if (playerView.getPlayerId() == playerId) {
                return playerView;
            }
        }
        return null;
    }

    /**
     * Converts a table position into a playerViews index through chairsController, using the table
     * id, the seat count and the local player's rank. An index outside the list makes
     * ArrayList.get throw IndexOutOfBoundsException instead of returning null.
     */
    private PlayerView getPlayerViewByPosition(int position, int tableId, int maxSeatsPerTable, int currentPlayerSeat) {
        int rotatedPosition = chairsController.getChair(position, tableId, maxSeatsPerTable, currentPlayerSeat);
        return playerViews.get(rotatedPosition);
    }

    /**
     * INVISIBLE hides each seat but keeps its layout space, so positions do not shift when seats
     * are shown again.
     */
    public void resetAllPlayers() {
        for (PlayerView playerView : playerViews) {
            playerView.resetData();
            playerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Chat bubbles are allowed again on every seat, empty ones included. handStart runs only for
     * seats whose id matches a player in tableData.
     */
    public void onHandStart(TableData tableData) {
        for (PlayerView playerView : playerViews) {
            playerView.allowChatBubbles();
            PlayerData player = tableData.getPlayer(playerView.getPlayerId());
            if (player != null) {
                playerView.handStart(player, tableData);
            }
        }
    }

    /**
     * Every seat's turn timer is stopped first, empty seats included. Then each occupied seat
     * refreshes its replaced-card count, hides hand strength and straddle, and runs handStart
     * again with the end-of-hand data.
     */
    public void onHandEnd(TableData tableData) {
        for (PlayerView playerView : playerViews) {
            playerView.stopUpdatePlayerTimer();
            playerView.allowChatBubbles();
            PlayerData player = tableData.getPlayer(playerView.getPlayerId());
            if (player != null) {
                playerView.updateCardReplacedCount(player);
                playerView.hideHandStrength();
                playerView.hideStraddle();
                playerView.handStart(player, tableData);
            }
        }
    }

    /**
     * Used when a player goes all in and when cards are revealed, so no bubble covers the cards or
     * the action.
     */
    private void hideChatBubble() {
        for (PlayerView playerView : playerViews) {
            playerView.forceHideChatBubble();
        }
    }

    /**
     * Passes false as the turn flag, so no seat is marked as active. Seats are skipped when table
     * summaries are missing, because the game speed is read from them. The rebuy flag is true only
     * in a tournament where the player has rebought at least once.
     */
    public void onGameStatusChanged(TableData tableData) {
        for (PlayerView playerView : playerViews) {
            PlayerData player = tableData.getPlayer(playerView.getPlayerId());
            if (player != null && tableData.getTableSummariesData() != null) {
                playerView.playerTurn(false,
                        player,
                        tableData.isHandReplay(),
                        tableData.isAnyTournament() && player.getNbRebuy() > 0,
                        tableData.isMe(player.getId()),
                        tableData.getTableSummariesData().getGameSpeed(),
                        player.getProfitabilityRating());
                playerView.updateCardReplacedCount(player);
            }
        }
    }

    /**
     * Goes through every position from 0 to maxSeatsPerTable - 1. Occupied seats (id > 0) whose
     * chips are visible animate toward potChipsPlaceHolder. Every occupied seat stops its waiting
     * animation, whether or not its chips moved.
     */
    public void onMoveToPot(TableData tableData, View potChipsPlaceHolder) {
        int tableId = tableData.getTableInformation().getId();
        int maxSeatsPerTable = tableData.getTableSummariesData().getMaxSeatsPerTable();
        int currentPlayerSeat = getCurrentPlayerSeat(tableData.getMyData());

        for (int position = 0; position < maxSeatsPerTable; position++) {
            PlayerView playerView = getPlayerViewByPosition(position, tableId, maxSeatsPerTable, currentPlayerSeat);

            if (playerView != null && playerView.getPlayerId() > 0) {
                if(playerView.getChipsView().getVisibility() == View.VISIBLE) {
                    playerView.getChipsView().setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {}
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The bid is read from tableData when the animation ends, not when it
                            // starts, so the pot label shows the value at that moment; a player
                            // who is gone by then counts as 0.
                            PlayerData player = tableData.getPlayer(playerView.getPlayerId());
                            long moneyBid = player != null ? player.getMoneyBid() : 0;
                            playerView.setPot(moneyBid, tableData);
                            // Runs once for each seat that animated, so three seats with visible
                            // chips refresh the pot three times.
                            tableViewControllerCallback.updatePot(tableData);
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {}
                    });

                    // The listener must be set before the animation starts so that its end
                    // callback is the one registered here.
                    playerView.getChipsView().moveToViewAnimation(potChipsPlaceHolder);
                }
                playerView.stopPlayerWaitingAnimation();
            }
        }
    }

    /**
     * Works in two passes. First each non-null player is drawn onto the seat for its rank. Then
     * each position gets its visibility and stored position. The order matters because the
     * visibility pass uses getPlayerId() < 0 to spot empty seats, which is only accurate after the
     * first pass.
     */
    public void onTableInformation(TableData tableData, CardConfig cardConfig, String serverHttp) {
        TableInformationData tableInformationData = tableData.getTableInformation();
        List<PlayerData> players = tableInformationData.getPlayers();
        if (players != null) {
            for (PlayerData player : players) {
                if (player != null) {
                    parsePlayerData(player, tableData, cardConfig, serverHttp);
                }
            }
        }

        int maxSeatsPerTable = tableData.getTableSummariesData().getMaxSeatsPerTable();
        PlayerData myPlayerData = tableData.getMyData();
        int currentPlayerSeat = getCurrentPlayerSeat(myPlayerData);

        for (int position = 0; position < maxSeatsPerTable; position++) {
            PlayerView emptyPlayer = getPlayerViewByPosition(position, tableInformationData.getId(), maxSeatsPerTable, currentPlayerSeat);
            // The stored position is what the click listener later sends in TakeSeatRequest.
            emptyPlayer.setPosition(position);
            // When the local player is seated, or in a tournament or a replay, empty seats follow
            // the empty-seat preference. A spectator at a cash table sees every seat, so empty
            // ones stay tappable for taking a seat.
            if ((myPlayerData != null || tableData.isAnyTournament() || tableData.isHandReplay()) && emptyPlayer.getPlayerId() < 0) {
                if (tableSettingsPreferenceStorage.getShowEmptySeatStatus()) {
                    emptyPlayer.showEmptySeat();
                    emptyPlayer.setVisibility(View.VISIBLE);
                } else {
                    emptyPlayer.setVisibility(View.INVISIBLE);
                }
            } else {
                emptyPlayer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Refreshes every occupied seat and marks as active only the seat whose id equals getIdPlayer.
     * All other seats are redrawn as not on turn.
     */
    public void onPlayerTurnChange(TableData tableData, PlayerTurnChangeData playerTurnChangeData) {
        int tableId = tableData.getTableInformation().getId();
        int maxSeatsPerTable = tableData.getTableSummariesData().getMaxSeatsPerTable();
        int currentPlayerSeat = getCurrentPlayerSeat(tableData.getMyData());

        for (int position = 0; position < maxSeatsPerTable; position++) {
            PlayerView playerView = getPlayerViewByPosition(position, tableId, maxSeatsPerTable, currentPlayerSeat);
            if (playerView != null) {
                PlayerData player = tableData.getPlayer(playerView.getPlayerId());
                if (player != null) {
                    boolean isHandReplay = tableData.isHandReplay();
                    playerView.playerTurn(playerView.getPlayerId() == playerTurnChangeData.getIdPlayer(),
                            player,
                            isHandReplay,
                            tableData.isAnyTournament() && player.getNbRebuy() > 0,
                            tableData.isMe(player.getId()),
                            tableData.getTableSummariesData().getGameSpeed(),
                            player.getProfitabilityRating());
                }
            }
        }
    }

    /**
     * Uses the local player's rank, or 0 when the local player is not seated, so a spectator's
     * layout is computed as if seated at position 0.
     */
    private int getCurrentPlayerSeat(PlayerData myPlayerData) {
        return myPlayerData != null ? myPlayerData.getRank() : 0;
    }

    /**
     * The leaving player's seat is always reset. Its empty-seat display follows the preference
     * only when the local player is seated or the table is a tournament.
     */
    public void onPlayerLeave(TableData tableData, int playerId, boolean isMyPlayerSeated) {
        PlayerView player = getPlayerViewById(playerId);
        if (player != null) {
            player.resetData();
            if (isMyPlayerSeated || tableData.isAnyTournament()) {
                if (tableSettingsPreferenceStorage.getShowEmptySeatStatus()) {
                    player.showEmptySeat();
                    player.setVisibility(View.VISIBLE);
                } else {
                    player.setVisibility(View.INVISIBLE);
                }
            }
        }

        // A spectator at a cash table gets every position made visible again, the freed seat
        // included, so it can be chosen.
        int tableId = tableData.getTableInformation().getId();
        if (!isMyPlayerSeated && !tableData.isAnyTournament()) {
            int maxSeatsPerTable = tableData.getTableSummariesData().getMaxSeatsPerTable();
            int currentPlayerSeat = getCurrentPlayerSeat(tableData.getMyData());

            for (int position = 0; position < maxSeatsPerTable; position++) {
                PlayerView freePlayer = getPlayerViewByPosition(position, tableId, maxSeatsPerTable, currentPlayerSeat);
                freePlayer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ignored when the buyer has no seat shown.
     */
    public void onPlayerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChipsData) {
        PlayerView playerView = getPlayerViewById(playerBuyChipsData.getPlayerId());
        if (playerView == null) return;
        playerView.playerBoughtChips(playerBuyChipsData.getChips(), tableData);
    }

    /**
     * The chips label shows the amount won, formatted by CurrencyData with the tournament and
     * big-blind setting from PokerUtil. The seat balance changes only in the listener, that is,
     * when the chips animation on this ChipsView ends.
     */
    public void onPlayerWon(TableData tableData, WinnerData winnerData) {
        PlayerView playerView = getPlayerViewById(winnerData.getIdPlayer());
        if (playerView == null) return;
        playerView.getChipsView().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playerView.setPlayerBalance(winnerData.getBalance(), tableData);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        CurrencyData currencyData = tableData.getCurrencyData();
        String valueWithRespectToTournament = currencyData.getUserFriendlyValueWitRespectToTournament(winnerData.getMoneyWin(), tableData.getTableSummariesData().getBlind(), PokerUtil.isBBChipsEnabled(context, tableData.isAnyTournament()));
        // The numeric value passed with the label is the winner's new balance, not the amount won.
        double balance = currencyData.getUserFriendlyValueAsNumber(winnerData.getBalance());
        playerView.getChipsView().setBalance(valueWithRespectToTournament, balance);
    }

    /**
     * Forwards fullTime before timeLeft, the reverse of this method's parameter order.
     */
    public void startPlayerBankTime(int playerId, long timeLeft, long fullTime, boolean isMe) {
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView == null) return;
        playerView.startPlayerBankTimeTimer(fullTime, timeLeft, isMe);
    }

    public void startUpdatePlayerTime(int playerId, GameSpeed gameSpeedEnum, long startTime, boolean isMe) {
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView == null) {
            return;
        }
        playerView.startUpdatePlayerTimer(gameSpeedEnum, startTime, isMe);
    }

    /**
     * Set through init and used for card display, pot refresh and forwarding seat-change and HUD
     * taps.
     */
    public interface TableViewControllerCallback {
        void toggleCards(PlayerData player, CardConfig cardConfig);
        void setMyCards(List<CardData> cardDatas, CardConfig cardConfig);
        void updatePot(TableData tableData);
        void onPlayerSeatChangeClicked(int tableId, int playerId);
        void onPlayerHudVpipClicked(int tableId, int playerId);
    }

    /**
     * Only variants with draw rounds open the card popup when the local player taps their own
     * seat; otherwise that tap opens player info.
     */
    private boolean shouldShowCardPopup(TableData tableData) {
        return tableData.getVariant().hasDrawRounds();
    }

    /**
     * Passed through parsePlayerData to every PlayerView.
     */
    public interface SpellCallback {
        void openActivationSpellPopup(View anchor, PlayerData playerData, boolean playerCanActivateSpells, int tableId);
    }

    /**
     * Builds one click listener and one touch listener, both shared by every seat, which find
     * their seat through the view's tag. Both keep this tableData and read it on each event.
     */
    public void addPlayersListener(TableData tableData) {
        View.OnClickListener clickListener = view -> {
            PlayerView playerView = (PlayerView) view.getTag();

            // A tap on the chat text opens the table chat drawer and does nothing else.
            if (view.getId() == R.id.chat_text) {
                drawerHandler.openDrawer(DrawerActor.TABLE_CHAT);
                return;
            }

            // Only occupied seats (id > 0) respond here. An anonymous table blocks the info
            // request, but not the local player's own card popup in draw variants.
            if (playerView.getPlayerId() > 0) {
                boolean isCurrentUser = playerView.isMe(tableData.getMyPlayerId());
                PlayerData player = tableData.getPlayer(playerView.getPlayerId());
                if (isCurrentUser && shouldShowCardPopup(tableData)) {
                    tableViewControllerCallback.toggleCards(player, tableData.getCardConfig());
                } else if (!tableData.getTableSummariesData().isAnonymous()) {
                    uiMessageSender.sendLocalMessage(LocalPlayerInfoRequest.create(isCurrentUser, player, playerView.getNote(), playerView.getNoteColorId(), tableData.getCurrencyData(), tableData.getTableInformation().getId()));
                }
            }
            // A seat without a player, tapped while not seated at a cash table: ask to sit there
            if (tableData != null && !tableData.isAnyTournament() && !tableData.isHandReplay() && playerView.getPlayerId() == -11 && tableData.getMyData() == null) {
                // The position sent is the one setPosition stored in onTableInformation. Only an
                // id of exactly -11 triggers the request.
                uiMessageSender.sendMessage(TakeSeatRequest.create(tableData.getTableInformation().getId(), playerView.getPosition()));
            }
        };

        // Acts only on the local player's seat after that player has folded; in every other case
        // it returns false so normal handling goes on. Holding past LONG_CLICK_THRESHOLD reveals
        // the folded cards until release. For example, a 500 ms hold sends show at 300 ms and hide
        // at release, with no click. A 120 ms tap drops the reveal, sends hide and performs the
        // click.
        View.OnTouchListener playerTouchListener = (view, motionEvent) -> {
            PlayerView playerView = (PlayerView) view.getTag();
            if (playerView != null && playerView.isMe(tableData.getMyPlayerId())) {
                PlayerData player = tableData.getPlayer(playerView.getPlayerId());

                if (player != null && player.isHasFold()) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        scheduleShowingFoldedCards(player, tableData.getTableInformation().getId());

                        // Consuming ACTION_DOWN keeps this seat's press handled here, which is why
                        // a short tap is turned into a click by hand below.
                        return true;
                    }
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        // The time in milliseconds between the press and this UP or CANCEL event.
                        long timeSpentPushingView = motionEvent.getEventTime() - motionEvent.getDownTime();
                        // Drops the pending reveal when the press ends before
                        // LONG_CLICK_THRESHOLD. Only the reveal is removed, so other posts on
                        // mainHandler, such as the 72 chip animations and seat timers, keep running.
                        mainHandler.removeCallbacks(showFoldedCardsRunnable);

                        // The hide request is sent on every release, even when the reveal never
                        // fired.
                        uiMessageSender.sendLocalMessage(LocalPlayerShowFoldedCardsRequest.create(player, false, tableData.getTableInformation().getId()));

                        // A cancelled gesture never counts as a click, whatever its length.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP && timeSpentPushingView < LONG_CLICK_THRESHOLD) {
                            view.performClick();
                        }
                    }
                }
            }
            return false;
        };

        // The bubble gets the same click listener, which is why that listener checks for the
        // chat_text id.
        for (PlayerView playerView : playerViews) {
            playerView.setPlayerListener(clickListener);
            playerView.setOnBubbleClickListener(clickListener);
            playerView.setPlayerTouchListener(playerTouchListener);
        }
    }

    /**
     * The seat is chosen by the player's rank through chairsController, not by id, so a player who
     * reports a new rank is drawn on that chair. The note comes from the stored notes map. For the
     * local player, cards go to the callback first, using tableData's card config, while the
     * PlayerView gets the cardConfig passed in.
     */
    private void parsePlayerData(PlayerData player, TableData tableData, CardConfig cardConfig, String serverHttp) {
        if (player == null) {
            return;
        }
        PlayerView playerView = getPlayerViewByPosition(player.getRank(), tableData.getTableInformation().getId(), tableData.getTableSummariesData().getMaxSeatsPerTable(), getCurrentPlayerSeat(tableData.getMyData()));
        String playerNote = notes != null && notes.containsKey(player.getId()) ? notes.get(player.getId()) : null;
        if (tableData.isMe(player.getId())) {
            tableViewControllerCallback.setMyCards(player.getCardDatas(), tableData.getCardConfig());
        }
        playerView.parsePlayerData(tableData, player, serverHttp, playerNote, cardConfig, spellCallback);
    }

    /**
     * Marks only this player's seat as on turn and leaves the others untouched, unlike
     * onPlayerTurnChange. It returns quietly when the data or the seat is missing.
     */
    public void onCurrentPlayerTurn(PlayerData playerData, boolean isReply, boolean isTournament, boolean isMe, GameSpeed gameSpeed) {
        if (playerData == null) {
            return;
        }
        PlayerView playerView = getPlayerViewById(playerData.getId());
        if (playerView == null) {
            return;
        }
        playerView.playerTurn(true, playerData, isReply, isTournament && playerData.getNbRebuy() > 0, isMe, gameSpeed, playerData.getProfitabilityRating());
    }

    /**
     * The reveal fires after LONG_CLICK_THRESHOLD unless the end of the press removes it first.
     */
    private void scheduleShowingFoldedCards(PlayerData playerData, int tableId) {
        // Each ACTION_DOWN overwrites this field, and the release path removes only the runnable
        // currently stored here.
        showFoldedCardsRunnable = () -> uiMessageSender.sendLocalMessage(LocalPlayerShowFoldedCardsRequest.create(playerData, true, tableId));
        mainHandler.postDelayed(showFoldedCardsRunnable, LONG_CLICK_THRESHOLD);
    }

    /**
     * Only shows the dealer marker on this seat; no other seat is changed here.
     */
    public void setDealer(int playerId) {
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView != null) {
            playerView.setDealerViewVisible();
        }
    }

    /**
     * Needs both a seat and table data for the player. The balance shown is the player's money as
     * held in tableData.
     */
    public void onPlayerFold(int playerId, TableData tableData) {
        PlayerView playerView = getPlayerViewById(playerId);
        PlayerData playerData = tableData.getPlayer(playerId);
        if (playerView != null && playerData != null) {
            playerView.onFold(playerId);
            playerView.setPlayerBalance(playerData.getMoney(), tableData);
        }
    }

    /**
     * Each bid type sets an action label and plays a sound. STRADDLE uses its own display and
     * plays no sound, ALL_IN also hides every chat bubble, and any other type sets no label. For
     * every type, the bet chips and balance are then updated from the bid data.
     */
    public void onPlayerBidAction(TableData tableData, PlayerBidData playerBidData, PlayerBidData.Type playerBidType) {
        PlayerView playerView = getPlayerViewById(playerBidData.getPlayerId());
        if (playerView != null) {
            switch (playerBidType) {
                case CHECK:
                    playerView.setLastPlayerAction(context.getString(R.string.check), playerView.getPlayerId());
                    pokerMediaPlayer.playSound("check.wav", R.raw.check);
                    break;
                case CALL:
                    playerView.setLastPlayerAction(context.getString(R.string.call), playerView.getPlayerId());
                    pokerMediaPlayer.playSound("call.wav", R.raw.chip);
                    break;
                case BET:
                    playerView.setLastPlayerAction(context.getString(R.string.bet), playerView.getPlayerId());
                    pokerMediaPlayer.playSound("bet.wav", R.raw.bet);
                    break;
                case RAISE:
                    playerView.setLastPlayerAction(context.getString(R.string.raise), playerView.getPlayerId());
                    pokerMediaPlayer.playSound("raise.wav", R.raw.raise);
                    break;
                case ALL_IN:
                    playerView.setLastPlayerAction(context.getString(R.string.all_in), playerView.getPlayerId());
                    pokerMediaPlayer.playSound("allin.wav", R.raw.allin);
                    hideChatBubble();
                    break;
                case STRADDLE:
                    playerView.setStraddleAction(playerView.getPlayerId());
                    break;
            }
            // Runs for every bid type, after the switch.
            playerView.setPot(playerBidData.getMoneyBet(), tableData);
            playerView.setPlayerBalance(playerBidData.getPlayerBalance(), tableData);
        }
    }

    /**
     * Only the balance changes; the bet chips are left as they are.
     */
    public void onReturnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData) {
        PlayerView playerView = getPlayerViewById(returnBackMoneyData.getIdPlayer());
        if (playerView != null) {
            playerView.setPlayerBalance(returnBackMoneyData.getPlayerBalance(), tableData);
        }
    }

    /**
     * Only winners are handled, and winners with no seat are skipped. Each seat's chips label
     * shows the amount won, then the chips animate from chipsPlaceHolder to the seat.
     */
    public void onHandlePot(TableData tableData, PotData potData, View chipsPlaceHolder) {
        for (PlayerHandResultData playerHandResultData : potData.getWinnersResult()) {
            PlayerView playerView = getPlayerViewById(playerHandResultData.getIdPlayer());
            if (playerView == null) {
                continue;
            }
            CurrencyData currencyData = tableData.getCurrencyData();
            String valueWithRespectToTournament = currencyData.getUserFriendlyValueWitRespectToTournament(playerHandResultData.getMoneyWin(), tableData.getTableSummariesData().getBlind(), PokerUtil.isBBChipsEnabled(context, tableData.isAnyTournament()));
            // Unlike onPlayerWon, both the label and the number come from moneyWin.
            double balance = currencyData.getUserFriendlyValueAsNumber(playerHandResultData.getMoneyWin());
            playerView.getChipsView().setBalance(valueWithRespectToTournament, balance);
            playerView.getChipsView().moveFromViewAnimation(chipsPlaceHolder);
        }
    }

    /**
     * Both flags are passed to PlayerView.parseCards without change.
     */
    public void showHidePlayerFoldedCards(PlayerData playerData, CardConfig cardConfig, boolean showCards, boolean shouldShow) {
        PlayerView playerView = getPlayerViewById(playerData.getId());
        if (playerView != null) {
            playerView.parseCards(playerData, cardConfig, showCards, shouldShow);
        }
    }

    /**
     * Replaces the stored notes, which parsePlayerData reads for later arrivals. A null map clears
     * the stored notes but leaves notes already on the seats untouched. Empty seats and players
     * without a note get their note cleared. A color is applied only when a
     * color map is passed.
     */
    public void updatePlayerNotes(LinkedHashMap<Integer, String> notesMap, LinkedHashMap<Integer, String> noteColorNames, boolean isAnonymous) {
        this.notes = notesMap;

        if (notes != null) {
            for (PlayerView playerView : playerViews) {
                // Seats with id > 0 count as occupied; empty seats always get their note cleared.
                if (playerView.getPlayerId() > 0) {
                    if (notes.containsKey(playerView.getPlayerId())) {
                        // Without a color map, a seat keeps its current note color and only the
                        // text is replaced.
                        if (noteColorNames != null) {
                            playerView.setNoteColorId(NoteColor.getNoteColorByName(noteColorNames.get(playerView.getPlayerId())).getId());
                        }
                        // isAnonymous matters only for players who have a note; cleared notes
                        // always pass false.
                        playerView.setNote(notes.get(playerView.getPlayerId()), isAnonymous);
                    } else {
                        playerView.setNote(null, false);
                    }
                } else {
                    playerView.setNote(null, false);
                }
            }
        }
    }

    /**
     * An empty map changes nothing. Seats missing from the map keep their earlier HUD value.
     */
    public void updatePlayersHudVpipPercentage(HashMap<Integer, PlayerVpip> vpipMap, int tableId) {
        if (!vpipMap.isEmpty()) {
            for (PlayerView playerView : playerViews) {
                PlayerVpip playerVpip = vpipMap.get(playerView.getPlayerId());
                if (playerVpip != null) {
                    playerView.setHudVpip(tableId, playerVpip);
                }
            }
        }
    }

    /**
     * Ignored when the player has no seat shown.
     */
    public void updatePlayerTableMoney(TableData tableData, int playerId, long money) {
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView != null) {
            playerView.setPlayerBalance(money, tableData);
        }
    }

    /**
     * Plain messages show as chat text. A text emoticon also shows as chat text. An image emoticon
     * only makes the emoticon view visible; getEmoticonImageView returns that same seat's
     * ImageView.
     */
    public void onChatMessageArrived(ChatData chatMessage) {
        PlayerView playerView = getPlayerViewById(chatMessage.getPlayerId());

        if (playerView != null) {
            if (chatMessage.getEmoticonInfo() == null) {
                playerView.setChatMessage(chatMessage.getMessageText());
            }
            if (chatMessage.getEmoticonInfo() != null) {
                if (chatMessage.getEmoticonInfo().isText()) {
                    playerView.setChatMessage(chatMessage.getEmoticonInfo().getText());
                    return;
                } else {
                    playerView.setEmoticonVisible(true);
                }
            }
        }

    }

    /**
     * Returns null when the sender has no seat shown.
     */
    public ImageView getEmoticonImageView(ChatData chatMessage) {
        PlayerView playerView = getPlayerViewById(chatMessage.getPlayerId());
        if (playerView != null) {
            return playerView.getEmoticonImageView();
        }
        return null;
    }

    public void hideEmoticon(ChatData chatMessage) {
        PlayerView playerView = getPlayerViewById(chatMessage.getPlayerId());
        if (playerView != null) {
            playerView.setEmoticonVisible(false);
        }
    }

    /**
     * Updates rock status for every listed player who has a seat.
     */
    public void onRockPlayer(TableData tableData) {
        for (PlayerData playerData : tableData.getTableInformation().getPlayers()) {
            if (playerData != null) {
                PlayerView playerView = getPlayerViewById(playerData.getId());
                if (playerView != null) {
                    playerView.updateRockStatus(playerData);
                }
            }
        }
    }

    /**
     * Passes both card lists and the show flag to the player's seat.
     */
    public void onCardHidden(List<CardData> cardDataList, List<CardData> drawR2TCardList, CardConfig cardConfig, int playerId, boolean shouldShow) {
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView != null) {
            playerView.onCardHidden(cardDataList, drawR2TCardList, cardConfig, shouldShow);
        }
    }

    /**
     * Chat bubbles on every seat are hidden only when the revealing player has a seat.
     */
    public void onRevealCard(RevealCardData revealCardData, CardConfig cardConfig, boolean shouldShow) {
        PlayerView playerView = getPlayerViewById(revealCardData.getIdPlayer());
        if (playerView != null) {
            hideChatBubble();
            playerView.onRevealCard(revealCardData, cardConfig, shouldShow);
        }
    }

    /**
     * The status's player id only decides whether to act. The seat drawn is chosen by playerData's
     * rank in parsePlayerData.
     */
    public void onPlayerStatus(TableData tableData, PlayerStatusData playerStatusData, PlayerData playerData, CardConfig cardConfig, String serverHttp) {
        PlayerView playerView = getPlayerViewById(playerStatusData.getIdPlayer());
        if (playerView != null) {
            parsePlayerData(playerData, tableData, cardConfig, serverHttp);
        }
    }

    /**
     * There is no id lookup, because the player is not on any seat yet. parsePlayerData places
     * them by rank.
     */
    public void onPlayerTakeSeat(TableData tableData, PlayerData playerData, CardConfig cardConfig, String serverHttp) {
        parsePlayerData(playerData, tableData, cardConfig, serverHttp);
    }

    /**
     * Only the muted icon is refreshed.
     */
    public void onMutePlayer(PlayerData playerData) {
        PlayerView playerView = getPlayerViewById(playerData.getId());
        if (playerView != null) {
            playerView.updateMutedIcon(playerData);
        }
    }

    /**
     * Redraws the player and returns their ChipsView, or null when there is no seat or no table
     * data for them.
     */
    public ChipsView onBountyAwarded(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String serverHttp) {
        PlayerView playerView = getPlayerViewById(bountyRingData.getPlayerId());
        PlayerData playerData = tableData.getPlayer(bountyRingData.getPlayerId());
        if (playerView != null && playerData != null) {
            parsePlayerData(playerData, tableData, cardConfig, serverHttp);
            return playerView.getChipsView();
        }
        return null;
    }

    /**
     * Works the same way as onBountyAwarded: it redraws the player and returns their ChipsView, or
     * null.
     */
    public ChipsView onBountyCollected(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String serverHttp) {
        PlayerView playerView = getPlayerViewById(bountyRingData.getPlayerId());
        PlayerData playerData = tableData.getPlayer(bountyRingData.getPlayerId());
        if (playerView != null && playerData != null) {
            parsePlayerData(playerData, tableData, cardConfig, serverHttp);
            return playerView.getChipsView();
        }
        return null;
    }

    /**
     * For each listed player who has a seat, hand-strength text appears only when getPlayerResult
     * finds a result with at least one card. Cards are then redrawn for every such player, with
     * the local player flagged.
     */
    public void onDisplayWinner(TableData tableData, PotData potData, CardConfig cardConfig) {
        List<PlayerData> players = tableData.getTableInformation().getPlayers();
        if (players == null) {
            return;
        }
        for (PlayerData playerData : players) {
            if (playerData == null) {
                continue;
            }
            PlayerView playerView = getPlayerViewById(playerData.getId());
            if (playerView == null) {
                continue;
            }
            PlayerHandResultData playerResult = getPlayerResult(potData, playerData);
            if (playerResult != null) {
                List<CardData> cards = playerResult.getCardDataList();
                if (cards != null && !cards.isEmpty()) {
                    String handTypeText = PokerUtil.getHandTypeText(playerResult.getHandResult(), cards, playerView.getContext());
                    playerView.displayHandStrength(handTypeText);
                }
            }
            playerView.parseCards(playerData, cardConfig, tableData.isMe(playerData.getId()));
        }
    }

    /**
     * Winners are searched first, so a player listed in both winners and losers gets the winner
     * entry. Returns null when the player is in neither list.
     */
    private PlayerHandResultData getPlayerResult(PotData potData, PlayerData playerData) {
        for (PlayerHandResultData playerHandResultData : potData.getWinnersResult()) {
            if (playerHandResultData.getIdPlayer() == playerData.getId()) {
                return playerHandResultData;
            }
        }
        for (PlayerHandResultData playerHandResultData : potData.getLosersResult()) {
            if (playerHandResultData.getIdPlayer() == playerData.getId()) {
                return playerHandResultData;
            }
        }
        return null;
    }

    /**
     * Only the discard display changes.
     */
    public void onCardDiscarded(CardDiscardData cardDiscardData) {
        PlayerView playerView = getPlayerViewById(cardDiscardData.getIdPlayer());
        if (playerView != null) {
            playerView.onCardDiscard();
        }
    }

    /**
     * The seat is found through the call-time data's own player id, and players without call-time
     * data are skipped.
     */
    public void onPlayersCallTimeStatusChanged(TableInformationData tableInformationData) {
        List<PlayerData> players = tableInformationData.getPlayers();
        if (players != null) {
            for (PlayerData player : players) {
                if (player != null) {
                    PlayerCallTimeData playerCallTimeData = player.getPlayerCallTimeData();
                    if (playerCallTimeData != null) {
                        PlayerView playerView = getPlayerViewById(playerCallTimeData.getPlayerId());
                        if (playerView != null) {
                            playerView.callTimeStatusChanged(playerCallTimeData);
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignored when the player has no seat shown.
     */
    public void onDisconnectionProtection(int playerId, long endTime) {
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView != null) {
            playerView.handleDisconnectionProtection(endTime);
        }
    }

    /**
     * Every seat is told whether it is the changing one, so other seats get false together with
     * the same expiration time.
     */
    public void onSeatChangeUpdate(int playerId, long expirationTime) {
        for (PlayerView playerView: playerViews) {
            playerView.handleSeatChangeVisibility(playerView.getPlayerId() == playerId, expirationTime);
        }
    }

    /**
     * For each listed player who has a seat: a positive amount starts the win ring and its sound
     * right away, then the chips animation after 5700 ms. Zero or less starts only the lost chips
     * animation, after 4200 ms. The two flags make each chip sound play at most once per call. For
     * example, two winners and one loser give two ring sounds at once, one won-chips sound at 5700
     * ms and one lost-chips sound at 4200 ms.
     */
    public void onSeventyTwoInfo(PokerMediaPlayer pokerMediaPlayer, SeventyTwoInfoData seventyTwoInfoData) {
        AtomicBoolean playedWonSound = new AtomicBoolean(false);
        AtomicBoolean playedLostSound = new AtomicBoolean(false);
        for (SeventyTwoInfo seventyTwoInfo : seventyTwoInfoData.getSeventyTwoInfoList()) {
            // The player view is final so that the delayed runnables refer to this seat.
            final PlayerView playerView = getPlayerViewById(seventyTwoInfo.getIdPlayer());
            if (playerView != null) {
                // The amount is formatted before scheduling, so the runnable shows the value from
                // this call.
                final String amount = seventyTwoInfoData.getFriendlyValue(seventyTwoInfo.getSeventyTwoAmount());
                long delay;
                if (seventyTwoInfo.getSeventyTwoAmount() > 0) {
                    playerView.showWin72Animation();
                    pokerMediaPlayer.playSound("won_72_ring.wav", R.raw.won_72_ring);
                    delay = 5700;
                    mainHandler.postDelayed(() -> {
                        playerView.start72ChipsAnimation(true, amount);
                        if (!playedWonSound.getAndSet(true)) {
                            // getAndSet(true) returns false only for the first winner's runnable,
                            // so later winners skip the sound.
                            pokerMediaPlayer.playSound("chips_72_won.wav", R.raw.chips_72_won, true);
                        }
                    }, delay);
                } else {
                    delay = 4200;
                    mainHandler.postDelayed(() -> {
                        playerView.start72ChipsAnimation(false, amount);
                        if (!playedLostSound.getAndSet(true)) {
                            pokerMediaPlayer.playSound("chips_72_lost.wav", R.raw.chips_72_lost, true);
                        }
                    }, delay);
                }
            }
        }
    }

    /**
     * Only redraws the player through parsePlayerData.
     */
    public void onSelectCard(PlayerData playerData, TableData tableData, CardConfig cardConfig, String serverHttp) {
        parsePlayerData(playerData, tableData, cardConfig, serverHttp);
    }

    /**
     * Only redraws the player through parsePlayerData, which also refreshes the local player's
     * cards through the callback.
     */
    public void onPlayerReplacedCards(PlayerData playerData, TableData tableData, CardConfig cardConfig, String serverHttp) {
        parsePlayerData(playerData, tableData, cardConfig, serverHttp);
    }
}

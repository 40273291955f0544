/*
 * Drives the poker table screen. initView creates the child controllers and looks up the table
 * views once. After that, each game-event method passes its data on to those controllers, mostly
 * the player seat controller, and to the cards-and-pots view. tableInformation is the full
 * rebuild: it resets every view and redraws from a TableData snapshot, and other handlers reuse it
 * when a full redraw is needed. Spell choices leave through uiMessageSender as server or local
 * messages. initView must run before init and the event methods, because they use the views it
 * finds; subclasses supply the table background.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSpellSeatChangeActivationRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.data.SeventyTwoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.SpellActivationRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.jackpot.JackpotViewController;
import com.melsaro.mobilepoker.ui.jackpot.NullJackpotViewController;
import com.melsaro.mobilepoker.ui.lobby.filters.GameSpeed;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.customViews.ChipsView;
import com.melsaro.mobilepoker.ui.table.customViews.TableCardsAndPotsView;
import com.melsaro.mobilepoker.ui.table.customViews.TablePauseView;
import com.melsaro.mobilepoker.ui.table.customViews.TwoStateTable;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.PlayerVpip;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.dialogs.BattleShipsDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.DealerTipDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.PlayerHudStatisticsDialog;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as the listener for the spell popup and as both callbacks of the player seat controller, so
 * clicks and redraw requests from seats come back to this class.
 */
public abstract class TableViewController extends StockViewController<Void> implements PlayerActivationSpellPopupController.SpellActivationListener, PlayerViewController.SpellCallback, PlayerViewController.TableViewControllerCallback {
  /**
   * Protected so subclasses can reach the table view, for example when setting the background; it
   * also switches the tip strip on and off.
   */
  protected TwoStateTable tableImage;
  private ImageView tableDealerView, spellBook, battleShips;
  private PokerTextView dealerText;
  private TableCardsAndPotsView tableCardsAndPotsView;
  private TablePauseView tablePausedView;
  /**
   * Container behind the spell book icon; it gets the spell book background only while the local
   * player has earned spells.
   */
  private ViewGroup spellR2tHandIdContainer;

  /**
   * Each controller starts as a Null variant from the constructor and is replaced by a real one in
   * initView, so calls made before that go to the placeholders.
   */
  private PlayerViewController playerViewController;
  private HandWonViewController handWonViewController;
  private TableBountyViewController tableBountyViewController;
  private JackpotViewController jackpotViewController;
  private PlayerActivationSpellPopupController playerActivationSpellPopupController;
  private DrawingGameController drawingGameController;
  private TableInfoViewController tableInfoViewController;

  /**
   * Fills every controller field with its Null variant, so these fields are never null before
   * initView runs.
   */
  public TableViewController() {
    this.playerViewController = new NullPlayerViewController();
    this.handWonViewController = new NullHandWonViewController();
    this.tableBountyViewController = new NullTableBountyViewController();
    this.jackpotViewController = new NullJackpotViewController();
    this.playerActivationSpellPopupController = new NullPlayerActivationSpellPopupController();
    this.drawingGameController = new NullDrawingGameController();
    this.tableInfoViewController = new NullTableInfoViewController();
  }

  @Override
  protected void initView() {
    // Every controller is built through Factory.create with the same activity, fragment and root
    // view, so all of them look up their views in this screen's layout.
    tableInfoViewController = Factory.create(new TableInfoViewController(), stockActivity, stockFragment, rootView);
    jackpotViewController = Factory.create(new JackpotViewController(), stockActivity, stockFragment, rootView);
    tableBountyViewController = Factory.create(new TableBountyViewController(), stockActivity, stockFragment, rootView);
    handWonViewController = Factory.create(new HandWonViewController(), stockActivity, stockFragment, rootView);
    playerViewController = Factory.create(new PlayerViewController(), stockActivity, stockFragment, rootView);
    playerActivationSpellPopupController = Factory.create(new PlayerActivationSpellPopupController(), stockActivity, stockFragment, rootView);
    drawingGameController = Factory.create(new DrawingGameController(), stockActivity, stockFragment, rootView);

    ViewGroup tableContainer = rootView.findViewById(R.id.table_activity_container);

    tableCardsAndPotsView = rootView.findViewById(R.id.cardContainer);
    tablePausedView = rootView.findViewById(R.id.table_pause);

    // The total-pot and chips-pot containers are handed to the cards-and-pots view here; handlePot
    // and moveToPot later read the chips-pot container back from it.
    tableCardsAndPotsView.setTotalPot(rootView.findViewById(R.id.tableTotalPotContainer));
    tableCardsAndPotsView.setChipsPotContainer(rootView.findViewById(R.id.tableBalanceContainer));

    // Uses the info controller created a few lines above, so it must stay after the Factory.create
    // calls.
    tableInfoViewController.setTableContainer(tableContainer);

    tableImage = rootView.findViewById(R.id.tableImage);
    tableDealerView = rootView.findViewById(R.id.tableDealerView);
    ImageView tableLogo = rootView.findViewById(R.id.table_logo);
    dealerText = rootView.findViewById(R.id.dealerText);
    spellBook = rootView.findViewById(R.id.spell_book_image);
    battleShips = rootView.findViewById(R.id.battle_ships_image);
    spellR2tHandIdContainer = rootView.findViewById(R.id.hand_id_r2t_spell_container);

    // Subclass hook, called before the table image is set for the current screen orientation.
    setTableBackgroundImage(rootView, resources);
    tableImage.setImage(screenOrientation);
    tableLogo.setImageDrawable(resources.getDrawable(R.drawable.table_logo));

    // Shows the table image only once its background and image are in place.
    AndroidUtil.showView(tableImage);
  }

  /**
   * Must run after initView, because it uses the real controllers and the cards-and-pots view
   * found there. This class is passed in twice, once as the spell callback and once as the table
   * callback of the seat controller.
   */
  public void init(boolean showOneChip, int timeToPlayFast, int timeToPlayNormal, int timeToPlayHyper) {
    playerViewController.init(showOneChip, timeToPlayFast, timeToPlayNormal, timeToPlayHyper, this, this);
    playerActivationSpellPopupController.init(this);
    tableCardsAndPotsView.setShowOneChip(showOneChip);
  }

  public void jackpotResetState() {
    jackpotViewController.resetState();
  }

  /**
   * Clears every seat, overlay, pot and pause view; tableInformation calls it first, so each full
   * redraw starts from blank views.
   */
  private void resetViews() {
    playerViewController.resetAllPlayers();
    tableBountyViewController.resetState();
    handWonViewController.resetState();
    tableInfoViewController.resetState();
    tableCardsAndPotsView.resetData();
    tablePausedView.resetData();
    jackpotViewController.resetState();
  }

  /**
   * The seat controller returns the chips view to animate, or null when it has nothing to show;
   * the bounty animation and the refresh of bounty values run only when a view came back.
   */
  public void bountyAwarded(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String serverHttp) {
    ChipsView chipsView = playerViewController.onBountyAwarded(tableData, bountyRingData, cardConfig, serverHttp);

    if (chipsView != null) {
      tableBountyViewController.animateBountyWon(chipsView);
      tableBountyViewController.parseBounty(tableData);
    }
  }

  /**
   * Same flow as bountyAwarded, but plays the collected animation instead of the won animation.
   */
  public void bountyCollected(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String serverHttp) {
    ChipsView chipsView = playerViewController.onBountyCollected(tableData, bountyRingData, cardConfig, serverHttp);

    if (chipsView != null) {
      tableBountyViewController.animateBountyCollected(chipsView);
      tableBountyViewController.parseBounty(tableData);
    }
  }

  /**
   * The popup for another player's seat is opened with the activation flag the seat controller
   * passes in, while the spell book on the local seat always passes true.
   */
  @Override
  public void openActivationSpellPopup(View parentView, PlayerData player, boolean playerCanActivateSpells, int tableId) {
    this.playerActivationSpellPopupController.show(parentView, player.getPlayerSpells().getBountySpellDescriptions(), player.getPlayerSpells().getEarnedSpells(), playerCanActivateSpells, true, tableId);
  }

  /**
   * Second step of a seat rotation: onSpellActivation has already sent the local request with true
   * to start choosing a seat. This sends the server request for the chosen player, then the local
   * request with false to end the choosing.
   */
  @Override
  public void onPlayerSeatChangeClicked(int tableId, int playerId) {
    uiMessageSender.sendMessage(SpellActivationRequest.createRotateSeatsSpell(tableId, playerId));
    uiMessageSender.sendLocalMessage(LocalSpellSeatChangeActivationRequest.create(tableId, false));
  }

  @Override
  public void onPlayerHudVpipClicked(int tableId, int playerId) {
    showPokerDialog(PlayerHudStatisticsDialog.class, PlayerHudStatisticsDialog.makeBundle(tableId, playerId));
  }

  @Override
  public void updatePot(TableData tableData) {
    tableCardsAndPotsView.setPot(tableData, tableData.getTableInformation().getPotDetail());
  }

  @Override
  public void toggleCards(PlayerData myPlayer, CardConfig cardConfig) {
    drawingGameController.toggleMyCards(myPlayer, cardConfig);
  }

  @Override
  public void setMyCards(List<CardData> myCardDatas, CardConfig cardConfig) {
    drawingGameController.setMyCards(myCardDatas, cardConfig);
  }

  /**
   * Full rebuild from a TableData snapshot. When the table information or the summaries are null,
   * the views stay in their reset state and nothing else is drawn.
   */
  public void tableInformation(final TableData tableData, CardConfig cardConfig, String serverHttp) {
    resetViews();

    TableInformationData tableInformationData = tableData.getTableInformation();
    TableSummariesData tableSummariesData = tableData.getTableSummariesData();

    if (tableInformationData != null && tableSummariesData != null) {
      PlayerData myData = tableData.getMyData();
      // Spell book and battle ships views depend on the local player's data, which is null when
      // the local player has no seat at the table.
      handleTableSpellBookView(myData, tableData.getTableInformation().getId());
      handleBattleShipsView(myData, tableData);
      playerViewController.addPlayersListener(tableData);
      enableTip2Strip(tableData, myData);

      playerViewController.onTableInformation(tableData, cardConfig, serverHttp);

      int currentPlayerTurn = tableInformationData.getCurrentPlayerTurn();
      PlayerData currentPlayer = tableData.getPlayer(currentPlayerTurn);
      // It is the local player's turn only when the seat whose turn it is exists and its id is the
      // local player's id; when there is no such seat, myTurn is false.
      boolean myTurn = (currentPlayer != null) && tableData.isMe(currentPlayer.getId());
      currentPlayerTurn(currentPlayer, tableData.isHandReplay(), tableData.isAnyTournament(), myTurn, tableSummariesData.getGameSpeed());

      tableCardsAndPotsView.parseTableInformationData(tableData, tableInformationData);
      tableBountyViewController.parseBounty(tableData);

      // tournament logic
      if (tableData.isAnyTournament()) {
        // The cast relies on the summaries being a TournamentSummaries whenever isAnyTournament is
        // true.
        TournamentSummaries tournamentSummaries = (TournamentSummaries) tableSummariesData;

        long breakStart = tournamentSummaries.getBreakEndTimestamp();
        long breakEnd = tournamentSummaries.getTournamentBreakTimestamp();
        // A stored timestamp of zero counts as unknown, so the end is computed from the relative
        // breakEndIn seconds: with breakEndIn of 30 it becomes now plus 30,000 ms. It is then
        // written back into the summaries, so the next rebuild reuses it.
        if (breakStart == 0) {
          breakStart = System.currentTimeMillis() + (tournamentSummaries.getBreakEndIn() * 1000L);
        }
        tournamentSummaries.setBreakEndTimestamp(breakStart);

        // start break timer
        boolean beforeStart = tournamentSummaries.getGameStartTimestamp() > System.currentTimeMillis();
        gamePause(beforeStart ? breakStart : breakEnd, tableInformationData.getId(), false, beforeStart);
      }

      updateTableInfoData(tableData);
      drawingGameController.updateRoundNameAndVisibility(tableData);

      // A jackpot win already in the snapshot is replayed with false as the last argument, while
      // the live event in onJackpotWon passes true.
      final JackpotWonData jackpotWonData = tableData.getJackpotWonData();
      if (jackpotWonData != null) {
        jackpotViewController.onJackpotWon(jackpotWonData, tableData.getCurrencyData(), tableData.getTableInformation().getId(), false);
      }
      playersCallTimeStatusChanged(tableData);
    }
  }

  /**
   * With no local player the background is cleared and the icon hidden, and the method returns
   * before a click listener is set.
   */
  private void handleTableSpellBookView(PlayerData myData, final int tableId) {
    Drawable background = null;
    int visibility = View.GONE;
    if(myData == null) {
      spellR2tHandIdContainer.setBackground(background);
      spellBook.setVisibility(visibility);
      return;
    }
    // Spells count as earned only when the spells object exists and its earned list is not empty;
    // the icon and the special background appear only in that case.
    boolean hasEarnedSpells = myData.getPlayerSpells() != null && !myData.getPlayerSpells().getEarnedSpells().isEmpty();

    background = hasEarnedSpells ?
            ResourcesCompat.getDrawable(spellR2tHandIdContainer.getResources(), R.drawable.spell_book_background, theme) : background;
    spellR2tHandIdContainer.setBackground(background);
    visibility = hasEarnedSpells ? View.VISIBLE : View.GONE;
    spellBook.setVisibility(visibility);

    // The click reads myData from this rebuild. The icon switches to its on image only when the
    // popup reports it was shown; onSpellPopupWindowDismissed switches it back off.
    spellBook.setOnClickListener(view -> {
      boolean success = playerActivationSpellPopupController.show(spellBook,
          myData.getPlayerSpells().getBountySpellDescriptions(), myData.getPlayerSpells().getEarnedSpells(), true, true, tableId);
      if(success) {
        spellBook.setImageResource(R.drawable.spell_button_on);
      }
    });
  }

  /**
   * The battle ships button needs both a local player and board info in the snapshot; otherwise it
   * is hidden.
   */
  private void handleBattleShipsView(PlayerData myPlayer, TableData tableData) {
    if(myPlayer != null && tableData.getBattleShipsBoardInfoData() != null) {
      battleShips.setVisibility(View.VISIBLE);

      battleShips.setOnClickListener(view -> showPokerDialog(BattleShipsDialog.class));
    } else {
      battleShips.setVisibility(View.GONE);
    }
  }

  /**
   * Shows the dealer tip area only when the summaries allow tipping and both dealer views were
   * found in the layout. Otherwise the table's tip strip is turned off, and the dealer views are
   * hidden if they exist.
   */
  protected void enableTip2Strip(final TableData tableData, final PlayerData myData) {
    TableSummariesData summariesData = tableData.getTableSummariesData();

    if (summariesData.canTip() && tableDealerView != null && dealerText != null) {
      tableImage.setTip2StripEnabled(true);
      tableDealerView.setVisibility(View.VISIBLE);
      dealerText.setVisibility(View.VISIBLE);

      dealerTipStatus(tableData.getDealerTipStatusData().getImageUrl());

      tableDealerView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The dealer stays clickable, but without local player data a click does nothing.
          if (myData == null) {
            return;
          }
          showPokerDialog(DealerTipDialog.class);
        }
      });
    } else {
      tableImage.setTip2StripEnabled(false);
      if (tableDealerView != null && dealerText != null) {
        tableDealerView.setVisibility(View.GONE);
        dealerText.setVisibility(View.GONE);
      }
    }
  }

  public void updateTableInfoData(TableData tableData) {
    tableInfoViewController.updateData(tableData);
  }

  public void setTableInfoVisibility(boolean visibility, boolean showBlinds) {
    tableInfoViewController.updateVisibility(visibility, showBlinds);
  }

  public void announceChangingVariant(TableData tableData) {
    tableInfoViewController.announceChangingVariant(tableData);
  }

  /**
   * Redraws the local player's own cards in their current order through sendCardHidden, with no
   * R2T draw list and isMyPlayer true.
   */
  public void sortCards(TableData tableData, PlayerData myPlayerData, CardConfig cardConfig) {
    sendCardHidden(myPlayerData.getCardDatas(), null, myPlayerData.getId(), cardConfig, true);
  }

  private void currentPlayerTurn(PlayerData playerData, boolean isHandReplay, boolean isTournament, boolean myTurnPlayer, GameSpeed gameSpeed) {
    playerViewController.onCurrentPlayerTurn(playerData, isHandReplay, isTournament, myTurnPlayer, gameSpeed);
  }

  public void setDealer(int playerId) {
    playerViewController.setDealer(playerId);
  }

  /**
   * At hand start the community cards and pots are cleared, and the bounty, jackpot and 72 bonus
   * values are refreshed before the seats are told.
   */
  public void handStart(TableData tableData) {
    tableCardsAndPotsView.resetData();
    tableBountyViewController.parseBounty(tableData);
    tableInfoViewController.updateJackPot(tableData);
    tableInfoViewController.update72Bonus(tableData);
    playerViewController.onHandStart(tableData);
  }

  /**
   * Hides the hand-won overlay and resets the local drawn cards through uiMessageSender before the
   * seats handle the end of the hand.
   */
  public void handEnd(TableData tableData) {
    handWonViewController.animateHandWonVisibility(false);
    tableCardsAndPotsView.resetData();
    drawingGameController.resetMyCards(uiMessageSender);
    playerViewController.onHandEnd(tableData);
  }

  public void playerFold(int playerId, TableData tableData) {
    playerViewController.onPlayerFold(playerId, tableData);
  }

  /**
   * After the seat shows the bet, the total pot is redrawn so it includes the new chips.
   */
  public void playerBidAction(TableData tableData, PlayerBidData playerBidData, PlayerBidData.Type playerBidType) {
    playerViewController.onPlayerBidAction(tableData, playerBidData, playerBidType);
    setTotalPot(tableData);
  }

  public void communityCards(CommunityCardsData communityCardsData) {
    tableCardsAndPotsView.setCards(communityCardsData.getCardsShared(), communityCardsData.getCardsFirstSeries(), communityCardsData.getCardsSecondSeries(), true);
  }

  /**
   * A null table snapshot makes the whole status change a no-op.
   */
  public void gameStatusChanged(TableData tableData, GameStatusChangedData gameStatusChangedData) {
    if (tableData == null) return;

    tableCardsAndPotsView.addSharedCards(gameStatusChangedData);
    playerViewController.onGameStatusChanged(tableData);
    drawingGameController.updateRoundNameAndVisibility(tableData);
  }

  /**
   * The chips-pot container is passed along so the seat controller can animate bets into the pot
   * views.
   */
  public void moveToPot(TableData tableData) {
    playerViewController.onMoveToPot(tableData, tableCardsAndPotsView.getChipsPotContainer());
  }

  public void splitPot(TableData tableData) {
    tableCardsAndPotsView.setPot(tableData, tableData.getTableInformation().getPotDetail());
  }

  public void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData) {
    playerViewController.onReturnBackMoney(tableData, returnBackMoneyData);
    setTotalPot(tableData);
  }

  public void playerTurnChange(TableData tableData, PlayerTurnChangeData playerTurnChangeData) {
    playerViewController.onPlayerTurnChange(tableData, playerTurnChangeData);
  }

  /**
   * When the leaving player is the local player, the whole table is rebuilt through
   * tableInformation, which also clears the spell book and battle ships views; other players are
   * removed seat by seat.
   */
  public void playerLeave(TableData tableData, int playerId, boolean isMyPlayerSeated, CardConfig cardConfig, String serverHttp) {
    if (tableData.getMyPlayerId() == playerId) {
      tableInformation(tableData, cardConfig, serverHttp);
    } else {
      playerViewController.onPlayerLeave(tableData, playerId, isMyPlayerSeated);
    }
  }

  public void playerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChipsData) {
    playerViewController.onPlayerBuyChips(tableData, playerBuyChipsData);
  }

  public void onPlayerWon(TableData tableData, WinnerData winnerData) {
    playerViewController.onPlayerWon(tableData, winnerData);
  }

  public void displayWinner(TableData tableData, PotData potData, CardConfig cardConfig) {
    handlePot(tableData, potData);
    playerViewController.onDisplayWinner(tableData, potData, cardConfig);
    handWonViewController.displayWinner(tableData, potData);
  }

  /**
   * Redraws the pots from the table information, then animates the pot at the given index toward
   * its winners and hides that pot view. The pot view is taken from the container by potData's
   * index; getChildAt gives null for an index outside the children, and then the animation is
   * skipped.
   */
  private void handlePot(TableData tableData, PotData potData) {
    tableCardsAndPotsView.parseTableInformationData(tableData, tableData.getTableInformation());
    ChipsView chipsViewPot = (ChipsView) tableCardsAndPotsView.getChipsPotContainer().getChildAt(potData.getIndexPot());
    if (null != chipsViewPot) {
      playerViewController.onHandlePot(tableData, potData, chipsViewPot);
      chipsViewPot.setVisibility(View.GONE);
    }
    // The pot amounts are zeroed only when the pot list exists and holds the index. For example,
    // with index 1 and two pots the second pot becomes 0 both with and without rake; with one pot
    // nothing changes.
    if ((tableData.getTableInformation().getPotDetail() != null) && (tableData.getTableInformation().getPotDetail().size() > potData.getIndexPot())) {
      tableData.getTableInformation().getPotDetail().get(potData.getIndexPot()).setAmount(0);
      tableData.getTableInformation().getPotDetail().get(potData.getIndexPot()).setAmountIncludingRake(0);
    }
  }

  public void startPlayerBankTime(int playerId, long timeLeft, long fullTime, boolean isMe) {
    playerViewController.startPlayerBankTime(playerId, timeLeft, fullTime, isMe);
  }

  public void startUpdatePlayerTime(int playerId, GameSpeed gameSpeed, long startTime, boolean isMe) {
    playerViewController.startUpdatePlayerTime(playerId, gameSpeed, startTime, isMe);
  }

  public void gamePause(long gamePauseUntil, int tableId, boolean needToCutTable, boolean beforeStart) {
    tablePausedView.gamePause(gamePauseUntil, tableId, needToCutTable, beforeStart);
  }

  public void showHidePlayerFoldedCards(PlayerData playerData, CardConfig cardConfig, boolean showCards, boolean shouldShow) {
    playerViewController.showHidePlayerFoldedCards(playerData, cardConfig, showCards, shouldShow);
  }

  public void updatePlayerNotes(LinkedHashMap<Integer, String> newNotes, LinkedHashMap<Integer, String> noteColorNames, boolean isAnonymous) {
    playerViewController.updatePlayerNotes(newNotes, noteColorNames, isAnonymous);
  }

  public void updatePlayersHudVpipPercentages(HashMap<Integer, PlayerVpip> newVpips, int tableId) {
    playerViewController.updatePlayersHudVpipPercentage(newVpips, tableId);
  }

  /**
   * An empty or null URL keeps the current dealer image.
   */
  public void dealerTipStatus(String tipPlayerUrl) {
    if (!TextUtils.isEmpty(tipPlayerUrl) && tableDealerView != null) {
      ImageUtil.setImage(tableDealerView, tipPlayerUrl);
    }
  }

  public void updatePlayerMoneyOnTheTable(TableData tableData, int playerId, long amount) {
    playerViewController.updatePlayerTableMoney(tableData, playerId, amount);
  }

  private void setTotalPot(TableData tableData) {
    tableCardsAndPotsView.setTotalPot(tableData, true);
  }

  public void chatMessageArrived(ChatData data) {
    playerViewController.onChatMessageArrived(data);
  }

  public ImageView getEmoticonImageView(ChatData data) {
    return playerViewController.getEmoticonImageView(data);
  }

  public void hideEmoticon(ChatData data) {
    playerViewController.hideEmoticon(data);
  }

  public void rockPlayer(TableData tableData) {
    playerViewController.onRockPlayer(tableData);
  }


  /**
   * For the local player, the drawn card state is first reset through uiMessageSender and then
   * refilled with the new order, before the seat redraws the hidden cards.
   */
  public void sendCardHidden(List<CardData> sortedCards, List<CardData> drawR2TCardList, int playerId, CardConfig cardConfig, boolean isMyPlayer) {
    if (isMyPlayer) {
      drawingGameController.resetMyCards(uiMessageSender);
      drawingGameController.setMyCards(sortedCards, cardConfig);
    }

    playerViewController.onCardHidden(sortedCards, drawR2TCardList, cardConfig, playerId, isMyPlayer);
  }

  public void revealCard(RevealCardData data, CardConfig cardConfig, boolean isMe) {
    playerViewController.onRevealCard(data, cardConfig, isMe);
  }

  public void cardDiscard(CardDiscardData data) {
    playerViewController.onCardDiscarded(data);
  }

  public void playerStatus(TableData tableData, PlayerStatusData data, PlayerData myPlayerData, CardConfig cardConfig, String serverHttp) {
    playerViewController.onPlayerStatus(tableData, data, myPlayerData, cardConfig, serverHttp);
  }

  /**
   * When updateTableInfoBoundaries is true, the seat change is followed by a full tableInformation
   * rebuild, which resets and redraws every view.
   */
  public void playerTakeSeat(TableData tableData, PlayerData playerData, boolean updateTableInfoBoundaries, CardConfig cardConfig, String serverHttp) {
    playerViewController.onPlayerTakeSeat(tableData, playerData, cardConfig, serverHttp);
    if (updateTableInfoBoundaries) {
      tableInformation(tableData, cardConfig, serverHttp);
    }
  }

  /// region Draw related
  public void discardSelectedCards(int tableId, int handNumber, boolean replaceNone) {
    drawingGameController.discardSelectedCards(uiMessageSender, tableId, handNumber, replaceNone);
  }
  /// endregion Draw related

  public void muteUnmute(PlayerData myPlayerData) {
    playerViewController.onMutePlayer(myPlayerData);
  }

  /// region Jackpot related calls
  public void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableId) {
    jackpotViewController.onJackpotWon(jackpotWonData, currencyData, tableId, true);
  }
  /// endregion Jackpot related calls

  public void playersCallTimeStatusChanged(TableData tableData) {
    TableInformationData tableInformationData = tableData.getTableInformation();
    if (tableInformationData == null || tableData.isAnyTournament()) {
      return;
    }
    playerViewController.onPlayersCallTimeStatusChanged(tableInformationData);
  }

  public void onDisconnectionProtection(int playerId, long endTime) {
    playerViewController.onDisconnectionProtection(playerId, endTime);
  }

  public void onSeatChangeUpdate(int playerId, long expirationTime) {
    playerViewController.onSeatChangeUpdate(playerId, expirationTime);
  }

  /**
   * Rotate seats does not go to the server yet: it only starts seat choosing locally, and the
   * server request is sent later from onPlayerSeatChangeClicked. The other listed variants are
   * sent straight to the server, and any variant not listed is ignored.
   */
  @Override
  public void onSpellActivation(PlayerBountySpells.BountySpellVariant spellVariant, int tableId) {
    switch (spellVariant) {
      case ROTATE_SEATS:
        uiMessageSender.sendLocalMessage(LocalSpellSeatChangeActivationRequest.create(tableId, true));
        break;
      case ROB_A_PLAYER:
      case SCAN_SPELLS:
      case IMMUNITY:
      case SKIP_BLIND_ONCE:
      case RESURRECTION:
      case SUDDEN_DEATH:
        uiMessageSender.sendMessage(SpellActivationRequest.createSpell(spellVariant, tableId));
        break;
    }
  }

  @Override
  public void onSpellPopupWindowDismissed() {
    spellBook.setImageResource(R.drawable.spell_button_off);
  }

  public void onSeventyTwoInfo(SeventyTwoInfoData seventyTwoInfoData) {
    // The media player is passed along so the seat controller can play sound for the 72 info.
    playerViewController.onSeventyTwoInfo(pokerMediaPlayer, seventyTwoInfoData);
  }

  public void onSelectCard(PlayerData myPlayerData, TableData tableData, CardConfig cardConfig, String serverHttp) {
    // The seats receive the local player's data taken from tableData, not the myPlayerData
    // argument.
    playerViewController.onSelectCard(tableData.getMyData(), tableData, cardConfig, serverHttp);
  }


  public void onPlayerReplacedCards(PlayerData playerData, TableData tableData, CardConfig cardConfig, String serverHttp) {
    playerViewController.onPlayerReplacedCards(playerData, tableData, cardConfig, serverHttp);
  }
  /**
   * Called once from initView to set the background of the table screen.
   */
  protected abstract void setTableBackgroundImage(View rootView, ThemeManager theme);
}

/*
 * Chooses which group of table controls the local player sees on each table update, and turns
 * taps, slider moves and typed amounts into bid, fold, show or hide cards, big-blind, discard and
 * hand-replay messages. setupControls is the entry point: it stores the settings, calls
 * resetAllControls, then picks at most one branch (hand replay, show or muck, own turn, passive
 * pre-actions, or big blind). Each branch gives a fresh GameCommandsClickListener, bound to the
 * same TableData, to an abstract setup hook. Chosen amounts live on TableData as the raise bet and
 * check/call bet, and pre-actions live on PlayerTurnChangeData, so the request methods send
 * whatever the listeners, dialogs and setup code last wrote there. Subclasses draw and wire the
 * widgets, while this class computes amounts, visibility flags and formatted texts; the class
 * itself keeps only the last settings, one pending repeat-click runnable and the slider drawables
 * built in initView.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalDiscardCardsRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOnHandReplayPlayPauseRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOnHandReplaySkipNextRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOnHandReplayStopRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.requests.BidRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.PayBBOnNextHandRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ShowCardsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedPassiveButton;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.lobby.filters.Limit;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.callbacks.AllInConfirmationDialogCallback;
import com.melsaro.mobilepoker.ui.table.callbacks.FoldDialogCallback;
import com.melsaro.mobilepoker.ui.table.customViews.slider.PokerTableSlider;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.dialogs.AllInConfirmationDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.FoldDialog;
import com.melsaro.mobilepoker.ui.views.keyboard.CustomKeyboardEditText;
import com.melsaro.mobilepoker.ui.views.widget.PokerCheckBox;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

/**
 * Abstraction for table buttons and controls.
 */
public abstract class GameControlsController extends StockViewController<Void> {
	/**
	 * Delay in milliseconds, passed to postDelayed, between pressing a repeating button and its
	 * first automatic repeat.
	 */
	private static final long initialRepeatDelay = 500;
	/**
	 * Gap in milliseconds between automatic repeats once they have started, which gives about 20
	 * clicks a second while a button is held (1000 / 50).
	 */
	private static final long repeatIntervalInMilliseconds = 50;
	/**
	 * The one repeat loop currently posted, or null when none is pending. It is shared by every
	 * view that uses a GameCommandsClickListener for touches, so a new press first stops the old
	 * loop through stopRepeatClick.
	 */
	private Runnable repeatClickRunnable = null;
	/**
	 * Settings from the most recent setupControls call. The all-in dialog's cancel callback
	 * rebuilds the controls with them, and does nothing while this is still null.
	 */
	private CustomizedSettingsData csd = null;
	/**
	 * Slider drawables built in initView for subclasses to place on their slider views. The three
	 * button drawables come from the same resources but are separate StateListDrawable objects, so
	 * each view gets its own instance and its own state.
	 */
	protected Drawable verticalSliderButton1;
	protected Drawable verticalSliderButton2;
	protected Drawable verticalSliderButton3;
	protected Drawable verticalSliderMinus;
	protected Drawable verticalSliderPlus;
	protected Drawable verticalSliderOpen;
	protected Drawable verticalSliderClose;

	/**
	 * Implemented by subclasses with the table's SettingsData; nothing in this class calls it.
	 */
	public abstract void init(SettingsData settingsData);

	/**
	 * Builds the slider drawables when the view is set up. The three slider buttons get pressed,
	 * disabled and normal images; minus, plus, open and close pass 0 for the disabled image, so
	 * they have only pressed and normal states and show the normal image while disabled.
	 */
	@Override
	protected void initView() {
		verticalSliderButton1 = makeSelectableSliderButtons(R.drawable.vertical_slider_button_active, R.drawable.vertical_slider_button_disabled, R.drawable.vertical_slider_button);
		verticalSliderButton2 = makeSelectableSliderButtons(R.drawable.vertical_slider_button_active, R.drawable.vertical_slider_button_disabled, R.drawable.vertical_slider_button);
		verticalSliderButton3 = makeSelectableSliderButtons(R.drawable.vertical_slider_button_active, R.drawable.vertical_slider_button_disabled, R.drawable.vertical_slider_button);
		verticalSliderMinus = makeSelectableSliderButtons(R.drawable.vertical_slider_minus_active, 0, R.drawable.vertical_slider_minus);
		verticalSliderPlus = makeSelectableSliderButtons(R.drawable.vertical_slider_plus_active, 0, R.drawable.vertical_slider_plus);
		verticalSliderOpen = makeSelectableSliderButtons(R.drawable.vertical_slider_open_active, 0, R.drawable.vertical_slider_open);
		verticalSliderClose = makeSelectableSliderButtons(R.drawable.vertical_slider_close_active, 0, R.drawable.vertical_slider_close);
	}

	/**
	 * Builds a StateListDrawable from three drawable resource ids, using the class's resources and
	 * theme. The enabledId argument supplies the image for the disabled state, because it is added
	 * under the negated state_enabled attribute; passing 0 leaves that state out.
	 */
	private StateListDrawable makeSelectableSliderButtons(int activeId, int enabledId, int normalId) {
		StateListDrawable states = new StateListDrawable();
		// StateListDrawable uses the first state set that matches the view's state, so pressed is
		// added first and wins even when the view is also disabled.
		states.addState(new int[]{android.R.attr.state_pressed}, ResourcesCompat.getDrawable(resources, activeId, theme));
		if (enabledId != 0) {
			states.addState(new int[]{-android.R.attr.state_enabled}, ResourcesCompat.getDrawable(resources, enabledId, theme));
		}
		// An empty state set matches every state, so it has to be added last; placed earlier, it
		// would hide the pressed and disabled images.
		states.addState(new int[]{}, ResourcesCompat.getDrawable(resources, normalId, theme));

		return states;
	}

	/**
	 * Sets up controls on the table UI.
	 */
	public void setupControls(TableData tableData, CustomizedSettingsData customizedSettingsData) {
		// Stored before any early return, so that a later cancel in the all-in dialog can call
		// setupControls again with the same settings.
		this.csd = customizedSettingsData;
		// Resetting first means each early return below leaves the controls cleared instead of
		// showing those from the previous update.
		resetAllControls();

		// Hand replay wins over every other branch and runs before the checks for missing player
		// data, sit-out or showdown.
		if (shouldSetupHandReplay(tableData)) {
			setupHandReplayCommands(tableData, customizedSettingsData);
			return;
		}
		// Returns with the controls still reset when there is no table data, no data for the local
		// player, an unknown game status, the player sits out, or the hand is at showdown without
		// a show-card prompt.
		if (shouldFastExitFromCommandsSetup(tableData)) {
			return;
		}
		// Fold and all-in dialogs found by tag may have been opened during an earlier update;
		// giving them new callbacks makes their buttons act on this TableData.
		setupDialogCallbacks(tableData);
		GameStatus gameStatus = GameStatus.getByValue(tableData.getTableInformation().getStatus());
		// Runs before the branch below, so the draw-game stand-pat and discard control gets its
		// visibility in every branch, including the ones that show nothing else. gameStatus is not
		// null here, because the fast-exit check returns on a null status.
		handlePreStandPatAndDiscard(gameStatus, tableData);
		// Branch order sets precedence: a show-card prompt beats the player's turn, which beats
		// passive pre-actions, which beat the big-blind control. A player who can only go all-in
		// skips the passive branch and falls through to the big-blind check.
		if (isShowCard(tableData)) {
			setupMackControls(tableData, customizedSettingsData);
		} else if (isMyTurn(tableData)) {
			setupActiveControls(tableData, customizedSettingsData);
		} else if (shouldShowPassiveCommands(tableData) && !PokerUtil.playerCanOnlyAllIn(tableData)) {
			setupPassiveControls(tableData, customizedSettingsData);
		} else if (shouldShowBigBlind(tableData)) {
			// With auto-post enabled, the pay request is sent at once and no big-blind control
			// appears. requestBigBlind also records the press on TableData through
			// userPressedBigBlind, while shouldShowBigBlind reads didUserPressBigBlind.
			if (tableSettingsPreferenceStorage.getAutoPostBigBlind()) {
				requestBigBlind(tableData);
			} else {
				setupPayBigBlindControls(tableData, customizedSettingsData);
			}
		} else {
			// Nothing to show, so the controls are reset again, as at the start.
			resetAllControls();
		}
	}

	/**
	 * Sets the replay's play/pause or stopped look, shows the replay buttons and attaches a click
	 * listener that handles the play/pause, stop and skip ids.
	 */
	private void setupHandReplayCommands(TableData tableData, CustomizedSettingsData customizedSettingsData) {
		// A replay whose table status is WAITING_PLAYERS is shown as stopped; otherwise the
		// play/pause button follows isHandReplayPlaying.
		if (GameStatus.getByValue(tableData.getTableInformation().getStatus()) == GameStatus.WAITING_PLAYERS) {
			onHandReplayStopped();
		} else {
			onHandReplayPlayPause(tableData.isHandReplayPlaying());
		}
		showHandReplayCommands();
		GameCommandsClickListener clickListener = new GameCommandsClickListener(tableData, customizedSettingsData);
		setupHandReplayCommandsListener(clickListener);
	}

	/**
	 * findFragmentByTag returns null when a dialog is not open, and then there is nothing to
	 * rewire.
	 */
	private void setupDialogCallbacks(TableData tableData) {
		FoldDialog foldDialog = findFragmentByTag(FoldDialog.class, null);
		if (foldDialog != null) {
			foldDialog.setFoldDialogCallback(createFoldDialogCallback(tableData));
		}
		AllInConfirmationDialog allInConfirmationDialog = findFragmentByTag(AllInConfirmationDialog.class, null);
		if (allInConfirmationDialog != null) {
			allInConfirmationDialog.setListener(createAllInConfirmationCallback(tableData));
		}
	}

	private boolean shouldSetupHandReplay(TableData tableData) {
		return tableData != null && tableData.isHandReplay();
	}

	/**
	 * Each null check returns true, so the code in setupControls after this check never runs with
	 * null TableData, null own PlayerData or a null GameStatus.
	 */
	private boolean shouldFastExitFromCommandsSetup(TableData tableData) {
		if (tableData == null) {
			return true;
		}
		PlayerData myPlayerData = tableData.getMyData();
		if (myPlayerData == null) {
			return true;
		}
		GameStatus status = GameStatus.getByValue(tableData.getTableInformation().getStatus());
		if (status == null) {
			return true;
		}
		// && binds tighter than ||, so this reads sitOut || (SHOWDOWN && no show-card prompt); at
		// showdown with a prompt the method returns false and the show or muck controls can
		// appear.
		return myPlayerData.isSitOut() || status == GameStatus.SHOWDOWN && !isShowCard(tableData);
	}

	private boolean isShowCard(TableData tableData) {
		return tableData.getPlayerTurnChangeData().isShowCard();
	}

	private boolean isMyTurn(TableData tableData) {
		return tableData.getPlayerTurnChangeData().isMyTurn();
	}

	/**
	 * Passive pre-actions appear only for a player still in the hand: marked as playing, not
	 * folded, holding card data and not all-in.
	 */
	private boolean shouldShowPassiveCommands(TableData tableData) {
		PlayerData myData = tableData.getMyData();
		return myData != null && myData.isPlaying() && !myData.isHasFold() && myData.getCardDatas() != null
				&& !myData.isAllIn();
	}

	/**
	 * True until the big blind is recorded as pressed on this TableData.
	 */
	private boolean shouldShowBigBlind(TableData tableData) {
		return !tableData.didUserPressBigBlind();
	}

	/**
	 * Shows the show or muck buttons and wires them to a listener whose show and hide ids send
	 * ShowCardsRequest messages.
	 */
	private void setupMackControls(TableData tableData, CustomizedSettingsData customizedSettingsData) {
		showMackCommands();
		GameCommandsClickListener clickListener = new GameCommandsClickListener(tableData, customizedSettingsData);
		setupMackCommandsListener(clickListener);
	}

	private void setupPayBigBlindControls(TableData tableData, CustomizedSettingsData customizedSettingsData) {
		showBigBlindCommands();
		GameCommandsClickListener clickListener = new GameCommandsClickListener(tableData, customizedSettingsData);
		setupBigBlindCommandsListener(clickListener);
	}

	/**
	 * Shows the pre-action checkboxes for a player waiting for their turn and ticks the box
	 * matching the pre-action already stored on PlayerTurnChangeData, so the boxes reflect the
	 * choice recorded by the click handlers.
	 */
	private void setupPassiveControls(TableData tableData, CustomizedSettingsData customizedSettingsData) {
		showPassiveCommands(tableData.getLimit().isFixedLimit());
		resetPassiveCommandsUI();
		final long theHighestBet = tableData.getPlayerTurnChangeData().getTheHighestBet();
		final PlayerData myPlayerData = tableData.getMyData();
		final PlayerTurnChangeData.PreActionStatus preActionStatus = tableData.getPlayerTurnChangeData().getPreActionStatus();
		final long myMoneyBid = myPlayerData.getMoneyBid();
		// True when someone has bet more than the player's own bid this round; for example, a
		// highest bet of 200 against an own bid of 100 gives true.
		final boolean showPrevious = theHighestBet > myMoneyBid;
		// Stored pre-action statuses map onto the boxes in pairs: FOLD and CHECK_FOLD tick
		// check-fold, CALL and CHECK tick call-check, RAISE_ANY and ALL_IN tick raise-any, and
		// CALL_ANY ticks call-any. The members of each pair come from the pre-action handlers
		// below, which choose by whether the player is behind the highest bet.
		final boolean callAnyAllowed = preActionStatus == PlayerTurnChangeData.PreActionStatus.CALL_ANY;
		boolean checkFoldAllowed = false;
		boolean raiseAnyAllowed = false;
		boolean callCheckAllowed = false;
		if (preActionStatus == PlayerTurnChangeData.PreActionStatus.FOLD || preActionStatus == PlayerTurnChangeData.PreActionStatus.CHECK_FOLD) {
			checkFoldAllowed = true;
		}
		if (preActionStatus == PlayerTurnChangeData.PreActionStatus.CALL || preActionStatus == PlayerTurnChangeData.PreActionStatus.CHECK) {
			callCheckAllowed = true;
		}
		if (preActionStatus == PlayerTurnChangeData.PreActionStatus.RAISE_ANY || preActionStatus == PlayerTurnChangeData.PreActionStatus.ALL_IN) {
			raiseAnyAllowed = true;
		}
		// The boxes are disabled when the minimum bet is negative (the marker for not enough money
		// for the hand) or when the player can only go all-in.
		boolean isDisabled = playerHasNoEnoughMoneyForHand(tableData) || PokerUtil.playerCanOnlyAllIn(tableData);
		// The amount to call is the highest bet minus the own bid, capped at the player's money;
		// for example, highest 500, bid 100 and money 300 gives 400, which is capped to 300.
		long currentAmount = theHighestBet - tableData.getMyData().getMoneyBid();
		if (currentAmount > tableData.getMyData().getMoney()) {
			currentAmount = tableData.getMyData().getMoney();
		}
		final String callCheckText = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(currentAmount);
		final boolean hasPlayedThisRound = tableData.getMyData().hasAlreadyPlayedInThisRound();
		// True when the own bid equals twice getBlind; with a blind of 50, a bid of 100 gives
		// true.
		final boolean isDoubleBlindClicked = (tableData.getMyData().getMoneyBid() == tableData.getTableSummariesData().getBlind() * 2L);
		handlePassiveUi(context, showPrevious, hasPlayedThisRound, callCheckText, callAnyAllowed, checkFoldAllowed, callCheckAllowed, isDoubleBlindClicked, raiseAnyAllowed, isDisabled);
		GameCommandsClickListener clickListener = new GameCommandsClickListener(tableData, customizedSettingsData);
		setupPassiveCommandsListener(clickListener);
	}

	/**
	 * Listeners are attached before any branch, so the card-replace commands, which return early,
	 * are wired as well.
	 */
	private void setupActiveControls(TableData tableData, CustomizedSettingsData customizedSettingsData) {
		GameCommandsClickListener clickListener = new GameCommandsClickListener(tableData, customizedSettingsData);
		GameCommandsSeekBarListener seekBarClickListener = new GameCommandsSeekBarListener(tableData);
		setupActiveCommandsListener(clickListener, seekBarClickListener);
		GameStatus gameStatus = GameStatus.getByValue(tableData.getTableInformation().getStatus());
		// In a card-replacing phase the discard commands take the place of the betting controls,
		// and none of the amounts below are computed or stored.
		if (gameStatus.isCardReplacing()) {
			showCardReplaceCommands(tableData, gameStatus);
			return;
		}
		showActiveCommands();
		final long blindFrom = tableData.getTableSummariesData().getBlind();
		final PlayerTurnChangeData playerTurnChangeData = tableData.getPlayerTurnChangeData();
		final long maximumRaise = playerTurnChangeData.getMaximumRaise();
		final long minimumRaise = playerTurnChangeData.getMinimumRaise();
		// The slider gets its range before the pre-bet buttons and texts are prepared.
		setCommandSeekBarLimitValues(maximumRaise, minimumRaise, blindFrom);
		handlePreBetButtons(tableData, blindFrom, customizedSettingsData);
		// With a negative minimum bet, both the stored check/call amount and the stored raise
		// amount become the maximum raise. The all-in UI then shows the player's balance,
		// formatted with the blind and the isBBChipsEnabled flag.
		if (playerHasNoEnoughMoneyForHand(tableData)) {
			onCheckCallChanged(tableData, playerTurnChangeData.getMaximumRaise());
			onRaiseChanged(tableData, playerTurnChangeData.getMaximumRaise());
			String allInText = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(
					playerTurnChangeData.getPlayerBalance(),
					blindFrom,
					PokerUtil.isBBChipsEnabled(context, tableData.isAnyTournament()));
			setupAllInUI(context, allInText);
		} else {
			long minimumBet = playerTurnChangeData.getMinimumBet();
			long playerAlreadyBet = playerTurnChangeData.getPlayerAlreadyBet();
			final boolean canCheck;
			onCheckCallChanged(tableData, minimumBet);
			// Checking is possible when nothing is owed or the player has already matched the
			// minimum bet; minimum 100 with 100 already bet gives true, while minimum 100 with 40
			// already bet gives false.
			if (minimumBet == 0 || minimumBet == playerAlreadyBet) {
				canCheck = true;
			} else {
				canCheck = false;
			}
			// Zero minimum raise together with zero maximum raise is the only case treated as no
			// raise possible.
			if (playerCantRaise(tableData)) {
				onPlayerCantRaise();
			} else if (PokerUtil.playerCanOnlyAllIn(tableData)) {
				onRaiseChanged(tableData, playerTurnChangeData.getMaximumRaise());
				String allInText = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(
						playerTurnChangeData.getPlayerBalance(),
						blindFrom,
						PokerUtil.isBBChipsEnabled(context, tableData.isAnyTournament()));
				setupOnlyAllInUI(context, tableData.getPlayerTurnChangeData().getMaximumRaise(), allInText);
			} else {
				// A non-zero raise bet already stored on TableData is kept over the minimum raise,
				// so an amount set by the slider, keyboard or buttons is not overwritten here.
				long temp = tableData.getPlayerTurnChangeData().getMinimumRaise();
				if (tableData.getRaiseBet() != 0) {
					temp = tableData.getRaiseBet();
				}
				long finalRaiseBet = temp;
				onRaiseChanged(tableData, finalRaiseBet);
				String raiseLabelText = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(
						finalRaiseBet,
						tableData.getTableSummariesData().getBlind(),
						PokerUtil.isBBChipsEnabled(context, tableData.isAnyTournament()));
				String doubleRaiseText = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(
						tableData.getPlayerTurnChangeData().getSevenStudDoubleBet(),
						tableData.getTableSummariesData().getBlind(),
						PokerUtil.isBBChipsEnabled(context, tableData.isAnyTournament()));
				// On fixed-limit tables the slider is disabled, but the bet and raise buttons are
				// still set up.
				if (tableData.getLimit().isFixedLimit()) {
					enableBetSeekBar(false);
				}
				setupBetRaise(context, canCheck, tableData.getPlayerTurnChangeData().getSevenStudDoubleBet(),
						finalRaiseBet, raiseLabelText, doubleRaiseText);
			}
			// With a bring-in and the always-bring-in setting on, the action is sent without
			// showing check/call. Traced through handleAllInConfirmation with CHECK: the minimum
			// bet is not negative in this branch, so no dialog opens and onBidCheck sends the
			// check/call amount stored above, which is minimumBet.
			if (playerTurnChangeData.isBringIn() && tableSettingsPreferenceStorage.getAlwaysBringIn()) {
				handleAllInConfirmation(tableData, AllInConfirmationDialog.Action.CHECK);
			} else {
				// The button shows the difference still owed, not the stored bid; for example, a
				// minimum bet of 300 with 100 already bet shows 200, while 300 is what
				// requestCheck sends.
				String checkCallText = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(minimumBet - playerAlreadyBet, tableData.getTableSummariesData().getBlind(), PokerUtil.isBBChipsEnabled(context, tableData.isAnyTournament()));
				setupCheckCallUI(context, canCheck, playerTurnChangeData.isBringIn(), checkCallText);
			}
		}
	}

	/**
	 * Builds fold dialog callbacks bound to the given TableData: check sends the stored check/call
	 * amount and fold sends a fold; both clear the turn and reset the controls.
	 */
	private FoldDialogCallback createFoldDialogCallback(final TableData tableData) {
		return new FoldDialogCallback() {
			@Override
			public void check() {
				onBidCheck(tableData);
			}

			@Override
			public void fold() {
				onBidFold(tableData);
			}
		};
	}

	/**
	 * Builds the all-in dialog callbacks, bound to the given TableData.
	 */
	private AllInConfirmationDialogCallback createAllInConfirmationCallback(final TableData tableData) {
		return new AllInConfirmationDialogCallback() {
			@Override
			public void onRaise(long raiseBet) {
				// The dialog's amount is stored first because requestRaise reads the raise bet
				// from TableData; onCheck below does the same for the check/call bet.
				tableData.setRaiseBet(raiseBet);
				onBidRaise(tableData);
			}

			@Override
			public void onCheck(long checkCallBet) {
				tableData.setCheckCallBet(checkCallBet);
				onBidCheck(tableData);
			}

			// Sends the call-any bid, then hides the controls.
			@Override
			public void onCallAnyAllIn() {
				handleCallAnyAllInAction(tableData);
				resetAllControls();
			}

			// On cancel the controls are rebuilt from the last stored settings; while none have
			// been stored, nothing happens.
			@Override
			public void onCallAnyCanceled() {
				if (csd != null) {
					setupControls(tableData, csd);
				}
			}
		};
	}

	/**
	 * Sends a bid for a call-any pre-action, then clears the pre-action state on
	 * PlayerTurnChangeData, including its turn player id.
	 */
	private void handleCallAnyAllInAction(TableData tableData) {
		PlayerTurnChangeData playerTurnChangeData = tableData.getPlayerTurnChangeData();
		playerTurnChangeData.setPreActionMoneyBalance(playerTurnChangeData.getTheHighestBet());
		// If the balance plus the chips already in reaches the highest bet, the bid is the minimum
		// bet; otherwise it is the maximum raise. Balance 400, already bet 100 and highest 300
		// gives 500 ≥ 300, so minimumBet; balance 100, already bet 50 and highest 300 gives 150 <
		// 300, so maximumRaise.
		long raiseAmount = playerTurnChangeData.getPlayerBalance() + playerTurnChangeData.getPlayerAlreadyBet()
				>= playerTurnChangeData.getTheHighestBet() ?
				playerTurnChangeData.getMinimumBet() : playerTurnChangeData.getMaximumRaise();
		uiMessageSender.sendMessage(BidRequest.createBid(tableData.getTableInformation().getId(),
				tableData.getTableInformation().getHandNumber(), raiseAmount));
		// Every bid path in this class sets the turn's player id to -1 after sending.
		playerTurnChangeData.setIdPlayer(-1);
		playerTurnChangeData.setPreActionStatus(PlayerTurnChangeData.PreActionStatus.NOT_SET);
		playerTurnChangeData.setPreActionMoneyBalance(0L);
	}

	/**
	 * A negative minimum bet is read as not enough money for the hand, here and in
	 * handleAllInConfirmation, setupPassiveControls and the raise-any pre-action.
	 */
	private boolean playerHasNoEnoughMoneyForHand(TableData tableData) {
		return tableData.getPlayerTurnChangeData().getMinimumBet() < 0;
	}

	private boolean playerCantRaise(TableData tableData) {
		PlayerTurnChangeData playerTurnChangeData = tableData.getPlayerTurnChangeData();
		long minimumRaise = playerTurnChangeData.getMinimumRaise();
		long maximumRaise = playerTurnChangeData.getMaximumRaise();
		return minimumRaise == 0 && maximumRaise == 0;
	}

	/**
	 * Chooses between the pre-flop and post-flop quick-bet buttons. The two ints act as flags: the
	 * first is 1 on PRE_FLOP, and the second is 0 while the minimum bet is at most twice the
	 * blind. With a blind of 50, a minimum bet of 100 keeps the pre-flop set, while 150 switches
	 * to the post-flop set even in PRE_FLOP.
	 */
	private void handlePreBetButtons(TableData tableData, long blindFrom, CustomizedSettingsData customizedSettingsData) {
		PlayerTurnChangeData playerTurnChangeData = tableData.getPlayerTurnChangeData();
		int currentStatus = GameStatus.getByValue(tableData.getTableInformation().getStatus()) == GameStatus.PRE_FLOP ? 1 : 0;
		int minimumBet = playerTurnChangeData.getMinimumBet() <= 2 * blindFrom ? 0 : 1;
		double maximumRaise = playerTurnChangeData.getMaximumRaise();
		double minimumRaise = playerTurnChangeData.getMinimumRaise();
		double balance = playerTurnChangeData.getPlayerBalance();
		double pot = playerTurnChangeData.getPot();
		// pre-flop buttons only while nobody has raised above the big blind
		boolean isPreFlop = currentStatus != 0 && minimumBet == 0;
		if (isPreFlop) {
			showPreFlopCommands(tableData, customizedSettingsData, balance, maximumRaise, minimumRaise, blindFrom, pot);
		} else {
			showPostFlopCommands(tableData, customizedSettingsData, balance, maximumRaise, minimumRaise, pot);
		}
	}

	/**
	 * Each post-flop button amount is the pot times that button's multiplier. Pot 400 with
	 * multipliers 0.5, 1 and 2 gives 200, 400 and 800; with a balance of 600 the third is
	 * unaffordable and, being the largest, becomes the all-in button and stays shown.
	 */
	private void showPostFlopCommands(TableData tableData, CustomizedSettingsData customizedSettingsData, double balance,
									  double maximumRaise, double minimumRaise, double pot) {
		CustomizedPassiveButton b1;
		CustomizedPassiveButton b2;
		CustomizedPassiveButton b3;
		// No-limit tables use their own three buttons; every other limit uses the other set.
		if (tableData.getLimit().isNoLimit()) {
			b1 = customizedSettingsData.getPostFlopNlButton1();
			b2 = customizedSettingsData.getPostFlopNlButton2();
			b3 = customizedSettingsData.getPostFlopNlButton3();
		} else {
			b1 = customizedSettingsData.getPostFlopButton1();
			b2 = customizedSettingsData.getPostFlopButton2();
			b3 = customizedSettingsData.getPostFlopButton3();
		}
		double button1Pot = pot * b1.getMultiplier();
		double button2Pot = pot * b2.getMultiplier();
		double button3Pot = pot * b3.getMultiplier();

		boolean showButton1 = balance >= button1Pot;
		boolean showButton2 = balance >= button2Pot;
		boolean showButton3 = balance >= button3Pot;

		// the largest unaffordable button turns into an all-in button
		boolean firstAllIn = false;
		// Checks run from button 3 down to button 1, so on a tie the higher-numbered button is
		// converted, and firstAllIn lets at most one button become all-in. If the largest amount
		// is affordable, no button is converted, since every smaller amount is affordable too.
		if (button3Pot >= button1Pot && button3Pot >= button2Pot && !showButton3) {
			b3 = CustomizedPassiveButton.getPostFlopAllIn();
			showButton3 = true;
			firstAllIn = true;
		}
		if (button2Pot >= button1Pot && button2Pot >= button3Pot && !showButton2 && !firstAllIn) {
			b2 = CustomizedPassiveButton.getPostFlopAllIn();
			showButton2 = true;
			firstAllIn = true;
		}
		if (button1Pot >= button2Pot && button1Pot >= button3Pot && !showButton1 && !firstAllIn) {
			b1 = CustomizedPassiveButton.getPostFlopAllIn();
			showButton1 = true;
			firstAllIn = true;
		}
		if (!firstAllIn) {
			// When a button was converted, this range check is skipped for all three, so the
			// others depend only on the balance. Otherwise each must also lie between the minimum
			// and maximum raise. A negative amount, from a negative multiplier, passes regardless
			// of the range, matching calculateWantedPot, which turns a negative multiplier into
			// the maximum raise.
			showButton1 = ((button1Pot <= maximumRaise && button1Pot >= minimumRaise) || button1Pot < 0) && showButton1;
			showButton2 = ((button2Pot <= maximumRaise && button2Pot >= minimumRaise) || button2Pot < 0) && showButton2;
			showButton3 = ((button3Pot <= maximumRaise && button3Pot >= minimumRaise) || button3Pot < 0) && showButton3;
		}

		onShowPostFlopCommand1(showButton1, b1);
		onShowPostFlopCommand2(showButton2, b2);
		onShowPostFlopCommand3(showButton3, b3);
	}

	/**
	 * Pre-flop buttons have no all-in substitution; each is shown only when isButtonEnabled
	 * accepts its amount.
	 */
	private void showPreFlopCommands(TableData tableData, CustomizedSettingsData customizedSettingsData, double balance, double maximumRaise, double minimumRaise, long blindFrom, double pot) {
		CustomizedPassiveButton b1;
		CustomizedPassiveButton b2;
		CustomizedPassiveButton b3;
		if (tableData.getLimit().isNoLimit()) {
			b1 = customizedSettingsData.getPreFlopNlButton1();
			b2 = customizedSettingsData.getPreFlopNlButton2();
			b3 = customizedSettingsData.getPreFlopNlButton3();
		} else {
			b1 = customizedSettingsData.getPreFlopButton1();
			b2 = customizedSettingsData.getPreFlopButton2();
			b3 = customizedSettingsData.getPreFlopButton3();
		}
		double button1Pot;
		// Buttons whose id counts as a pre-flop button scale the pot; the others scale twice the
		// blind. With a blind of 50 and a multiplier of 3 this gives 300, while a pot of 250 with
		// a multiplier of 1 gives 250.
		if (CustomizedPassiveButton.isPreFlopButton(b1.getId())) {
			button1Pot = pot * b1.getMultiplier();
		} else {
			button1Pot = blindFrom * 2 * b1.getMultiplier();
		}
		double button2Pot;
		if (CustomizedPassiveButton.isPreFlopButton(b2.getId())) {
			button2Pot = pot * b2.getMultiplier();
		} else {
			button2Pot = blindFrom * 2 * b2.getMultiplier();
		}
		double button3Pot;
		if (CustomizedPassiveButton.isPreFlopButton(b3.getId())) {
			button3Pot = pot * b3.getMultiplier();
		} else {
			button3Pot = blindFrom * 2 * b3.getMultiplier();
		}

		boolean showButton1 = isButtonEnabled(balance, button1Pot, maximumRaise, minimumRaise);
		boolean showButton2 = isButtonEnabled(balance, button2Pot, maximumRaise, minimumRaise);
		boolean showButton3 = isButtonEnabled(balance, button3Pot, maximumRaise, minimumRaise);

		onShowPreFlopCommand1(showButton1, b1);
		onShowPreFlopCommand2(showButton2, b2);
		onShowPreFlopCommand3(showButton3, b3);
	}

	/**
	 * && binds tighter than ||: the amount must be affordable and within the raise range, unless
	 * it is negative, which enables the button on its own.
	 */
	private boolean isButtonEnabled(double balance, double buttonPot, double maximumRaise, double minimumRaise) {
		return balance >= buttonPot && buttonPot <= maximumRaise && buttonPot >= minimumRaise
				|| buttonPot < 0;
	}

	/**
	 * Decides whether a check/call or bet/raise goes straight to the server or through the all-in
	 * confirmation dialog.
	 */
	private void handleAllInConfirmation(TableData tableData, AllInConfirmationDialog.Action action) {
		GameStatus gameStatus = GameStatus.getByValue(tableData.getTableInformation().getStatus());
		boolean canOnlyAllIn = false;
		// Computed from the stored raise bet whatever the action; for example, a balance of 1000
		// with a raise bet of 1000 counts as a raise over balance.
		boolean raiseOverBalance = tableData.getRaiseBet() >= tableData.getPlayerTurnChangeData().getPlayerBalance();
		// "Only all-in" means a negative minimum bet for CHECK, and PokerUtil.playerCanOnlyAllIn
		// for RAISE.
		if (action == AllInConfirmationDialog.Action.CHECK) {
			canOnlyAllIn = playerHasNoEnoughMoneyForHand(tableData);
		} else {
			canOnlyAllIn = PokerUtil.playerCanOnlyAllIn(tableData);
		}
		boolean shouldShowDialog = shouldShowAllInDialog(tableData.getTableSummariesData());
		// The dialog opens when only all-in is possible outside card replacing, or for a raise at
		// or above the balance; both cases also need shouldShowAllInDialog. Otherwise the stored
		// amount is sent directly.
		if (canOnlyAllIn && !gameStatus.isCardReplacing() && shouldShowDialog) {
			showAllInConfirmationDialog(tableData, action);
		} else if (action == AllInConfirmationDialog.Action.RAISE && shouldShowDialog
				&& raiseOverBalance) {
			showAllInConfirmationDialog(tableData, AllInConfirmationDialog.Action.RAISE);
		} else {
			if (action == AllInConfirmationDialog.Action.CHECK) {
				onBidCheck(tableData);
			} else {
				onBidRaise(tableData);
			}
		}
	}

	/**
	 * Confirmation applies only when the table's isEnabledAoF flag is off, the user's all-in
	 * confirmation setting is on and the table limit is no-limit.
	 */
	private boolean shouldShowAllInDialog(TableSummariesData<?> tableSummariesData) {
		Limit limit = Limit.getByValue(tableSummariesData.getLimit());
		return !tableSummariesData.isEnabledAoF() && tableSettingsPreferenceStorage.getAllInConfirmation() && limit.isNoLimit();
	}

	/**
	 * Opens the dialog with the action and the maximum raise in its bundle, then looks it up by
	 * tag to attach callbacks for this TableData. Nothing happens when the table data, its
	 * summaries or its turn data is null.
	 */
	private void showAllInConfirmationDialog(TableData tableData, AllInConfirmationDialog.Action action) {
		if (tableData != null && tableData.getTableSummariesData() != null && tableData.getPlayerTurnChangeData() != null) {
			showPokerDialog(AllInConfirmationDialog.class, AllInConfirmationDialog.makeBundle(action, tableData.getPlayerTurnChangeData().getMaximumRaise()));
			AllInConfirmationDialog allInDialog = findFragmentByTag(AllInConfirmationDialog.class, null);
			allInDialog.setListener(createAllInConfirmationCallback(tableData));
		}
	}

	/**
	 * Each onBid method sends its request using the amount stored on TableData, clears the turn's
	 * player id and resets the controls; fold also resets the draw stand-pat and discard control.
	 */
	private void onBidCheck(TableData tableData) {
		requestCheck(tableData);
		tableData.getPlayerTurnChangeData().setIdPlayer(-1);
		resetAllControls();
	}

	private void onBidFold(TableData tableData) {
		requestFold(tableData);
		resetPreDrawStandPatDiscardCommand();
		tableData.getPlayerTurnChangeData().setIdPlayer(-1);
		resetAllControls();
	}

	private void onBidRaise(TableData tableData) {
		requestRaise(tableData);
		tableData.getPlayerTurnChangeData().setIdPlayer(-1);
		resetAllControls();
	}

	/**
	 * Sends the seven-stud double bet directly, without the all-in confirmation path used for
	 * check/call and bet/raise.
	 */
	private void onBidDoubleRaise(TableData tableData) {
		uiMessageSender.sendMessage(BidRequest.createBid(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(),
				tableData.getPlayerTurnChangeData().getSevenStudDoubleBet()));
		tableData.getPlayerTurnChangeData().setIdPlayer(-1);
		resetAllControls();
	}

	/**
	 * The check/call and raise amounts stored by these two methods are what requestCheck and
	 * requestRaise send.
	 */
	private void onCheckCallChanged(TableData tableData, long value) {
		tableData.setCheckCallBet(value);
	}

	private void onRaiseChanged(TableData tableData, long value) {
		tableData.setRaiseBet(value);
	}

	/**
	 * Requests the replacement of the selected cards.
	 *
	 * @param tableData the data related to the table UI
	 */
	protected void onReplaceSelectedCards(TableData tableData) {
		// Sent as a local message rather than a server message; the only difference from
		// onReplaceNoCards is the false flag.
		uiMessageSender.sendLocalMessage(LocalDiscardCardsRequest.create(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(), false));
	}

	protected void onReplaceNoCards(TableData tableData) {
		// Same local discard message as onReplaceSelectedCards, with the flag set to true.
		uiMessageSender.sendLocalMessage(LocalDiscardCardsRequest.create(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(), true));
	}

	/**
	 * Ticking stores the highest bet as the pre-action balance and picks FOLD when the player is
	 * behind, or CHECK_FOLD when level or ahead; highest 200 with an own bid of 100 gives FOLD.
	 * Unticking clears the balance and sets NOT_SET.
	 */
	private void onCheckFoldPreAction(boolean checked, PlayerTurnChangeData playerTurnChangeData, PlayerData myPlayerData) {
		if (checked) {
			playerTurnChangeData.setPreActionMoneyBalance(playerTurnChangeData.getTheHighestBet());
			if (playerTurnChangeData.getTheHighestBet() > myPlayerData.getMoneyBid()) {
				playerTurnChangeData.setPreActionStatus(PlayerTurnChangeData.PreActionStatus.FOLD);
			} else {
				playerTurnChangeData.setPreActionStatus(PlayerTurnChangeData.PreActionStatus.CHECK_FOLD);
			}
		} else {
			playerTurnChangeData.setPreActionMoneyBalance(0L);
			playerTurnChangeData.setPreActionStatus(PlayerTurnChangeData.PreActionStatus.NOT_SET);
		}
	}

	/**
	 * Same pattern as check-fold: being behind the highest bet gives CALL, otherwise CHECK; for
	 * example, highest 100 with an own bid of 100 gives CHECK.
	 */
	private void onCheckCallPreAction(boolean checked, PlayerTurnChangeData playerTurnChangeData, PlayerData myPlayerData) {
		if (checked) {
			playerTurnChangeData.setPreActionMoneyBalance(playerTurnChangeData.getTheHighestBet());
			if (playerTurnChangeData.getTheHighestBet() > myPlayerData.getMoneyBid()) {
				playerTurnChangeData.setPreActionStatus(PlayerTurnChangeData.PreActionStatus.CALL);
			} else {
				playerTurnChangeData.setPreActionStatus(PlayerTurnChangeData.PreActionStatus.CHECK);
			}
		} else {
			playerTurnChangeData.setPreActionMoneyBalance(0L);
			playerTurnChangeData.setPreActionStatus(PlayerTurnChangeData.PreActionStatus.NOT_SET);
		}
	}

	/**
	 * Call-any records the highest bet as the balance and does not depend on the own bid.
	 */
	private void onCallAnyPreAction(boolean checked, PlayerTurnChangeData playerTurnChangeData) {
		if (checked) {
			playerTurnChangeData.setPreActionMoneyBalance(playerTurnChangeData.getTheHighestBet());
			playerTurnChangeData.setPreActionStatus(PlayerTurnChangeData.PreActionStatus.CALL_ANY);
		} else {
			playerTurnChangeData.setPreActionMoneyBalance(0L);
			playerTurnChangeData.setPreActionStatus(PlayerTurnChangeData.PreActionStatus.NOT_SET);
		}
	}

	/**
	 * Ticking picks ALL_IN when the minimum bet is negative or only all-in is possible, otherwise
	 * RAISE_ANY, and leaves the stored pre-action balance as it is; unticking clears both.
	 */
	private void onRaiseAnyAllInPreAction(boolean checked, TableData tableData, PlayerTurnChangeData playerTurnChangeData) {
		if (checked) {
			if (playerHasNoEnoughMoneyForHand(tableData) || PokerUtil.playerCanOnlyAllIn(tableData)) {
				playerTurnChangeData.setPreActionStatus(PlayerTurnChangeData.PreActionStatus.ALL_IN);
			} else {
				playerTurnChangeData.setPreActionStatus(PlayerTurnChangeData.PreActionStatus.RAISE_ANY);
			}
		} else {
			playerTurnChangeData.setPreActionStatus(PlayerTurnChangeData.PreActionStatus.NOT_SET);
			playerTurnChangeData.setPreActionMoneyBalance(0L);
		}
	}

	/**
	 * Receives the number of cards selected for discard; any positive count enables the replace
	 * command with that count, while zero or less disables it.
	 */
	public void discardCardCountChanged(int count) {
		preDiscardCountCardChanged(count);
		if (count > 0) {
			enableCardReplaceCommand(count);
		} else {
			disableCardReplaceCommand();
		}
	}

	/**
	 * Show and hide send the same request type, built by different factory methods and keyed by
	 * table id and hand number.
	 */
	private void requestShowCards(TableData tableData) {
		ShowCardsRequest request = ShowCardsRequest.showCards(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber());
		uiMessageSender.sendMessage(request);
	}

	private void requestHideCards(TableData tableData) {
		ShowCardsRequest request = ShowCardsRequest.hideCards(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber());
		uiMessageSender.sendMessage(request);
	}

	private void requestBigBlindNextHand(TableData tableData) {
		PayBBOnNextHandRequest payBigBlindNextHandRequest = PayBBOnNextHandRequest.create(tableData.getTableInformation().getId());
		uiMessageSender.sendMessage(payBigBlindNextHandRequest);
	}

	private void requestFold(TableData tableData) {
		PlayerTurnChangeData playerTurnChangeData = tableData.getPlayerTurnChangeData();
		uiMessageSender.sendMessage(BidRequest.createFold(playerTurnChangeData.getIdTable(), tableData.getTableInformation().getHandNumber()));
	}

	private void requestCheck(TableData tableData) {
		BidRequest checkRequest = BidRequest.createBid(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(), tableData.getCheckCallBet());
		uiMessageSender.sendMessage(checkRequest);
	}

	private void requestRaise(TableData tableData) {
		BidRequest raiseRequest = BidRequest.createBid(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(), tableData.getRaiseBet());
		uiMessageSender.sendMessage(raiseRequest);
	}

	/**
	 * Sends the pay-big-blind request and records the press on TableData, which setupControls
	 * reads through shouldShowBigBlind.
	 */
	private void requestBigBlind(TableData tableData) {
		requestBigBlindNextHand(tableData);
		tableData.userPressedBigBlind();
	}

	/**
	 * Works out the amount a quick-bet button asks for. pfButton is used pre-flop and pfPnButton
	 * otherwise; the click listener passes the pre-flop button first.
	 */
	private long calculateWantedPot(boolean isPreFlop, CustomizedPassiveButton pfButton, CustomizedPassiveButton pfPnButton, long maximumRaise, long blindFrom, long pot) {
		long wantedPot;
		double multiplier;
		if (isPreFlop) {
			multiplier = pfButton.getMultiplier();
		} else {
			multiplier = pfPnButton.getMultiplier();
		}
		// A negative multiplier stands for the maximum raise.
		if (multiplier < 0) {
			wantedPot = maximumRaise;
		} else {
			// The base is the pot, except pre-flop for a button that is not a pre-flop pot button,
			// where it is twice the blind. The cast truncates: pot 333 with multiplier 0.5 gives
			// 166, and a pre-flop blind of 50 with multiplier 2.5 gives 250.
			wantedPot = (long) (((!isPreFlop || CustomizedPassiveButton.isPreFlopButton(pfButton.getId()))
					? pot : blindFrom * 2) * multiplier);
		}

		return wantedPot;
	}

	/**
	 * Same rule as canCheck in setupActiveControls; the fold button uses it to decide whether to
	 * warn.
	 */
	protected boolean playerCanCheck(PlayerTurnChangeData playerTurnChangeData) {
		long minimumBet = playerTurnChangeData.getMinimumBet();
		return minimumBet == 0 || minimumBet == playerTurnChangeData.getPlayerAlreadyBet();
	}

	/**
	 * Repeats a view's click while it is held. The repetition runs on the view's handler, and the touch
	 * listener stops it by removing the posted repeat runnable.
	 *
	 * @param view the view that will be clicked in a loop
	 */
	private void performClickOnView(final View view) {
		// The runnable reposts itself every repeatIntervalInMilliseconds until stopRepeatClick
		// removes it. Nothing else stops it.
		repeatClickRunnable = new Runnable() {
			@Override
			public void run() {
				view.performClick();
				view.postDelayed(this, repeatIntervalInMilliseconds);
			}
		};
		// The first repeat comes after 500 ms; holding for one second gives the click on press
		// plus repeats at 500, 550, … 1000 ms, 12 clicks in all.
		view.postDelayed(repeatClickRunnable, initialRepeatDelay);
	}

	/**
	 * Removes the pending run from the given view and clears the field, so a second call does
	 * nothing.
	 */
	private void stopRepeatClick(View view) {
		if (repeatClickRunnable != null) {
			view.removeCallbacks(repeatClickRunnable);
			repeatClickRunnable = null;
		}
	}

	/**
	 * Shows the draw-game stand-pat and discard control in triple-draw betting rounds 1 and 3 and
	 * in all three replace phases, decides round 2 by variant, and for any other status hides the
	 * control and resets it.
	 */
	private void handlePreStandPatAndDiscard(GameStatus gameStatus, TableData tableData) {
		if (gameStatus == GameStatus.TRIPLE_DRAW_BETTING_ROUND_1
				|| gameStatus == GameStatus.TRIPLE_DRAW_BETTING_ROUND_3
				|| gameStatus == GameStatus.REPLACE_CARDS_1
				|| gameStatus == GameStatus.REPLACE_CARDS_2
				|| gameStatus == GameStatus.REPLACE_CARDS_3) {
			showOrHidePreDrawStandPatDiscardCommand(View.VISIBLE);
		} else if (gameStatus == GameStatus.TRIPLE_DRAW_BETTING_ROUND_2) {
			// In round 2 the control is hidden and cleared only when
			// isDrawVariantWithOnly1Draw is true for the variant.
			boolean isDrawthree = tableData.getVariant().isDrawVariantWithOnly1Draw();
			showOrHidePreDrawStandPatDiscardCommand(isDrawthree ? View.GONE : View.VISIBLE);
			if (isDrawthree) {
				resetPreDrawStandPatDiscardCommand();
			}
		} else {
			showOrHidePreDrawStandPatDiscardCommand(View.GONE);
			resetPreDrawStandPatDiscardCommand();
		}
	}

	/**
	 * Clamps a requested amount into the raise range, applying the maximum first and the minimum
	 * last, so the minimum wins when it is above the maximum. With minimum 200 and maximum 1000,
	 * 1500 becomes 1000, 50 becomes 200 and 600 stays 600.
	 */
	private long getValidPot(long wantedPot, long maximumRaise, long minimumRaise) {
		long buttonsPot;
		if (wantedPot > maximumRaise) {
			buttonsPot = maximumRaise;
		} else {
			buttonsPot = wantedPot;
		}
		if (buttonsPot < minimumRaise) {
			buttonsPot = minimumRaise;
		}
		return buttonsPot;
	}

	/**
	 * Handles the bet slider and the raise keyboard for one TableData; typed values are converted
	 * and then go through the same path as slider moves.
	 */
	public class GameCommandsSeekBarListener implements PokerTableSlider.SliderChangeListener, CustomKeyboardEditText.TextChangeListener {
		private final TableData tableData;

		GameCommandsSeekBarListener(TableData tableData) {
			this.tableData = tableData;
		}

		/**
		 * Clamps the slider value into the raise range, stores it as the raise bet and refreshes
		 * the raise labels and buttons.
		 */
		@Override
		public void onCustomSliderProgressChanged(Context context, long progress) {
			long minimumBet = tableData.getPlayerTurnChangeData().getMinimumBet();
			long playerAlreadyBet = tableData.getPlayerTurnChangeData().getPlayerAlreadyBet();
			// Here pot means twice the blind, not the table pot; the check button is visible only
			// when nothing is owed and the clamped value equals it. With a blind of 50 and nothing
			// owed, a value of 100 shows check.
			long pot = 2 * tableData.getTableSummariesData().getBlind();
			long maximumRaise = tableData.getPlayerTurnChangeData().getMaximumRaise();
			long minimumRaise = tableData.getPlayerTurnChangeData().getMinimumRaise();
			long wantedValue = getValidPot(progress, maximumRaise, minimumRaise);

			boolean checkButtonVisible = false;
			long finalPot = wantedValue;
			if (minimumBet == 0 || minimumBet == playerAlreadyBet) {
				if (finalPot == pot) {
					checkButtonVisible = true;
				}
			}

			onRaiseChanged(tableData, finalPot);
			// The check/call UI is refreshed only when clamping raised the value, that is, when
			// the progress was below the minimum raise.
			if (finalPot > progress) {
				String checkCallText = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(minimumBet - playerAlreadyBet, tableData.getTableSummariesData().getBlind(), PokerUtil.isBBChipsEnabled(context, tableData.isAnyTournament()));
				setupCheckCallUI(context, checkButtonVisible, tableData.getPlayerTurnChangeData().isBringIn(), checkCallText);
			}
			String raiseLabelText = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(
					finalPot, tableData.getTableSummariesData().getBlind(), PokerUtil.isBBChipsEnabled(context, tableData.isAnyTournament()));
			String doubleRaiseValue = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(
					tableData.getPlayerTurnChangeData().getSevenStudDoubleBet(), tableData.getTableSummariesData().getBlind(), PokerUtil.isBBChipsEnabled(context, tableData.isAnyTournament()));
			setupBetRaise(context, checkButtonVisible, tableData.getPlayerTurnChangeData().getSevenStudDoubleBet(), finalPot, raiseLabelText, doubleRaiseValue);
			onProgressChanged(context, checkButtonVisible, raiseLabelText);
		}

		/**
		 * Turns typed text into a raise amount, either in big blinds or in currency, depending on
		 * the tournament or ring setting for this table type.
		 */
		@Override
		public void onKeyboardTextChanged(Context context, String value) {
			long raiseValue;
			final boolean isEnabledBBsRaise = tableData.isAnyTournament() ? tableSettingsPreferenceStorage.getBBsTournamentStatus() : tableSettingsPreferenceStorage.getBBsRingStatus();
			long minimumRaise = tableData.getPlayerTurnChangeData().getMinimumRaise();
			long maximumRaise = tableData.getPlayerTurnChangeData().getMaximumRaise();
			if (isEnabledBBsRaise) {
				Double BbValue = FormattingUtil.getValueFromString(value);
				// Big-blind input is cut to whole big blinds by longValue before multiplying; with
				// a blind of 50, typing 2.5 gives 2 × 50 × 2 = 200.
				raiseValue = BbValue.longValue() * tableData.getTableSummariesData().getBlind() * 2;
			} else {
				Double currencyValue = FormattingUtil.getValueFromString(value);
				raiseValue = tableData.getCurrencyData().getValueFromUserFriendly(currencyValue);
			}
			// The slider path gets at least the minimum raise and clamps the rest itself.
			onCustomSliderProgressChanged(context, Math.max(raiseValue, minimumRaise));
			// The color is judged on the unclamped value, so an out-of-range entry turns red even
			// though the slider shows a clamped amount.
			int color = raiseValue >= minimumRaise && raiseValue <= maximumRaise ? R.color.activeText : R.color.red;
			onManualRaiseTextInputChangeApplyTextColor(color);
		}

		/**
		 * Picks a chip sound by 10-point progress bands. Above 90 plays the all-in sound; each
		 * lower band plays the file named for the band above it, so 85 plays the 90 file and 5
		 * plays the 10 file. Progress of 0 or below plays nothing.
		 */
		@Override
		public void playChipProgressSound(double progress) {
			if (progress > 90.0) {
				pokerMediaPlayer.playSound("slider_chip_all_in.wav", R.raw.slider_chip_all_in, true);
			} else if (progress > 80.0) {
				pokerMediaPlayer.playSound("slider_chip_progress_90.wav", resolveSound("slider_chip_progress_90.wav"), true);
			} else if (progress > 70.0) {
				pokerMediaPlayer.playSound("slider_chip_progress_80.wav", resolveSound("slider_chip_progress_80.wav"), true);
			} else if (progress > 60.0) {
				pokerMediaPlayer.playSound("slider_chip_progress_70.wav", resolveSound("slider_chip_progress_70.wav"), true);
			} else if (progress > 50.0) {
				pokerMediaPlayer.playSound("slider_chip_progress_60.wav", resolveSound("slider_chip_progress_60.wav"), true);
			} else if (progress > 40.0) {
				pokerMediaPlayer.playSound("slider_chip_progress_50.wav", resolveSound("slider_chip_progress_50.wav"), true);
			} else if (progress > 30.0) {
				pokerMediaPlayer.playSound("slider_chip_progress_40.wav", resolveSound("slider_chip_progress_40.wav"), true);
			} else if (progress > 20.0) {
				pokerMediaPlayer.playSound("slider_chip_progress_30.wav", resolveSound("slider_chip_progress_30.wav"), true);
			} else if (progress > 10.0) {
				pokerMediaPlayer.playSound("slider_chip_progress_20.wav", resolveSound("slider_chip_progress_20.wav"), true);
			} else if (progress > 0.0) {
				pokerMediaPlayer.playSound("slider_chip_progress_10.wav", resolveSound("slider_chip_progress_10.wav"), true);
			}
		}

		/**
		 * Looks up a raw sound by name and falls back to the 10 file when the lookup gives 0.
		 */
		private int resolveSound(String sound) {
			int id = resources.getRawId(sound);
			if (id != 0) {
				return id;
			} else {
				return R.raw.slider_chip_progress_10;
			}
		}
	}

	/**
	 * Handles clicks and touches on the game controls (Fold, Check, Raise, etc.).
	 */
	protected class GameCommandsClickListener implements View.OnClickListener, View.OnTouchListener {
		/**
		 * The listener is bound to one TableData and one settings object; a new instance is
		 * created in each setupControls branch that wires controls.
		 */
		private final TableData tableData;
		private final CustomizedSettingsData customizedSettingsData;

		GameCommandsClickListener(TableData tableData, CustomizedSettingsData customizedSettingsData) {
			this.tableData = tableData;
			this.customizedSettingsData = customizedSettingsData;
		}

		@Override
		public void onClick(View v) {
			// Table values are read once at the start of each click and used by the quick-bet,
			// plus and minus branches.
			PlayerTurnChangeData playerTurnChangeData = tableData.getPlayerTurnChangeData();
			int tableId = tableData.getTableInformation().getId();
			long blindFrom = tableData.getTableSummariesData().getBlind();
			long maximumRaise = playerTurnChangeData.getMaximumRaise();
			long minimumRaise = playerTurnChangeData.getMinimumRaise();
			long pot = playerTurnChangeData.getPot();

			GameStatus gameStatus = GameStatus.getByValue(tableData.getTableInformation().getStatus());
			// Same pre-flop rule as handlePreBetButtons: PRE_FLOP status and a minimum bet of at
			// most twice the blind.
			boolean isPreFlop = gameStatus == GameStatus.PRE_FLOP && playerTurnChangeData.getMinimumBet() <= 2 * blindFrom;

			// nl holds the post-flop buttons and nPn the pre-flop ones; the no-limit sets are used
			// when the table limit is no-limit.
			CustomizedPassiveButton nl1, nl2, nl3, nPn1, nPn2, nPn3;
			if (tableData.getLimit().isNoLimit()) {
				nl1 = customizedSettingsData.getPostFlopNlButton1();
				nl2 = customizedSettingsData.getPostFlopNlButton2();
				nl3 = customizedSettingsData.getPostFlopNlButton3();
				nPn1 = customizedSettingsData.getPreFlopNlButton1();
				nPn2 = customizedSettingsData.getPreFlopNlButton2();
				nPn3 = customizedSettingsData.getPreFlopNlButton3();
			} else {
				nPn1 = customizedSettingsData.getPreFlopButton1();
				nPn2 = customizedSettingsData.getPreFlopButton2();
				nPn3 = customizedSettingsData.getPreFlopButton3();
				nl1 = customizedSettingsData.getPostFlopButton1();
				nl2 = customizedSettingsData.getPostFlopButton2();
				nl3 = customizedSettingsData.getPostFlopButton3();
			}
			// True only for a PokerCheckBox that reports checked; any other view gives false.
			boolean isPreAction = v instanceof PokerCheckBox && ((PokerCheckBox) v).isChecked();
			int id = v.getId();
			// Dispatches on the view id. Each pre-action checkbox first updates its own UI hook,
			// then records the pre-action on PlayerTurnChangeData.
			if (id == R.id.game_commands_pay_big_blind) {
				onBigBlindClicked();
				requestBigBlind(tableData);
			} else if (id == R.id.game_commands_show_cards) {
				onShowCardsClicked();
				requestShowCards(tableData);
			} else if (id == R.id.game_commands_hide_cards) {
				onHideCardsClicked();
				requestHideCards(tableData);
			} else if (id == R.id.game_commands_passive_check_fold) {
				onCheckFoldPreActionChecked(isPreAction);
				onCheckFoldPreAction(isPreAction, playerTurnChangeData, tableData.getMyData());
			} else if (id == R.id.game_commands_passive_call_check) {
				onCheckCallPreActionChecked(isPreAction);
				onCheckCallPreAction(isPreAction, playerTurnChangeData, tableData.getMyData());
			} else if (id == R.id.game_commands_passive_call_any) {
				onCallAnyPreActionChecked(isPreAction);
				onCallAnyPreAction(isPreAction, playerTurnChangeData);
			} else if (id == R.id.game_commands_passive_raise_any_allin) {
				onRaiseAnyAllInPreActionChecked(isPreAction);
				onRaiseAnyAllInPreAction(isPreAction, tableData, playerTurnChangeData);
			} else if (id == R.id.game_commands_fold) {
				// When checking is possible and the fold warning is on, folding first opens a
				// dialog that also offers a check.
				boolean canCheck = playerCanCheck(playerTurnChangeData);
				if (canCheck && tableSettingsPreferenceStorage.getWarnFoldStatus()) {
					showPokerDialog(FoldDialog.class);
					FoldDialog foldDialog = findFragmentByTag(FoldDialog.class, null);
					foldDialog.setFoldDialogCallback(createFoldDialogCallback(tableData));
				} else {
					onBidFold(tableData);
				}
			} else if (id == R.id.game_commands_bet_raise) {
				handleAllInConfirmation(tableData, AllInConfirmationDialog.Action.RAISE);
			} else if (id == R.id.game_commands_check_call) {
				handleAllInConfirmation(tableData, AllInConfirmationDialog.Action.CHECK);
			} else if (id == R.id.game_commands_double_raise) {
				onBidDoubleRaise(tableData);
			} else if (id == R.id.game_commands_replace_selected) {
				onReplaceSelectedCards(tableData);
				showOrHidePreDrawStandPatDiscardCommand(View.VISIBLE);
				resetPreDrawStandPatDiscardCommand();
			} else if (id == R.id.game_commands_replace_none) {
				onReplaceNoCards(tableData);
				showOrHidePreDrawStandPatDiscardCommand(View.VISIBLE);
				resetPreDrawStandPatDiscardCommand();
			} else if (id == R.id.game_commands_1) {
				long wantedPot = calculateWantedPot(isPreFlop, nPn1, nl1, maximumRaise, blindFrom, pot);
				long potValue = getValidPot(wantedPot, maximumRaise, minimumRaise);
				pokerMediaPlayer.playSound("pre_bet.wav", R.raw.pre_bet, true);
				onCommandPotChanged(potValue, false);
			} else if (id == R.id.game_commands_2) {
				long wantedPot = calculateWantedPot(isPreFlop, nPn2, nl2, maximumRaise, blindFrom, pot);
				long potValue = getValidPot(wantedPot, maximumRaise, minimumRaise);
				pokerMediaPlayer.playSound("pre_bet.wav", R.raw.pre_bet, true);
				onCommandPotChanged(potValue, false);
			} else if (id == R.id.game_commands_3) {
				long wantedPot = calculateWantedPot(isPreFlop, nPn3, nl3, maximumRaise, blindFrom, pot);
				long potValue = getValidPot(wantedPot, maximumRaise, minimumRaise);
				pokerMediaPlayer.playSound("pre_bet.wav", R.raw.pre_bet, true);
				onCommandPotChanged(potValue, false);
			} else if (id == R.id.game_commands_minus) {
				long raiseBet = tableData.getRaiseBet();
				long rounded = (raiseBet / blindFrom) * blindFrom;
				if (rounded == raiseBet) {
					rounded = rounded - blindFrom;
				}
				long currentRaise = rounded;
				long wantedPot = getValidPot(currentRaise, maximumRaise, minimumRaise);
				// If clamping pushed the amount up, it was below the minimum raise: the raise bet
				// is left unchanged and only the check/call UI is refreshed.
				if (wantedPot > currentRaise) {
					long minimumBet = playerTurnChangeData.getMinimumBet();
					long playerAlreadyBet = playerTurnChangeData.getPlayerAlreadyBet();
					long checkCallValue = minimumBet - playerAlreadyBet;
					boolean checkButtonVisible = (minimumBet == 0 || minimumBet == playerAlreadyBet);
					String checkCallText = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(checkCallValue, tableData.getTableSummariesData().getBlind(),
							PokerUtil.isBBChipsEnabled(context, tableData.isAnyTournament()));
					setupCheckCallUI(v.getContext(), checkButtonVisible, playerTurnChangeData.isBringIn(), checkCallText);
				} else {
					onCommandPotChanged(wantedPot, true);
				}
			} else if (id == R.id.game_commands_plus) {
				long currentRaise = tableData.getRaiseBet();
				long wantedPot = (currentRaise / blindFrom) * blindFrom + blindFrom;
				wantedPot = getValidPot(wantedPot, maximumRaise, minimumRaise);
				onCommandPotChanged(wantedPot, true);
			} else if (id == R.id.game_commands_hand_replay_play_pause) {
				onHandReplayPlayPause(!tableData.isHandReplayPlaying());
				uiMessageSender.sendLocalMessage(LocalOnHandReplayPlayPauseRequest.create(tableId));
			} else if (id == R.id.game_commands_hand_replay_stop) {
				onHandReplayStopped();
				uiMessageSender.sendLocalMessage(LocalOnHandReplayStopRequest.create(tableId));
			} else if (id == R.id.game_commands_hand_replay_skip_next) {
				onHandReplayNext();
				uiMessageSender.sendLocalMessage(LocalOnHandReplaySkipNextRequest.create(tableId));
			}
		}

		/**
		 * Returning true consumes every touch event, so the view's own click handling does not
		 * run, and clicks come only from the performClick calls here and in the repeat loop.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			// One click fires on press, then repeats start after initialRepeatDelay. Stopping the
			// repeat first keeps an earlier repeat loop from running alongside the new one.
			if (action == MotionEvent.ACTION_DOWN) {
				stopRepeatClick(v);
				v.performClick();
				v.setPressed(true);
				performClickOnView(v);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				stopRepeatClick(v);
				v.setPressed(false);
			} else if (action == MotionEvent.ACTION_MOVE) {
				// While the finger moves, the view stays pressed and the repeat keeps going; only
				// up or cancel stops it.
				v.setPressed(true);
			} else {
				// Any other action clears the pressed look without stopping the repeat.
				v.setPressed(false);
			}
			return true;
		}
	}

	/**
	 * Called when the pay big blind button is clicked.
	 */
	protected abstract void onBigBlindClicked();

	/**
	 * Sets the listener for the big blind commands.
	 */
	protected abstract void setupBigBlindCommandsListener(GameCommandsClickListener clickListener);

	/**
	 * Displays the big blind command controls on the UI.
	 */
	protected abstract void showBigBlindCommands();

	/**
	 * Handle the change when pressing the show cards checkbox.
	 */
	protected abstract void onShowCardsClicked();

	/**
	 * Handle the change when pressing the hide cards checkbox.
	 */
	protected abstract void onHideCardsClicked();

	/**
	 * Sets the listener for the Show or Muck commands.
	 */
	protected abstract void setupMackCommandsListener(GameCommandsClickListener clickListener);

	/**
	 * Displays the Show or Muck buttons on the UI.
	 */
	protected abstract void showMackCommands();

	/**
	 * Displays the available passive commands on the UI.
	 */
	protected abstract void showPassiveCommands(boolean isFixedLimit);

	/**
	 * Reset all passive commands from the UI.
	 */
	protected abstract void resetPassiveCommandsUI();

	/**
	 * Updates the passive commands UI with the current pre-action state.
	 */
	protected abstract void handlePassiveUi(Context context, boolean showPrevious, boolean hasPlayedThisRound, String callCheckText,
											boolean isCallAnySet, boolean isCheckFoldSet, boolean isCallCheckSet,
											boolean isDoubleBlind, boolean isRaiseAnySet, boolean isDisabled);

	/**
	 * Sets up the general UI for the "check fold" action.
	 *
	 * @param isEnabled checked status of the flag
	 */
	protected abstract void onCheckFoldPreActionChecked(boolean isEnabled);

	/**
	 * Sets up the general UI for the "check call" action.
	 *
	 * @param isEnabled checked status of the flag
	 */
	protected abstract void onCheckCallPreActionChecked(boolean isEnabled);

	/**
	 * Sets up the general UI for the "call any" action.
	 *
	 * @param isEnabled checked status of the flag
	 */
	protected abstract void onCallAnyPreActionChecked(boolean isEnabled);

	/**
	 * Sets up the general UI for the "raise any / all-in" action.
	 *
	 * @param isEnabled checked status of the flag
	 */
	protected abstract void onRaiseAnyAllInPreActionChecked(boolean isEnabled);

	/**
	 * Sets the listener for the passive commands.
	 */
	protected abstract void setupPassiveCommandsListener(GameCommandsClickListener clickListener);

	/**
	 * Called when the bet slider value changes.
	 *
	 * @param canCheck whether the check button can be shown
	 * @param potValue the formatted raise value
	 */
	protected abstract void onProgressChanged(Context context, boolean canCheck, String potValue);

	/**
	 * Change the text color of the manual raise input.
	 *
	 * @param color color resource for the text
	 */
	protected abstract void onManualRaiseTextInputChangeApplyTextColor(int color);

	/**
	 * Enables or disables the command sliders.
	 *
	 * @param isEnabled status of the sliders
	 */
	protected abstract void enableBetSeekBar(boolean isEnabled);

	/**
	 * Displays the active commands on the UI.
	 */
	protected abstract void showActiveCommands();

	/**
	 * Sets the listeners for the active commands and the bet slider.
	 */
	protected abstract void setupActiveCommandsListener(GameCommandsClickListener clickListener, GameCommandsSeekBarListener seekBarClickListener);

	/**
	 * Called when a pot, plus or minus button changes the bet value.
	 *
	 * @param potValue the new bet value
	 */
	protected abstract void onCommandPotChanged(long potValue, boolean shouldUpdateSlider);

	/**
	 * Handle the first possible button from the pre-flop round.
	 *
	 * @param isEnabled            status of the button (enabled or disabled)
	 * @param preFlopActionCommand the settings of the pre-action button
	 */
	protected abstract void onShowPreFlopCommand1(boolean isEnabled, CustomizedPassiveButton preFlopActionCommand);

	/**
	 * Handle the second possible button from the pre-flop round.
	 *
	 * @param isEnabled            status of the button (enabled or disabled)
	 * @param preFlopActionCommand the settings of the pre-action button
	 */
	protected abstract void onShowPreFlopCommand2(boolean isEnabled, CustomizedPassiveButton preFlopActionCommand);

	/**
	 * Handle the third possible button from the pre-flop round.
	 *
	 * @param isEnabled            status of the button (enabled or disabled)
	 * @param preFlopActionCommand the settings of the pre-action button
	 */
	protected abstract void onShowPreFlopCommand3(boolean isEnabled, CustomizedPassiveButton preFlopActionCommand);

	/**
	 * Handle the first possible button from the post-flop round.
	 *
	 * @param isEnabled             status of the button (enabled or disabled)
	 * @param postFlopActionCommand the settings of the pre-action button
	 */
	protected abstract void onShowPostFlopCommand1(boolean isEnabled, CustomizedPassiveButton postFlopActionCommand);

	/**
	 * Handle the second possible button from the post-flop round.
	 *
	 * @param isEnabled             status of the button (enabled or disabled)
	 * @param postFlopActionCommand the settings of the pre-action button
	 */
	protected abstract void onShowPostFlopCommand2(boolean isEnabled, CustomizedPassiveButton postFlopActionCommand);

	/**
	 * Handle the third possible button from the post-flop round.
	 *
	 * @param isEnabled             status of the button (enabled or disabled)
	 * @param postFlopActionCommand the settings of the pre-action button
	 */
	protected abstract void onShowPostFlopCommand3(boolean isEnabled, CustomizedPassiveButton postFlopActionCommand);

	/**
	 * Sets up the UI with check or call buttons.
	 *
	 * @param isCheckButtonShown whether the check/call amount has been reached and can be changed to a
	 *                           check button
	 * @param isBringIn          whether the action is a bring in
	 * @param checkCallText      the text to display on the button
	 */
	protected abstract void setupCheckCallUI(Context context, boolean isCheckButtonShown, boolean isBringIn, String checkCallText);

	/**
	 * Sets up the UI when the user can only go all-in.
	 *
	 * @param betRaiseMaximumText the maximum raise
	 * @param checkCallText       the formatted player balance
	 */
	protected abstract void setupOnlyAllInUI(Context context, long betRaiseMaximumText, String checkCallText);

	/**
	 * Sets up the UI when the player is all in.
	 *
	 * @param playerBalance available player money in the user's currency
	 */
	protected abstract void setupAllInUI(Context context, String playerBalance);

	/**
	 * Sets up the bet/raise buttons for the given raise value.
	 */
	protected abstract void setupBetRaise(Context context, boolean checkButtonVisible, double progress, long pot, String bettingAmountText, String raiseLabelText);

	/**
	 * Called when the player can't raise.
	 */
	protected abstract void onPlayerCantRaise();

	/**
	 * Set the maximum, minimum and blind values of the command bars.
	 *
	 * @param maximumBid the maximum available raise
	 * @param minimumBid the minimum available raise
	 * @param blind      the blind for the current table
	 */
	protected abstract void setCommandSeekBarLimitValues(long maximumBid, long minimumBid, long blind);

	/**
	 * Handle changes in the available card replace amount by the user.
	 *
	 * @param progress number of cards selected to be replaced in a draw poker game card
	 */
	protected abstract void preDiscardCountCardChanged(int progress);

	/**
	 * Display the "discard card" actions with the current changes.
	 *
	 * @param tableData  the data related to the table UI
	 * @param gameStatus appropriate game status.
	 */
	protected abstract void showCardReplaceCommands(TableData tableData, GameStatus gameStatus);

	/**
	 * Enable discarding card action.
	 *
	 * @param discardCount number of cards changed
	 */
	protected abstract void enableCardReplaceCommand(int discardCount);

	/**
	 * Disable discarding card action.
	 */
	protected abstract void disableCardReplaceCommand();

	/**
	 * Displays the pre-stand pat and discarding options.
	 *
	 * @param visibility should we hide, show or gone these views
	 */
	protected abstract void showOrHidePreDrawStandPatDiscardCommand(int visibility);

	/**
	 * Resets the pre-stand pat and card replacement.
	 */
	protected abstract void resetPreDrawStandPatDiscardCommand();

	/**
	 * Sets the listener for the hand replay commands.
	 */
	protected abstract void setupHandReplayCommandsListener(GameCommandsClickListener clickListener);

	/**
	 * Handle the changes in the UI when stopping the hand replay.
	 */
	protected abstract void onHandReplayStopped();

	/**
	 * Handle the changes in the UI when playing or pausing the hand replay.
	 */
	protected abstract void onHandReplayPlayPause(boolean isPlay);

	/**
	 * Display the hand replay UI elements.
	 */
	protected abstract void showHandReplayCommands();

	/**
	 * Resets all controls (hides and resets all the data).
	 */
	protected abstract void resetAllControls();

	/**
	 * Handle the next hand replay button behavior on the UI.
	 */
	protected abstract void onHandReplayNext();

}

/*
 * Binds the landscape table's game controls and drives them. initView resolves every view field
 * from the root view, so it must run before any other method here. The superclass hooks then set
 * the labels, checked states and visibility for the active betting panel, the slider, the passive
 * pre-action boxes, the mack and card-replace buttons, the big-blind button and hand replay. A
 * small set of private helpers do the shared work. changeViewStatus ties a view's visibility to
 * its enabled state. enableBetSeekBar shows the slider group in place of the settings and
 * recent-tables area. setActiveCommandsVisibility opens or closes the whole betting panel. The
 * stand-pat/discard checkbox keeps its pending discard count in its view tag, which
 * showCardReplaceCommands reads back.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalAllowPlayerReplaceCardsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedPassiveButton;
import com.melsaro.mobilepoker.ui.table.customViews.slider.FlatTableSlider;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.GameControlCircleButton;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.keyboard.CustomKeyboardEditText;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.widget.PokerCheckBox;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

/**
 * Uses the rootView, context, uiMessageSender and vertical-slider drawables it inherits from
 * GameControlsController.
 */
public class LandscapeGameControlsViewController extends GameControlsController {

    /**
     * Has two jobs: clicking it toggles the raise slider, and its drawable shows whether the
     * slider is open or closed.
     */
    private ImageView openCloseRaiseLayout;
    private GameControlCircleButton activeCommandFold;
    private ImageView activeCommandMinus;
    private ImageView activeCommandPlus;
    private View settingsHomeContainer;
    private RecyclerView recentTableListRecyclerView;
    private CustomKeyboardEditText raiseValueTextView;

    /**
     * Its tag holds the discard count chosen before the draw as an Integer, with 0 meaning stand
     * pat.
     */
    private PokerCheckBox passiveStandpatDiscard;
    private PokerButton commandPayBigBlind;

    private PokerButton activeCommandCardReplaceSelected;
    private PokerButton activeCommandCardReplaceNone;
    private PokerButton mackCommandShowCard;
    private PokerButton mackCommandHideCard;
    private PokerCheckBox passiveCommandFoldCheck;
    private PokerCheckBox passiveCommandCheckCall;
    private PokerCheckBox passiveCommandCallAny;
    private PokerCheckBox passiveCommandRaiseAnyAllIn;
    private FlatTableSlider activeCommandSeekBar;
    private GameControlCircleButton activeCommandDoubleRaise;

    private GameControlCircleButton activeCommandCheckCall;
    private GameControlCircleButton activeCommandBetRaise;
    /**
     * The three quick-amount buttons next to the slider; resetAllControls gives them the labels
     * one half, pot and all-in.
     */
    private PokerTextView activeCommand3;
    private PokerTextView activeCommand2;
    private PokerTextView activeCommand1;

    private ImageButton handReplayCommandPlayPause;
    private ImageButton handReplayCommandStop;
    private ImageButton handReplayCommandNext;

    /**
     * Containers whose visibility groups the controls; the card-replace, mack and hand-replay
     * buttons are looked up inside them.
     */
    private View activeCommandsMainBettingContainer;
    private View activeCommandsSliderContainer;
    private View handReplayCommandsContainer;
    private View passiveCommandsContainer;
    private View mackCommandsContainer;
    private View cardReplaceCommandsContainer;

    @Override
    protected void initView() {
        // Called first so the superclass setup is done before the lookups below read rootView and
        // the slider drawables.
        super.initView();

        activeCommandsMainBettingContainer = rootView.findViewById(R.id.right_main_betting_commands_container);
        activeCommandsSliderContainer = rootView.findViewById(R.id.active_commands_slider_container);
        handReplayCommandsContainer = rootView.findViewById(R.id.hand_replay_controls);
        passiveCommandsContainer = rootView.findViewById(R.id.game_passive_controls);
        mackCommandsContainer = rootView.findViewById(R.id.mack_controls);
        cardReplaceCommandsContainer = rootView.findViewById(R.id.card_replace_controls);
        settingsHomeContainer = rootView.findViewById(R.id.setting_home_container);

        commandPayBigBlind = rootView.findViewById(R.id.game_commands_pay_big_blind);
        passiveStandpatDiscard = rootView.findViewById(R.id.passive_standpat_discard);

        activeCommandFold = rootView.findViewById(R.id.game_commands_fold);
        activeCommandCheckCall = rootView.findViewById(R.id.game_commands_check_call);
        activeCommandBetRaise = rootView.findViewById(R.id.game_commands_bet_raise);
        activeCommandDoubleRaise = rootView.findViewById(R.id.game_commands_double_raise);
        passiveCommandFoldCheck = rootView.findViewById(R.id.game_commands_passive_check_fold);
        passiveCommandCheckCall = rootView.findViewById(R.id.game_commands_passive_call_check);
        passiveCommandCallAny = rootView.findViewById(R.id.game_commands_passive_call_any);
        passiveCommandRaiseAnyAllIn = rootView.findViewById(R.id.game_commands_passive_raise_any_allin);

        // These buttons are found inside their containers rather than rootView, so the containers
        // assigned above must be resolved first.
        handReplayCommandPlayPause = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_play_pause);
        handReplayCommandStop = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_stop);
        handReplayCommandNext = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_skip_next);

        activeCommandCardReplaceSelected = cardReplaceCommandsContainer.findViewById(R.id.game_commands_replace_selected);
        activeCommandCardReplaceNone = cardReplaceCommandsContainer.findViewById(R.id.game_commands_replace_none);

        mackCommandShowCard = mackCommandsContainer.findViewById(R.id.game_commands_show_cards);
        mackCommandHideCard = mackCommandsContainer.findViewById(R.id.game_commands_hide_cards);

        recentTableListRecyclerView = rootView.findViewById(R.id.recent_table_list_recycler_view);

        activeCommandSeekBar = rootView.findViewById(R.id.game_commands_seek_bar);

        activeCommandMinus = rootView.findViewById(R.id.game_commands_minus);
        activeCommandMinus.setImageDrawable(verticalSliderMinus);

        activeCommandPlus = rootView.findViewById(R.id.game_commands_plus);
        activeCommandPlus.setImageDrawable(verticalSliderPlus);

        activeCommand3 = rootView.findViewById(R.id.game_commands_3);
        activeCommand2 = rootView.findViewById(R.id.game_commands_2);
        activeCommand1 = rootView.findViewById(R.id.game_commands_1);
        activeCommand1.setBackground(verticalSliderButton1);
        activeCommand2.setBackground(verticalSliderButton2);
        activeCommand3.setBackground(verticalSliderButton3);


        openCloseRaiseLayout = rootView.findViewById(R.id.close_slider_image_view);
        // The toggle listener is attached here, not in setupActiveCommandsListener, so it works as
        // soon as the views are bound.
        openCloseRaiseLayout.setOnClickListener(view -> toggleRaiseLayout());

        raiseValueTextView = rootView.findViewById(R.id.raise_value_text_view);
    }

    @Override
    public void init(SettingsData settings) {
        // Only the raise text field is configured from settings, and settings must be non-null.
        raiseValueTextView.enableKeyboard(settings.isBidKeyboardEnabled());
    }

    @Override
    protected void disableCardReplaceCommand() {
        // This and enableCardReplaceCommand mirror each other, so only one of the two card-replace
        // buttons is enabled at a time; the discard button shows a count only while it is enabled.
        activeCommandCardReplaceSelected.setEnabled(false);
        activeCommandCardReplaceSelected.setText(context.getString(R.string.discard));
        activeCommandCardReplaceNone.setEnabled(true);
    }

    @Override
    protected void enableCardReplaceCommand(int discardCount) {
        activeCommandCardReplaceSelected.setEnabled(true);
        // For example, a discardCount of 2 formats discard_with_number with 2, while "replace
        // none" is disabled.
        activeCommandCardReplaceSelected.setText(context.getString(R.string.discard_with_number, discardCount));
        activeCommandCardReplaceNone.setEnabled(false);
    }

    @Override
    protected void preDiscardCountCardChanged(int discard) {
        // A count of 0 reads as stand pat. Any other count is formatted: a discard of 3 gives
        // discard_with_number(3) and stores tag 3 for showCardReplaceCommands to read.
        String text = (discard == 0) ? context.getString(R.string.stand_pat) : context.getString(R.string.discard_with_number, discard);
        passiveStandpatDiscard.setText(text);
        passiveStandpatDiscard.setTag(discard);
    }

    @Override
    protected void resetPreDrawStandPatDiscardCommand() {
        // Leaves the same label and tag as preDiscardCountCardChanged(0) and also unchecks the
        // box.
        passiveStandpatDiscard.setText(R.string.stand_pat);
        passiveStandpatDiscard.setChecked(false);
        passiveStandpatDiscard.setTag(0);
    }

    @Override
    protected void showOrHidePreDrawStandPatDiscardCommand(int visibility) {
        passiveStandpatDiscard.setVisibility(visibility);
        // Apart from visibility, this tells local listeners whether card replacement is allowed.
        // Only VISIBLE sends true; INVISIBLE and GONE both send false.
        uiMessageSender.sendLocalMessage(LocalAllowPlayerReplaceCardsRequest.create(visibility == View.VISIBLE));
    }

    @Override
    protected void setupBigBlindCommandsListener(GameCommandsClickListener clickListener) {
        commandPayBigBlind.setOnClickListener(clickListener);
    }

    @Override
    protected void setupMackCommandsListener(GameCommandsClickListener clickListener) {
        mackCommandShowCard.setOnClickListener(clickListener);
        mackCommandHideCard.setOnClickListener(clickListener);
    }

    @Override
    protected void setupPassiveCommandsListener(GameCommandsClickListener clickListener) {
        passiveCommandFoldCheck.setOnClickListener(clickListener);
        passiveCommandCheckCall.setOnClickListener(clickListener);
        passiveCommandCallAny.setOnClickListener(clickListener);
        passiveCommandRaiseAnyAllIn.setOnClickListener(clickListener);
    }

    @Override
    protected void setupActiveCommandsListener(GameCommandsClickListener clickListener, GameCommandsSeekBarListener seekBarChangeListener) {
        activeCommandFold.setOnClickListener(clickListener);
        activeCommandBetRaise.setOnClickListener(clickListener);
        activeCommandCheckCall.setOnClickListener(clickListener);
        activeCommand2.setOnClickListener(clickListener);
        activeCommand1.setOnClickListener(clickListener);
        activeCommand3.setOnClickListener(clickListener);
        activeCommandMinus.setOnClickListener(clickListener);
        activeCommandPlus.setOnClickListener(clickListener);
        activeCommandCardReplaceSelected.setOnClickListener(clickListener);
        activeCommandCardReplaceNone.setOnClickListener(clickListener);

        // The same listener object also takes key clicks from the raise text field, so slider
        // moves and typed amounts reach one handler.
        activeCommandSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        raiseValueTextView.setOnKeyClickedListener(seekBarChangeListener);
    }

    @Override
    protected void setupHandReplayCommandsListener(GameCommandsClickListener clickListener) {
        handReplayCommandPlayPause.setOnClickListener(clickListener);
        handReplayCommandStop.setOnClickListener(clickListener);
        handReplayCommandNext.setOnClickListener(clickListener);
    }

    @Override
    protected void showPassiveCommands(boolean isFixedLimit) {
        AndroidUtil.showView(passiveCommandsContainer);
        // Only the raise-any/all-in box depends on isFixedLimit. The other passive boxes are left
        // as they are.
        passiveCommandRaiseAnyAllIn.setVisibility(isFixedLimit ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void resetPassiveCommandsUI() {
        // Restores the default labels and shows the check/call box. Checked states and the
        // raise-any visibility are left as they are.
        AndroidUtil.showView(passiveCommandCheckCall);
        passiveCommandCallAny.setText(R.string.call_any);
        passiveCommandFoldCheck.setText(R.string.check_fold);
        passiveCommandCheckCall.setText(R.string.check);
        passiveCommandRaiseAnyAllIn.setText(R.string.raise_any);
    }

    @Override
    protected void handlePassiveUi(
            Context context,
            boolean isFacingBet,
            boolean isFoldToAnyBet,
            String formattedAmount,
            boolean callAny,
            boolean foldCheck,
            boolean checkCall,
            boolean tagRaiseAny,
            boolean raiseAnyAllIn,
            boolean betRaiseAllIn
    ) {
        // Order matters because each later branch overwrites the fold/check label. With
        // isFoldToAnyBet and isFacingBet both true the label ends as fold; tagRaiseAny then sets
        // fold_to_any_bet over either. When no flag is set, the label stays as it was, for example
        // check_fold after resetPassiveCommandsUI.
        if (isFoldToAnyBet) {
            passiveCommandFoldCheck.setText(R.string.fold_to_any_bet);
        }
        if (isFacingBet) {
            passiveCommandFoldCheck.setText(R.string.fold);
            // For example, facing a bet with formattedAmount "50" gives call_with_amount formatted
            // with "50" on the check/call box.
            passiveCommandCheckCall.setText(context.getString(R.string.call_with_amount, formattedAmount));
        }
        if (tagRaiseAny) {
            passiveCommandFoldCheck.setText(R.string.fold_to_any_bet);
        }
        passiveCommandRaiseAnyAllIn.setText(betRaiseAllIn ? R.string.all_in : R.string.raise_any);

        // The checked states are applied straight from the arguments after the labels; the
        // mutual-exclusion handlers further down are not involved here.
        passiveCommandCallAny.setChecked(callAny);
        passiveCommandFoldCheck.setChecked(foldCheck);
        passiveCommandCheckCall.setChecked(checkCall);
        passiveCommandRaiseAnyAllIn.setChecked(raiseAnyAllIn);
    }

    @Override
    public void onHandReplayStopped() {
        // Stopping, like onHandReplayNext and onHandReplayPlayPause(false), puts the play drawable
        // back on the button.
        handReplayCommandPlayPause.setImageResource(R.drawable.baseline_play);
    }

    @Override
    public void onHandReplayPlayPause(boolean pause) {
        if (pause) {
            // A pause value of true shows the pause drawable; false shows the play drawable.
            handReplayCommandPlayPause.setImageResource(R.drawable.baseline_pause);
        } else {
            handReplayCommandPlayPause.setImageResource(R.drawable.baseline_play);
        }
    }

    @Override
    public void onHandReplayNext() {
        handReplayCommandPlayPause.setImageResource(R.drawable.baseline_play);
    }

    @Override
    protected void onHideCardsClicked() {
        // Hide and show clicks both just close the mack panel; nothing here records which choice
        // was made.
        AndroidUtil.hideView(mackCommandsContainer);
    }

    @Override
    protected void onShowCardsClicked() {
        AndroidUtil.hideView(mackCommandsContainer);
    }

    @Override
    protected void onProgressChanged(Context context, boolean isRaiseOrBet, String newBidAmount) {
        // The new slider amount goes to the raise text field and to the bet/raise button's
        // secondary text.
        onBidChanged(isRaiseOrBet, newBidAmount);
    }

    @Override
    protected void showActiveCommands() {
        // Opens the full betting panel, which also enables the slider group through
        // enableBetSeekBar(true).
        setActiveCommandsVisibility(true);
    }

    @Override
    protected void showCardReplaceCommands(TableData tableData, GameStatus gameStatus) {
        // When a discard choice was checked before the draw, it is applied at once and no replace
        // buttons appear. A tag of 0 replaces no cards, and any other count replaces the selected
        // cards. The tag must hold an Integer, as preDiscardCountCardChanged and
        // resetPreDrawStandPatDiscardCommand leave it.
        if (passiveStandpatDiscard.isChecked()) {
            int count = (int) passiveStandpatDiscard.getTag();
            if (count == 0) {
                onReplaceNoCards(tableData);
            } else {
                onReplaceSelectedCards(tableData);
            }
            resetPreDrawStandPatDiscardCommand();
            // After use the box is reset and then shown again only when PokerUtil.isDrawRound says
            // the variant and status are not a draw round. Otherwise it is hidden, which sends
            // allow-replace false.
            showOrHidePreDrawStandPatDiscardCommand(PokerUtil.isDrawRound(tableData.getVariant(), gameStatus) ? View.GONE : View.VISIBLE);
        } else {
            // Hiding first sends allow-replace false, and showCardReplaceCommandsContainer then
            // sends true. True is therefore the final message, and swapping these two calls would
            // leave it false.
            showOrHidePreDrawStandPatDiscardCommand(View.GONE);
            showCardReplaceCommandsContainer();
        }
    }

    @Override
    protected void showMackCommands() {
        AndroidUtil.showView(mackCommandsContainer);
    }

    @Override
    protected void showHandReplayCommands() {
        AndroidUtil.showView(handReplayCommandsContainer);
    }

    @Override
    protected void showBigBlindCommands() {
        AndroidUtil.showView(commandPayBigBlind);
    }

    @Override
    protected void onShowPreFlopCommand1(boolean isEnable, CustomizedPassiveButton command) {
        // The pre-flop and post-flop hooks for the same slot have the same body. Each writes the
        // customized button's text into quick-amount button 1, 2 or 3, then shows and enables it
        // or hides and disables it.
        activeCommand1.setText(command.getValue(context));
        changeViewStatus(activeCommand1, isEnable);
    }

    @Override
    protected void onShowPreFlopCommand2(boolean isEnable, CustomizedPassiveButton command) {
        activeCommand2.setText(command.getValue(context));
        changeViewStatus(activeCommand2, isEnable);
    }

    @Override
    protected void onShowPreFlopCommand3(boolean isEnable, CustomizedPassiveButton command) {
        activeCommand3.setText(command.getValue(context));
        changeViewStatus(activeCommand3, isEnable);
    }

    @Override
    protected void onShowPostFlopCommand1(boolean isEnable, CustomizedPassiveButton command) {
        activeCommand1.setText(command.getValue(context));
        changeViewStatus(activeCommand1, isEnable);
    }

    @Override
    protected void onShowPostFlopCommand2(boolean isEnable, CustomizedPassiveButton command) {
        activeCommand2.setText(command.getValue(context));
        changeViewStatus(activeCommand2, isEnable);
    }

    @Override
    protected void onShowPostFlopCommand3(boolean isEnable, CustomizedPassiveButton command) {
        activeCommand3.setText(command.getValue(context));
        changeViewStatus(activeCommand3, isEnable);
    }

    @Override
    protected void onPlayerCantRaise() {
        // When raising is not allowed, bet/raise is hidden and disabled and the slider group is
        // closed, which shows settings and recent tables again.
        changeViewStatus(activeCommandBetRaise, false);
        enableBetSeekBar(false);
    }

    @Override
    protected void setupCheckCallUI(Context context, boolean canCheck, boolean callForBringAction, String formattedAmount) {
        // A bring-in call hides and disables fold. The else branch only re-enables fold and does
        // not change its visibility.
        if (callForBringAction) {
            activeCommandCheckCall.setTextPrimary(R.string.bring_in);
            activeCommandCheckCall.setTextSecondary(formattedAmount);
            changeViewStatus(activeCommandFold, false);
        } else {
            activeCommandFold.setEnabled(true);
            // With canCheck, the label is check and the secondary text is empty. Otherwise, for
            // example with amount "50", it reads call over "50".
            activeCommandCheckCall.setTextPrimary(canCheck ? R.string.check : R.string.call);
            activeCommandCheckCall.setTextSecondary(canCheck ? "" : formattedAmount);
        }
    }

    @Override
    protected void setupAllInUI(Context context, String formattedAmount) {
        // The call is shown as all-in on the check/call button, and bet/raise and the slider are
        // removed just as in onPlayerCantRaise.
        activeCommandCheckCall.setTextPrimary(R.string.all_in);
        activeCommandCheckCall.setTextSecondary(formattedAmount);
        changeViewStatus(activeCommandBetRaise, false);
        enableBetSeekBar(false);
    }

    @Override
    protected void setupOnlyAllInUI(Context context, long bidValue, String formattedAmount) {
        // Bet/raise stays visible as all-in with the amount. The text field and slider position
        // are set to bidValue before enableBetSeekBar(false) hides the slider group.
        activeCommandBetRaise.setTextPrimary(R.string.all_in);
        activeCommandBetRaise.setTextSecondary(formattedAmount);
        raiseValueTextView.setTextSafely(formattedAmount);
        activeCommandSeekBar.setCurrentPot(bidValue, true);
        changeViewStatus(activeCommandBetRaise, true);
        enableBetSeekBar(false);
    }

    @Override
    protected void onBigBlindClicked() {
        // Hidden straight away, so the button does not appear until showBigBlindCommands runs
        // again.
        commandPayBigBlind.setVisibility(View.GONE);
    }

    @Override
    protected void onCheckFoldPreActionChecked(boolean isChecked) {
        // The four pre-action handlers keep the boxes mutually exclusive: checking one clears the
        // other three, and unchecking changes nothing else. For example, checking call-any clears
        // fold/check, check/call and raise-any.
        if (isChecked) {
            passiveCommandCheckCall.setChecked(false);
            passiveCommandCallAny.setChecked(false);
            passiveCommandRaiseAnyAllIn.setChecked(false);
        }
    }

    @Override
    protected void onCheckCallPreActionChecked(boolean isChecked) {
        if (isChecked) {
            passiveCommandFoldCheck.setChecked(false);
            passiveCommandCallAny.setChecked(false);
            passiveCommandRaiseAnyAllIn.setChecked(false);
        }
    }

    @Override
    protected void onCallAnyPreActionChecked(boolean isChecked) {
        if (isChecked) {
            passiveCommandFoldCheck.setChecked(false);
            passiveCommandCheckCall.setChecked(false);
            passiveCommandRaiseAnyAllIn.setChecked(false);
        }
    }

    @Override
    protected void onRaiseAnyAllInPreActionChecked(boolean isChecked) {
        if (isChecked) {
            passiveCommandFoldCheck.setChecked(false);
            passiveCommandCheckCall.setChecked(false);
            passiveCommandCallAny.setChecked(false);
        }
    }

    @Override
    protected void setCommandSeekBarLimitValues(long maximumBid, long minimumBid, long blind) {
        // The parameters map straight through: maximumBid becomes the maximum, minimumBid the
        // minimum, and blind the segment value.
        activeCommandSeekBar.setMax(maximumBid);
        activeCommandSeekBar.setMin(minimumBid);
        activeCommandSeekBar.setSegmentValue(blind);
    }

    @Override
    protected void setupBetRaise(
            Context context,
            boolean isBetOrRaise,
            double multiplyPot,
            long currentPot,
            String formattedAmount,
            String formattedMultiplyPot
    ) {
        // Bet/raise is shown and enabled and labelled bet or raise. The slider is then moved to
        // currentPot with the chip flag true.
        changeViewStatus(activeCommandBetRaise, true);
        activeCommandBetRaise.setTextPrimary(isBetOrRaise ? R.string.bet : R.string.raise);
        activeCommandBetRaise.setTextSecondary(formattedAmount);

        activeCommandSeekBar.setCurrentPot(currentPot, true);

        // The double-raise button shows only when multiplyPot is above 0, so 0 hides it. Its
        // labels are set either way.
        activeCommandDoubleRaise.setVisibility(multiplyPot > 0 ? View.VISIBLE : View.GONE);
        activeCommandDoubleRaise.setTextPrimary(isBetOrRaise ? R.string.bet : R.string.raise);
        activeCommandDoubleRaise.setTextSecondary(formattedMultiplyPot);
    }

    @Override
    protected void resetAllControls() {
        // Returns the panel to idle: every command group is hidden and the hidden pre-draw box
        // sends allow-replace false.
        setActiveCommandsVisibility(false);
        AndroidUtil.hideView(passiveCommandsContainer);
        AndroidUtil.hideView(commandPayBigBlind);
        AndroidUtil.hideView(handReplayCommandsContainer);
        AndroidUtil.hideView(mackCommandsContainer);
        AndroidUtil.hideView(cardReplaceCommandsContainer);
        showOrHidePreDrawStandPatDiscardCommand(View.GONE);

        // Only three passive boxes are cleared here; the raise-any/all-in box's checked state is
        // set by handlePassiveUi and the exclusion handlers.
        passiveCommandCheckCall.setChecked(false);
        passiveCommandFoldCheck.setChecked(false);
        passiveCommandCallAny.setChecked(false);

        // The slider goes back to 0 and the buttons get their default labels; the check/call and
        // double-raise labels are not touched.
        activeCommandSeekBar.setProgress(0.0);
        activeCommandFold.setText(R.string.fold);
        activeCommand1.setText(R.string.one_half);
        activeCommand2.setText(R.string.pot);
        activeCommand3.setText(R.string.all_in);
        activeCommandBetRaise.setTextPrimary(R.string.raise);
    }

    @Override
    protected void enableBetSeekBar(boolean isEnabled) {
        // The slider group and the settings/recent-tables area take turns: enabling the slider
        // hides and disables settings and recent tables, and disabling does the reverse. The
        // bet/raise button is not changed here.
        changeViewStatus(settingsHomeContainer, !isEnabled);
        changeViewStatus(recentTableListRecyclerView, !isEnabled);
        changeViewStatus(activeCommandsSliderContainer, isEnabled);
        changeViewStatus(openCloseRaiseLayout, isEnabled);
        changeViewStatus(activeCommandSeekBar, isEnabled);
        changeViewStatus(activeCommandMinus, isEnabled);
        changeViewStatus(activeCommandPlus, isEnabled);
        changeViewStatus(activeCommand3, isEnabled);
        changeViewStatus(activeCommand2, isEnabled);
        changeViewStatus(activeCommand1, isEnabled);
        changeViewStatus(raiseValueTextView, isEnabled);
    }

    @Override
    protected void onCommandPotChanged(long newValue, boolean chip) {
        // The chip flag is passed to the seek bar as given, while setupBetRaise and
        // setupOnlyAllInUI always pass true.
        activeCommandSeekBar.setCurrentPot(newValue, chip);
    }

    private void onBidChanged(boolean isBetOrRaise, String newBidAmount) {
        // The text field gets the amount with CurrencyData's trailing big-blind symbol removed,
        // while the button keeps the full string.
        raiseValueTextView.setTextSafely(CurrencyData.removeBigBlindSymbolFromEnd(newBidAmount));
        activeCommandBetRaise.setTextSecondary(newBidAmount);
    }

    protected void changeViewStatus(View view, boolean isEnabled) {
        // Visibility follows the enabled flag, so a disabled view is also hidden and an enabled
        // one shown.
        if (isEnabled) {
            AndroidUtil.showView(view);
        } else {
            AndroidUtil.hideView(view);
        }
        view.setEnabled(isEnabled);
    }

    private void setActiveCommandsVisibility(boolean isVisible) {
        if (isVisible) {
            // Opening the panel shows the betting container and fold, which enableBetSeekBar does
            // not handle. It also sets the close drawable so toggleRaiseLayout starts from the
            // open state.
            AndroidUtil.hideView(recentTableListRecyclerView);
            AndroidUtil.hideView(settingsHomeContainer);
            AndroidUtil.showView(activeCommandsMainBettingContainer);
            AndroidUtil.showView(activeCommandsSliderContainer);
            AndroidUtil.showView(activeCommandSeekBar);
            AndroidUtil.showView(openCloseRaiseLayout);
            openCloseRaiseLayout.setImageDrawable(verticalSliderClose);
            AndroidUtil.showView(activeCommandFold);
            AndroidUtil.showView(activeCommand3);
            enableBetSeekBar(true);
        } else {
            // Closing reverses each step; enableBetSeekBar(false) then also disables the slider
            // views.
            AndroidUtil.showView(recentTableListRecyclerView);
            AndroidUtil.showView(settingsHomeContainer);

            AndroidUtil.hideView(activeCommandsMainBettingContainer);
            AndroidUtil.hideView(activeCommandsSliderContainer);
            AndroidUtil.hideView(activeCommandSeekBar);
            AndroidUtil.hideView(openCloseRaiseLayout);
            AndroidUtil.hideView(activeCommandFold);
            AndroidUtil.hideView(activeCommand3);

            enableBetSeekBar(false);
        }
    }

    private void toggleRaiseLayout() {
        // The slider container's visibility serves as the toggle state. Visibility is set directly
        // without setEnabled, so the enabled flags from enableBetSeekBar stay as they were.
        if (activeCommandsSliderContainer.getVisibility() == View.VISIBLE) {
            activeCommandsSliderContainer.setVisibility(View.GONE);
            activeCommandSeekBar.setVisibility(View.GONE);
            recentTableListRecyclerView.setVisibility(View.VISIBLE);
            settingsHomeContainer.setVisibility(View.VISIBLE);
            // A collapsed slider shows the open drawable, and an expanded slider shows the close
            // drawable.
            openCloseRaiseLayout.setImageDrawable(verticalSliderOpen);
        } else {
            activeCommandsSliderContainer.setVisibility(View.VISIBLE);
            activeCommandSeekBar.setVisibility(View.VISIBLE);
            recentTableListRecyclerView.setVisibility(View.GONE);
            settingsHomeContainer.setVisibility(View.GONE);
            openCloseRaiseLayout.setImageDrawable(verticalSliderClose);
        }
    }

    private void showCardReplaceCommandsContainer() {
        // The allow-replace true message is sent before the container appears, which pairs with
        // the false message sent when the pre-draw box is hidden.
        uiMessageSender.sendLocalMessage(LocalAllowPlayerReplaceCardsRequest.create(true));
        AndroidUtil.showView(cardReplaceCommandsContainer);
    }

    @Override
    protected void onManualRaiseTextInputChangeApplyTextColor(int colorResourceId) {
        // The argument is a color resource id, resolved through the context's resources, not a
        // color value.
        raiseValueTextView.setTextColor(context.getResources().getColor(colorResourceId));
    }
}

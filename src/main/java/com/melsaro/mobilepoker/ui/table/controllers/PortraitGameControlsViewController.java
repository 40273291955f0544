/*
 * Drives the portrait-layout betting controls at a poker table. initView finds the views once, and
 * the base controller then calls the overrides here to show, hide, relabel and enable groups of
 * controls as play moves between acting, waiting, drawing, mucking and hand replay. Click, touch,
 * slider and keyboard events go to listeners supplied by the base class, so this class shapes view
 * state and sends local messages about whether cards may be replaced. The four pre-action
 * checkboxes act as a mutually exclusive set. The stand-pat/discard checkbox keeps its discard
 * count in its view tag, which showCardReplaceCommands later reads to act on the draw
 * automatically.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalAllowPlayerReplaceCardsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedPassiveButton;
import com.melsaro.mobilepoker.ui.table.customViews.slider.PokerTableSlider;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.GameControlButton;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.keyboard.CustomKeyboardEditText;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.widget.PokerCheckBox;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

/**
 * Portrait form of the game controls, built on the inherited rootView, context, uiMessageSender,
 * tableSettingsPreferenceStorage and vertical slider drawables. init uses views that initView
 * assigns, so initView has to run first.
 */
public class PortraitGameControlsViewController extends GameControlsController {
    // game active commands
    private View activeCommandsContainer;
    /**
     * Bet amount slider. Its range comes from setCommandSeekBarLimitValues and its pot from
     * setCurrentPot, and resetAllControls moves it back to progress 0.
     */
    private PokerTableSlider activeCommandSeekBar;
    private ImageView activeCommandMinus;
    private ImageView activeCommandPlus;
    /**
     * The three quick-bet buttons get their default labels (one half, pot, all in) in
     * resetAllControls, and the pre-flop and post-flop hooks relabel them.
     */
    private PokerTextView activeCommand1;
    private PokerTextView activeCommand2;
    private PokerTextView activeCommand3;
    private GameControlButton activeCommandBetRaise;
    /**
     * Second raise button. setupBetRaise shows it only when the pot multiplier is positive, and
     * resetAllControls hides it.
     */
    private GameControlButton activeCommandDoubleRaise;
    private GameControlButton activeCommandFold;
    private GameControlButton activeCommandCheckCall;
    /**
     * Although named as active commands, both replace buttons are looked up inside the card
     * replace container, so they appear with that container.
     */
    private PokerButton activeCommandCardReplaceSelected;
    private PokerButton activeCommandCardReplaceNone;

    // card replace commands
    private View cardReplaceCommandsContainer;

    // hand replay commands;
    private View handReplayCommandsContainer;
    private ImageButton handReplayCommandPlayPause;
    private ImageButton handReplayCommandStop;
    private ImageButton handReplayCommandNext;

    // game passive commands
    private View passiveCommandsContainer;
    /**
     * Toggles the slider group on and off. Its icon switches between the open and close drawables
     * to match.
     */
    private ImageView closeSliderImage;
    private PokerCheckBox passiveCommandFoldCheck;
    private PokerCheckBox passiveCommandCheckCall;
    private PokerCheckBox passiveCommandCallAny;
    /**
     * Pre-draw stand-pat/discard checkbox. Its tag holds the Integer discard count, where 0 means
     * stand pat.
     */
    private PokerCheckBox passiveStandpatDiscard;
    private PokerCheckBox passiveCommandRaiseAnyAllIn;

    // mack commands
    private View mackCommandsContainer;
    private PokerButton mackCommandShowCard;
    private PokerButton mackCommandHideCard;

    // pay big blind
    private PokerButton commandPayBigBlind;

    // wrappers
    private Group sliderLayoutGroup;
    private ViewGroup sliderContainer;
    /**
     * Text form of the bet amount, kept in step with the slider by onBidChanged. Its keyboard
     * input is routed to the seek bar listener.
     */
    private CustomKeyboardEditText raiseValueTextView;

    protected void initView() {
        super.initView();

        activeCommandsContainer = rootView.findViewById(R.id.player_active_controls);
        handReplayCommandsContainer = rootView.findViewById(R.id.hand_replay_controls);
        passiveCommandsContainer = rootView.findViewById(R.id.game_passive_controls);
        mackCommandsContainer = rootView.findViewById(R.id.mack_controls);
        cardReplaceCommandsContainer = rootView.findViewById(R.id.card_replace_controls);

        // The stand-pat checkbox sits in a separate container rather than the passive controls, so
        // it has to be looked up there and can be shown or hidden without them.
        View spellView = rootView.findViewById(R.id.hand_id_r2t_spell_container);
        //noinspection ConstantConditions:
        passiveStandpatDiscard = spellView.findViewById(R.id.passive_standpat_discard);

        passiveCommandFoldCheck = passiveCommandsContainer.findViewById(R.id.game_commands_passive_check_fold);
        passiveCommandCheckCall = passiveCommandsContainer.findViewById(R.id.game_commands_passive_call_check);
        passiveCommandCallAny = passiveCommandsContainer.findViewById(R.id.game_commands_passive_call_any);
        // Unlike the other passive checkboxes, raise-any/all-in is looked up from the root view.
        passiveCommandRaiseAnyAllIn = rootView.findViewById(R.id.game_commands_passive_raise_any_allin);
        activeCommandMinus = activeCommandsContainer.findViewById(R.id.game_commands_minus);
        activeCommandPlus = activeCommandsContainer.findViewById(R.id.game_commands_plus);
        activeCommand3 = activeCommandsContainer.findViewById(R.id.game_commands_3);
        activeCommand2 = activeCommandsContainer.findViewById(R.id.game_commands_2);
        activeCommand1 = activeCommandsContainer.findViewById(R.id.game_commands_1);
        // These default slider backgrounds can later be replaced by modifyBettingButtonsIfNeeded
        // during init.
        activeCommand1.setBackground(verticalSliderButton1);
        activeCommand2.setBackground(verticalSliderButton2);
        activeCommand3.setBackground(verticalSliderButton3);
        activeCommandMinus.setImageDrawable(verticalSliderMinus);
        activeCommandPlus.setImageDrawable(verticalSliderPlus);
        activeCommandDoubleRaise = activeCommandsContainer.findViewById(R.id.game_commands_double_raise);
        activeCommandCardReplaceSelected = cardReplaceCommandsContainer.findViewById(R.id.game_commands_replace_selected);
        activeCommandCardReplaceNone = cardReplaceCommandsContainer.findViewById(R.id.game_commands_replace_none);
        mackCommandShowCard = mackCommandsContainer.findViewById(R.id.game_commands_show_cards);
        mackCommandHideCard = mackCommandsContainer.findViewById(R.id.game_commands_hide_cards);
        commandPayBigBlind = rootView.findViewById(R.id.game_commands_pay_big_blind);
        handReplayCommandPlayPause = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_play_pause);
        handReplayCommandStop = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_stop);
        handReplayCommandNext = handReplayCommandsContainer.findViewById(R.id.game_commands_hand_replay_skip_next);

        activeCommandSeekBar = activeCommandsContainer.findViewById(R.id.game_commands_seek_bar);
        activeCommandFold = activeCommandsContainer.findViewById(R.id.game_commands_fold);
        activeCommandCheckCall = activeCommandsContainer.findViewById(R.id.game_commands_check_call);
        activeCommandBetRaise = activeCommandsContainer.findViewById(R.id.game_commands_bet_raise);
        sliderContainer = activeCommandsContainer.findViewById(R.id.slider_commands_container);
        sliderLayoutGroup = activeCommandsContainer.findViewById(R.id.slider_layout_everything_except_close_button);
        raiseValueTextView = activeCommandsContainer.findViewById(R.id.raise_value_text_view);
        closeSliderImage = activeCommandsContainer.findViewById(R.id.close_slider_image);
        closeSliderImage.setImageDrawable(verticalSliderClose);
        // The close image only toggles the slider layout locally and never reaches the game
        // command listeners.
        closeSliderImage.setOnClickListener(view -> toggleRaiseLayout());
    }

    @Override
    public void init(SettingsData settingsData) {
        // Whether the amount field opens the custom keyboard follows the bid keyboard setting.
        raiseValueTextView.enableKeyboard(settingsData.isBidKeyboardEnabled());

        boolean useChipMode = isChipSliderEnabled(settingsData);
        activeCommandSeekBar.setUseChipMode(useChipMode);
        // Applies the alternate button styling only when the settings login flag is set.
        modifyBettingButtonsIfNeeded(settingsData.isCantobyteLogin());
    }

    /**
     * Mode ON gives true, and ASK defers to the stored table preference. Any other mode gives
     * false.
     */
    private boolean isChipSliderEnabled(SettingsData settingsData) {
        switch (settingsData.getChipSliderMode()) {
            case ON:
                return true;
            case ASK:
                return tableSettingsPreferenceStorage.isChipSliderEnabled();
            default:
                return false;
        }
    }

    @Override
    protected void setupOnlyAllInUI(Context context, long allInValue, String secondaryAmount) {
        // Only an all-in bet is possible here, so the raise button turns into all-in with the
        // amount, the slider pot is pinned to allInValue and the slider is hidden so the amount
        // can't be changed.
        activeCommandBetRaise.setText(R.string.all_in, R.string.all_in_with_amount_no_brackets, secondaryAmount);
        activeCommandSeekBar.setCurrentPot(allInValue, true);
        changeViewStatus(activeCommandBetRaise, true);
        enableBetSeekBar(false);
    }

    @Override
    protected void onPlayerCantRaise() {
        changeViewStatus(activeCommandBetRaise, false);
        enableBetSeekBar(false);
    }

    @Override
    protected void setupCheckCallUI(Context context, boolean isCheck, boolean isBringIn, String secondaryAmount) {
        // Bring-in is tested before check, so bring-in wins when both flags are true. Fold is
        // hidden in that case and appears again only when setActiveCommandsVisibility(true) runs.
        if (isBringIn) {
            changeViewStatus(activeCommandFold, false);
            activeCommandCheckCall.setText(R.string.bring_in, R.string.bring_in_with_amount, secondaryAmount);
        } else if (isCheck) {
            activeCommandCheckCall.setText(R.string.check);
        } else {
            activeCommandCheckCall.setText(R.string.call, R.string.call_with_amount_no_brackets, secondaryAmount);
        }
    }

    @Override
    protected void setupAllInUI(Context context, String secondaryAmount) {
        // A call that takes the whole stack becomes the all-in button, so raising and the slider
        // are removed.
        activeCommandCheckCall.setText(R.string.all_in, R.string.all_in_with_amount_no_brackets, secondaryAmount);
        changeViewStatus(activeCommandBetRaise, false);
        enableBetSeekBar(false);
    }

    @Override
    protected void setCommandSeekBarLimitValues(long max, long min, long segmentValue) {
        // Passes the slider its max, its min and the step between segments, in that order.
        activeCommandSeekBar.setMax(max);
        activeCommandSeekBar.setMin(min);
        activeCommandSeekBar.setSegmentValue(segmentValue);
    }

    @Override
    protected void onBigBlindClicked() {
        // Once the big blind is paid, the pay button is hidden until showBigBlindCommands shows it
        // again.
        commandPayBigBlind.setVisibility(View.GONE);
    }

    /**
     * Shared by the bet setup and slider progress changes. It writes the amount to the text field
     * without the trailing big-blind symbol and relabels the raise button as bet or raise, with
     * and without the amount.
     */
    protected void onBidChanged(Context context, boolean isChecked, String secondaryAmount) {
        /***
         * transform the current value of slider and set it on bid value TextView
         */
        raiseValueTextView.setTextSafely(CurrencyData.removeBigBlindSymbolFromEnd(secondaryAmount));
        activeCommandBetRaise.setText(getBetRaiseText(isChecked, false), getBetRaiseText(isChecked, true), secondaryAmount);
    }

    @Override
    protected void setupBetRaise(Context context, boolean isChecked, double potMultiplier, long maxValue, String minBetRaise, String secondaryAmount) {
        changeViewStatus(activeCommandBetRaise, true);
        activeCommandSeekBar.setCurrentPot(maxValue, true);
        onBidChanged(context, isChecked, minBetRaise);
        // For example, a potMultiplier of 0 hides the double-raise button and 1.5 shows it. In
        // either case it is labelled bet or raise with minBetRaise.
        int visibility = potMultiplier > 0 ? View.VISIBLE : View.GONE;
        activeCommandDoubleRaise.setVisibility(visibility);
        activeCommandDoubleRaise.setText(getBetRaiseText(isChecked, false), getBetRaiseText(isChecked, true), minBetRaise);
    }

    @Override
    protected void enableBetSeekBar(boolean appear) {
        // Shows or hides the whole slider container, including the quick-bet buttons, plus, minus
        // and amount field, not just the seek bar.
        changeViewStatus(sliderContainer, appear);
    }

    @Override
    protected void showBigBlindCommands() {
        AndroidUtil.showView(commandPayBigBlind);
    }

    @Override
    protected void resetAllControls() {
        // Hides every group of controls. Hiding the stand-pat box also sends the local message
        // that card replacement is not allowed.
        setActiveCommandsVisibility(false);
        AndroidUtil.hideView(passiveCommandsContainer);
        AndroidUtil.hideView(commandPayBigBlind);
        AndroidUtil.hideView(handReplayCommandsContainer);
        AndroidUtil.hideView(mackCommandsContainer);
        AndroidUtil.hideView(cardReplaceCommandsContainer);
        AndroidUtil.hideView(activeCommandDoubleRaise);
        showOrHidePreDrawStandPatDiscardCommand(View.GONE);

        // Clears only these three pre-action boxes. Raise-any/all-in and stand-pat keep their
        // checked state.
        passiveCommandCheckCall.setChecked(false);
        passiveCommandFoldCheck.setChecked(false);
        passiveCommandCallAny.setChecked(false);
        activeCommandSeekBar.setProgress(0.0d);

        // Restores the default labels that the setup and pre-flop/post-flop hooks may have
        // changed.
        activeCommandFold.setText(R.string.fold);
        activeCommand1.setText(R.string.one_half);
        activeCommand2.setText(R.string.pot);
        activeCommand3.setText(R.string.all_in);
        activeCommandBetRaise.setText(R.string.raise);
    }

    @Override
    protected void setupActiveCommandsListener(GameCommandsClickListener genericOnClickListener, GameCommandsSeekBarListener gameCommandsSeekBarListener) {
        activeCommandFold.setOnClickListener(genericOnClickListener);
        activeCommandBetRaise.setOnClickListener(genericOnClickListener);
        activeCommandDoubleRaise.setOnClickListener(genericOnClickListener);
        activeCommandCheckCall.setOnClickListener(genericOnClickListener);
        activeCommand2.setOnClickListener(genericOnClickListener);
        activeCommand1.setOnClickListener(genericOnClickListener);
        activeCommand3.setOnClickListener(genericOnClickListener);
        activeCommandMinus.setOnClickListener(genericOnClickListener);
        activeCommandPlus.setOnClickListener(genericOnClickListener);
        activeCommandPlus.setOnTouchListener(genericOnClickListener);
        activeCommandMinus.setOnTouchListener(genericOnClickListener);
        activeCommandCardReplaceSelected.setOnClickListener(genericOnClickListener);
        activeCommandCardReplaceNone.setOnClickListener(genericOnClickListener);

        // The slider and the typed amount both report to the same seek bar listener, so either
        // kind of input reaches one handler.
        activeCommandSeekBar.setOnSeekBarChangeListener(gameCommandsSeekBarListener);
        raiseValueTextView.setOnKeyClickedListener(gameCommandsSeekBarListener);
    }

    @Override
    protected void setupBigBlindCommandsListener(GameCommandsClickListener genericOnClickListener) {
        commandPayBigBlind.setOnClickListener(genericOnClickListener);
    }

    @Override
    protected void setupMackCommandsListener(GameCommandsClickListener genericOnClickListener) {
        mackCommandShowCard.setOnClickListener(genericOnClickListener);
        mackCommandHideCard.setOnClickListener(genericOnClickListener);
    }

    @Override
    protected void setupPassiveCommandsListener(GameCommandsClickListener genericOnClickListener) {
        passiveCommandFoldCheck.setOnClickListener(genericOnClickListener);
        passiveCommandCheckCall.setOnClickListener(genericOnClickListener);
        passiveCommandCallAny.setOnClickListener(genericOnClickListener);
        passiveCommandRaiseAnyAllIn.setOnClickListener(genericOnClickListener);
    }

    @Override
    protected void setupHandReplayCommandsListener(GameCommandsClickListener genericOnClickListener) {
        handReplayCommandPlayPause.setOnClickListener(genericOnClickListener);
        handReplayCommandStop.setOnClickListener(genericOnClickListener);
        handReplayCommandNext.setOnClickListener(genericOnClickListener);
    }

    @Override
    protected void disableCardReplaceCommand() {
        activeCommandCardReplaceNone.setEnabled(true);
        activeCommandCardReplaceSelected.setEnabled(false);
        activeCommandCardReplaceSelected.setText(context.getString(R.string.discard));
    }

    @Override
    protected void enableCardReplaceCommand(int count) {
        activeCommandCardReplaceNone.setEnabled(false);
        activeCommandCardReplaceSelected.setEnabled(true);
        activeCommandCardReplaceSelected.setText(context.getString(R.string.discard_with_number, count));
    }

    @Override
    protected void preDiscardCountCardChanged(int count) {
        String buttonText = count == 0
                ? context.getString(R.string.stand_pat)
                : context.getString(R.string.discard_with_number, count);
        passiveStandpatDiscard.setText(buttonText);
        passiveStandpatDiscard.setTag(count);
    }

    @Override
    protected void resetPreDrawStandPatDiscardCommand() {
        // Resetting the tag to 0 means a later automatic draw reads it as stand pat.
        passiveStandpatDiscard.setText(R.string.stand_pat);
        passiveStandpatDiscard.setChecked(false);
        passiveStandpatDiscard.setTag(0);
    }

    @Override
    protected void showOrHidePreDrawStandPatDiscardCommand(int visibility) {
        // The local message allows card replacement only for VISIBLE. Both GONE and INVISIBLE send
        // false.
        passiveStandpatDiscard.setVisibility(visibility);
        uiMessageSender.sendLocalMessage(LocalAllowPlayerReplaceCardsRequest.create(visibility == View.VISIBLE));

    }

    @Override
    protected void showPassiveCommands(boolean isFixedLimit) {
        AndroidUtil.showView(passiveCommandsContainer);
        // The raise-any/all-in box is shown only when isFixedLimit is true.
        passiveCommandRaiseAnyAllIn.setVisibility(isFixedLimit ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void resetPassiveCommandsUI() {
        AndroidUtil.showView(passiveCommandCheckCall);
        passiveCommandCallAny.setText(R.string.call_any);
        passiveCommandFoldCheck.setText(R.string.check_fold);
        passiveCommandCheckCall.setText(R.string.check);
        passiveCommandRaiseAnyAllIn.setText(R.string.raise_any);

    }

    @Override
    protected void handlePassiveUi(Context context, boolean isFoldToAnyBet, boolean isCheck, String callAmount, boolean isCallAnyChecked,
                                   boolean isCheckFoldChecked, boolean isCheckCallChecked, boolean isFoldChecked, boolean isRaiseAnyAllInPreActionChecked,
                                   boolean isAllInNotPreAction) {
        // The three label checks run in order, so the last true one wins. For example, with
        // isCheck and isFoldToAnyBet both true the box reads fold, and with isFoldChecked also
        // true it reads fold to any bet. A false flag leaves the previous label in place.
        if (isCheck) {
            passiveCommandFoldCheck.setText(R.string.fold_to_any_bet);
        }

        if (isFoldToAnyBet) {
            passiveCommandFoldCheck.setText(R.string.fold);
            // Formats callAmount into the call label, replacing the plain check label.
            passiveCommandCheckCall.setText(context.getString(R.string.call_with_amount, callAmount));
        }

        if (isFoldChecked) {
            passiveCommandFoldCheck.setText(R.string.fold_to_any_bet);
        }

        passiveCommandRaiseAnyAllIn.setText(isAllInNotPreAction ? R.string.all_in : R.string.raise_any);
        // Unlike the labels, all four checked states are set on every call from the given flags.
        passiveCommandCallAny.setChecked(isCallAnyChecked);
        passiveCommandFoldCheck.setChecked(isCheckFoldChecked);
        passiveCommandCheckCall.setChecked(isCheckCallChecked);
        passiveCommandRaiseAnyAllIn.setChecked(isRaiseAnyAllInPreActionChecked);
    }

    @Override
    public void onHandReplayStopped() {
        // Stopping always resets the button to the play icon.
        handReplayCommandPlayPause.setImageResource(R.drawable.baseline_play);
    }

    @Override
    public void onHandReplayPlayPause(boolean isRunning) {
        // Shows pause while the replay runs and play while it is paused.
        if (isRunning) {
            handReplayCommandPlayPause.setImageResource(R.drawable.baseline_pause);
        } else {
            handReplayCommandPlayPause.setImageResource(R.drawable.baseline_play);
        }
    }

    @Override
    public void onHandReplayNext() {
        // After a step to the next action, the button shows the play icon.
        handReplayCommandPlayPause.setImageResource(R.drawable.baseline_play);
    }

    @Override
    protected void onHideCardsClicked() {
        // Both the show and the hide choice simply close the muck controls. The click itself
        // reaches the listener set in setupMackCommandsListener.
        AndroidUtil.hideView(mackCommandsContainer);
    }

    @Override
    protected void onShowCardsClicked() {
        AndroidUtil.hideView(mackCommandsContainer);
    }

    @Override
    protected void onProgressChanged(Context context, boolean isChecked, String secondaryAmount) {
        // Slider movement refreshes the amount field and bet/raise label the same way a bid change
        // does.
        onBidChanged(context, isChecked, secondaryAmount);
    }

    @Override
    protected void showActiveCommands() {
        setActiveCommandsVisibility(true);
    }

    @Override
    protected void showCardReplaceCommands(TableData tableData, GameStatus actualGameStatus) {
        // If stand-pat/discard was pre-checked, the draw is taken at once: a tag of 0 replaces no
        // cards and any other count replaces the selected cards. The box is then reset and shown
        // again only when PokerUtil says the current status is not a draw round.
        if (passiveStandpatDiscard.isChecked()) {
            // Unboxes the Integer tag, which assumes preDiscardCountCardChanged or
            // resetPreDrawStandPatDiscardCommand has already set it.
            int discardValue = (int) passiveStandpatDiscard.getTag();
            if (discardValue == 0) {
                onReplaceNoCards(tableData);
            } else {
                onReplaceSelectedCards(tableData);
            }
            resetPreDrawStandPatDiscardCommand();
            showOrHidePreDrawStandPatDiscardCommand(!PokerUtil.isDrawRound(tableData.getVariant(), actualGameStatus) ? View.VISIBLE : View.GONE);
        } else {
            // Without a pre-choice, the pre-draw box is hidden, which sends a not-allowed message
            // first. showCardReplaceCommandsContainer then sends the allowed message and shows the
            // manual replace buttons.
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
    protected void onShowPreFlopCommand1(boolean enabled, CustomizedPassiveButton
            button) {
        // The pre-flop and post-flop hooks write to the same three buttons. Each takes its label
        // from the customized button value and changes only its enabled state, never its
        // visibility.
        activeCommand1.setText(button.getValue(context));
        changeViewEnabled(activeCommand1, enabled);
    }

    @Override
    protected void onShowPreFlopCommand2(boolean enabled, CustomizedPassiveButton
            button) {
        activeCommand2.setText(button.getValue(context));
        changeViewEnabled(activeCommand2, enabled);
    }

    @Override
    protected void onShowPreFlopCommand3(boolean enabled, CustomizedPassiveButton
            button) {
        activeCommand3.setText(button.getValue(context));
        changeViewEnabled(activeCommand3, enabled);
    }

    @Override
    protected void onShowPostFlopCommand1(boolean enabled, CustomizedPassiveButton
            button) {
        activeCommand1.setText(button.getValue(context));
        changeViewEnabled(activeCommand1, enabled);
    }

    @Override
    protected void onShowPostFlopCommand2(boolean enabled, CustomizedPassiveButton
            button) {
        activeCommand2.setText(button.getValue(context));
        changeViewEnabled(activeCommand2, enabled);
    }

    @Override
    protected void onShowPostFlopCommand3(boolean enabled, CustomizedPassiveButton
            button) {
        activeCommand3.setText(button.getValue(context));
        changeViewEnabled(activeCommand3, enabled);
    }

    @Override
    protected void onCheckFoldPreActionChecked(boolean isChecked) {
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
        // Raise-any/all-in is part of the exclusive set even though showPassiveCommands hides it
        // outside fixed limit.
        if (isChecked) {
            passiveCommandFoldCheck.setChecked(false);
            passiveCommandCheckCall.setChecked(false);
            passiveCommandCallAny.setChecked(false);
        }
    }

    @Override
    protected void onCommandPotChanged(long pot, boolean force) {
        // Passes the force flag straight through to the slider's setCurrentPot.
        activeCommandSeekBar.setCurrentPot(pot, force);
    }

    private void toggleRaiseLayout() {
        // Hides everything except the close button and shows the open icon, or restores the group
        // and shows the close icon.
        if (sliderLayoutGroup.getVisibility() == View.VISIBLE) {
            sliderLayoutGroup.setVisibility(View.GONE);
            closeSliderImage.setImageDrawable(verticalSliderOpen);
        } else {
            sliderLayoutGroup.setVisibility(View.VISIBLE);
            closeSliderImage.setImageDrawable(verticalSliderClose);
        }
    }

    /**
     * Turns a boolean into a show or hide through AndroidUtil.
     */
    private void changeViewStatus(View view, boolean shouldBeVisible) {
        if (shouldBeVisible) {
            AndroidUtil.showView(view);
        } else {
            AndroidUtil.hideView(view);
        }
    }

    /**
     * Changes only whether the view can be clicked. Visibility and label stay the same.
     */
    private void changeViewEnabled(View v, boolean enabled) {
        v.setEnabled(enabled);
    }

    /**
     * isChecked selects bet labels, otherwise raise labels. For example, (false, true) gives raise
     * with amount and (true, false) gives plain bet.
     */
    private int getBetRaiseText(boolean isChecked, boolean isWithAmount) {
        if (isChecked) {
            return isWithAmount ? R.string.bet_with_amount : R.string.bet;
        }
        return isWithAmount ? R.string.raise_with_amount : R.string.raise;
    }

    /**
     * Fold and the third quick-bet button are toggled along with the container, so hiding them
     * elsewhere, such as fold for a bring-in, is undone the next time active commands are shown.
     */
    private void setActiveCommandsVisibility(boolean isVisible) {
        View v = activeCommandsContainer;
        if (isVisible) {
            AndroidUtil.showView(v);
            AndroidUtil.showView(activeCommandFold);
            AndroidUtil.showView(activeCommand3);
            enableBetSeekBar(true);
        } else {
            AndroidUtil.hideView(v);
            AndroidUtil.hideView(activeCommandFold);
            AndroidUtil.hideView(activeCommand3);
            enableBetSeekBar(false);
        }
    }

    private void showCardReplaceCommandsContainer() {
        // The allowed message is sent before the replace buttons are shown.
        uiMessageSender.sendLocalMessage(LocalAllowPlayerReplaceCardsRequest.create(true));
        AndroidUtil.showView(cardReplaceCommandsContainer);
    }

    @Override
    protected void onManualRaiseTextInputChangeApplyTextColor(int colorId) {
        // colorId is a color resource id, resolved through the context resources before it is
        // applied.
        raiseValueTextView.setTextColor(context.getResources().getColor(colorId));
    }

    /**
     * When the flag is false nothing changes, and the initView slider drawables and default
     * checkbox backgrounds stay in place.
     */
    private void modifyBettingButtonsIfNeeded(boolean isCantobyteLogin) {
        if (isCantobyteLogin) {
            // The three quick-bet buttons and the amount field get alternate backgrounds, and the
            // field gets a different text color.
            activeCommand1.setBackgroundResource(R.drawable.cantobyte_slider_betting_button_shape);
            activeCommand2.setBackgroundResource(R.drawable.cantobyte_slider_betting_button_shape);
            activeCommand3.setBackgroundResource(R.drawable.cantobyte_slider_betting_button_shape);
            raiseValueTextView.setBackgroundResource(R.drawable.cantobyte_betting_keyboard_shape);
            raiseValueTextView.setCustomTextColor(R.color.cantobyte_blue_color);
            // The same background switch is applied to all five checkboxes, stand-pat and
            // raise-any/all-in included.
            passiveCommandFoldCheck.setBackground(true);
            passiveCommandCheckCall.setBackground(true);
            passiveCommandCallAny.setBackground(true);
            passiveStandpatDiscard.setBackground(true);
            passiveCommandRaiseAnyAllIn.setBackground(true);
        }
    }
}

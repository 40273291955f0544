/*
 * Does-nothing GameControlsController: every override has an empty body except playerCanCheck,
 * which returns false. No views are set up, and the listeners handed to the setup methods are
 * neither stored nor attached here. The overrides cover card replacement, hand replay, big blind,
 * Mack, passive and active betting commands, pre-actions and draw discards. Whichever command
 * group the base class asks for, nothing appears and no control state changes.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedPassiveButton;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class NullGameControlsController extends GameControlsController {

    @Override
    protected void initView() {

    }

    /**
     * Settings data is ignored, so no customization is applied to any control.
     */
    @Override
    public void init(SettingsData settingsData) {

    }

    @Override
    protected void onReplaceNoCards(TableData data) {

    }

    @Override
    protected void onReplaceSelectedCards(TableData data) {

    }

    /**
     * Card replace commands stay hidden for every game status, and enabling them for any discard
     * count does nothing.
     */
    @Override
    protected void showCardReplaceCommands(TableData data, GameStatus status) {

    }

    @Override
    protected void enableCardReplaceCommand(int discardCount) {

    }

    @Override
    protected void disableCardReplaceCommand() {

    }

    /**
     * Each listener setup method drops the listener it receives, so this controller holds no
     * reference to any click or seek bar listener.
     */
    @Override
    protected void setupHandReplayCommandsListener(
            GameCommandsClickListener commandsClickListener) {

    }

    @Override
    protected void showHandReplayCommands() {

    }

    @Override
    protected void setupBigBlindCommandsListener(
            GameCommandsClickListener commandsClickListener) {

    }

    @Override
    protected void showBigBlindCommands() {

    }

    @Override
    protected void setupMackCommandsListener(
            GameCommandsClickListener commandsClickListener) {

    }

    @Override
    protected void showMackCommands() {

    }

    @Override
    protected void setupPassiveCommandsListener(
            GameCommandsClickListener commandsClickListener) {

    }

    @Override
    protected void showPassiveCommands(boolean isFixedLimit) {

    }

    @Override
    protected void resetPassiveCommandsUI() {

    }

    /**
     * All passive pre-action flags and the call/check text are ignored, so nothing on screen
     * reflects them.
     */
    @Override
    protected void handlePassiveUi(Context context, boolean showPrevious, boolean hasPlayedThisRound,
                                   String callCheckText, boolean isCallAnySet,
                                   boolean isCheckFoldSet, boolean isCallCheckSet, boolean isDoubleBlind,
                                   boolean isRaiseAnySet, boolean isDisabled) {

    }

    @Override
    protected void setupActiveCommandsListener(
            GameCommandsClickListener clickListener,
            GameCommandsSeekBarListener commandsSeekBarListener) {

    }

    @Override
    protected void setupCheckCallUI(Context context, boolean isCheckButtonShown, boolean isBringIn,
                                    String checkCallText) {

    }

    @Override
    protected void setupOnlyAllInUI(Context context, long betRaiseMaximumText, String checkCallText) {

    }

    /**
     * Slider progress, pot and the two label texts are ignored, so no bet/raise view is drawn or
     * updated.
     */
    @Override
    protected void setupBetRaise(Context context, boolean checkButtonVisible, double
            progress, long pot, String bettingAmountText,
                                 String raiseLabelText) {

    }

    @Override
    protected void setupAllInUI(Context context, String playerBalance) {

    }

    @Override
    protected void enableBetSeekBar(boolean enabled) {

    }

    /**
     * Seek bar limits are dropped, so this class keeps no minimum, maximum or blind for later
     * progress changes.
     */
    @Override
    protected void setCommandSeekBarLimitValues(long maximumBid, long minimumBid, long blind) {

    }

    @Override
    protected void onCommandPotChanged(long potValue,
                                       boolean shouldUpdateSlider) {

    }

    @Override
    protected void onProgressChanged(Context context,
                                     boolean canCheck, String potValue) {

    }

    @Override
    protected void onPlayerCantRaise() {

    }

    /**
     * Pre-action checked states are not recorded, so none of these callbacks affects another.
     */
    @Override
    protected void onRaiseAnyAllInPreActionChecked(boolean isChecked) {

    }

    @Override
    protected void onCheckFoldPreActionChecked(boolean isChecked) {

    }

    @Override
    protected void onCheckCallPreActionChecked(boolean isChecked) {

    }

    @Override
    protected void onCallAnyPreActionChecked(boolean isChecked) {

    }

    @Override
    protected void onManualRaiseTextInputChangeApplyTextColor(int textColor) {

    }

    @Override
    protected void onBigBlindClicked() {

    }

    @Override
    protected void onHandReplayNext() {

    }

    @Override
    protected void onHandReplayStopped() {

    }

    /**
     * isPlaying is ignored, so neither play nor pause state is shown.
     */
    @Override
    protected void onHandReplayPlayPause(boolean isPlaying) {

    }

    @Override
    protected void onShowCardsClicked() {

    }

    @Override
    protected void onHideCardsClicked() {

    }

    @Override
    protected void resetAllControls() {

    }

    /**
     * Returns false for every turn change, whatever data is passed, so a caller always hears that
     * the player cannot check.
     */
    @Override
    protected boolean playerCanCheck(PlayerTurnChangeData playerTurnChangeData) {
        return false;
    }

    @Override
    protected void showActiveCommands() {

    }

    /**
     * The pre-flop and post-flop button callbacks ignore both the show flag and the button passed
     * in.
     */
    @Override
    protected void onShowPreFlopCommand1(boolean show, CustomizedPassiveButton button) {

    }

    @Override
    protected void onShowPreFlopCommand2(boolean show, CustomizedPassiveButton button) {

    }

    @Override
    protected void onShowPreFlopCommand3(boolean show, CustomizedPassiveButton button) {

    }

    @Override
    protected void onShowPostFlopCommand1(boolean show, CustomizedPassiveButton button) {

    }

    @Override
    protected void onShowPostFlopCommand2(boolean show, CustomizedPassiveButton button) {

    }

    @Override
    protected void onShowPostFlopCommand3(boolean show, CustomizedPassiveButton button) {

    }

    @Override
    protected void resetPreDrawStandPatDiscardCommand() {

    }

    /**
     * This public entry point ignores the new discard count, and no draw command is enabled for
     * any count.
     */
    @Override
    public void discardCardCountChanged(int cardsCount) {

    }

    @Override
    protected void showOrHidePreDrawStandPatDiscardCommand(int visibility) {

    }

    @Override
    protected void preDiscardCountCardChanged(int count) {

    }

    /**
     * This public setup entry ignores the table and customized settings data, so no controls are
     * built.
     */
    @Override
    public void setupControls(
            TableData tableData,
            CustomizedSettingsData customizedSettingsData) {

    }
}

/*
 * Decides when the buy-chips buttons show and which dialog opens on ring or play-now tables and on
 * tournament tables. Subclasses supply the buttons through the abstract methods, and setVisibility
 * hides them, then shows them for a seated player below a threshold. buyChips, askPlayerReBuy and
 * onPlayerTakeSeat each choose between the ring buy-in dialog, the deposit dialog and the
 * tournament rebuy dialog, and they share getMinToSitOnRing as the ring minimum. buyChips passes
 * -1 as the remaining break time, and the rebuy dialog is cancelable only with that value.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.dialogs.AddOnDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.BuyChipsDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.DepositNowDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.ReBuyDialog;
import com.melsaro.mobilepoker.util.TournamentUtil;

public abstract class BuyChipsViewController extends StockViewController<Void> {

    public abstract void hideButtons();

    protected abstract void initView();

    public abstract void setButtonListener(int tableId);

    public abstract void showButtons();

    public void buyChips(TableData tableData, PlayerBalanceData playerBalance, long sitOutGain) {
        PlayerData myPlayer = tableData.getPlayer(tableData.getMyPlayerId());

        // Does nothing for a player who is not seated or when the balance is unknown.
        if ((myPlayer == null) || (playerBalance == null)) {
            return;
        }

        long currentBalanceValue = playerBalance.getValue();

        if (tableData.isRingOrPlayNow()) {
            boolean hasChips = tableData.getMyData().getMoney() > 0;
            long accountValueWithGain = currentBalanceValue + sitOutGain;
            // Deposit is offered only when the balance plus gain is below the minimum and the
            // player either has no chips on the table or that sum is not positive. For example,
            // with a minimum of 800, a sum of 300 and 50 chips on the table, the ring dialog still
            // opens to top up.
            if (accountValueWithGain < getMinToSitOnRing(tableData) && (!hasChips || accountValueWithGain <= 0)) {
                showDepositDialog(tableData);
            } else {
                showRingDialog(tableData, currentBalanceValue, sitOutGain, myPlayer.getMoney(), -1);
            }
        } else if (tableData.isAnyTournament()) {
            TournamentSummaries tournamentSummaries = (TournamentSummaries) tableData.getTableSummariesData();
            // When the balance cannot cover the rebuy fee, no dialog opens.
            if (currentBalanceValue >= tournamentSummaries.getRebuyFee()) {
                showTournamentDialog(tableData, playerBalance, -1);
            }
        }
    }

    /**
     * For example, a take-seat minimum of 40 with a blind of 10 gives 40 * 10 * 2 = 800.
     */
    private long getMinToSitOnRing(TableData tableData) {
        RingSummariesData dataSummariesData = (RingSummariesData) tableData.getTableSummariesData();
        return dataSummariesData.getTakeSeatMin() * dataSummariesData.getBlind() * 2L;
    }

    private void showDepositDialog(TableData tableData) {
        // The deposit dialog gets the minimum already converted to display form by the table's
        // currency data.
        showPokerDialog(DepositNowDialog.class, DepositNowDialog.makeBundle(tableData.getCurrencyData().getUserFriendlyValue(getMinToSitOnRing(tableData)), tableData.getTableInformation().getId()));
    }

    private void showRingDialog(TableData tableData, long currentBalanceValue, long sitOutGain, long myTableBalance, long breaksRemainingTime) {
        // The ring dialog is always opened as not cancelable.
        showPokerDialog(BuyChipsDialog.class, BuyChipsDialog.makeBundle(tableData, currentBalanceValue, sitOutGain, myTableBalance, breaksRemainingTime), false);
    }

    private void showTournamentDialog(TableData tableData, PlayerBalanceData playerBalance, long breaksRemainingTime) {
        PlayerData myPlayer = tableData.getMyData();
        TournamentSummaries tournamentSummaries = (TournamentSummaries) tableData.getTableSummariesData();
        long currentBalanceValue = playerBalance.getValue();

        Bundle bundle = ReBuyDialog.makeBundle(
            tournamentSummaries.getId(), tableData.getTableInformation().getId(),
            TournamentUtil.isAbleToTakeDoubleReBuy(tournamentSummaries, currentBalanceValue, myPlayer.getMoney()),
            tournamentSummaries.getBreakEndTimestamp(),
            breaksRemainingTime
        );
        // Only the -1 value used by buyChips makes the rebuy dialog cancelable.
        boolean cancelable = breaksRemainingTime == -1;
        showPokerDialog(ReBuyDialog.class, bundle, cancelable);
    }

    public void setVisibility(TableData tableData) {
        // The buttons are hidden first, so every early return below leaves them hidden.
        hideButtons();

        PlayerData myPlayer = tableData.getPlayer(tableData.getMyPlayerId());

        if (tableData.isHandReplay() || tableData.getTableSummariesData().isEnabledAoF() || myPlayer == null) {
            return;
        }

        if (tableData.isRingOrPlayNow()) {
            RingSummariesData tableSummariesData = (RingSummariesData) tableData.getTableSummariesData();
            // This threshold uses the take-seat maximum and the big blind. For example, 100 * 20 =
            // 2,000, so a stack of 1,500 shows the buttons.
            long toTakeSeat = tableSummariesData.getTakeSeatMax() * tableSummariesData.calculateBigBlind();
            if (myPlayer.getMoney() < toTakeSeat) {
                showButtons();
            }
        } else if (tableData.isAnyTournament()) {
            TournamentSummaries tournamentSummaries = (TournamentSummaries) tableData.getTableSummariesData();
            if (TournamentUtil.canRebuy(tournamentSummaries, myPlayer.getMoney(), tableData.getMyData())) {
                showButtons();
            }
        }
    }

    public void handleAddOn(TableData tableData) {
        if (tableData.isAnyTournament()) {
            showPokerDialog(AddOnDialog.class, AddOnDialog.makeBundle((TournamentSummaries) tableData.getTableSummariesData(), tableData.getTableInformation().getId(), tableData.getCurrencyData()), false);
        }
    }

    public void askPlayerReBuy(TableData tableData, PlayerBalanceData playerBalance, long sitOutGain) {
        PlayerData myPlayer = tableData.getPlayer(tableData.getMyPlayerId());

        // Returns unless the server has sent rebuy data for the player.
        if ((tableData.getPlayerRebuyData() == null) || (myPlayer == null) || (playerBalance == null)) {
            return;
        }

        // On ring tables this acts only when the stack is empty, and it passes the pause duration
        // as the remaining break time.
        if (tableData.isRingOrPlayNow() && myPlayer.getMoney() <= 0) {
            long breakRemContinuePlaying = tableData.getPlayerRebuyData().getPauseDuration();
            long currentBalanceValue = playerBalance.getValue();
            long accountValueWithGain = currentBalanceValue + sitOutGain;
            if (accountValueWithGain >= getMinToSitOnRing(tableData)) {
                showRingDialog(tableData, currentBalanceValue, sitOutGain, myPlayer.getMoney(), breakRemContinuePlaying);
            } else {
                showDepositDialog(tableData);
            }
        } else if (tableData.isAnyTournament()) {
            long breakRemainingTime = tableData.getPlayerRebuyData().getPauseDuration();
            long currentBalanceValue = playerBalance.getValue();
            TournamentSummaries tournamentSummaries = (TournamentSummaries) tableData.getTableSummariesData();
            // The rebuy dialog needs both rebuy eligibility and a balance that covers the fee.
            if (TournamentUtil.canRebuy(tournamentSummaries, myPlayer.getMoney(), myPlayer) && currentBalanceValue >= tournamentSummaries.getRebuyFee()) {
                showTournamentDialog(tableData, playerBalance, breakRemainingTime);
            }
        }
    }

    /**
     * Passes the pause end to whichever add-on or rebuy dialogs are currently shown, found by
     * their tags.
     */
    public void gamePause(FragmentManager supportFragmentManager, long gamePauseUntil) {
        AddOnDialog addOnDialog = (AddOnDialog)supportFragmentManager.findFragmentByTag(AddOnDialog.TAG);
        ReBuyDialog reBuyDialog = (ReBuyDialog)supportFragmentManager.findFragmentByTag(ReBuyDialog.TAG);
        if (addOnDialog != null) {
            addOnDialog.gamePause(gamePauseUntil);
        }
        if (reBuyDialog != null) {
            reBuyDialog.gamePause(gamePauseUntil);
        }
    }

    public void onPlayerLeave(TableData tableData, PlayerData playerData, int playerId) {
        setVisibility(tableData);
        if (playerData != null && playerId == playerData.getId()) {
            dismissPokerDialog(BuyChipsDialog.class);
        }
    }

    public void onPlayerTakeSeat(TableData tableData, PlayerData playerData, PlayerBalanceData playerBalance, long sitOutGain, int breakRemainingTime) {
        // The button listener is bound to this table before setVisibility may show the buttons.
        setButtonListener(tableData.getTableInformation().getId());
        setVisibility(tableData);

        // playerData is dereferenced without a null check, so callers must pass a non-null value.
        boolean isMyPlayer = tableData.getMyPlayerId() == playerData.getId();
        boolean hasNoChips = playerData.getMoney() <= 0;

        // Only the player's own seat with an empty stack on a ring or play-now table opens a
        // dialog.
        if (isMyPlayer && hasNoChips && tableData.isRingOrPlayNow() && playerBalance != null) {
            long currentBalanceValue = playerBalance.getValue();
            long accountValueWithGain = currentBalanceValue + sitOutGain;
            if (accountValueWithGain >= getMinToSitOnRing(tableData)) {
                showRingDialog(tableData, currentBalanceValue, sitOutGain, playerData.getMoney(), breakRemainingTime);
            } else {
                showDepositDialog(tableData);
            }
        }
    }
}

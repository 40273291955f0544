/*
 * Does-nothing BuyChipsViewController: each override has an empty body. Button visibility and
 * listeners, game pause, add-on, seat taking, leaving, rebuy prompts and chip purchases all leave
 * the screen unchanged.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class NullBuyChipsViewController extends BuyChipsViewController {

    @Override
    protected void initView() {

    }

    @Override
    public void setVisibility(TableData tableData) {

    }

    @Override
    public void showButtons() {

    }

    @Override
    public void hideButtons() {

    }

    /**
     * The fragment manager and pause end time go unused, so nothing is shown for the pause.
     */
    @Override
    public void gamePause(FragmentManager supportFragmentManager, long gamePauseUntil) {

    }

    @Override
    public void setButtonListener(int tableId) {

    }

    @Override
    public void handleAddOn(TableData tableData) {

    }

    /**
     * Player, balance, sitOutGain and break time are all ignored, so nothing appears when a player
     * sits down.
     */
    @Override
    public void onPlayerTakeSeat(TableData tableData,
                                    PlayerData playerData,
                                    PlayerBalanceData playerBalance,
                                    long sitOutGain,
                                    int breakRemainingTime) {

    }

    @Override
    public void onPlayerLeave(TableData tableData, PlayerData playerData, int playerId) {

    }

    /**
     * No rebuy prompt is shown and nothing is bought, whatever balance or sitOutGain is passed.
     */
    @Override
    public void askPlayerReBuy(TableData tableData, PlayerBalanceData playerBalance, long sitOutGain) {

    }

    @Override
    public void buyChips(TableData tableData,
                         PlayerBalanceData playerBalance,
                         long sitOutGain) {

    }
}

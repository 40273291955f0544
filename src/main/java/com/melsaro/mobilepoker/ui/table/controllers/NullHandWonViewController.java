/*
 * Does-nothing HandWonViewController: no views are set up and the hand-won view is never animated.
 * No pot winner is shown, and resetState clears nothing.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class NullHandWonViewController extends HandWonViewController {

	@Override
	protected void initView() {

	}

	@Override
	public void animateHandWonVisibility(boolean show) {

	}

	@Override
	public void displayWinner(TableData table, PotData pot) {

	}

	@Override
	public void resetState() {

	}
}

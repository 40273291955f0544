/*
 * Applies rock and pot donation messages to the table data stored in PokerData, without
 * dispatching anything. It is a plain class rather than a DefaultController, so callers invoke its
 * public methods themselves.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDonationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class RockSubController {
	
	private final PokerData pokerData;
	
	public RockSubController(PokerData pokerData) {
		super();
		this.pokerData = pokerData;
	}
	
	public void handleRockPlayer(RockPlayerData rockPlayerData) {
		TableData tableData = pokerData.getTableData(rockPlayerData.getTableId());
		if (tableData != null && tableData.getTableInformation() != null) {
			// At most one player ends up flagged. The matching id is set to true and every other
			// non-null entry is cleared, so a new rock replaces the previous one. Null entries in
			// the player array are skipped.
			for (PlayerData player : tableData.getTableInformation().getPlayers()) {
				if (player != null) {
					if (player.getId() == rockPlayerData.getPlayerId()) {
						player.setRock(true);
					} else {
						player.setRock(false);
					}
				}
			}
		}
	}
	
	public void handlePotDonation(PotDonationData potDonationData) {
		TableData tableData = pokerData.getTableData(potDonationData.getTableId());
		// The donation is stored only when table information is present, even though only
		// tableData itself is written.
		if (tableData != null && tableData.getTableInformation() != null) {
			tableData.setPotDonation(potDonationData.getValue());
		}
	}
}

/*
 * Told when the player cannot afford a tournament add-on.
 */
package com.melsaro.mobilepoker.core.controlers;

public interface AutoConsumeCallback extends Callback
{
	void onNoEnoughMoneyForTournamentAddOn();
}

/*
 * Listener for the outcomes of a referral change request, one method per result.
 */
package com.melsaro.mobilepoker.core.controlers;

public interface AccountSetReferralCallback extends Callback
{
	void onNewReferralSet(String club, String webUrl);
	void onNoReferralChange();
	void onNoRequestedReferralFound(String clubName);
	void onReferralError(String errorMsg);
	void onLeave(String webUrl);
}

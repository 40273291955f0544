/*
 * Turns the server's reply to a referral change into one of five listener events.
 * handleSetAccountReferral first adjusts the reply in place: a not-found reply gets its club name
 * from the message text, and a reply with no club name that is not an error becomes a leave. It
 * then dispatches, and handleReferralData maps the numeric value to a callback method. The leave
 * and success events also get the server's HTTP address from PokerData's server configuration.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AccountSetReferralData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class AccountSetReferralController extends DefaultController<AccountSetReferralCallback>
{
	/**
	 * Assigned only by handleSetAccountReferral, when the club name is null and the value is not
	 * VALUE_ERROR; it routes to onLeave.
	 */
	private final static int VALUE_LEAVE = -100;
	private final static int VALUE_OK = 1;
	private final static int VALUE_NO_CHANGE = 2;
	private final static int VALUE_REF_NOT_FOUND = 3;
	private final static int VALUE_ERROR = 4;
	
	private final PokerData pokerData;
	
	public AccountSetReferralController(final PokerData pokerData)
	{
		this.pokerData = pokerData;
	}
	
	@Override
	protected void handleSetAccountReferral(AccountSetReferralData accountSetReferralData)
	{
		// The club name is taken as the last space-separated word of the message, so for a message
		// "no club named Aces" the name becomes "Aces".
		if (accountSetReferralData.getValue() == VALUE_REF_NOT_FOUND)
		{
			String[] tokens = accountSetReferralData.getMessage().split(" ");
			accountSetReferralData.setClubName(tokens[tokens.length - 1]);
		}
		
		// This must run after the not-found step, which may fill the club name first. Example:
		// value 2 (no change) with a null club name becomes -100, so listeners get onLeave instead
		// of onNoReferralChange.
		if (accountSetReferralData.getClubName() == null && accountSetReferralData.getValue() != VALUE_ERROR)
			accountSetReferralData.setValue(VALUE_LEAVE);

		// The data was already adjusted above, so every listener sees the same final value and
		// club name.
		dispatchData(callback -> handleReferralData(accountSetReferralData, callback));
	}
	
	/**
	 * Handles referral data depending of value field.
	 *
	 * @param referralData referral Data received from server
	 * @param callback callback to be notified
	 */
	private void handleReferralData(AccountSetReferralData referralData, AccountSetReferralCallback callback)
	{
		// The value is cast to int to match the constants; a value other than the five constants
		// throws IllegalArgumentException.
		switch ((int) referralData.getValue())
		{
			case VALUE_LEAVE:
				callback.onLeave(pokerData.getServerConfigData().getServerHttp());
				break;
			case VALUE_OK:
				callback.onNewReferralSet(referralData.getClubName(), pokerData.getServerConfigData().getServerHttp());
				break;
			case VALUE_NO_CHANGE:
				callback.onNoReferralChange();
				break;
			case VALUE_REF_NOT_FOUND:
				callback.onNoRequestedReferralFound(referralData.getClubName());
				break;
			case VALUE_ERROR:
				callback.onReferralError(referralData.getMessage());
				break;
			default:
				throw new IllegalArgumentException("Not known value!");
		}
	}
}

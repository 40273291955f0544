/*
 * Wraps a master agent name in an ACCOUNT_SET_REFERRAL message, built only through create because
 * the constructor is private.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Joins the club (master agent) named in Str1; an empty name leaves it.
 */
public class AccountSetReferralRequest extends MessageRequest {

    @JsonProperty("Str1")
    private final String masterAgent;

    private AccountSetReferralRequest(int requestType, String masterAgent) {
        super(requestType);
        this.masterAgent = masterAgent;
    }

    /**
     * The name is stored unchanged, with no trimming, so whether the message joins or leaves a
     * club depends only on the string the caller passes.
     */
    public static MessageRequest create(String masterAgent) {
        return new AccountSetReferralRequest(RequestType.ACCOUNT_SET_REFERRAL.getValue(), masterAgent);
    }
}

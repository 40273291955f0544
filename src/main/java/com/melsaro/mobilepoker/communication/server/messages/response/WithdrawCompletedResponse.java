package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;

/**
 * The "WithdrawalCompleted" message. Its payload carries nothing the client reads.
 */
public class WithdrawCompletedResponse extends MessageResponse {
}

package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;

/**
 * The "DepositCompleted" message. Its payload carries nothing the client reads.
 */
public class DepositCompletedResponse extends MessageResponse {
}

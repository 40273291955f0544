package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;

public class SkinsInfoResponse extends MessageResponse {
}

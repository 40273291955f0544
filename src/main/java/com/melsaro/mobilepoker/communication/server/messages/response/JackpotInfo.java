package com.melsaro.mobilepoker.communication.server.messages.response;

import java.io.Serializable;

public class JackpotInfo implements Serializable {
}

package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import java.io.Serializable;

public class RunningTwiceData implements Serializable {
}

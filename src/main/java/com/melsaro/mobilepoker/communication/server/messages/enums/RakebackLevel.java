package com.melsaro.mobilepoker.communication.server.messages.enums;

import java.io.Serializable;

public class RakebackLevel implements Serializable {
}

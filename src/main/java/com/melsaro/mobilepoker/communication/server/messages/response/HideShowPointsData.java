package com.melsaro.mobilepoker.communication.server.messages.response;

import java.io.Serializable;

public class HideShowPointsData implements Serializable {
}

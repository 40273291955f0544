package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import java.io.Serializable;

public class MutedPlayersData implements Serializable {
}

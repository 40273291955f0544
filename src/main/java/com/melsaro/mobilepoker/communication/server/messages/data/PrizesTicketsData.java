package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

/**
 * The ticket part of a tournament prize. The client only checks whether it is present.
 */
public class PrizesTicketsData implements Serializable {
}

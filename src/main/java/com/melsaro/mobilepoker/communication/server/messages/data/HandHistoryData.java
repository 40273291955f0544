package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

/**
 * Payload of the HandHistory message. The client reads none of its fields.
 */
public class HandHistoryData implements Serializable {
}

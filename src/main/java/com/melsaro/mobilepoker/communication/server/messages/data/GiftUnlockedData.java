package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

/**
 * Payload of the GiftUnlocked message. The client reads none of its fields.
 */
public class GiftUnlockedData implements Serializable {
}

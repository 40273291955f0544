package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

/**
 * Why a chat emoticon could not be sent.
 */
public enum ChatError {
    MAX_REACHED,
    MAX_REACHED_AND_NO_MONEY,
    MUST_WAIT
}

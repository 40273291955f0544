package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 1250: reply to a money transfer. On a limit error Value is the daily limit and Value3 what
 * was already sent today; Text is the message.
 */
public class TransferMoneyData implements Serializable {

    private int errorCode;
    private String text;
    private long dailyLimit;
    private long youAlreadySent;

    public int getErrorCode() {
        return errorCode;
    }

    public String getText() {
        return text;
    }

    public long getDailyLimit() {
        return dailyLimit;
    }

    public long getYouAlreadySent() {
        return youAlreadySent;
    }

    public static TransferMoneyData getInstance(ServerMessageData data) {
        TransferMoneyData transferMoneyData = new TransferMoneyData();
        transferMoneyData.errorCode = data.getErrorCode();
        transferMoneyData.text = data.getText();
        transferMoneyData.dailyLimit = data.getValue();
        transferMoneyData.youAlreadySent = data.getValue3();
        return transferMoneyData;
    }
}

package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

/**
 * SM 1215: reply to joining or leaving a club. Value is the result code, Text the message and
 * Text2 the club name.
 */
public class AccountSetReferralData implements Serializable {

    private long value;
    private String message;
    private String clubName;

    public long getValue() {
        return value;
    }

    public String getMessage() {
        return message;
    }

    public String getClubName() {
        return clubName;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public static AccountSetReferralData getInstance(ServerMessageData data) {
        AccountSetReferralData accountSetReferralData = new AccountSetReferralData();
        accountSetReferralData.value = data.getValue();
        accountSetReferralData.message = data.getText();
        accountSetReferralData.clubName = data.getText2();
        return accountSetReferralData;
    }
}

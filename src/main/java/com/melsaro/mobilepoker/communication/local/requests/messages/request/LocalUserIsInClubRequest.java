/*
 * Builds a LOCAL_USER_JOINED_LEFT_CLUB request carrying one membership flag in
 * LocalUserIsInClubData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserIsInClubData;

/**
 * Records whether the player is now in a club.
 */
public class LocalUserIsInClubRequest extends LocalMessageRequest {

    /**
     * One type serves both joining and leaving: isInClub is true after a join and false after a
     * leave.
     */
    private LocalUserIsInClubRequest(boolean isInClub) {
        super(LocalRequestType.LOCAL_USER_JOINED_LEFT_CLUB, new LocalUserIsInClubData(isInClub));
    }

    /**
     * Factory returning the base type.
     */
    public static LocalMessageRequest create(boolean isInClub) {
        return new LocalUserIsInClubRequest(isInClub);
    }
}

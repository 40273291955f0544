/*
 * Forwards member profile messages and avatar upload results to the callbacks, adding the country
 * list and, for profile updates, the pending casino names from PokerData.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class UpdateProfileController extends DefaultController<UpdateProfileCallback> {
    private final PokerData pokerData;


    public UpdateProfileController(PokerData pokerData) {
        this.pokerData = pokerData;
    }


    @Override
    protected void handleMemberProfile(MemberProfileMessageData data) {
        String casinoGameName = null;
        String casinoName = null;

        // The pending names are attached only when the message is flagged as a profile update;
        // otherwise both stay null.
        if (data.isProfileUpdated()) {
            casinoGameName = pokerData.getPendingCasinoGameName();
            casinoName = pokerData.getPendingCasinoName();
        }

        // Lambdas can only capture effectively final locals, so the conditionally assigned values
        // are copied here.
        String finalCasinoGameName = casinoGameName;
        String finalCasinoName = casinoName;

        dispatchData(callback -> callback.onProfileUpdated(data, pokerData.getCountries(), finalCasinoGameName, finalCasinoName));
    }

    @Override
    protected void handleAvatarUpload(AvatarUploadData avatarUploadData) {
        dispatchData(callback -> callback.onAvatarUpload(avatarUploadData.isApproved()));
    }
}

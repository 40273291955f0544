/*
 * Callback contract reporting whether an avatar upload was approved and delivering profile updates
 * with countries and optional casino names.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.retrofit.countries.Country;

import java.util.List;

public interface UpdateProfileCallback extends Callback {
    void onAvatarUpload(boolean approved);

    void onProfileUpdated(MemberProfileMessageData data, List<Country> countries, String casinoGameName, String casinoName);
}

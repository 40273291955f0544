/*
 * Contract for asking the UI to show a tournament registration popup built from the given
 * settings.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;

public interface TournamentRegistrationPopupCallback extends Callback {
    void showTournamentRegistrationPopup(SettingsData settings);
}

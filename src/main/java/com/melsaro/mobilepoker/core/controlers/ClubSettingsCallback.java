/*
 * Delivers club settings as a Bundle, along with the server's HTTP address.
 */
package com.melsaro.mobilepoker.core.controlers;

import android.os.Bundle;

public interface ClubSettingsCallback extends Callback {
    void onClubSettingsChanged(Bundle bundle, String serverHttp);
}

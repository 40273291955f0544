/*
 * Provides a ClubController whose overrides all do nothing, so calls on it for joining, leaving,
 * results, dismissal or settings updates have no effect.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.os.Bundle;

public class NullClubController extends ClubController {

    @Override
    protected void initView() {

    }

    @Override
    public void onJoinToClub(String hostSite, String clubName) {

    }

    @Override
    public void onLeave(String hostSite) {

    }

    @Override
    public void onClubNotFound(String clubName) {

    }

    @Override
    public void onDismiss(ClubDialogCallback.State state, Dismissable dismissable) {
        // do nothing
    }

    @Override
    public void setResult(int resultCode, Bundle resultArgs) {
        // do nothing
    }

    @Override
    public void updateDataFromSettings(String hostSite, Bundle extra) {
        // do nothing
    }
}

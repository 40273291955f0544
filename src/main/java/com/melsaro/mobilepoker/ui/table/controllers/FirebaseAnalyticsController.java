package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;

import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.util.PokerLog;

/**
 * Stand-in for the Firebase Analytics sink: Firebase Analytics is not available to this build, so
 * the hand-start event is written to the app log instead of being sent.
 */
public class FirebaseAnalyticsController {
    private static final String TAG = "FirebaseAnalytics";
    private static final String EVENT_HAND_START = "hand_start";

    public void init(Context context) {
        // Nothing to set up without Firebase.
    }

    public void logHandStart(ScreenOrientation screenOrientation) {
        PokerLog.d(TAG, EVENT_HAND_START + " orientation=" + screenOrientation);
    }
}

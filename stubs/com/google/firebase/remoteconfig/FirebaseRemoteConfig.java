package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Remote Config, which no registry here serves. Each parameter's value comes
 * from the system property "firebase.remoteconfig.KEY" (for example
 * -Dfirebase.remoteconfig.remoteConfig_release={...}); fetch and activate succeed at once, and a
 * key with no setting reads as "", as Firebase gives for an unset key.
 */
public class FirebaseRemoteConfig {

    public static final String PROPERTY_PREFIX = "firebase.remoteconfig.";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return new Task<>(true, null);
    }

    public Task<Boolean> activate() {
        return new Task<>(true, true);
    }

    public String getString(String key) {
        return System.getProperty(PROPERTY_PREFIX + key, "");
    }
}

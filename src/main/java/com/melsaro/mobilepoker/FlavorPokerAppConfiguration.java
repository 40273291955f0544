package com.melsaro.mobilepoker;

/**
 * The "standard" flavor (BuildConfig.FLAVOR) is installed outside an app store, so it updates
 * itself.
 */
public class FlavorPokerAppConfiguration implements PokerAppConfiguration {

    @Override
    public boolean isPokerUpdateEnabled() {
        return true;
    }
}

package com.melsaro.mobilepoker;

/**
 * What the build flavor turns on or off; PokerApplication holds the flavor's instance.
 */
public interface PokerAppConfiguration {

    /**
     * Whether the app may download and install its own update when the server asks for one.
     */
    boolean isPokerUpdateEnabled();
}

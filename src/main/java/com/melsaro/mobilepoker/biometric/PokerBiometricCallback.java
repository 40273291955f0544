package com.melsaro.mobilepoker.biometric;

/**
 * What the login screen learns from PokerBiometricManager.
 */
public interface PokerBiometricCallback {

    /**
     * @param error the text to show, or null for a failed attempt
     */
    void biometricsError(String error);

    void biometricsSuccessful();

    void biometricsCanceledByUser();
}

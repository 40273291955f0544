/*
 * Adapts the platform BiometricPrompt callback to the app's BiometricCallback by forwarding each
 * event to the callback given to the constructor. Success drops the AuthenticationResult and calls
 * onAuthenticationSuccessful. Help, error and failure pass their codes and texts through
 * unchanged.
 */
package com.melsaro.mobilepoker.biometric;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Passes BiometricPrompt's events (API 28+) on to a BiometricCallback.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
class BiometricCallbackAndroidP extends BiometricPrompt.AuthenticationCallback {

    /**
     * Set once in the constructor, and each override forwards to it.
     */
    private final BiometricCallback biometricCallback;

    BiometricCallbackAndroidP(BiometricCallback biometricCallback) {
        this.biometricCallback = biometricCallback;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        biometricCallback.onAuthenticationSuccessful();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        biometricCallback.onAuthenticationHelp(helpCode, helpString);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        biometricCallback.onAuthenticationError(errorCode, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        // Fires when a biometric is read but not recognised, so it can fire several times during
        // one prompt.
        biometricCallback.onAuthenticationFailed();
    }
}

package com.melsaro.mobilepoker.biometric;

/**
 * The outcome of one fingerprint prompt, from either the BiometricPrompt or the fingerprint path.
 */
public interface BiometricCallback {

    void onAuthenticationFailed();

    void onAuthenticationCancelled();

    void onAuthenticationSuccessful();

    void onAuthenticationHelp(int helpCode, CharSequence helpString);

    void onAuthenticationError(int errorCode, CharSequence errString);
}

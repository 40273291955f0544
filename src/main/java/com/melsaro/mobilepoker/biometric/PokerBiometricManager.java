package com.melsaro.mobilepoker.biometric;

import android.content.Context;

import com.melsaro.mobilepoker.R;

/**
 * Adapts the lower-level biometric manager to a PokerBiometricCallback, building it from string
 * resources and passing on each outcome as success, user cancel or error text. init must come
 * before the other calls; showBiometricDialog, cancel and onDestroy do nothing until it has run.
 */
public class PokerBiometricManager implements BiometricCallback {

    private BiometricManager biometricManager;
    private PokerBiometricCallback pokerBiometricCallback;

    public void init(Context context, PokerBiometricCallback pokerBiometricCallback) {
        this.pokerBiometricCallback = pokerBiometricCallback;

        biometricManager = new BiometricManager.BiometricBuilder()
                .setTitle(context.getString(R.string.biometric_title))
                .setDescription(context.getString(R.string.biometric_description))
                .setNegativeButtonText(context.getString(R.string.cancel))
                .build();
    }

    public void showBiometricDialog(Context context) {
        if (biometricManager != null) {
            biometricManager.authenticate(context, this);
        }
    }

    public void cancel() {
        if (biometricManager != null) {
            biometricManager.cancelAuthentication();
        }
    }

    /**
     * A failed match carries no message, so a null error text is passed on.
     */
    @Override
    public void onAuthenticationFailed() {
        pokerBiometricCallback.biometricsError(null);
    }

    /**
     * After telling the listener, it also cancels the pending prompt through the manager.
     */
    @Override
    public void onAuthenticationCancelled() {
        pokerBiometricCallback.biometricsCanceledByUser();
        biometricManager.cancelAuthentication();
    }

    @Override
    public void onAuthenticationSuccessful() {
        pokerBiometricCallback.biometricsSuccessful();
    }

    /**
     * Help messages are passed on as errors, the same way as real errors below; a null message is
     * dropped without any call.
     */
    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        if (helpString != null) {
            pokerBiometricCallback.biometricsError(helpString.toString());
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (errString != null) {
            pokerBiometricCallback.biometricsError(errString.toString());
        }
    }

    /**
     * Runs the same checks as authenticate, so callers can hide the option when the dialog would
     * never appear.
     */
    public boolean isSupported(Context context) {
        return BiometricUtils.isSdkVersionSupported() &&
                BiometricUtils.isHardwareSupported(context) &&
                BiometricUtils.isFingerprintAvailable(context);
    }

    public void onDestroy() {
        if (biometricManager != null) {
            biometricManager.onDestroy();
        }
    }
}

/*
 * Shows a system biometric dialog and lets it be cancelled, choosing by SDK level between the
 * Android P BiometricPrompt path here and the older path inherited from BiometricManagerAndroidM.
 * BiometricBuilder collects the dialog texts and the constructor copies them into inherited
 * fields. authenticate checks device support before showing anything, and cancelAuthentication
 * cancels whichever signal the active path uses.
 */
package com.melsaro.mobilepoker.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

class BiometricManager extends BiometricManagerAndroidM {
    protected CancellationSignal mCancellationSignal;


    protected BiometricManager(BiometricBuilder builder) {
        // Created here and replaced before a prompt is shown if it has been cancelled.
        mCancellationSignal = new CancellationSignal();

        title = builder.title;
        subtitle = builder.subtitle;
        description = builder.description;
        negativeButtonText = builder.negativeButtonText;
    }

    /**
     * When there is no hardware or no enrolled fingerprint nothing is shown, and the callback is
     * never called.
     */
    public void authenticate(Context context, BiometricCallback biometricCallback) {
        if (BiometricUtils.isSdkVersionSupported() && BiometricUtils.isHardwareSupported(context) && BiometricUtils.isFingerprintAvailable(context))
            displayBiometricDialog(context, biometricCallback);
    }

    /**
     * Uses the same SDK test as displayBiometricDialog, so it cancels the signal of the path
     * actually in use; a signal that is already cancelled is left alone.
     */
    public void cancelAuthentication() {
        if (BiometricUtils.isBiometricPromptEnabled()) {
            if (!mCancellationSignal.isCanceled())
                mCancellationSignal.cancel();
        } else {
            if (!mCancellationSignalAndroidM.isCanceled())
                mCancellationSignalAndroidM.cancel();
        }

    }

    private void displayBiometricDialog(Context context, BiometricCallback biometricCallback) {
        if (BiometricUtils.isBiometricPromptEnabled())
            displayBiometricPrompt(context, biometricCallback);
        else
            displayBiometricPromptAndroidM(context, biometricCallback);
    }

    /**
     * A cancelled CancellationSignal stays cancelled, so it is swapped for a new one before the
     * next prompt uses it.
     */
    private void displayBiometricPrompt(Context context, BiometricCallback biometricCallback) {
        if (mCancellationSignal.isCanceled())
            mCancellationSignal = new CancellationSignal();
        // The negative button reports a cancel straight to the callback; every other outcome
        // arrives through BiometricCallbackAndroidP, which wraps the same callback.
        new BiometricPrompt.Builder(context)
                .setTitle(title)
                .setSubtitle(subtitle)
                .setDescription(description)
                .setNegativeButton(negativeButtonText, context.getMainExecutor(), (dialog, which) ->
                        biometricCallback.onAuthenticationCancelled())
                .build()
                .authenticate(mCancellationSignal, context.getMainExecutor(), new
                        BiometricCallbackAndroidP(biometricCallback));

    }

    /**
     * Fluent setters; any text left unset is still null when build copies it into the manager.
     */
    public static class BiometricBuilder {

        private String title;
        private String subtitle;
        private String description;
        private String negativeButtonText;

        public BiometricBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BiometricBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public BiometricBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public BiometricBuilder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public BiometricManager build() {
            return new BiometricManager(this);
        }
    }

}

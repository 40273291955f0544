package com.melsaro.mobilepoker.biometric;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * The fingerprint path for SDK levels below BiometricPrompt: FingerprintManagerCompat with the
 * system's own fingerprint sensor UI. Holds the texts that BiometricManager copies in.
 */
class BiometricManagerAndroidM {

    protected String title;
    protected String subtitle;
    protected String description;
    protected String negativeButtonText;

    protected CancellationSignal mCancellationSignalAndroidM = new CancellationSignal();

    protected void displayBiometricPromptAndroidM(Context context, BiometricCallback biometricCallback) {
        // A cancelled signal cannot be reused, so each prompt starts with a fresh one.
        if (mCancellationSignalAndroidM.isCanceled()) {
            mCancellationSignalAndroidM = new CancellationSignal();
        }
        FingerprintManagerCompat.from(context).authenticate(null, 0, mCancellationSignalAndroidM,
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        biometricCallback.onAuthenticationError(errMsgId, errString);
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                        biometricCallback.onAuthenticationHelp(helpMsgId, helpString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        biometricCallback.onAuthenticationSuccessful();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        biometricCallback.onAuthenticationFailed();
                    }
                }, null);
    }

    /**
     * Stops a fingerprint prompt still listening when the screen goes away.
     */
    public void onDestroy() {
        if (!mCancellationSignalAndroidM.isCanceled()) {
            mCancellationSignalAndroidM.cancel();
        }
    }
}

package com.melsaro.mobilepoker.biometric;

import android.content.Context;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * Static checks that decide which biometric path runs: SDK level P or newer selects
 * BiometricPrompt over the older API, and FingerprintManagerCompat reports hardware and enrolled
 * fingerprints.
 */
class BiometricUtils {

    public static boolean isBiometricPromptEnabled() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P);
    }

    public static boolean isHardwareSupported(Context context) {
        return FingerprintManagerCompat.from(context).isHardwareDetected();
    }

    public static boolean isFingerprintAvailable(Context context) {
        return FingerprintManagerCompat.from(context).hasEnrolledFingerprints();
    }

    /**
     * Always true, so support depends only on the two fingerprint checks.
     */
    public static boolean isSdkVersionSupported() {
        return true;
    }

}

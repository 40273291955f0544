/*
 * Shows the system biometric prompt once when this composable enters composition, or reports
 * failure immediately if strong biometrics cannot be used. Both the prompt and its settings are
 * remembered, so the callbacks passed at first composition are the ones that get invoked.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login.biometric

import androidx.activity.compose.LocalActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melsaro.mobilepoker.R

@Composable
fun BiometricSingIn(
    onSuccess: () -> Unit,
    onError: () -> Unit,
) {
    val context = LocalContext.current
    // The cast throws if the hosting activity is not a FragmentActivity.
    val activity = LocalActivity.current as FragmentActivity

    // Authentication callbacks are delivered on the main thread.
    val executor = remember { ContextCompat.getMainExecutor(context) }

    val title = stringResource(R.string.biometric_title)
    val description = stringResource(R.string.biometric_description)
    val cancel = stringResource(R.string.cancel)

    val authenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG

    val biometricPrompt = remember {
        BiometricPrompt(
            activity,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    onSuccess()
                }

                // Pressing the cancel button, user dismissal and lockout all arrive here, and
                // errorCode is not distinguished.
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    onError()
                }
            }
        )
    }

    val promptInfo = remember {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setDescription(description)
            .setNegativeButtonText(cancel)
            .setAllowedAuthenticators(authenticators)
            .build()
    }

    LaunchedEffect(Unit) {
        val biometricManager = BiometricManager.from(context)
        // Any other status, such as missing hardware or no enrolled biometrics, skips the prompt
        // and goes straight to onError.
        if (biometricManager.canAuthenticate(authenticators) == BiometricManager.BIOMETRIC_SUCCESS) {
            biometricPrompt.authenticate(promptInfo)
        } else {
            onError()
        }
    }
}

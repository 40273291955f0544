/*
 * Handles the system locale-change broadcast by asking the app's notification controller to handle
 * the language change, but only when AndroidUtil.isAtLeastO() holds and a context is present.
 */
package com.melsaro.mobilepoker.app_compose.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melsaro.mobilepoker.app_compose.app.appController
import com.melsaro.mobilepoker.util.AndroidUtil

class LocaleChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        // Any other action makes check throw IllegalStateException out of onReceive, since nothing
        // here catches it.
        check(intent.action == Intent.ACTION_LOCALE_CHANGED) { "This receiver cannot be triggered by the: ${intent.action}" }

        if (AndroidUtil.isAtLeastO() && context != null) {
            val appController = context.appController
            appController?.notificationController?.handleLanguageChange()
        }
    }
}

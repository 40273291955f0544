/*
 * Small wrappers over platform checks and intents. The SDK checks compare Build.VERSION.SDK_INT,
 * the device getters hand off to AndroidUtil, and linkify rebuilds plain text as an
 * AnnotatedString whose web-address spans call openLink.
 */
package com.melsaro.mobilepoker.app_compose.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Patterns
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import com.melsaro.mobilepoker.util.AndroidUtil

/**
 * Device facts and platform intents for the Compose UI. The device names come from the legacy
 * AndroidUtil, so both UIs report the same client to the server.
 */
object Android {

    fun getAndroidClientName(): String = AndroidUtil.getAndroidClientName()

    fun getAndroidDeviceName(): String = AndroidUtil.getAndroidDeviceName()

    /**
     * orEmpty turns a null id from AndroidUtil into an empty string, so callers always get a
     * String.
     */
    fun getAndroidDeviceId(context: Context): String = AndroidUtil.getAndroidDeviceId(context).orEmpty()

    fun isAtLeastOreo(): Boolean = AndroidUtil.isAtLeastO()

    fun isAtLeastP(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    fun isTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * Does nothing without an activity.
     */
    fun openLink(activity: Activity?, url: String) {
        activity?.let { AndroidUtil.openUrl(it, url) }
    }

    fun openPermissionSettings(activity: Activity?) {
        activity ?: return
        // The package URI built from this app's name opens this app's system details page, where
        // its permissions can be changed.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }

    fun installApk(activity: Activity, uri: Uri) {
        // The read grant lets the installer open the content URI, and NEW_TASK with CLEAR_TASK
        // starts the installer in a fresh task.
        val intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
            .setDataAndType(uri, "application/vnd.android.package-archive")
        activity.startActivity(intent)
    }

    /**
     * Marks every web address in text as a link that opens through openLink.
     */
    fun linkify(text: CharSequence, activity: Activity?): AnnotatedString = buildAnnotatedString {
        val text = text.toString()
        val matcher = Patterns.WEB_URL.matcher(text)
        // Holds the end of the previous match, so the text between matches is appended without a
        // link.
        var last = 0
        while (matcher.find()) {
            append(text.substring(last, matcher.start()))
            val url = matcher.group()
            val target = if (url.contains("://")) url else "https://$url"
            withLink(LinkAnnotation.Url(target) { openLink(activity, target) }) { append(url) }
            last = matcher.end()
        }
        // Appends whatever follows the last match, or the whole text when nothing matched.
        append(text.substring(last))
    }
}

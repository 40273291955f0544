/*
 * User choices from the update prompt; both download choices carry the notification title to show.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login.update

sealed class UpdateAction {
    class Download(val notificationTitle: String) : UpdateAction()
    class Dismiss : UpdateAction()
    class DownloadInBackground(val notificationTitle: String) : UpdateAction()
}

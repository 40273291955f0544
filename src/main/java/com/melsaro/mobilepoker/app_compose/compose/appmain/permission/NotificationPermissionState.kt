/*
 * Lists the notification permission states that PermissionHandler reports to MainViewModel.
 */
package com.melsaro.mobilepoker.app_compose.compose.appmain.permission

enum class NotificationPermissionState {
   DENIED, RUNNING, GRANTED, SHOW_RATIONALE, SHOW_SETTINGS
}

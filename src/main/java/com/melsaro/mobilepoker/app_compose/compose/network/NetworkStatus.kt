/*
 * The two connectivity states a NetworkMonitor emits, as singleton data objects.
 */
package com.melsaro.mobilepoker.app_compose.compose.network

sealed interface NetworkStatus {
    data object Available : NetworkStatus
    data object Unavailable : NetworkStatus
}

/*
 * Source of connectivity changes as a stream; DefaultNetworkMonitor implements it.
 */
package com.melsaro.mobilepoker.app_compose.compose.network

import kotlinx.coroutines.flow.Flow

interface NetworkMonitor {
    val status: Flow<NetworkStatus>
}

/*
 * Snapshot carrying a single NotificationType, which defaults to NotificationType.Nothing() when
 * none is given.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.core.repository.data.Snapshot
import com.melsaro.lib.domain.model.notification.NotificationType

@ConsistentCopyVisibility
data class NotificationSnapshot internal constructor(val type: NotificationType = NotificationType.Nothing()) : Snapshot

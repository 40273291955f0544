package com.melsaro.lib.core.extensions

import com.melsaro.lib.domain.model.NotificationSnapshot
import com.melsaro.lib.domain.model.notification.NotificationType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

fun MutableStateFlow<NotificationSnapshot>.sendNotification(notificationType: NotificationType) {
    // update may rerun this lambda under contention; only type is replaced on the latest
    // snapshot.
    update { current ->
        current.copy(
            type = notificationType
        )
    }
}

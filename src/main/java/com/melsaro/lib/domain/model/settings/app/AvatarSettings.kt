/*
 * Holds avatar options: by default 15 avatars, with local upload and server avatars enabled.
 */
package com.melsaro.lib.domain.model.settings.app

@ConsistentCopyVisibility
data class AvatarSettings internal constructor(
    val avatarCount: Int = 15,
    val useLocalAvatarUpload: Boolean = true,
    val useServerAvatar: Boolean = true
)

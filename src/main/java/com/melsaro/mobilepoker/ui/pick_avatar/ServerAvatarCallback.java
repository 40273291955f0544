/*
 * A callback through which the server's confirmation of an avatar upload reaches the screen.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.core.controlers.Callback;

public interface ServerAvatarCallback extends Callback {
    void onAvatarUploaded(AvatarUploadData avatarUploadData);
}

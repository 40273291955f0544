/*
 * Forwards each avatar upload result from the server to the avatar callback unchanged; it holds no
 * PokerData and keeps no state.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.ui.pick_avatar.ServerAvatarCallback;

public class ServerAvatarController extends DefaultController<ServerAvatarCallback> {

	@Override
	protected void handleAvatarUpload(final AvatarUploadData avatarUploadData) {
		dispatchData(callback -> callback.onAvatarUploaded(avatarUploadData));
	}
}

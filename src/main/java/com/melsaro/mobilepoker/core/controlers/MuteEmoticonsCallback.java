/*
 * Told when a player at a table is muted or unmuted.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public interface MuteEmoticonsCallback extends Callback {

    void onPlayerMuteUnmute(PlayerData player, int tableId);

}

/*
 * Builds a LOCAL_PLAYER_INFO_MESSAGE request that bundles into one LocalPlayerInfoData: whether
 * the player is the local user, their PlayerData, the note text and its color id, the table's
 * currency and the table id.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

/**
 * Opens the info of one player at a table, with the note kept on them.
 */
public class LocalPlayerInfoRequest extends LocalMessageRequest {

    /**
     * All six arguments are forwarded in the same order to LocalPlayerInfoData; isMe is set by the
     * caller and is not worked out from playerData here.
     */
    private LocalPlayerInfoRequest(boolean isMe, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData, int tableId) {
        super(LocalRequestType.LOCAL_PLAYER_INFO_MESSAGE, new LocalPlayerInfoData(isMe, playerData, note, noteColorId, currencyData, tableId));
    }

    /**
     * Factory with the same argument order as the constructor.
     */
    public static LocalMessageRequest create(boolean isMe, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData, int tableId) {
        return new LocalPlayerInfoRequest(isMe, playerData, note, noteColorId, currencyData, tableId);
    }
}

/*
 * Answers a local demo-table request by building two canned server responses from files read
 * through SystemFileReader and passing them to the MessageHandler as if the server had sent them.
 * handleRequest acts only on LOCAL_DEMO_TABLE_MESSAGE. createDemoTableMessages loads a table-open
 * response and a table-information response, then patches the second with the requesting profile
 * id and DEMO_TABLE_ID. Both go into a LinkedHashMap, so TABLE_OPEN is delivered before
 * SERVER_MESSAGE.
 */
package com.melsaro.mobilepoker.core;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCreateDemoTableData;
import com.melsaro.mobilepoker.communication.server.MessageHandler;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class DemoTableManager {

    /**
     * Static and not final, so whatever value it holds when a demo table is built is stamped onto
     * that table's information.
     */
    public static int DEMO_TABLE_ID;
    private final SystemFileReader systemFileReader;
    private final MessageHandler messageHandler;

    public DemoTableManager(SystemFileReader systemFileReader, MessageHandler messageHandler) {
        this.systemFileReader = systemFileReader;
        this.messageHandler = messageHandler;
    }

    public void handleRequest(LocalMessageRequest localMessageRequest) {
        switch (localMessageRequest.getLocalRequestType()) {

            case LOCAL_DEMO_TABLE_MESSAGE:
                LocalCreateDemoTableData data = (LocalCreateDemoTableData) localMessageRequest.getData();
                // LinkedHashMap iterates in insertion order, so the open message reaches the
                // handler before the table data that belongs to it.
                for (Map.Entry<ResponseType, BaseObject> entry : createDemoTableMessages(data).entrySet()) {
                    messageHandler.handleMessage(entry.getValue(), entry.getKey());
                }
                break;
            default:
                break;
        }
    }

    private Map<ResponseType, BaseObject> createDemoTableMessages(LocalCreateDemoTableData data) {
        Map<ResponseType, BaseObject> map = new LinkedHashMap<>();
        map.put(ResponseType.TABLE_OPEN, AndroidUtil.getDemoTableOpenResponse(systemFileReader));
        ServerMessageResponse response = AndroidUtil.getDemoTableInfo(systemFileReader);
        // Only the first data entry and its first player are edited. The demo file must supply at
        // least one of each, or get(0) throws.
        ServerMessageData serverMessageData = response.getData().get(0);
        TableInformationData tableInformation = serverMessageData.getTableInformation();
        int profileId = data.getMyProfileId();
        // The local profile becomes both the player whose turn it is and the first seated player,
        // so the demo opens on the user's own turn.
        tableInformation.setCurrentPlayerTurn(profileId);
        tableInformation.getPlayers().get(0).setId(profileId);
        tableInformation.setId(DEMO_TABLE_ID);
        map.put(ResponseType.SERVER_MESSAGE, response);
        return map;
    }
}

/*
 * Dispatches each response to the registered controllers in list order and stops at the first
 * controller that returns false. Server message batches are unpacked, so each entry is dispatched
 * under its own message type rather than the batch's type.
 */
package com.melsaro.mobilepoker.communication.server;

import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.core.controlers.ActionController;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.util.ArrayList;
import java.util.List;

public class MessageHandlerImpl implements MessageHandler {

    private final List<ActionController> actionControllers = new ArrayList<>();

    @Override
    public void init(List<ActionController> actionControllers) {
        // Clearing first makes init replace the controllers rather than append to them, so calling
        // it twice does not register any controller twice.
        this.actionControllers.clear();
        this.actionControllers.addAll(actionControllers);
    }

    @Override
    public void handleMessage(BaseObject responseObj, ResponseType responseType) {
        handleMessageInternal(responseObj, responseType);
    }

    @Override
    public List<ActionController> getControllers() {
        // Returns the live internal list, so changes made through it alter later dispatch.
        return actionControllers;
    }

    @Override
    public void close() throws Exception {
        actionControllers.clear();
    }

    private void handleMessageInternal(BaseObject responseObj, ResponseType responseType) {
        if (responseType == ResponseType.SERVER_MESSAGE) {
            handleServerMessages((ServerMessageResponse) responseObj);
        } else {
            for (ActionController actionController : actionControllers) {
                // A false return ends the chain: with controllers A, B and C in that order, if B
                // returns false then C never sees the message.
                if (!actionController.handleAction(responseType, responseObj)) {
                    break;
                }
            }
        }
    }

    private void handleServerMessages(ServerMessageResponse response) {
        List<ServerMessageData> data = response.getData();
        // A batch with null data is ignored. The break applies per entry, so each entry starts
        // again at the first controller.
        if (data != null) {
            for (ServerMessageData serverMessageData : data) {
                for (ActionController actionController : actionControllers) {
                    if (!actionController.handleAction(serverMessageData.getMsgType(), serverMessageData)) {
                        break;
                    }
                }
            }
        }
    }
}

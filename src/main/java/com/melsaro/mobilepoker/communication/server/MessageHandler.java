/*
 * Contract for routing parsed responses to action controllers: init sets the controllers,
 * handleMessage delivers one response tagged with its type, and close releases them.
 */
package com.melsaro.mobilepoker.communication.server;

import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.core.controlers.ActionController;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.util.List;

public interface MessageHandler extends AutoCloseable {

    void handleMessage(BaseObject responseObj, ResponseType responseType);

    void init(List<ActionController> actionControllers);

    List<ActionController> getControllers();
}

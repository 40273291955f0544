/*
 * Contract for delivering local requests to controllers: call init with the controllers before
 * handleRequest, and close when finished.
 */
package com.melsaro.mobilepoker.communication.local.requests;

import com.melsaro.mobilepoker.core.controlers.ActionController;

import java.util.List;

public interface LocalRequestHandler extends AutoCloseable {

    void init(List<ActionController> actionControllers);

    void handleRequest(LocalMessageRequest localMessageRequest);

}

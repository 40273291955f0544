/*
 * Keeps its own list of controllers and passes each request to all of them in list order.
 */
package com.melsaro.mobilepoker.communication.local.requests;

import com.melsaro.mobilepoker.core.controlers.ActionController;

import java.util.ArrayList;
import java.util.List;

public class LocalRequestHandlerImpl implements LocalRequestHandler {

    private final List<ActionController> actionControllers = new ArrayList<>();

    @Override
    public void init(List<ActionController> actionControllers) {
        // Clearing first makes a repeated init replace the set rather than add to it, so calling
        // it twice with the same list does not deliver each request twice.
        this.actionControllers.clear();
        this.actionControllers.addAll(actionControllers);
    }

    @Override
    public void handleRequest(LocalMessageRequest localMessageRequest) {

        // Every controller gets the same type and payload with no filtering by type, so each must
        // ignore types it does not handle; an exception from one stops delivery to those after it.
        for (ActionController actionController : actionControllers) {
            actionController.handleLocalRequest(localMessageRequest.getLocalRequestType(), localMessageRequest.getData());
        }

    }

    @Override
    public void close() throws Exception {
        // After close the list is empty, so later requests reach no controller until init is
        // called again.
        actionControllers.clear();
    }
}

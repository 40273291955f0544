/*
 * Builds a LOCAL_ERROR request by wrapping the server's ErrorData in a LocalErrorData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;

/**
 * Carries an error, or a connection event coded as one, to the controllers.
 */
public class LocalErrorRequest extends LocalMessageRequest {

    /**
     * The ErrorData is handed straight to LocalErrorData's constructor; this class neither
     * inspects it nor branches on its contents.
     */
    private LocalErrorRequest(ErrorData errorData) {
        super(LocalRequestType.LOCAL_ERROR, new LocalErrorData(errorData));
    }

    /**
     * Unlike most factories here, it returns LocalErrorRequest itself, so callers keep the
     * concrete type.
     */
    public static LocalErrorRequest create(ErrorData errorData) {
        return new LocalErrorRequest(errorData);
    }
}

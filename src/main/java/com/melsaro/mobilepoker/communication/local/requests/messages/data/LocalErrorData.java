/*
 * Wraps a server ErrorData so an error can travel through the local request path; the reference is
 * stored exactly as passed, and the getter returns that same object.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalErrorData extends BaseObject implements Serializable {

    private final ErrorData errorData;

    public LocalErrorData(ErrorData errorData) {
        this.errorData = errorData;
    }

    public ErrorData getErrorData() {
        return errorData;
    }
}

/*
 * Carries the template id for registering to the next tournament, which Jackson writes under the
 * key Value through the annotated field, since the class has no getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RegisterToNextTournamentData {
    @JsonProperty("Value")
    private long templateId;

    public RegisterToNextTournamentData(long templateId) {
        this.templateId = templateId;
    }
}

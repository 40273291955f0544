/*
 * Wraps the list of per-language anti-bot question texts read from the Descriptions key.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AntiBotQuestionDescriptionListData implements Serializable {

    @JsonProperty(value = "Descriptions")
    private List<AntiBotQuestionDescriptionData> questionDescriptions;

    public List<AntiBotQuestionDescriptionData> getQuestionDescriptions() {
        // Creates and stores an empty list when the key was absent. Callers therefore never get
        // null, and any items they add stay in this object.
        if (questionDescriptions == null) {
            questionDescriptions = new ArrayList<>();
        }
        return questionDescriptions;
    }
}

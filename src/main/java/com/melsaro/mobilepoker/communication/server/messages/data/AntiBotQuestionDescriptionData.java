/*
 * Read-only text of one anti-bot question in one language, filled by Jackson from the Language,
 * QuestionText and OptionalText keys. There are no setters, so Jackson writes the private fields
 * directly through their annotations.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AntiBotQuestionDescriptionData implements Serializable {

    @JsonProperty(value = "Language")
    private String language;
    @JsonProperty(value = "OptionalText")
    private String optionalText;
    @JsonProperty(value = "QuestionText")
    private String questionText;

    public String getLanguage() {
        return language;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getOptionalText() {
        return optionalText;
    }
}

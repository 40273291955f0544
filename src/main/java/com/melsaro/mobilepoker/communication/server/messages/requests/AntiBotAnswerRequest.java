/*
 * Builds the ANTI_BOT_ANSWER message through the answer factory, which passes the table, answer
 * and question ids through unchanged; the constructor turns the QuestionAnswer choice into its int
 * code before Jackson writes it as Value3.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Answers an anti-bot question: Value is the answer id, Value2 the question's own id and Value3
 * the chosen image, or 0 when skipped.
 */
public class AntiBotAnswerRequest extends MessageRequest {

    /**
     * These are the wire codes for the player's choice: SKIPPED is 0 and the four images are 1 to
     * 4, each matching the number in its name.
     */
    public enum QuestionAnswer {
        SKIPPED(0),
        IMAGE1(1),
        IMAGE2(2),
        IMAGE3(3),
        IMAGE4(4);

        private final int value;

        QuestionAnswer(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value")
    private final int answerId;

    @JsonProperty("Value2")
    private final int questionId;

    @JsonProperty("Value3")
    private final int answer;

    private AntiBotAnswerRequest(int requestType, int tableId, int answerId, int questionId, QuestionAnswer answer) {
        super(requestType);
        this.tableId = tableId;
        this.answerId = answerId;
        this.questionId = questionId;
        // Stores the enum's code rather than the enum, so the JSON carries a plain number; a null
        // answer throws NullPointerException at this call.
        this.answer = answer.getValue();
    }

    public static MessageRequest answer(int tableId, int answerId, int questionId, QuestionAnswer answer) {
        return new AntiBotAnswerRequest(RequestType.ANTI_BOT_ANSWER.getValue(), tableId, answerId, questionId, answer);
    }
}

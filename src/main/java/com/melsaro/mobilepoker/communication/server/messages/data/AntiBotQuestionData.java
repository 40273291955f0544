/*
 * Jackson fills the annotated fields from the message keys, and two fields of the client's own
 * record the arrival time and whether the player has dealt with the question. Apart from answered,
 * the object is read-only after parsing, since no other field has a setter.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Payload of the AntiBotQuestion message: a picture question the player must answer in time.
 */
public class AntiBotQuestionData implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("IdTable")
    private int tableId;

    @JsonProperty("MaxWaitForCaptchaAnswer")
    private int secMaxAnswerWait;

    @JsonProperty("Image1")
    private String image1;

    @JsonProperty("Image2")
    private String image2;

    @JsonProperty("Image3")
    private String image3;

    @JsonProperty("Image4")
    private String image4;

    @JsonProperty("AnswerId")
    private int answerId;

    @JsonProperty("ForcePopup")
    private boolean forcePopup;

    /**
     * A nested object that stays null when the Descriptions key is missing, so readers must check
     * it before use.
     */
    @JsonProperty("Descriptions")
    private AntiBotQuestionDescriptionListData questionDescriptionData;

    /**
     * When the question arrived; the answer time counts from here.
     */
    private long questionReceivedTimeInMillis;

    /**
     * Set once the player has confirmed or skipped it, so it is not shown again.
     */
    private boolean answered;

    public int getId() {
        return id;
    }

    public int getTableId() {
        return tableId;
    }

    public int getSecMaxAnswerWait() {
        return secMaxAnswerWait;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public int getAnswerId() {
        return answerId;
    }

    public boolean isForcePopup() {
        return forcePopup;
    }

    public AntiBotQuestionDescriptionListData getQuestionDescriptionData() {
        return questionDescriptionData;
    }

    public long getQuestionReceivedTimeInMillis() {
        return questionReceivedTimeInMillis;
    }

    public boolean isAnswered() {
        return answered;
    }

    /**
     * The change goes one way only: nothing in the class clears the flag, so the object stays
     * answered, and only a new message produces a new object with answered false.
     */
    public void setAnswered() {
        answered = true;
    }

    /**
     * Jackson calls this no-argument constructor before it sets any field, so the timestamp marks
     * when the client parsed the message, not when the server sent it. It is read from the device
     * clock, and because the field is not transient it survives Java serialization.
     */
    public AntiBotQuestionData() {
        questionReceivedTimeInMillis = System.currentTimeMillis();
    }
}

/*
 * Holds a question dialog that Jackson fills from JSON through the @JsonProperty field names. No
 * setters exist, so the fields are set only by deserialization. Getters turn the raw question type
 * code and display mode string into enums, and the constructor stamps the local time the object
 * was built.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AskQuestionData implements Serializable{

    public enum QuestionType{
        TEXT_DIALOG(1),
        YES_NO_DIALOG(2);

        private final int value;

        QuestionType(int value){
            this.value = value;
        }

        public int getValue(){
            return value;
        }
    }

    public enum DisplayMode{
        GAME_COMMANDS("GameCommands"),
       DEFAULT("Default");

        private final String value;

        DisplayMode(String value){
            this.value = value;
        }

        public String getValue(){
            return value;
        }

        /**
         * Matching ignores case, so "gamecommands" gives GAME_COMMANDS. A null or unknown string
         * matches nothing and falls back to DEFAULT, so this method never returns null.
         */
        public static DisplayMode getByValue(String displayMode){
            for (DisplayMode value : DisplayMode.values()) {
                if(value.getValue().equalsIgnoreCase(displayMode)){
                    return value;
                }
            }
            return DEFAULT;
        }
    }

    /**
     * This defaults to TEXT_DIALOG when the JSON has no QuestionType.
     */
    @JsonProperty("QuestionType")
    private int questionType = QuestionType.TEXT_DIALOG.getValue();

    @JsonProperty("DisplayMode")
    private String displayMode;

    @JsonProperty("IdTable")
    private int tableId;

    @JsonProperty("IdTournament")
    private int tournamentId;

    @JsonProperty("Text")
    private String text;

    @JsonProperty("Callback")
    private int answerId;

    @JsonProperty("Timeout")
    private int timeForAnswer;

    @JsonProperty("YesText")
    private String yesText;

    @JsonProperty("NoText")
    private String noText;

    private final long questionReceivedTimeInMillis;

    /**
     * Only code 1 gives TEXT_DIALOG. Any other value, including 0 or 3, is reported as
     * YES_NO_DIALOG.
     */
    public QuestionType getQuestionType() {
        if(questionType == QuestionType.TEXT_DIALOG.getValue()){
            return QuestionType.TEXT_DIALOG;
        }else{
            return QuestionType.YES_NO_DIALOG;
        }
    }

    public AskQuestionData(){
        questionReceivedTimeInMillis = System.currentTimeMillis();
    }

    public int getTableId() {
        return tableId;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public String getText() {
        return text;
    }

    public int getAnswerId() {
        return answerId;
    }

    public int getTimeForAnswer() {
        return timeForAnswer;
    }

    public String getYesText() {
        return yesText;
    }

    public String getNoText() {
        return noText;
    }

    public DisplayMode getDisplayMode() {
        return DisplayMode.getByValue(displayMode);
    }

    public long getQuestionReceivedTimeInMillis() {
        return questionReceivedTimeInMillis;
    }
}

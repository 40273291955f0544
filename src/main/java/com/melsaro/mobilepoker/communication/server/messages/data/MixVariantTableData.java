/*
 * Holds a mixed-variant table's state as bound from JSON: the table id, the stake amounts, the
 * current variant and the rotation counters. Values are stored as received, and no rotation
 * arithmetic is done here. Every field has a setter except the double-board flag, which comes only
 * from the JSON binding.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MixVariantTableData implements Serializable {

    /**
     * The key "IdTable" maps to tableId, so the key and the Java name differ.
     */
    @JsonProperty("IdTable")
    private int tableId;

    @JsonProperty("Limit")
    private int limit;

    @JsonProperty("Blind")
    private long blind;

    @JsonProperty("Ante")
    private long ante;

    @JsonProperty("Cap")
    private long cap;

    @JsonProperty("BringIn")
    private long bringIn;

    /**
     * Here Type is a long, while MemberProfilePreferencesMessageData uses an int for its Type key.
     */
    @JsonProperty("Type")
    private long type;

    @JsonProperty("CurrentVariant")
    private int currentVariant;

    /**
     * RotateIndex, RotateEvery and HandNumber are independent raw ints; nothing here derives one
     * from another or checks their ranges.
     */
    @JsonProperty("RotateIndex")
    private int rotateIndex;

    @JsonProperty("RotateEvery")
    private int rotateEvery;

    @JsonProperty("HandNumber")
    private int handNumber;

    /**
     * The JSON key is singular, "NumberOfTableInRotation", while the field and accessors are
     * plural; renaming either side breaks the binding.
     */
    @JsonProperty("NumberOfTableInRotation")
    private int numberOfTablesInRotation;

    @JsonProperty("OptionDoubleBoard")
    private boolean isDoubleBoard;

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public long getBlind() {
        return blind;
    }

    public void setBlind(long blind) {
        this.blind = blind;
    }

    public long getAnte() {
        return ante;
    }

    public void setAnte(long ante) {
        this.ante = ante;
    }

    public long getCap() {
        return cap;
    }

    public void setCap(long cap) {
        this.cap = cap;
    }

    public long getBringIn() {
        return bringIn;
    }

    public void setBringIn(long bringIn) {
        this.bringIn = bringIn;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public int getCurrentVariant() {
        return currentVariant;
    }

    public void setCurrentVariant(int currentVariant) {
        this.currentVariant = currentVariant;
    }

    public int getRotateIndex() {
        return rotateIndex;
    }

    public void setRotateIndex(int rotateIndex) {
        this.rotateIndex = rotateIndex;
    }

    public int getRotateEvery() {
        return rotateEvery;
    }

    public void setRotateEvery(int rotateEvery) {
        this.rotateEvery = rotateEvery;
    }

    public int getHandNumber() {
        return handNumber;
    }

    public void setHandNumber(int handNumber) {
        this.handNumber = handNumber;
    }

    public int getNumberOfTablesInRotation() {
        return numberOfTablesInRotation;
    }

    public void setNumberOfTablesInRotation(int numberOfTablesInRotation) {
        this.numberOfTablesInRotation = numberOfTablesInRotation;
    }

    /**
     * The class has no setter for this flag; it is set only through the annotated field.
     */
    public boolean isDoubleBoard() {
        return isDoubleBoard;
    }
}

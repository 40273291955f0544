/*
 * Describes one game variant's stakes in a mixed rotation, bound from JSON: variant and limit
 * codes, the blind, ante, bring-in and cap as long values, and a double-board flag.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MixTableGameVariantData implements Serializable {

    @JsonProperty("Variant")
    private int variant;

    @JsonProperty("Limit")
    private int limit;

    @JsonProperty("Blind")
    private long blind;

    @JsonProperty("Ante")
    private long ante;

    @JsonProperty("BringIn")
    private long bringIn;

    @JsonProperty("Cap")
    private long cap;

    /**
     * The JSON key is "OptionDoubleBoard", while the bean accessors use the name doubleBoard.
     */
    @JsonProperty("OptionDoubleBoard")
    private boolean isDoubleBoard;

    /**
     * Declares the no-argument constructor explicitly, so Jackson can create the object before it
     * fills the fields.
     */
    public MixTableGameVariantData() {
    }

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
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

    public long getBringIn() {
        return bringIn;
    }

    public void setBringIn(long bringIn) {
        this.bringIn = bringIn;
    }

    public long getCap() {
        return cap;
    }

    public void setCap(long cap) {
        this.cap = cap;
    }

    public boolean isDoubleBoard() {
        return isDoubleBoard;
    }

    public void setDoubleBoard(boolean doubleBoard) {
        isDoubleBoard = doubleBoard;
    }
}

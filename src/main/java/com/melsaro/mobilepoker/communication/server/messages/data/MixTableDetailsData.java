/*
 * Holds a mixed table's id, its RotateEvery value and the list of game variants it cycles through,
 * with no setters, so all are read-only after binding.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Payload of the MixTablesDetails message: the games a mixed table rotates through.
 */
public class MixTableDetailsData implements Serializable {

    @JsonProperty("IdTable")
    private int tableId;

    @JsonProperty("RotateEvery")
    private int rotateEvery;

    /**
     * Null when the Tables key is missing; the list keeps the order of the JSON array.
     */
    @JsonProperty("Tables")
    private List<MixTableGameVariantData> tables;

    public int getTableId() {
        return tableId;
    }

    public int getRotateEvery() {
        return rotateEvery;
    }

    public List<MixTableGameVariantData> getTables() {
        return tables;
    }
}

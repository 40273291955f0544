/*
 * Describes one level received as JSON. It keeps variant and limit type as raw ints and converts
 * them to enums only when they are read.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;

public class FallGuysLevel {

    @JsonProperty("Variant")
    private int variant;
    @JsonProperty("StartWith")
    private int startWith;
    @JsonProperty("LimitType")
    private int limitType;
    @JsonProperty("LevelNumber")
    private int levelNumber;

    public FallGuysLevel() {
    }

    public int getStartWith() {
        return startWith;
    }

    public Variant getVariant() {
        return Variant.getByValue(variant);
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    public LimitType getLimitType() {
        // An unknown limit value throws IllegalArgumentException here, at read time, not when the
        // JSON is parsed.
        return LimitType.getByValue(limitType);
    }

    public enum LimitType {
        UNDEFINED(0),
        NO_LIMIT(1),
        POT_LIMIT(2),
        /**
         * FIXED_LIMIT is 4, not 3, so the values do not follow ordinal order and lookups must go
         * through getByValue.
         */
        FIXED_LIMIT(4);

        private final int value;

        LimitType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Linear scan over the four constants. Unlike FeatureBannerLocation, there is no fallback
         * constant.
         */
        public static LimitType getByValue(int value) {
            for (LimitType type : LimitType.values()) {
                if (type.getValue() == value) return type;
            }
            throw new IllegalArgumentException("No enum constant with value " + value);
        }
    }
}

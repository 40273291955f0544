package com.melsaro.mobilepoker.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The one Jackson mapper shared by requests, responses and Retrofit. Keys a class does not map
 * are skipped when reading, and null values are left out when writing.
 */
public final class JsonObjectMapper {

    private static final ObjectMapper INSTANCE = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL);

    private JsonObjectMapper() {
    }

    public static ObjectMapper getInstance() {
        return INSTANCE;
    }
}

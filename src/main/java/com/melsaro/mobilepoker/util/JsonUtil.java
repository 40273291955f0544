/*
 * Reads and writes JSON with the mapper from JsonObjectMapper.getInstance(). Both readers return
 * null on any exception, so null means either bad input or a literal JSON null; toJson throws,
 * while toJsonSafe prints the stack trace and returns an empty string.
 */
package com.melsaro.mobilepoker.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;

public class JsonUtil {

    public static <T> T fromJson(final String json, Class<T> type) {
        try {
            return JsonObjectMapper.getInstance().readValue(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * TypeReference keeps generic types, such as lists of a class, past erasure.
     */
    public static <T> T fromJson(final String json, TypeReference<T> typeReference) {
        try {
            return JsonObjectMapper.getInstance().readValue(json, typeReference);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(final Object obj) throws JsonProcessingException {
        return JsonObjectMapper.getInstance().writeValueAsString(obj);
    }

    public static String toJsonSafe(final Object obj) {
        try {
            return JsonObjectMapper.getInstance().writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return "";
        }
    }
}

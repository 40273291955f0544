package gameserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.Collection;

/**
 * Part of the stand-in game server: JSON building and the WebSocket frame envelope
 * {"Response": NAME, NAME: payload}.
 */
final class Json {

    static final ObjectMapper MAPPER = new ObjectMapper();

    private Json() {
    }

    /** An object from alternating keys and values; a null value is left out. */
    static ObjectNode obj(Object... keysAndValues) {
        ObjectNode node = MAPPER.createObjectNode();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value != null) {
                node.set((String) keysAndValues[i], MAPPER.valueToTree(value));
            }
        }
        return node;
    }

    static ArrayNode arr(Collection<?> items) {
        ArrayNode node = MAPPER.createArrayNode();
        for (Object item : items) {
            node.add(item == null ? MAPPER.nullNode() : MAPPER.valueToTree(item));
        }
        return node;
    }

    static JsonNode parse(String text) throws IOException {
        return MAPPER.readTree(text);
    }

    static String frame(String name, JsonNode payload) {
        return obj("Response", name).set(name, payload).toString();
    }

    /** One ServerMsg frame carrying the given entries in order. */
    static String serverMsg(ObjectNode... entries) {
        ArrayNode list = MAPPER.createArrayNode();
        for (ObjectNode entry : entries) {
            list.add(entry);
        }
        return frame("ServerMsg", list);
    }
}

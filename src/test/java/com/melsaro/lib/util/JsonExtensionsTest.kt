/*
 * Encodes MessageRequest subclasses with the package's json builder and serializersModule and
 * checks the JSON keys: the numeric type field, the wire names the fields are written under, and
 * that default values are written.
 */
package com.melsaro.lib.util

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsConnectWithAuthTokenRequest
import com.melsaro.lib.data.request.ws.WsFoldRequest
import com.melsaro.lib.data.request.ws.WsUnsubscribeLiveLobbyRequest
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class JsonExtensionsTest {

    private val wire = json {
        // NONE adds no class discriminator, so the "type" key checked below comes from each
        // request's own field.
        classDiscriminatorMode = ClassDiscriminatorMode.NONE
        serializersModule = module
    }

    /**
     * PolymorphicSerializer looks the subclass up in the module; the text is parsed back into a
     * JsonObject so single keys can be read.
     */
    private fun encode(request: MessageRequest) =
        wire.parseToJsonElement(wire.encodeToString(PolymorphicSerializer(MessageRequest::class), request)).jsonObject

    @Test
    fun requestsCarryTheirTypeIdAndWireKeys() {
        // The token is written as Str1 and the guid as Str5, with the last argument as Value2; no
        // key keeps the property name "token".
        val connect = encode(WsConnectWithAuthTokenRequest("t1", "client", "skin", "phone", "guid-1", 3))

        assertEquals(6, connect["type"]!!.jsonPrimitive.int)
        assertEquals("t1", connect["Str1"]!!.jsonPrimitive.content)
        assertEquals("guid-1", connect["Str5"]!!.jsonPrimitive.content)
        assertEquals(3, connect["Value2"]!!.jsonPrimitive.int)
        assertFalse(connect.containsKey("token"))
    }

    @Test
    fun defaultsAreWritten() {
        val unsubscribe = encode(WsUnsubscribeLiveLobbyRequest())
        // Fold is built with two arguments only, so its Value2 of -1 is a default; the test
        // requires defaults to be written, like unsubscribe's Value of 0.
        val fold = encode(WsFoldRequest(3, 5))

        assertEquals(125, unsubscribe["type"]!!.jsonPrimitive.int)
        assertEquals(0, unsubscribe["Value"]!!.jsonPrimitive.int)
        assertEquals(13, fold["type"]!!.jsonPrimitive.int)
        assertEquals(-1, fold["Value2"]!!.jsonPrimitive.int)
    }
}

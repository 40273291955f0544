/*
 * Turns request objects into the JSON text toJson produces and parses it back with the shared
 * JsonObjectMapper, checking key names and values. The expected type numbers and keys are the ones
 * the server reads, so a renamed field or a reordered factory argument fails here. The last two
 * tests cover other parts. One checks JsonUtil decoding a login reply that has extra keys. The
 * other checks that a lobby join request asks for no seat.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fasterxml.jackson.databind.JsonNode;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalJoinTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.login.GameTokenApiResponse;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.JsonObjectMapper;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Test;

/**
 * The text WebSocketMessageSender puts on the socket (MessageRequest.toJson): the request id under
 * "type" and the keys the server reads, and how the shared mapper reads replies.
 */
public class RequestJsonTest {

    /**
     * Comparing parsed trees rather than strings makes the checks ignore key order and spacing.
     */
    private static JsonNode wire(MessageRequest request) throws Exception {
        return JsonObjectMapper.getInstance().readTree(request.toJson());
    }

    @Test
    public void socketLoginSendsTokenSkinAndPlatformUnderTheirKeys() throws Exception {
        // ServiceSocketController.onUserLoggedIn passes the values in this order.
        JsonNode json = wire(ConnectWithAuthTokenRequest.create("tok-1", "Android", "Pixel", "WinPokerLive", "guid-7", 3));

        // Argument order differs from key order. The fourth argument lands in Str3 and the third
        // in Str4.
        assertEquals(6, json.get("type").asInt());
        assertEquals("tok-1", json.get("Str1").asText());
        assertEquals("Android", json.get("Str2").asText());
        assertEquals("WinPokerLive", json.get("Str3").asText());
        assertEquals("Pixel", json.get("Str4").asText());
        assertEquals("guid-7", json.get("Str5").asText());
        assertEquals(3, json.get("Value2").asInt());
        // Only the request id is sent, under type; no messageType key appears in the text.
        assertFalse(json.has("messageType"));
    }

    @Test
    public void betAndFoldBothGoOutAsBidWithFoldAsMinusOne() throws Exception {
        JsonNode bet = wire(BidRequest.createBid(12, 345, 600));
        JsonNode fold = wire(BidRequest.createFold(12, 345));

        assertEquals(13, bet.get("type").asInt());
        assertEquals(12, bet.get("IdTable").asInt());
        assertEquals(345, bet.get("HandNumber").asInt());
        assertEquals(600, bet.get("Value2").asLong());
        assertEquals(13, fold.get("type").asInt());
        // A fold is a bid with Value2 set to -1, so both share the same type, table and hand keys.
        assertEquals(-1, fold.get("Value2").asLong());
    }

    @Test
    public void subscriptionsAreSwitchedByValueAndUnsetKeysAreLeftOut() throws Exception {
        assertEquals(1, wire(LiveLobbyRequest.subscribe()).get("Value").asInt());
        JsonNode off = wire(LiveLobbyRequest.unsubscribe());
        assertEquals(125, off.get("type").asInt());
        assertEquals(0, off.get("Value").asInt());
        // Unsubscribing from the selected-table feed sends table id 0.
        assertEquals(0, wire(LiveLobbySelectedRequest.unsubscribe()).get("IdTable").asInt());

        JsonNode mtt = wire(MTTViewRequest.create(77, 1));
        assertEquals(77, mtt.get("IdTournement").asInt());
        // Keys that were never set are left out of the text, not sent as null.
        assertFalse(mtt.has("Str1"));
    }

    @Test
    public void aServerQuestionIsAnsweredUnderItsAnswerId() throws Exception {
        // The first argument is the answer id and becomes type; YES goes out as 1 in Value2.
        JsonNode yes = wire(RespondServerQuestionRequest.create(5012, RespondServerQuestionRequest.YesNoResponse.YES, 44));
        assertEquals(5012, yes.get("type").asInt());
        assertEquals(1, yes.get("Value2").asInt());
        assertEquals(44, yes.get("IdTable").asInt());

        JsonNode text = wire(RespondServerQuestionRequest.create(5013, "fine"));
        assertEquals(5013, text.get("type").asInt());
        assertEquals("fine", text.get("Str1").asText());
    }

    @Test
    public void repliesWithKeysTheClassDoesNotMapStillDecode() {
        // The reply carries keys beyond token and url, and decoding must not fail on them.
        GameTokenApiResponse response = JsonUtil.fromJson(
                "{\"token\":\"t1\",\"url\":\"ws://127.0.0.1:1/ws\",\"Code\":0,\"Message\":\"\",\"expires\":60}",
                GameTokenApiResponse.class);

        assertEquals("t1", response.getToken());
        assertEquals("ws://127.0.0.1:1/ws", response.getUrl());
    }

    @Test
    public void joiningFromTheLobbyTakesNoSeat() {
        LocalJoinTableRequest request = LocalJoinTableRequest.create(9, TableType.RING);
        LocalJoinTableData data = (LocalJoinTableData) request.getData();

        assertEquals(LocalRequestType.LOCAL_JOIN_TABLE, request.getLocalRequestType());
        assertEquals(9, data.getTableId());
        // Joining from the lobby only opens the table: shouldTakeASeat is false.
        assertFalse(data.shouldTakeASeat());
    }
}

/*
 * Feeds raw JSON text frames along the path the socket client uses. JsonUtil decodes a
 * MessageResponse, getMessageType classifies it from the frame text, and a MessageHandlerImpl
 * initialised with the single Recorder routes it. Recorder extends DefaultController and overrides
 * only the hooks under test, keeping each argument in a field for the assertions. One test skips
 * the handler and calls DefaultController's dispatchData through dispatchNow, checking that a
 * callback which removes itself mid-dispatch does not cause the next one to be skipped.
 */
package com.melsaro.mobilepoker.communication.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.core.controlers.CallbackFunction;
import com.melsaro.mobilepoker.core.controlers.DefaultController;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Text frames as WebSocketClient receives them: decoded through MessageResponse, classified by
 * their "Response" name and routed by MessageHandlerImpl into DefaultController's hooks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerResponseDispatchTest {

    /**
     * JUnit makes a new test object for each test, so every test starts with a Recorder whose
     * fields hold their defaults.
     */
    private final Recorder recorder = new Recorder();

    private void receive(String frame) {
        MessageResponse response = JsonUtil.fromJson(frame, MessageResponse.class);
        MessageHandlerImpl handler = new MessageHandlerImpl();
        // Recorder is the only controller the handler is given, so every hook it calls lands
        // there.
        handler.init(Collections.singletonList(recorder));
        // The frame is passed a second time because getMessageType classifies the raw text, not
        // the decoded object.
        handler.handleMessage(response, response.getMessageType(frame));
    }

    @Test
    public void serverMsgBatchRoutesEachEntryByItsMsgType() {
        // One ServerMsg frame carries a batch. Each entry is routed by its own MsgType, so a
        // single receive fills three separate hooks.
        receive("{\"Response\":\"ServerMsg\",\"ServerMsg\":["
                + "{\"MsgType\":2001,\"IdPlayer\":7},"
                + "{\"MsgType\":3,\"IdTable\":5,\"Value\":42,\"Values\":[6,0,0,1,0,900]},"
                + "{\"MsgType\":1300,\"ErrorCode\":64,\"Text\":\"Not enough funds\"}]}");

        assertEquals(7, recorder.connectedPlayerId);
        assertEquals(5, recorder.handStart.getIdTable());
        assertEquals(42, recorder.handStart.getIdHand());
        // Values maps by position. The test expects index 0 to be the player number, index 3 (here
        // 1) the straddle flag and index 5 the jackpot prize, with Value read as the hand id.
        assertEquals(6, recorder.handStart.getPlayerNumber());
        assertTrue(recorder.handStart.isStraddle());
        assertEquals(900, recorder.handStart.getJackPotPrize());
        assertEquals(64, recorder.error.getErrorCode());
        assertEquals("Not enough funds", recorder.error.getErrorText());
        // A connect entry without Value reaches the connect hook and not logout.
        assertFalse(recorder.loggedOut);
    }

    @Test
    public void connectResponseWithLoginErrorInValueLogsOutInsteadOfConnecting() {
        // Same connect MsgType as the first test, but with Value 10 and a Text. The handler takes
        // this as a failed login.
        receive("{\"Response\":\"ServerMsg\",\"ServerMsg\":[{\"MsgType\":2001,\"IdPlayer\":7,\"Value\":10,\"Text\":\"Unknown user\"}]}");

        // -1 is Recorder's starting value, so handleConnectResponse never ran. Value becomes the
        // error code and Text the error text.
        assertEquals(-1, recorder.connectedPlayerId);
        assertTrue(recorder.loggedOut);
        assertEquals(10, recorder.error.getErrorCode());
        assertEquals("Unknown user", recorder.error.getErrorText());
    }

    @Test
    public void tableSummariesReachTheSummariesHook() {
        // Each entry decodes to a RingSummariesData, in frame order. Currency and PlayerCount are
        // sent but not checked.
        receive("{\"Response\":\"TableSummaries\",\"TableSummaries\":["
                + "{\"Id\":11,\"Name\":\"Holdem 1\",\"Currency\":1,\"Blind\":50,\"MaxPlayers\":6,\"PlayerCount\":2},"
                + "{\"Id\":12,\"Name\":\"Holdem 2\",\"Currency\":1,\"Blind\":100,\"MaxPlayers\":9,\"PlayerCount\":0}]}");

        assertEquals(2, recorder.summaries.size());
        // The hook is generic over TableSummariesData, so reading ring fields needs a cast.
        RingSummariesData first = (RingSummariesData) recorder.summaries.get(0);
        assertEquals(11, first.getId());
        assertEquals("Holdem 1", first.getName());
        assertEquals(50, first.getBlind());
        assertEquals(6, first.getMaxPlayers());
        assertEquals(12, ((RingSummariesData) recorder.summaries.get(1)).getId());
    }

    @Test
    public void memberProfileFeedsProfileThenItsPreferences() {
        receive("{\"Response\":\"MemberProfile\",\"MemberProfile\":{\"Id\":7,\"Username\":\"bob\","
                + "\"Status\":2,\"IsVerified\":true,\"ChatBan\":true,\"BugReportingStatus\":3,"
                + "\"Preferences\":{\"AutoMuck\":true,\"JumpToTable\":false},\"ProfileForm\":[{\"Name\":\"Country\"}]}}");

        MemberProfileMessageData profile = recorder.profile;
        assertEquals(7, profile.getId());
        assertEquals("bob", profile.getUsername());
        assertEquals(2, profile.getStatus());
        assertTrue(profile.isVerified());
        assertTrue(profile.isChatBan());
        assertTrue(profile.isReportingBlocked());
        assertEquals(1, profile.getProfileFormElements().size());
        // assertSame shows that the preferences hook gets the very object the profile holds, not a
        // second decode of it.
        assertSame(profile.getPreferencesMessageData(), recorder.preferences);
        assertTrue(recorder.preferences.isAutoMuck());
        assertFalse(recorder.preferences.isJumpToTable());
    }

    @Test
    public void gatewaysInfoDeliversOnlyThePartsItCarries() {
        // Only DepositResponse is present inside GatewaysInfo.
        receive("{\"Response\":\"GatewaysInfo\",\"GatewaysInfo\":{\"DepositResponse\":{\"DepositGateways\":[{\"name\":\"card\"}]}}}");

        assertEquals(1, recorder.depositGateways.size());
        // Null means no withdraw list reached the hook for the part the frame lacks.
        assertNull(recorder.withdrawGateways);
    }

    @Test
    public void aCallbackRemovingItselfDuringADispatchLeavesTheNextOneCalled() {
        List<RecorderCallback> called = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Two separate anonymous instances, each equal only to itself, so removing one cannot
            // remove the other.
            recorder.addCallback(new RecorderCallback() {
            });
        }
        // Each callback removes itself while dispatch walks the list. With an index-based walk
        // over the live list, removing the first would shift the second into its slot and skip it.
        recorder.dispatchNow(callback -> {
            recorder.removeCallback(callback);
            called.add(callback);
        });
        // The test expects both callbacks to run, despite each removing itself.
        assertEquals(2, called.size());
    }

    /**
     * Empty callback type, so Recorder can be a DefaultController with a callback type of its own.
     */
    interface RecorderCallback extends Callback {
    }

    static class Recorder extends DefaultController<RecorderCallback> {
        /**
         * -1 marks that handleConnectResponse has not been called.
         */
        int connectedPlayerId = -1;
        boolean loggedOut;
        HandStartData handStart;
        ErrorData error;
        List<Object> summaries;
        MemberProfileMessageData profile;
        MemberProfilePreferencesMessageData preferences;
        List<PaymentGatewayData> depositGateways;
        List<PaymentGatewayData> withdrawGateways;

        void dispatchNow(CallbackFunction<RecorderCallback> function) {
            // The test asserts right after this call returns, so it relies on dispatchData calling
            // the callbacks before returning when passed false.
            dispatchData(function, false);
        }

        @Override
        protected void handleConnectResponse(int idPlayer) {
            connectedPlayerId = idPlayer;
        }

        @Override
        protected void handleLocalLogout() {
            loggedOut = true;
        }

        @Override
        protected void handleHandStart(HandStartData data) {
            handStart = data;
        }

        @Override
        protected void handleError(ErrorData errorData) {
            error = errorData;
        }

        @Override
        protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> data) {
            // Copies the list, so what the test reads stays as delivered even if the handler's
            // list changes later.
            summaries = new ArrayList<>(data);
        }

        @Override
        protected void handleMemberProfile(MemberProfileMessageData data) {
            profile = data;
        }

        @Override
        protected void handleMemberPreferences(MemberProfilePreferencesMessageData data) {
            preferences = data;
        }

        @Override
        protected void handleDepositGateways(List<PaymentGatewayData> list) {
            depositGateways = list;
        }

        @Override
        protected void handleWithdrawGateways(List<PaymentGatewayData> list) {
            withdrawGateways = list;
        }
    }
}

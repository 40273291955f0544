/*
 * Plays back a recorded hand by feeding its stored events to the MessageHandler one at a time as
 * ordinary server messages. handleMessage stores the replay data when a HAND_REPLAY_DATA response
 * arrives. handleRequest turns play/pause, stop, skip-next and leave requests into changes of the
 * playing state. It answers each with a HAND_REPLAY_PLAY_PAUSE response that carries that state
 * and the table id. While playing, a Runnable on a Handler sends one step and reposts itself 750
 * ms later until the events run out.
 */
package com.melsaro.mobilepoker.core;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalHandReplayPlayPauseData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalHandReplaySkipNextRequestData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalHandReplayStopData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.server.MessageHandler;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.response.HandReplayIsPlayingResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandReplayResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.ServerMessageResponseType;
import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.util.PokerLog;

import java.util.ArrayList;
import java.util.List;

public class HandReplayManager {

    private static final String TAG = HandReplayManager.class.getSimpleName();

    /**
     * Replaced whenever new replay data arrives; while it is null, every step sends nothing and
     * reports no progress.
     */
    private HandReplayData handReplayData;
    private final Handler handler;

    /**
     * Each run sends one step. If a step was sent, it schedules itself again 750 ms later;
     * otherwise it marks playback finished, so the next play/pause posts it afresh.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (sendNextEvent()) {
                handler.postDelayed(this, 750);
            } else {
                isPlaying = false;
            }
        }
    };
    private final MessageHandler messageHandler;
    private boolean isPlaying = false;

    // Message types that are sent straight on, without waiting for the next replay step
    private final List<Integer> ignoreMessages;

    {
        ignoreMessages = new ArrayList<>();
        ignoreMessages.add(ServerMessageResponseType.SEND_CARD_HIDDEN);
        ignoreMessages.add(ServerMessageResponseType.PLAYER_BUY_CHIPS);
        ignoreMessages.add(ServerMessageResponseType.ASK_PLAYER_REBUY);
        ignoreMessages.add(ServerMessageResponseType.PLAYER_TAKE_SEAT);
        ignoreMessages.add(ServerMessageResponseType.PLAYER_STATUS);
        ignoreMessages.add(ServerMessageResponseType.INFO_TABLE);
        ignoreMessages.add(ServerMessageResponseType.INFO_CURRENCY);
        ignoreMessages.add(ServerMessageResponseType.INFO_PLAYER);
        ignoreMessages.add(ServerMessageResponseType.HAND_START);
        ignoreMessages.add(ServerMessageResponseType.END_OF_HAND);
        ignoreMessages.add(ServerMessageResponseType.DEALER);
        ignoreMessages.add(ServerMessageResponseType.HAND_START_WITH_PLAYERS);
        ignoreMessages.add(ServerMessageResponseType.HAND_START_WITH_BALANCES);
        ignoreMessages.add(ServerMessageResponseType.BID_BIG_BLIND);
        ignoreMessages.add(ServerMessageResponseType.BID_SMALL_BLIND);
        ignoreMessages.add(ServerMessageResponseType.PLAYER_TURN_CHANGE);
    }

    public HandReplayManager(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
        // new Handler() binds to the Looper of the constructing thread, so the manager must be
        // created on a thread with a Looper, and every step runs on that thread.
        handler = new Handler();
    }

    public void handleMessage(ResponseType responseType, BaseObject mappedObject) {
        // A response that mapped to nothing is logged and dropped, so stored replay data is never
        // overwritten with null.
        if (mappedObject == null) {
            PokerLog.d(TAG, "Data was null for response: " + responseType.getValue());
            return;
        }

        switch (responseType) {
            // Only replay data is stored; other response types are ignored here.
            case HAND_REPLAY_DATA:
                HandReplayResponse handReplayResponse = (HandReplayResponse) mappedObject;
                handReplayData = handReplayResponse.getData();
                break;
        }
    }

    public void handleRequest(LocalMessageRequest localMessageRequest) {
        switch (localMessageRequest.getLocalRequestType()) {
            case LOCAL_HAND_REPLAY_PLAY_PAUSE_MESSAGE:
                // The state changes before the reply is built, so the response carries the new
                // isPlaying value.
                onPlayPause();
                LocalHandReplayPlayPauseData handReplayPlayPause = (LocalHandReplayPlayPauseData) localMessageRequest.getData();
                messageHandler.handleMessage(new HandReplayIsPlayingResponse(isPlaying, handReplayPlayPause.getTableId()), ResponseType.HAND_REPLAY_PLAY_PAUSE);
                break;
            case LOCAL_HAND_REPLAY_STOP_MESSAGE:
                onStop();
                LocalHandReplayStopData handReplayStop = (LocalHandReplayStopData) localMessageRequest.getData();
                messageHandler.handleMessage(new HandReplayIsPlayingResponse(isPlaying, handReplayStop.getTableId()), ResponseType.HAND_REPLAY_PLAY_PAUSE);
                break;
            case LOCAL_HAND_REPLAY_SKIP_NEXT_MESSAGE:
                // Skipping pauses playback and sends one step by hand, so this reply always
                // reports not playing.
                onNext();
                LocalHandReplaySkipNextRequestData handReplaySkippedNext = (LocalHandReplaySkipNextRequestData) localMessageRequest.getData();
                messageHandler.handleMessage(new HandReplayIsPlayingResponse(isPlaying, handReplaySkippedNext.getTableId()), ResponseType.HAND_REPLAY_PLAY_PAUSE);
                break;
            case LOCAL_LEAVE_HAND_REPLAY_TABLE:
                // Leaving stops playback and reports not playing to the table.
                onStop();
                LocalLeaveTableData localLeaveTableData = (LocalLeaveTableData) localMessageRequest.getData();
                messageHandler.handleMessage(new HandReplayIsPlayingResponse(false, localLeaveTableData.getTableId()), ResponseType.HAND_REPLAY_PLAY_PAUSE);
                break;
        }
    }

    private void onNext() {
        isPlaying = false;
        handler.removeCallbacks(runnable);
        sendNextEvent();
    }

    private void onPlayPause() {
        // From paused, the runnable is posted so the first step is sent at once; from playing, any
        // pending step is dropped.
        isPlaying = !isPlaying;
        if (isPlaying) {
            handler.post(runnable);
        } else {
            handler.removeCallbacks(runnable);
        }
    }

    private void onStop() {
        isPlaying = false;
        // Only the pending step is cancelled; handReplayData is not reset here.
        handler.removeCallbacks(runnable);

    }

    private boolean sendNextEvent() {
        if (handReplayData == null) {
            return false;
        }

        ServerMessageData serverMessageData = handReplayData.getNextEvent();
        if (serverMessageData == null) {
            return false;
        }

        // Each event is wrapped by createHandReplayServerMessageData before sending, and the
        // wrapped copy's message type decides whether it is sent through.
        ServerMessageData fakeServerMessageData = ServerMessageData.createHandReplayServerMessageData(serverMessageData);
        boolean ignoreMessage = ignoreMessages.contains(fakeServerMessageData.getMsgType());
        sendServerMessage(fakeServerMessageData);

        // Listed types chain into the next event through recursion. Example: with events
        // HAND_START, DEALER, then one whose type is not listed, a single call sends HAND_START
        // and recurses to send DEALER. It then sends the third event and returns true, so all
        // three reach the handler in one step. If only listed events remain, the chain ends on
        // null and returns false, which stops playback.
        return ignoreMessage ? sendNextEvent() : true;
    }

    private void sendServerMessage(ServerMessageData serverMessageData) {
        // The single event is wrapped in a one-element ServerMessageResponse, so the handler
        // treats it like any message from the server.
        ServerMessageResponse serverMessageResponse = new ServerMessageResponse();
        List<ServerMessageData> serverMessageDatas = new ArrayList<>();
        serverMessageDatas.add(serverMessageData);
        serverMessageResponse.setData(serverMessageDatas);
        messageHandler.handleMessage(serverMessageResponse, ResponseType.SERVER_MESSAGE);
    }
}

/*
 * Creates the session's shared state: a fresh PokerData and PokerConnection, plus a
 * PokerDataController that works on them with table, lobby and global preference storages and the
 * given message sender. The getters hand these same three objects to the rest of the service, and
 * close wipes the data and marks the connection logged out.
 */
package com.melsaro.mobilepoker.core;

import android.content.Context;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.websocket.MessageSender;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerConnectionImpl;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.core.data.PokerDataImpl;
import com.melsaro.mobilepoker.core.data.WritablePokerData;
import com.melsaro.mobilepoker.core.maincontrolers.PokerDataController;
import com.melsaro.mobilepoker.storage.GlobalPokerPreferenceStorage;
import com.melsaro.mobilepoker.storage.LobbySettingsPreferenceStorage;
import com.melsaro.mobilepoker.storage.TableSettingsPreferenceStorage;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;

public class ServiceDataController implements AutoCloseable {

    /**
     * Held as WritablePokerData here but returned as PokerData, so callers of getPokerData get the
     * narrower type.
     */
    private final WritablePokerData pokerData;
    private final PokerConnection pokerConnection;
    private final PokerDataController pokerDataController;


    public ServiceDataController(final Context context, final MessageSender<MessageRequest> messageSender) {
        pokerData = new PokerDataImpl();
        pokerConnection = new PokerConnectionImpl();

        final TableSettingsPreferenceStorage tableSettingsPreferenceStorage = new TableSettingsPreferenceStorage(context);
        final LobbySettingsPreferenceStorage lobbySettingsPreferenceStorage = new LobbySettingsPreferenceStorage(context);
        final GlobalPokerPreferenceStorage globalPokerPreferenceStorage = new GlobalPokerPreferenceStorage(context);

        final CustomizedSettingsData customizedSettingsData = CustomizedSettingsData.fetchData(context);
        // Loaded from the context and stored in pokerData before PokerDataController is built, so
        // it is already present when that controller receives pokerData.
        pokerData.setCustomizedSettingsData(customizedSettingsData);

        pokerDataController = new PokerDataController(tableSettingsPreferenceStorage,
                lobbySettingsPreferenceStorage, globalPokerPreferenceStorage,
                pokerData, messageSender, pokerConnection);

    }

    public PokerData getPokerData() {
        return pokerData;
    }

    public PokerDataController getPokerDataController() {
        return pokerDataController;
    }

    public PokerConnection getPokerConnection() {
        return pokerConnection;
    }

    @Override
    public void close() {
        // Only the data and the login flag are reset; pokerDataController and the three objects
        // themselves stay as they are.
        pokerData.dropData();
        pokerConnection.setLoginStatus(false);
    }
}

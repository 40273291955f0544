/*
 * Fetches server settings from Firebase Remote Config and forwards them to a MessageHandler as
 * typed responses. Construction starts the fetch. Once fetch and activation succeed, the two JSON
 * parameters are parsed into the cache fields, and each part that is present is dispatched under
 * its ResponseType. A built-in server config replaces a main config that parses to null.
 */
package com.melsaro.mobilepoker.communication.remoteconfig;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.communication.server.MessageHandler;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.RemoteConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.response.RemoteConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.VersionLogsData;
import com.melsaro.mobilepoker.util.JsonUtil;

public class RemoteConfig implements AutoCloseable {

    private static final String REMOTE_CONFIG_PARAM_NAME = "remoteConfig_release";
    private static final String VERSION_LOGS_PARAM_NAME = "versionUpdateLogs";
    /**
     * Minimum fetch interval: values fetched less than 60 seconds earlier are reused instead of
     * being requested again.
     */
    private static final long MINIMUM_FETCH_INTERVAL_SECONDS = 60;

    private final MessageHandler messageHandler;
    private final FirebaseRemoteConfig remoteConfig;

    private RemoteConfigResponse remoteConfigResponseCache;
    private VersionLogsData remoteVersionLogsResponseCache;

    public RemoteConfig(MessageHandler messageHandler) {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.messageHandler = messageHandler;

        // Results arrive asynchronously in completion callbacks, so the handler may receive data
        // well after this constructor returns.
        fetchFromRemote();
    }

    /**
     * Each stage runs only if the previous one succeeded; a failure leaves the caches and the
     * handler untouched, and nothing here retries.
     */
    public void fetchFromRemote() {
        remoteConfig.fetch(MINIMUM_FETCH_INTERVAL_SECONDS).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                remoteConfig.activate().addOnCompleteListener(activateTask -> {
                    if (activateTask.isSuccessful()) {
                        updateRemoteConfigData();
                    }
                });
            }
        });
    }

    private void dispatchCacheToMessageHandler() {
        // Sent without a null check, relying on the fallback built when parsing gave null; the
        // remaining parts are optional and skipped when null.
        messageHandler.handleMessage(remoteConfigResponseCache.getData().getServerConfig(), ResponseType.SERVER_CONFIG);
        if (remoteConfigResponseCache.getData().getSkinColors() != null) {
            messageHandler.handleMessage(remoteConfigResponseCache.getData().getSkinColors(), ResponseType.SKIN_COLORS);
        }
        if (remoteConfigResponseCache.getData().getAppUpdate() != null) {
            messageHandler.handleMessage(remoteConfigResponseCache.getData().getAppUpdate(), ResponseType.APP_UPDATE);
        }
        if (remoteVersionLogsResponseCache != null) {
            messageHandler.handleMessage(remoteVersionLogsResponseCache, ResponseType.VERSION_LOGS);
        }
    }

    private void updateRemoteConfigData() {
        String remoteConfigJson = remoteConfig.getString(REMOTE_CONFIG_PARAM_NAME);
        // The JSON's Response field must name the RemoteConfig subtype for the read as
        // MessageResponse to produce this class.
        RemoteConfigResponse remoteConfigResponse = (RemoteConfigResponse) JsonUtil.fromJson(remoteConfigJson, MessageResponse.class);

        String versionLogsJson = remoteConfig.getString(VERSION_LOGS_PARAM_NAME);
        // An empty parameter skips parsing and leaves the cache null, which suppresses the
        // VERSION_LOGS message.
        VersionLogsData versionLogsResponse = !TextUtils.isEmpty(versionLogsJson) ?
                (VersionLogsData) JsonUtil.fromJson(versionLogsJson, MessageResponse.class) : null;

        remoteConfigResponseCache = remoteConfigResponse;

        // The fallback overwrites the null just assigned, so dispatch finds a cache object either
        // way.
        if (remoteConfigResponse == null) {
            updateRemoteConfigCacheFromBuildData();
        }

        remoteVersionLogsResponseCache = versionLogsResponse;

        dispatchCacheToMessageHandler();
    }

    /**
     * Builds the nested chain down to ServerConfigData with a fixed server address and skin name;
     * skin colors and app update stay null, so no SKIN_COLORS or APP_UPDATE message follows from
     * it.
     */
    private void updateRemoteConfigCacheFromBuildData() {
        remoteConfigResponseCache = new RemoteConfigResponse();

        RemoteConfigData remoteConfigData = new RemoteConfigData();
        ServerConfigResponse serverConfigResponse = new ServerConfigResponse();

        ServerConfigData serverConfigData = new ServerConfigData();
        serverConfigData.setServerHttp("https://game.example/");
        serverConfigData.setSkinName("WinPokerLive");

        serverConfigResponse.setData(serverConfigData);
        remoteConfigData.setServerConfig(serverConfigResponse);
        remoteConfigResponseCache.setData(remoteConfigData);
    }

    @Override
    public void close() {
        remoteConfigResponseCache = null;
        remoteVersionLogsResponseCache = null;
    }
}

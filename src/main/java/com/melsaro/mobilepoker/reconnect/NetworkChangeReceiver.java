/*
 * Relays connectivity-change broadcasts to a listener, but only when AndroidUtil reports the
 * network as available, so losing the connection produces no callback. A caller builds the
 * receiver with its listener and then passes it to registerReceiver, which subscribes it to the
 * connectivity-change action on the given context.
 */
package com.melsaro.mobilepoker.reconnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.melsaro.mobilepoker.util.AndroidUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public static final String TAG = "NetworkChangeReceiver";

    /**
     * Set once in the constructor and called on every broadcast that finds the network available.
     */
    private final ConnectionChanged connectionChangedListener;

    public NetworkChangeReceiver(final ConnectionChanged connectionChanged) {

        this.connectionChangedListener = connectionChanged;
    }

    public static void registerReceiver(final Context context, final NetworkChangeReceiver receiver) {

        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver stays registered on this context until it is unregistered.
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        // The intent is not inspected, and the status is queried again on each broadcast, so every
        // change broadcast that arrives while online fires the callback again.
        final boolean isOnline = AndroidUtil.isNetworkAvailable(context);
        if (isOnline) {
            this.connectionChangedListener.onConnectionAvailable();
        }
    }

    public interface ConnectionChanged {

        void onConnectionAvailable();
    }

}

/*
 * One shared monitor keeps a listener list. On the first register call that has a context, it adds
 * a single connectivity receiver, which works out the state with getState and hands it to every
 * listener. The class offers no way to remove a listener or the receiver.
 */
package com.kwad.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells listeners the network state (none, Wi-Fi, mobile) each time connectivity changes. */
public final class NetworkMonitor {

    public enum NetworkState {
        NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE
    }

    public interface NetworkListener {
        void onNetworkStateChanged(NetworkState networkState);
    }

    /** The name some callers use for {@link NetworkListener}. */
    public interface NetworkStateListener extends NetworkListener {
    }

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    /**
     * Copy-on-write, so onReceive iterates a snapshot while register may be adding listeners.
     */
    private final List<NetworkListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Read and set only inside the synchronized register, so the receiver is registered at most
     * once.
     */
    private boolean receiverRegistered;

    private NetworkMonitor() {
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Context context, NetworkListener listener) {
        // A listener already in the list is not added twice. A null listener is skipped, but the
        // call can still set up the receiver.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (!receiverRegistered && context != null) {
            receiverRegistered = true;
            context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    NetworkState state = getState(c);
                    for (NetworkListener l : listeners) {
                        l.onNetworkStateChanged(state);
                    }
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @SuppressWarnings("deprecation")
    public static NetworkState getState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No connectivity service, no active network, or a network that is not connected all give
        // NETWORK_NONE.
        if (info == null || !info.isConnected()) {
            return NetworkState.NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, ethernet for example, counts as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkState.NETWORK_WIFI : NetworkState.NETWORK_MOBILE;
    }
}

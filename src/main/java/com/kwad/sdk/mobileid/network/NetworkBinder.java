/*
 * Requests a cellular network that has internet capability and binds the whole process to it, so
 * later connections go over mobile data; unbind releases the request and returns the process to
 * the default network. bind creates the network callback once and registers it through
 * requestNetwork. The callback's onAvailable binds the process and reports the first bind, while
 * onLost and onUnavailable undo it through unbind. Both bind and unbind lock on the instance and
 * share the callback, the manager and the bound flag.
 */
package com.kwad.sdk.mobileid.network;

import com.u.boh.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;

public final class NetworkBinder {
    /**
     * Volatile because the network callback reads and writes it on its own thread, as well as
     * under the lock in bind and unbind.
     */
    private volatile boolean bound = false;

    /**
     * Non-null from the bind that creates it until the next unbind; unbind treats null as nothing
     * to release.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    private ConnectivityManager connectivityManager;

    private static ConnectivityManager obtainConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 128));
    }

    @SuppressLint("MissingPermission")
    public final void bind(Context context, BindCallback cb) {
        synchronized (this) {
            connectivityManager = obtainConnectivityManager(context);
            // Runs only on API 24 and above; on older devices bind does nothing and the callback
            // never fires.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    NetworkRequest request = new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            // 允许有上网能力的网络
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .build();
                    // Reuses the existing callback, so repeated bind calls do not create a second
                    // one while the first is still registered.
                    if (networkCallback == null) {
                        networkCallback = new ConnectivityManager.NetworkCallback() {
                            @Override
                            public final void onAvailable(Network network) {
                                connectivityManager.bindProcessToNetwork(network);
                                // cb fires only on the first onAvailable after a bind; later
                                // availability events rebind the process silently because bound is
                                // already true.
                                if (cb != null && !bound) {
                                    cb.onBound();
                                }
                                bound = true;
                            }

                            @Override
                            public final void onLost(Network network) {
                                connectivityManager.bindProcessToNetwork(null);
                                Logger2.d(StringDecoder.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 232));
                                unbind();
                            }

                            @Override
                            public final void onUnavailable() {
                                connectivityManager.bindProcessToNetwork(null);
                                Logger2.d(StringDecoder.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 180));
                                unbind();
                            }
                        };
                    }
                    // Calling bind while already bound acts as a toggle: it releases the current
                    // binding instead of requesting again.
                    if (bound) {
                        Logger2.d(StringDecoder.decode(new byte[]{}, 218), StringDecoder.decode(new byte[]{}, 129));
                        unbind();
                    } else {
                        connectivityManager.requestNetwork(request, networkCallback);
                    }
                } catch (Exception exception) {
                    // Any failure in building or registering the request is reported rather than
                    // thrown, and bound stays unchanged.
                    ServiceProvider.reportSdkCaughtException(exception);
                }
            }
        }
    }

    public final void unbind() {
        synchronized (this) {
            if (networkCallback == null) {
                return;
            }
            try {
                // Unregisters only when a manager was obtained; an exception here is reported and
                // the cleanup below still runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (connectivityManager != null) {
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                    }
                }
            } catch (Exception exception) {
                ServiceProvider.reportSdkCaughtException(exception);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.bindProcessToNetwork(null);
            }
            // Clearing the callback makes the next bind build a fresh one and makes further unbind
            // calls return early.
            networkCallback = null;
            bound = false;
        }
    }

    public interface BindCallback {
        void onBound();
    }
}

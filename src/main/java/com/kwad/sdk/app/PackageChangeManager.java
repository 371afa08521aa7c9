/*
 * A process-wide singleton passes the system's package added and removed broadcasts on to
 * registered PackageListener objects. addListener registers the one receiver with the application
 * context the first time it sees that context. dispatch takes the package name from the intent's
 * package: URI and calls each listener with it.
 */
package com.kwad.sdk.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners which app was installed or removed. It listens to the system's package broadcasts from the
 * first listener on (with the SDK's application context).
 */
public final class PackageChangeManager {
    private static final PackageChangeManager INSTANCE = new PackageChangeManager();
    /**
     * Copy-on-write, so a listener may add or remove listeners while dispatch iterates; the loop
     * sees the list as it was when the loop began.
     */
    private final List<PackageListener> listeners = new CopyOnWriteArrayList<>();
    private Context registeredContext;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dispatch(intent);
        }
    };

    public static PackageChangeManager getInstance() {
        return INSTANCE;
    }

    public void addListener(PackageListener listener) {
        listeners.add(listener);
        Context context = ServiceProvider.getAppContext();
        // Registers only when the application context differs from the one held, so repeated adds
        // register nothing more. If no context is available yet, the listener is still stored and
        // the receiver is registered on a later add. removeListener leaves the receiver
        // registered.
        if (context != null && registeredContext != context.getApplicationContext()) {
            registeredContext = context.getApplicationContext();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry the package as a package: URI; without this data scheme the
            // filter would match none of them.
            filter.addDataScheme("package");
            registeredContext.registerReceiver(receiver, filter);
        }
    }

    public void removeListener(PackageListener listener) {
        listeners.remove(listener);
    }

    void dispatch(Intent intent) {
        Uri data = intent.getData();
        // For the data package:com.example.app, the scheme-specific part is com.example.app.
        String packageName = data == null ? null : data.getSchemeSpecificPart();
        if (packageName == null) {
            return;
        }
        // Any action other than ADDED, which here means REMOVED, goes to onPackageRemoved. An app
        // update sends REMOVED and then ADDED, so listeners see both.
        boolean added = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
        for (PackageListener listener : listeners) {
            if (added) {
                listener.onPackageAdded(packageName);
            } else {
                listener.onPackageRemoved(packageName);
            }
        }
    }
}

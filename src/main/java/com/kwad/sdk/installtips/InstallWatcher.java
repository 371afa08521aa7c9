package com.kwad.sdk.installtips;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the ads' APK downloads for the install tips: the SDK's DownloadManager tells it when one starts and
 * finishes, and it tells its listeners; the pending template is the last ad whose APK is downloaded and not
 * installed (InstallTipsManager's list).
 */
public final class InstallWatcher {
    private static final InstallWatcher INSTANCE = new InstallWatcher();
    private final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    private InstallWatcher() {
    }

    public static InstallWatcher getInstance() {
        return INSTANCE;
    }

    public void addListener(StateListener listener) {
        listeners.add(listener);
    }

    public void onDownloadStart() {
        for (StateListener listener : listeners) {
            listener.onDownloadStart();
        }
    }

    public void onDownloadFinish() {
        for (StateListener listener : listeners) {
            listener.onDownloadFinish();
        }
    }

    public AdTemplate getPendingTemplate() {
        return InstallTipsManager.getInstance().getReadyTemplate();
    }

    public interface StateListener {
        void onDownloadStart();

        void onDownloadFinish();
    }
}

package com.kwad.components.core.load;

import androidx.annotation.Nullable;

import com.kwad.sdk.internal.api.SceneImpl;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of a scene's (ad position's) ad list: the pages that play its ads register here, held weakly. */
public final class AdPlayManager {
    /** Hears a scene's ad list: updated, the request's result, errors. */
    public interface AdPlayListener {
        void onAdListUpdated(@Nullable List<AdInfo2> list);

        void onError(int code, String message);

        void onRequestResult(int adNumber);
    }

    private static final Map<Long, List<WeakReference<AdPlayListener>>> LISTENERS = new ConcurrentHashMap<>();

    private AdPlayManager() {
    }

    public static void register(SceneImpl scene, AdPlayListener listener) {
        if (scene == null || listener == null) {
            return;
        }
        List<WeakReference<AdPlayListener>> listeners = LISTENERS.get(scene.getPosId());
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            LISTENERS.put(scene.getPosId(), listeners);
        }
        for (WeakReference<AdPlayListener> reference : listeners) {
            if (reference.get() == null || reference.get() == listener) {
                listeners.remove(reference);
            }
        }
        listeners.add(new WeakReference<>(listener));
    }
}

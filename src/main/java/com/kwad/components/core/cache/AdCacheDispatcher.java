/*
 * Chooses and starts a load strategy for each ad request. getInstance lazily builds one shared
 * dispatcher whose strategy table maps index 0 to NetworkStrategy, 1 to DefaultStrategy and 2 to
 * CacheLoadStrategy. loadAd moves to the dispatch executor and reads the position's CacheConfig,
 * which decides the strategy index. It then fires onLoadStart, sets a load source on the request
 * from the strategy's name, reports the scene and only then hands the request to the chosen
 * strategy.
 */
package com.kwad.components.core.cache;

import app.util.codec.StringDecryptKt;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.RequestCallback;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.commercial.action.SceneCommercialReporter;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

public class AdCacheDispatcher {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed dispatcher.
     */
    private static volatile AdCacheDispatcher instance;

    /**
     * Keys are the cacheStrategy values stored in CacheConfig; the table is filled once in the
     * constructor and only read afterwards.
     */
    @NonNull
    private final SparseArray<LoadStrategy> strategies = new SparseArray<>();

    private AdCacheDispatcher() {
        strategies.append(0, new NetworkStrategy());
        strategies.append(1, new DefaultStrategy());
        strategies.append(2, new CacheLoadStrategy());
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from each creating a dispatcher.
     */
    public static AdCacheDispatcher getInstance() {
        if (instance == null) {
            synchronized (AdCacheDispatcher.class) {
                if (instance == null) {
                    instance = new AdCacheDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Starts true so the first call probes; once a probe throws ClassNotFoundException it stays
     * false, and later calls return false at once without probing again.
     */
    private static boolean optionalClassPresent = true;

    /**
     * Returns false when the component check reports it blocked, without updating the flag;
     * otherwise it loads a class by name, and success keeps the flag true.
     */
    private static boolean checkOptionalClass() {
        if (!optionalClassPresent) {
            return false;
        }
        try {
            if (com.kwad.sdk.components.ComponentsHelper.isBlocked(StringDecoder.decode(new byte[]{}, 47))) {
                return false;
            }
            Class.forName(StringDecryptKt.decryptString(new byte[]{}, 149));
            optionalClassPresent = true;
        } catch (ClassNotFoundException ignored) {
            optionalClassPresent = false;
        }
        return optionalClassPresent;
    }

    /**
     * Static entry point used from loadAd's anonymous task; the result comes from
     * checkOptionalClass alone.
     */
    public static boolean hasOptionalClass(AdCacheDispatcher adCacheDispatcher) {
        return checkOptionalClass();
    }

    /**
     * Returns at once; the config lookup, which is marked for worker threads, and all later steps
     * run on the dispatch executor.
     */
    public final void loadAd(AdRequestModel adRequestModel) {
        GlobalThreadPools.getDispatchExecutor().submit(new BackgroundTask() {
            @Override
            public final void doTask() {
                CacheConfig cacheConfig = CacheConfig.getByPosId(adRequestModel.getPosId());
                // The config log is posted to the UI thread; strategy selection below goes on
                // without waiting for it.
                HandlerUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        DebugLogger.logEntryWeight(cacheConfig);
                    }
                });
                LoadStrategy loadStrategy;
                // The per-position strategy is used only when the probe fails and the config is
                // either the shared default or enabled. Example: an enabled config with
                // cacheStrategy 2 gives CacheLoadStrategy; a stored but disabled config gives
                // index 0.
                if (!hasOptionalClass(AdCacheDispatcher.this)
                    && (cacheConfig.isDefault() || cacheConfig.isEnable())) {
                    loadStrategy = (LoadStrategy) getStrategies(AdCacheDispatcher.this).get(cacheConfig.getCacheStrategy());
                } else {
                    loadStrategy = (LoadStrategy) getStrategies(AdCacheDispatcher.this).get(0);
                }
                // An index with no table entry, e.g. cacheStrategy 5, makes SparseArray.get return
                // null, so DefaultStrategy at index 1 is used; loadStrategy is non-null from here
                // on.
                if (loadStrategy == null) {
                    loadStrategy = (LoadStrategy) getStrategies(AdCacheDispatcher.this).get(1);
                }

                // The callback is optional; when present, onLoadStart fires before any loading
                // begins.
                RequestCallback callback = adRequestModel.getRequestCallback();
                if (callback != null) {
                    loadStrategy.getName();
                    callback.onLoadStart();
                }
                // The load source has to be on the request before the strategy starts, so it
                // travels with the request into the load.
                dispatchRequest(AdCacheDispatcher.this, adRequestModel, loadStrategy);
                AdRequestModel model = adRequestModel;
                SceneCommercialReporter.reportSceneWithTag(model.requestParams.adScene, model.getReportTag());
                loadStrategy.loadAd(adRequestModel);

            }
        });
    }

    /**
     * Sets the request's load source from the strategy's name by delegating to applyAdScene.
     */
    public static void dispatchRequest(AdCacheDispatcher adCacheDispatcher, AdRequestModel adRequestModel,
        LoadStrategy loadStrategy) {
        applyAdScene(adRequestModel, loadStrategy);
    }

    /**
     * Static accessor that gives the anonymous task in loadAd the strategy table.
     */
    public static SparseArray getStrategies(AdCacheDispatcher adCacheDispatcher) {
        return adCacheDispatcher.strategies;
    }

    /**
     * A string switch on the strategy name: the hash is compared first and equals then confirms,
     * because different strings can share a hash. Each of the two known names gets its own load
     * source; any other name gets index -1 and a fallback source.
     */
    private static void applyAdScene(AdRequestModel adRequestModel, LoadStrategy loadStrategy) {
        int nameIndex;
        String name = loadStrategy.getName();
        int hashCode = name.hashCode();
        if (hashCode != -1324266411) {
            if (hashCode == 1058438662 && name.equals(StringDecoder.decode(new byte[]{}, 115))) {
                nameIndex = 0;
            } else {
                nameIndex = -1;
            }
        } else {
            if (name.equals(StringDecryptKt.decryptString(new byte[]{}, 18))) {
                nameIndex = 1;
            } else {
                nameIndex = -1;
            }
        }
        String loadSource;
        if (nameIndex != 0) {
            if (nameIndex != 1) {
                loadSource = StringDecoder.decode(new byte[]{}, 91);
            } else {
                loadSource = StringDecryptKt.decryptString(new byte[]{}, 193);
            }
        } else {
            loadSource = StringDecoder.decode(new byte[]{}, 164);
        }
        adRequestModel.setLoadSource(loadSource);
    }
}

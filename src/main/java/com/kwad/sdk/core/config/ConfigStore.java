/*
 * Keeps a static registry of ConfigItem sets keyed by each item's key, and drives every registered
 * item through three paths: loadFromJson hands a JSON object to the items whose key it contains,
 * saveAll has every item write itself into one SharedPreferences editor, and loadAll or loadItem
 * have items read back from the same preferences. The registry and the lazily fetched preferences
 * are shared static state. An item only takes part in these bulk paths after register has run for
 * it.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.SpUtils;
import com.u.boh.StringDecoder;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * 配置存储管理器
 * 负责注册、保存、加载所有 ConfigItem，以及从 JSON 数据加载配置
 */
public final class ConfigStore {

    /**
     * 按 key 注册的配置项集合
     */
    public static final Map<String, Set<ConfigItem>> itemRegistry = new ConcurrentHashMap<>();

    /**
     * Cached after the first non-null lookup.
     */
    private static SharedPreferences preferences = null;

    private static SharedPreferences getPreferences() {
        if (preferences == null) {
            // A null result is not cached, so the next call retries; every caller therefore checks
            // for null before use.
            preferences = SpUtils.getSharedPreferences(StringDecoder.decryptString(new byte[]{}, 8));
        }
        return preferences;
    }

    /**
     * 按配置项的 key 注册配置项，用于自动解析 JSON 数据以及保存/加载
     *
     * @param item 需要注册的配置项
     * @param <T>  配置项的数据类型
     */
    public static <T> void register(@NonNull ConfigItem<T> item) {
        String key = item.getKey();
        // Items with a null or empty key are dropped, so they never join JSON loading, saving or
        // loading.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Several items may share one key. A copy-on-write set lets the loops below iterate over a
        // stable snapshot while other threads register. Adding an item that is already present (by
        // equals) leaves one entry.
        Set<ConfigItem> set = getItems(key);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            itemRegistry.put(key, set);
        }
        set.add(item);
    }

    /**
     * 批量保存所有已注册的 ConfigItem 到 SharedPreferences
     */
    @WorkerThread
    public static synchronized void saveAll(Context context) {
        // Any failure while building or committing is reported rather than thrown, so the caller
        // keeps running.
        try {
            SharedPreferences sdkPreferences = getPreferences();
            if (sdkPreferences != null) {
                SharedPreferences.Editor editor = sdkPreferences.edit();
                writeToEditor(editor);
                // commit writes synchronously, which is why this runs on a worker thread. Being
                // synchronized with loadAll keeps a save and a load from interleaving.
                editor.commit();
            }
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * 批量从 SharedPreferences 加载所有已注册的 ConfigItem
     */
    @WorkerThread
    public static synchronized void loadAll(Context context) {
        SharedPreferences sdkPreferences = getPreferences();
        if (sdkPreferences != null) {
            readFromPreferences(sdkPreferences);
        }
    }

    /**
     * 获取指定 key 对应的已注册配置项集合
     *
     * @param key 配置项的 key
     * @return 配置项集合，如果不存在则返回 null
     */
    @Nullable
    private static Set<ConfigItem> getItems(String key) {
        if (!TextUtils.isEmpty(key)) {
            return itemRegistry.get(key);
        }
        return null;
    }

    /**
     * 从 JSON 数据中加载包含对应 key 的配置项
     *
     * @param jsonObject 完整的 JSON 数据
     */
    public static void loadFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Items under a key absent from the JSON keep their current values. For example, with keys
        // "a" and "b" registered and JSON {"a":1}, only items under "a" are called. Each item
        // receives the whole object and reads its own field from it.
        for (String key : itemRegistry.keySet()) {
            Set<ConfigItem> set = itemRegistry.get(key);
            if (set == null || set.isEmpty()) {
                continue;
            }

            if (!jsonObject.has(key)) {
                continue;
            }

            for (ConfigItem item : set) {
                if (item != null) {
                    item.loadFromJson(jsonObject);
                }
            }
        }
    }

    /**
     * 将所有已注册的配置项写入 SharedPreferences Editor
     */
    private static void writeToEditor(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }

        for (String key : itemRegistry.keySet()) {
            Set<ConfigItem> set = itemRegistry.get(key);
            if (set == null || set.isEmpty()) {
                continue;
            }

            for (ConfigItem item : set) {
                if (item != null) {
                    item.writeToEditor(editor);
                }
            }
        }
    }

    /**
     * 从 SharedPreferences 读取所有已注册的配置项
     */
    private static void readFromPreferences(SharedPreferences preferences) {
        if (preferences == null) {
            return;
        }

        for (String key : itemRegistry.keySet()) {
            Set<ConfigItem> set = itemRegistry.get(key);
            if (set == null || set.isEmpty()) {
                continue;
            }

            for (ConfigItem item : set) {
                if (item != null) {
                    // Each item is guarded separately, so one unreadable stored value is logged
                    // and the remaining items still load.
                    try {
                        item.readFromPreferences(preferences);
                    } catch (Exception e) {
                        Logger2.printStackTraceOnly(e);
                    }
                }
            }
        }
    }

    /**
     * 加载指定的配置项
     *
     * @param configItem 需要加载的配置项
     */
    public static void loadItem(Context context, ConfigItem<?> configItem) {
        // The first getPreferences call fills the cache, so the call below reuses the same
        // instance.
        if (configItem == null || getPreferences() == null) {
            return;
        }
        try {
            configItem.readFromPreferences(getPreferences());
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }
}

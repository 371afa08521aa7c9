/*
 * Holds per-position cache settings: strategy index, maximum entry count, lifetime in seconds and
 * an on/off switch. It converts them to and from database rows and derives them from ad responses.
 * getByPosId looks a position up in PageCache and, when nothing is stored, returns one shared
 * default instance, so callers always get a non-null config. isDefault recognises that shared
 * instance by identity. listFromCursor and readRow read rows, and toContentValues writes one.
 */
package com.kwad.components.core.cache;

import app.util.codec.StringDecryptKt;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class CacheConfig implements CacheItem {

    /**
     * The shared default config, created lazily by getDefault; volatile for its double-checked
     * locking.
     */
    private static volatile CacheConfig instance;

    /**
     * Cache Strategy: index of the load strategy in the dispatcher, 0 for network request, 2 for cache request.
     * <p>
     * cacheStrategy 缓存策略: 0: 网络请求，2：带缓存的
     */
    private int cacheStrategy = 0;
    /**
     * Cache Size: The maximum number of caches for advertising.
     * <p>
     * 广告put缓存最大数量
     */
    private int cacheSize = 1;
    /**
     * Cache Time: The time for which the cached data remains valid.
     * <p>
     * cacheSecond: 缓存时间(即从缓存队列中获取该广告数据的有效期)
     */
    private long cacheSecond = 1800;
    /**
     * Cache Switch: Controls the enabling or disabling of the caching feature.
     * <p>
     * 缓存开关 false：禁用缓存，true：启用缓存
     */
    private boolean enable = false;

    /**
     * Null on the shared default; kept as a string because PageCache is looked up with
     * String.valueOf(posId).
     */
    @Nullable
    private String posId;

    private CacheConfig() {
    }

    /**
     * Returns null for a null cursor, otherwise a possibly empty list read from the cursor's
     * current position onward. A row that throws while being read is logged and skipped, so one
     * bad row does not lose the rest.
     */
    public static synchronized List<CacheConfig> listFromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        List<CacheConfig> entities = new ArrayList<>();
        while (cursor.moveToNext()) {
            try {
                entities.add(readRow(cursor));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        return entities;
    }

    /**
     * Copies the cache fields from the ad's base info; the switch counts as enabled only when it
     * is exactly 1, so 0 or 2 both leave caching off.
     */
    public static CacheConfig fromTemplate(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return null;
        }

        long posId = adTemplate.posId;
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        CacheConfig config = new CacheConfig(posId);
        config.cacheStrategy = adInfo.adBaseInfo.adCacheStrategy;
        config.cacheSecond = adInfo.adBaseInfo.adCacheSecond;
        config.cacheSize = adInfo.adBaseInfo.adCacheSize;
        config.enable = adInfo.adBaseInfo.adCacheSwitch == 1;
        return config;
    }

    /**
     * Each column is located by name on every call; enable is stored as an int and read as true
     * only when it equals 1.
     */
    private static synchronized CacheConfig readRow(Cursor cursor) {
        String posId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 18)));
        int cacheStrategy = cursor.getInt(cursor.getColumnIndex(StringDecryptKt.decryptString(new byte[]{}, 200)));
        int cacheSize = cursor.getInt(cursor.getColumnIndex(StringDecryptKt.decryptString(new byte[]{}, 153)));
        long cacheSecond = cursor.getLong(cursor.getColumnIndex(StringDecryptKt.decryptString(new byte[]{}, 135)));
        boolean enable = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 175))) == 1;
        CacheConfig cacheEntity = new CacheConfig();
        cacheEntity.posId = posId;
        cacheEntity.cacheStrategy = cacheStrategy;
        cacheEntity.cacheSize = cacheSize;
        cacheEntity.cacheSecond = cacheSecond;
        cacheEntity.enable = enable;
        return cacheEntity;
    }

    /**
     * Created on first use with the field defaults: strategy 0, size 1, 1800 seconds (30 minutes)
     * and caching disabled.
     */
    @NonNull
    private static CacheConfig getDefault() {
        if (instance == null) {
            synchronized (CacheConfig.class) {
                if (instance == null) {
                    instance = new CacheConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Never returns null: a missing PageCache or a missing entry both fall back to the shared
     * default. Example: posId 123 is looked up under the key "123".
     */
    @NonNull
    @WorkerThread
    public static CacheConfig getByPosId(long posId) {
        CacheConfig cacheConfig;
        if (PageCache.getInstance() != null) {
            cacheConfig = PageCache.getInstance().getEntry(String.valueOf(posId));
        } else {
            cacheConfig = null;
        }
        return cacheConfig != null ? cacheConfig : getDefault();
    }

    /**
     * An identity check against the shared default, because CacheConfig does not override equals;
     * a stored config with the same values still counts as not default.
     */
    public final boolean isDefault() {
        return equals(getDefault());
    }

    public final boolean isEnable() {
        return this.enable;
    }

    public final String getPosId() {
        return this.posId;
    }

    public final int getCacheStrategy() {
        return this.cacheStrategy;
    }

    public final int getCacheSize() {
        return this.cacheSize;
    }

    public final long getCacheSecond() {
        return this.cacheSecond;
    }

    /**
     * Writes enable as 1 or 0, the same encoding that readRow tests with == 1.
     */
    @Override
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(new byte[]{}, 217), this.posId);
        contentValues.put(StringDecryptKt.decryptString(new byte[]{}, 80),
            Integer.valueOf(this.cacheStrategy));
        contentValues.put(StringDecryptKt.decryptString(new byte[]{}, 59),
            Integer.valueOf(this.cacheSize));
        contentValues.put(StringDecryptKt.decryptString(new byte[]{}, 213),
            Long.valueOf(this.cacheSecond));
        contentValues.put(StringDecoder.decode(new byte[]{}, 146), Integer.valueOf(this.enable ? 1 : 0));
        return contentValues;
    }

    /**
     * Used by fromTemplate; cacheStrategy and cacheSize keep their field defaults until
     * fromTemplate overwrites them.
     */
    private CacheConfig(long posId) {
        this.cacheSecond = 1800L;
        this.enable = false;
        this.posId = String.valueOf(posId);
    }
}

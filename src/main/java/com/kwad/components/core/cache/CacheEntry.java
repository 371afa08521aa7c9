/*
 * One cached ad kept as a database row: its ids, the ad's serialized response and scene JSON,
 * ecpm, a creation stamp and an expiry in seconds. buildRecords splits a network result into one
 * entry per ad template, and readRows rebuilds entries from a cursor. toAdResultData parses a list
 * of entries back into one result whose templates are flagged as coming from cache. compareTo
 * orders entries by ecpm descending, then by createTime descending, which CacheLoadStrategy relies
 * on when picking which entries to serve.
 */
package com.kwad.components.core.cache;

import app.util.codec.StringDecryptKt;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cache Entry
 *
 */
public final class CacheEntry implements CacheItem, Comparable {

  private final String adId;
  private final String posId;
  /**
   * Response JSON holding exactly one template, as built in buildRecords.
   */
  private final String responseJson;
  private final int ecpm;
  /**
   * Absolute expiry in epoch seconds, whereas createTime is in epoch milliseconds plus an offset.
   */
  private final long expireTime;
  /**
   * Serves as the tiebreaker in compareRecords rather than as an exact timestamp.
   */
  private final long createTime;
  private final String sceneJson;

  private CacheEntry(String adId, String posId, String responseJson, int ecpm, String sceneJson, long createTime,
      long expireTime) {
    this.adId = adId;
    this.posId = posId;
    this.responseJson = responseJson;
    this.ecpm = ecpm;
    this.sceneJson = sceneJson;
    this.createTime = createTime;
    this.expireTime = expireTime;
  }

  /**
   * Every entry in a batch shares the same expiry; only createTime differs between them.
   */
  public static List<CacheEntry> buildRecords(CacheConfig cacheConfig, AdResultData adResultData) {
    List<AdTemplate> proceedTemplateList = adResultData.getProceedTemplateList();
    int size = proceedTemplateList.size();
    long currentTimeMillis = System.currentTimeMillis();
    // Despite its name this is an absolute expiry in seconds: at now = 5,000,000 ms with 1800
    // configured, it is 5000 + 1800 = 6800.
    long cacheSecond = currentTimeMillis / 1000 + cacheConfig.getCacheSecond();

    List<CacheEntry> arrayList = new ArrayList<>();
    SceneImpl defaultAdScene = adResultData.getDefaultAdScene();

    // createTime counts down from the batch size: 3 templates at now = 1000 get 1003, 1002 and
    // 1001, so when ecpm ties, earlier templates rank first and the batch keeps its order.
    int time = size;
    for (AdTemplate adTemplate : proceedTemplateList) {
      long adId = AdInfoHelper.getAdId(adTemplate);
      long posId = adResultData.getPosId();
      int ecpm = AdInfoHelper.getEcpm(AdInfoHelper.getAdInfo(adTemplate));
      String sceneJson = adResultData.getDefaultAdScene().toJson().toString();
      // Wraps each template in its own result so that its response JSON holds only that ad.
      AdResultData singleResult = new AdResultData(adResultData, defaultAdScene,
          Collections.singletonList(adTemplate));
      arrayList.add(new CacheEntry(String.valueOf(adId), String.valueOf(posId),
          singleResult.getResponseJson(), ecpm, sceneJson, (currentTimeMillis + time), (cacheSecond)));
      time = --size;
    }

    return arrayList;
  }

  @SuppressLint("Range")
  private static synchronized CacheEntry readRow(@NonNull Cursor cursor) {
    String adId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 69)));
    String posId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 106)));
    String responseJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 239)));
    int ecpm = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 43)));
    String sceneJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 52)));
    long createTime = cursor.getLong(cursor.getColumnIndex(StringDecryptKt.decryptString(new byte[]{}, 126)));
    long expireTime = cursor.getLong(cursor.getColumnIndex(StringDecryptKt.decryptString(new byte[]{}, 150)));
    return new CacheEntry(adId, posId, responseJson, ecpm, sceneJson, createTime, expireTime);
  }

  /**
   * A negative result puts this entry first. Example: this ecpm 50 against another's 30 gives 30 -
   * 50 = -20, so higher ecpm wins. On equal ecpm the createTime difference decides, and the larger
   * createTime comes first.
   */
  private int compareRecords(CacheEntry cacheEntry) {
    if (cacheEntry.getEcpm() == getEcpm()) {
      return (int) (cacheEntry.getCreateTime() - getCreateTime());
    }
    return cacheEntry.getEcpm() - getEcpm();
  }

  /**
   * Returns null for a null or empty list; entries that fail to parse are skipped. Templates are
   * joined in list order, and the scene comes from the first entry that parsed. The base result
   * passed to the constructor is whatever toResultData returned for the last entry.
   */
  public static AdResultData toAdResultData(List<CacheEntry> list) {
    List<AdTemplate> templates = new ArrayList<>();
    if (list == null || list.size() == 0) {
      return null;
    }
    AdResultData adResultData = null;
    SceneImpl defaultScene = null;
    for (CacheEntry entry : list) {
      adResultData = toResultData(entry);
      if (adResultData != null) {
        if (defaultScene == null) {
          defaultScene = adResultData.getDefaultAdScene();
        }
        templates.addAll(adResultData.getProceedTemplateList());
      }
    }
    AdResultData adResultData2 = new AdResultData(adResultData, defaultScene, templates);
    // Tags the merged result with a fixed ad source string.
    adResultData2.setAdSource(StringDecryptKt.decryptString(new byte[]{}, 64));
    return adResultData2;
  }

  private String getResponseJson() {
    return responseJson;
  }

  private int getEcpm() {
    return ecpm;
  }

  private long getCreateTime() {
    return createTime;
  }

  private String getSceneJson() {
    return sceneJson;
  }

  @Override
  public final int compareTo(Object obj) {
    return compareRecords((CacheEntry) obj);
  }

  public final long getExpireTime() {
    return expireTime;
  }

  public final String getAdId() {
    return adId;
  }

  public final String getPosId() {
    return posId;
  }

  @Override
  public final ContentValues toContentValues() {
    ContentValues contentValues = new ContentValues();
    contentValues.put(StringDecoder.decode(new byte[]{}, 225), adId);
    contentValues.put(StringDecoder.decode(new byte[]{}, 30), posId);
    contentValues.put(StringDecryptKt.decryptString(new byte[]{}, 220), responseJson);
    contentValues.put(StringDecryptKt.decryptString(new byte[]{}, 175), Integer.valueOf(ecpm));
    contentValues.put(StringDecoder.decode(new byte[]{}, 12), sceneJson);
    contentValues.put(StringDecryptKt.decryptString(new byte[]{}, 71), Long.valueOf(createTime));
    contentValues.put(StringDecryptKt.decryptString(new byte[]{}, 229),
        Long.valueOf(expireTime));
    // One extra column is written explicitly as null.
    contentValues.put(StringDecryptKt.decryptString(new byte[]{}, 185), (String) null);
    return contentValues;
  }

  @Nullable
  private static AdResultData toResultData(CacheEntry cacheEntry) {
    if (cacheEntry == null) {
      return null;
    }
    if (cacheEntry.getResponseJson() == null || cacheEntry.getSceneJson() == null) {
      Logger2.w(StringDecryptKt.decryptString(new byte[]{}, 20),
          StringDecryptKt.decryptString(new byte[]{}, 244));
      return null;
    }
    try {
      String sceneJson = cacheEntry.getSceneJson();
      SceneImpl defaultScene = new SceneImpl();
      // The scene is parsed first because response parsing takes it as the default scene.
      defaultScene.parseJson(new JSONObject(sceneJson));
      AdResultData resultData = AdResultData.createFromResponseJson(cacheEntry.getResponseJson(), defaultScene);
      for (AdTemplate adTemplate : resultData.getProceedTemplateList()) {
        adTemplate.fromCache = true;
      }
      return resultData;
    } catch (JSONException e) {
      Logger2.printStackTraceOnly(e);
      return null;
    }
  }

  /**
   * Returns null for a null cursor; rows that throw while being read are logged and skipped.
   */
  public static List<CacheEntry> readRows(Cursor cursor) {
    if (cursor == null) {
      return null;
    }
    List<CacheEntry> entities = new ArrayList<>();
    while (cursor.moveToNext()) {
      try {
        entities.add(readRow(cursor));
      } catch (Exception e) {
        Logger2.printStackTrace(e);
      }
    }
    return entities;
  }
}

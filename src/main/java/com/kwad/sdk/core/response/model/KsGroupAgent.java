/*
 * Builds a per-ad summary map from an ad response JSON, caches it in a static map keyed by the
 * ad's log tag, and later adds fields to that cached map and reports it as an event. afterToJson2
 * parses the description field into a JSON array, picks one element, reads title, sub info, id and
 * two material fields, works out a status code, and stores these with the type registered earlier
 * through setAdType. For the type to be stored, setAdType must run before afterToJson2 for the
 * same tag. tjEvent and tjShowEvent do nothing unless afterToJson2 has already cached a map under
 * their key. tjEvent also requires a remote switch and a report sender.
 */
package com.kwad.sdk.core.response.model;

import app.sdk.core.report.dispatch.ReportSender;
import app.eventlog.config.SdkManager;
import app.util.EventReporter2;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;
import ad.bridge.AdData;

import android.text.TextUtils;

import com.app.config.RemoteConfig;
import com.ir.mediationsdk.kuaishou.KuaishouAdapter;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KsGroupAgent {

    /**
     * Name of the base-info field whose value afterToJson2 parses as a JSON array of ad entries.
     */
    private static final String KEY_AD_DESC = StringDecryptKt.decryptString(new byte[] {}, 165);

    /**
     * 广告状态
     */
    private static final String KEY_AD_STATUS = StringDecryptKt.decryptString(new byte[] {}, 146);

    /**
     * 广告类型
     */
    private static final String KEY_AD_TYPE = StringDecoder.decryptString(new byte[] {}, 228);
    private static final String TAG = StringDecoder.decryptString(new byte[] {}, 71);

    /**
     * The report methods change these cached maps in place, so keys they add stay in the map and
     * appear in later reports for the same tag.
     */
    public static HashMap<String, HashMap> hashMaps =
            new HashMap<>(); // 做缓存，广告播放的时候，可以直接取之前存在hashmap中值就好。

    private static List<Object> ksAdInfos = new ArrayList<>();

    /**
     * Filled by setAdType and read by getAdType. The shown code never removes entries.
     */
    public static HashMap<String, String> adTypeMap = new HashMap<>();

    /**
     * Any exception along the way, such as a missing key, a failed cast or a description that is
     * not an array, ends in the outer catch, and nothing is cached for the tag.
     */
    public static void afterToJson2(JSONObject ksBaseInfo) {
        // adLogTag -> 作为下面倒出的字段值和hashkey，容易获取值。
        String adLogTag = ksBaseInfo.optString(StringDecoder.decryptString(new byte[] {}, 193));
        String adInfoString = ksBaseInfo.optString(KEY_AD_DESC);
        String gatherAgent =
                StringDecoder.decryptString(new byte[] {}, 17) + ksBaseInfo;
        LogUtils.debug(StringDecryptKt.decryptString(new byte[] {}, 123), gatherAgent);
        JSONArray ksInfoArray;
        try {
            ksInfoArray = new JSONArray(adInfoString);
            JSONObject ksInfo = null;
            // Stops at the first element whose text contains the marker. If none matches, ksInfo
            // is left as the last element; for three elements with no match, index 2 is used.
            for (int i = 0; i < ksInfoArray.length(); i++) { // 数组
                ksInfo = ksInfoArray.getJSONObject(i);
                String infoString = ksInfo.toString();
                if (infoString.contains(StringDecryptKt.decryptString(new byte[] {}, 202))) {
                    break;
                }
            }
            // This can only happen when the array is empty.
            if (ksInfo == null) {
                return;
            }
            String adTitle = null, adSubInfo = null, adTagPic = null, adAvatar = null;
            // get throws when the key is missing and the cast throws when the value is not an
            // object. Either way caching is aborted.
            JSONObject adInfoObj = (JSONObject) ksInfo.get(StringDecryptKt.decryptString(new byte[] {}, 118)); // 取出广告info
            JSONObject materialFeature = (JSONObject) ksInfo.get(StringDecoder.decryptString(new byte[] {}, 90));
            try {
                adTitle = adInfoObj.optString(StringDecryptKt.decryptString(new byte[] {}, 143), "");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            try {
                adSubInfo = adInfoObj.optString(StringDecoder.decryptString(new byte[] {}, 217), "");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            adTagPic = materialFeature.optString(StringDecryptKt.decryptString(new byte[] {}, 193), null);
            adAvatar = materialFeature.optString(StringDecoder.decryptString(new byte[] {}, 240), null);
            materialFeature.optString(StringDecoder.decryptString(new byte[] {}, 182), null);
            ksBaseInfo.optString(StringDecoder.decryptString(new byte[] {}, 171));
            ksBaseInfo.optString(StringDecoder.decryptString(new byte[] {}, 221));
            ksBaseInfo.optString(StringDecryptKt.decryptString(new byte[] {}, 31));
            ksBaseInfo.optString(StringDecoder.decryptString(new byte[] {}, 62));
            try {
                adInfoObj.get(StringDecryptKt.decryptString(new byte[] {}, 242)).toString();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            try {
                adInfoObj.get(StringDecryptKt.decryptString(new byte[] {}, 40)).toString();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            String adId = null;
            try {
                // If the key is missing, adId stays null and the map stores null.
                adId = adInfoObj.get(StringDecryptKt.decryptString(new byte[] {}, 211)).toString();
                LogUtils.logDebug(TAG, StringDecoder.decryptString(new byte[] {}, 200) + adId);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // 1 means an empty title. With a title, 7 means only the tag picture is empty, and 2
            // means the avatar is empty; because the avatar check runs second, 2 wins when both
            // are empty. 0 means all three are present.
            int adScore = 0;
            if (TextUtils.isEmpty(adTitle)) {
                adScore = 1;
            } else {
                if (TextUtils.isEmpty(adTagPic)) {
                    adScore = 7;
                }
                if (TextUtils.isEmpty(adAvatar)) {
                    adScore = 2;
                }
            }
            HashMap adMap = new HashMap();
            adMap.put(StringDecoder.decryptString(new byte[] {}, 38), adTitle); // 保存广告内容
            adMap.put(StringDecoder.decryptString(new byte[] {}, 224), adId); // 保存广告id
            adMap.put(StringDecryptKt.decryptString(new byte[] {}, 36), adSubInfo); // 保存广告内容
            // Stores null when setAdType was not called for this tag beforehand.
            adMap.put(KEY_AD_TYPE, getAdType(adLogTag));
            adMap.put(KEY_AD_STATUS, adScore);
            adMap.put(StringDecoder.decryptString(new byte[] {}, 123), adLogTag);
            // Replaces any map cached earlier under the same tag.
            hashMaps.put(adLogTag, adMap);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static String getAdType(String adLogTag) {
        return adTypeMap.get(adLogTag);
    }

    /**
     * 获取上报开关
     */
    private static boolean isReportData() {
        // Read from remote config on every call. An empty value leaves the result false.
        String reportSwitch = RemoteConfig.fetchRemote(StringDecryptKt.decryptString(new byte[] {}, 167));
        boolean result = false;
        JSONObject reportObject;
        if (!TextUtils.isEmpty(reportSwitch)) {
            try {
                reportObject = new JSONObject(reportSwitch);
                if (reportObject.has(StringDecoder.decryptString(new byte[] {}, 146))) {
                    // getInt throws JSONException when its key is absent or not numeric; the catch
                    // then leaves the result false. Only a value of exactly 1 turns reporting on.
                    int b = reportObject.getInt(StringDecryptKt.decryptString(new byte[] {}, 2));
                    LogUtils.logInfo(KuaishouAdapter.TAG, StringDecoder.decryptString(new byte[] {}, 15) + b);
                    if (b == 1) {
                        result = true;
                    }
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } else {
            LogUtils.logInfo(KuaishouAdapter.TAG, StringDecryptKt.decryptString(new byte[] {}, 239));
        }
        return result;
    }

    /**
     * Only affects maps that afterToJson2 builds afterwards. Maps already cached keep the type
     * they had.
     */
    public static void setAdType(String adLogTag, String adType) {
        adTypeMap.put(adLogTag, adType);
    }

    /**
     * tj事件
     *
     * @param adLogTag 广告tag
     * @param errorMsg 错误信息
     * @param errorNo  错误代码
     */
    public static void tjEvent(String adLogTag, String errorMsg, int errorNo) {
        // Looked up before the switch check, but used only when reporting is enabled.
        HashMap tjMap = hashMaps.get(adLogTag);
        if (isReportData()) {
            if (tjMap != null) {
                // The message is written into the cached map itself, so it also appears in a later
                // tjShowEvent report for the same tag.
                tjMap.put(StringDecryptKt.decryptString(new byte[] {}, 13), errorMsg);
                // When no sender exists, the method returns after the map has already been
                // changed.
                if (ReportSender.instance == null) {
                    return;
                }
                if (tjMap.size() != 0) {
                    String gatherEvent = StringDecoder.decryptString(new byte[] {}, 140) + tjMap;
                    LogUtils.logDebug(KuaishouAdapter.TAG, gatherEvent);
                    ReportSender.instance.sendEvent(SdkManager.obtainInstance().getApplication(), StringDecryptKt.decryptString(new byte[] {}, 198), tjMap);
                }
            }
        }
    }

    /**
     * 从缓存中获取adlog数据，然后上报
     */
    public static void tjShowEvent(AdData ksBaseInfo) {
        // Finds a map only when the request key equals the log tag that afterToJson2 used as the
        // cache key.
        HashMap tjMap = hashMaps.get(ksBaseInfo.getRequestKey());
        if (tjMap != null) {
            Integer streamPosition = ksBaseInfo.getShowCount();
            tjMap.put(StringDecoder.decryptString(new byte[] {}, 39), streamPosition);
            LogUtils.logDebug(KuaishouAdapter.TAG, StringDecoder.decryptString(new byte[] {}, 80) + tjMap);
            // Unlike tjEvent, this report does not check the remote switch.
            EventReporter2.report(SdkManager.obtainInstance().getApplication(), StringDecoder.decryptString(new byte[] {}, 239), tjMap);
        }
    }
}

/*
 * Builds signed ad requests for one placement, sends them through AdRequestManager, and turns the
 * JSON reply into NativeAd objects. Each of the three load methods checks the count, builds an
 * encoded body with buildRequestBody and createSign, and passes the reply to its own parser.
 * loadAd also saves good replies to an encrypted preference cache and reads that cache when the
 * request fails. The parsers append to the instance lists nativeAds and likeAds, which are never
 * reset, and onNativeDataClick later finds ads in nativeAds by id to report a click or a show.
 */
package app.nativead;

import app.binding.DebugLog;
import app.util.MainThreadHelper;
import app.util.PrefsStore;
import app.util.StringCipher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.bridemex.device.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.sdk.HashUtil;
import app.ads.sdk.core.ImageLoader;
import app.ads.sdk.core.MainExecutor;

public class NativeAdLoader {
    /**
     * Passed to every NativeAd and ImageLoader created here and to each request, so it must be set
     * before any load.
     */
    public Context context;
    /**
     * Sent as the request's "code" value and used in the cache key, so each placement gets its own
     * cache entry.
     */
    public String placementCode;
    /**
     * Click types 1 to 8 are chosen by the parsers from the "type" string of each item's "open"
     * object; an unknown type falls back to 1.
     */
    public static final int Ad_Click_Type_Download_APK = 1;//下载apk类型
    public static final int Ad_Click_Type_Web = 2;//网页点击类型
    public static final int Ad_Click_Type_Program = 3;// 小程序点击类型
    public static final int Ad_Click_Type_Market = 4;// 商店
    public static final int Ad_Click_Type_Open_App = 5;// app
    public static final int Ad_Click_Type_Deep_Link = 6;//跳转url
    public static final int Ad_Click_Type_Draw = 7;
    public static final int Ad_Click_Type_market_plus = 8;//唤起商店

    /**
     * Filled by parseNativeJson and parseNativeResponse and searched by onNativeDataClick; both
     * parsers append to the same list.
     */
    public List<NativeAd> nativeAds;
    /**
     * Filled only by parseLikeResponse and handed whole to its callback, so items from earlier
     * like loads are still in it.
     */
    public List<NativeAd> likeAds;

    /**
     * Preference group name for the cache; CACHE_KEY plus the placement code forms the entry key,
     * for example "ad_cache_" + "p1" gives "ad_cache_p1".
     */
    public static final String API_PREFIX = "api";
    public static final String FAIL_TIME_KEY = "fail_time";
    public static final String CACHE_KEY = "ad_cache_";
    /**
     * Not set by any constructor; parseNativeResponse copies whatever value it holds onto each ad,
     * so assign it before loading.
     */
    public String positionName;
    public static final String PATH_API = "apiNative/v3";
    public static final String PATH_KEY = "api888888";

    /**
     * Leaves context, placementCode and both lists null, so these fields must be assigned before
     * any load or parse call.
     */
    public NativeAdLoader() {
    }

    /**
     * Lists start empty here and only grow afterwards.
     */
    public NativeAdLoader(Context context, String placementCode) {
        this.context = context;
        this.placementCode = placementCode;
        nativeAds = new ArrayList<>();
        likeAds = new ArrayList<>();
    }

    /**
     * loadSuccess receives the shared nativeAds list, which can hold ads from earlier loads as
     * well as the new ones.
     */
    public interface NativeLoadCallback {
        void loadSuccess(List<NativeAd> ads);

        void loadFailed(String errorMsg);
    }

    /**
     * Used by loadADResonseData: loadSuccess gets the raw reply string, not parsed ads.
     */
    public interface StringLoadCallback {
        void loadSuccess(String json);

        void loadFailed(String errorMsg);
    }

    public interface LikeLoadCallback {
        void loadSuccess(List<NativeAd> ads);

        void loadFailed(String errorMsg);
    }

    /**
     * Event hooks declared for callers; this class never invokes AdEventCallback, DownloadCallback
     * or VideoCallback itself.
     */
    public interface AdEventCallback {
        void onShow();

        void onError();

        void onClick();
    }

    public interface DownloadCallback {
        void onDownloadStart(String url);

        void onDownloading(int progress, String url);

        void onDownloadFinish(String filePath);

        void onInstalled(String packageName, String appName);

        void onDownloadFailed(String errorMsg, String url);
    }

    public interface VideoCallback {
        void onVideoLoaded();

        void onVideoLoadFailed(String error);

        void onVideoPlayStart();

        void onVideoPlayFinish();

        void onVideoPause();

        void onVideoPlayError(String error);
    }

    /**
     * 加载广告数据接口
     */
    public void loadADResonseData(int num, StringLoadCallback callback) {
        // A count below 1 fails synchronously on the caller's thread and sends no request;
        // printError only prints a stack trace.
        if (num < 1) {
            callback.loadFailed("广告加载条数必须大于1");
            printError("广告加载条数必须大于1");
            return;
        }
        // If buildRequestBody returns null or empty, no request is sent and the callback is never
        // called.
        String data = buildRequestBody(context, num, placementCode);
        if (!TextUtils.isEmpty(data)) {
            AdRequestManager.getInstance().requestData(context, data, new AdRequestManager.RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    // An empty server reply calls neither loadSuccess nor loadFailed.
                    if (!TextUtils.isEmpty(result)) {
                        dispatchNativeJson(NativeAdLoader.this, result, callback);
                    }
                }

                @Override
                public void onFail(String error) {
                    // Unlike loadAd, this path does not fall back to the cache; the server error
                    // goes straight to the caller.
                    callback.loadFailed(error);
                    DebugLog.Log2.infoFormat("VigameNativeAd", "native load fail from server:" + error);
                }
            });
        }
    }


    /**
     * 加载广告数据
     */
    public void loadAd(int num, NativeLoadCallback callback) {
        // Same guard as the other loaders; a count of 0 or less fails at once.
        if (num < 1) {
            callback.loadFailed("广告加载条数必须大于1");
            printError("广告加载条数必须大于1");
            return;
        }
        String data = buildRequestBody(context, num, placementCode);
        if (!TextUtils.isEmpty(data)) {
            AdRequestManager.getInstance().requestData(context, data, new AdRequestManager.RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    // true means this is a fresh server response, so parseNativeResponse saves it
                    // to the cache.
                    if (!TextUtils.isEmpty(result)) {
                        dispatchNativeResponse(NativeAdLoader.this, placementCode, result, callback, true);
                    }
                }

                @Override
                public void onFail(String error) {
                    // Waits 2000 ms before the cache fallback, so loadFailed or a cached success
                    // arrives at least two seconds after the network error.
                    MainThreadHelper.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DebugLog.Log2.infoFormat("VigameNativeAd", "native load fail from server:" + error);
                            // The network error text is passed along and reported only if no cache
                            // entry exists.
                            loadFromCache(placementCode, callback, error);
                        }
                    }, 2000);
                }
            });
        }
    }

    /**
     * Same request as loadAd, but the parsed ads go into likeAds and there is no cache read or
     * write.
     */
    public void loadLikeAd(int num, LikeLoadCallback callback) {
        if (num < 1) {
            callback.loadFailed("广告加载条数必须大于1");
            printError("广告加载条数必须大于1");
            return;
        }
        DebugLog.Log2.infoFormat("VigameNativeAd", "--native loadLikeAd start--");
        String data = buildRequestBody(context, num, placementCode);
        if (!TextUtils.isEmpty(data)) {
            AdRequestManager.getInstance().requestData(context, data, new AdRequestManager.RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        dispatchLikeResponse(NativeAdLoader.this, result, callback);
                    }
                }

                @Override
                public void onFail(String error) {
                    callback.loadFailed(error);
                    DebugLog.Log2.infoFormat("VigameNativeAd", "native load fail from server:" + error);
                }
            });
        }
    }

    /**
     * 构造参数
     */
    public final String buildRequestBody(Context context, int num, String code) {
        // The body is a JSON object of string fields plus a "sign" field over them, and that JSON
        // is then run through StringTable.encode.
        try {
            Map<String, String> temp = new HashMap<>();

            String imei = DeviceInfo.getCachedValueA();
            // A null imei becomes "", which keeps the field in the JSON but leaves it out of the
            // signature because createSign skips empty values.
            if (imei == null) imei = "";
            temp.put("appid", DeviceInfo.getDeviceId3());
            temp.put("androidid", DeviceInfo.loadOrCreateSecret());
            temp.put("channel", DeviceInfo.getDeviceId4());
            temp.put("imei", imei);
            temp.put("lsn", DeviceInfo.getHashId());
            temp.put("oaid", DeviceInfo.getStoredOaid());
            // Always empty, so it is sent but never signed.
            temp.put("packageList", "");
            temp.put("pid", DeviceInfo.getInstallId());
            temp.put("code", code);
            temp.put("num", String.valueOf(num));

            // Millisecond timestamp, part of the signed fields, so each call produces a different
            // sign.
            String currentTime = String.valueOf(System.currentTimeMillis());
            temp.put("timestamp", currentTime);
            // The signature is computed before "sign" is put into the map; createSign also skips a
            // "sign" key, so the order could change without affecting the hash.
            String sign = createSign(temp, DeviceInfo.getNetworkType2());
            temp.put("sign", sign);

            DebugLog.Log2.infoFormat("VigameNativeAd", "json:" + temp.toString());

            // JSONObject on the map serializes every field, sign included, and getBytes uses the
            // platform default charset before encoding.
            String json2 = new JSONObject(temp).toString();
            String encoded = StringTable.encode(json2.getBytes());
            return encoded;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Signs parameters as sorted key=value pairs followed by the key. Example: {num=2, code=abc,
     * imei=""} with key K gives "code=abc&num=2&key=K", which is then hashed and upper-cased.
     */
    public static String createSign(Map<String, String> parame, String key) {
        // TreeMap orders entries by key in natural String order, so the signature does not depend
        // on HashMap iteration order.
        Map<String, String> map = new TreeMap<String, String>(parame);
        Set set = map.entrySet();
        Iterator<Map.Entry<String, String>> it = set.iterator();
        StringBuffer sb = new StringBuffer();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (entry.getValue() != null) {
                String value = String.valueOf(entry.getValue());
                // Null values, empty values and the "sign" entry are all skipped, so adding an
                // empty field never changes the signature.
                if (value.length() > 0 && !"sign".equals(entry.getKey())) {
                    sb.append(String.valueOf(entry.getKey())).append('=').append(value).append('&');
                }
            }
        }
        // the signing key is kept out of the log
        int paramsLength = sb.length();
        sb.append("key=").append(key);
        DebugLog.Log2.infoFormat("VigameNativeAd", "createSign result:" + sb.substring(0, paramsLength));
        // Upper-casing makes the result match whatever case HashUtil.hash returns, so the server
        // must compare in that case.
        return HashUtil.hash(sb.toString()).toUpperCase();
    }

    /**
     * Static pass-through so the anonymous request callback can reach the instance parser.
     */
    public static void dispatchNativeJson(NativeAdLoader loader, String json, StringLoadCallback callback) {
        loader.parseNativeJson(json, callback);
    }

    /**
     * 从缓存读取数据
     */
    public void loadFromCache(String placementCode, NativeLoadCallback callback, String errorMsg) {
        // Reads the encrypted reply that saveToCache stored for this placement; "" means nothing
        // has been cached yet.
        String cacheResult = PrefsStore.getString(API_PREFIX, CACHE_KEY + placementCode, "");
        DebugLog.Log2.infoFormat("VigameNativeAd", "cc code:" + placementCode);
        DebugLog.Log2.infoFormat("VigameNativeAd", "cc result:" + cacheResult);
        if (!TextUtils.isEmpty(cacheResult)) {
            // The decrypted text goes through the same parser as a live reply, with saveCache
            // false; a corrupt entry ends in the parser's "数据解析失败" failure.
            String originalData = StringCipher.decrypt(cacheResult);
            parseNativeResponse(placementCode, originalData, callback, false);
        } else {
            // With no cache entry, the caller sees the original network error instead of a cache
            // error.
            callback.loadFailed(errorMsg);
        }
    }

    /**
     * 存取数据到缓存
     */
    public void saveToCache(String result, String placementCode) {
        DebugLog.Log2.infoFormat("VigameNativeAd", "ss code:" + placementCode);
        DebugLog.Log2.infoFormat("VigameNativeAd", "ss result:" + result);
        // Empty replies are not stored; each save replaces the earlier entry for the placement, so
        // only the latest good reply is kept.
        if (!TextUtils.isEmpty(result)) {
            String encryptData = StringCipher.encrypt(result);
            PrefsStore.putString3(API_PREFIX, CACHE_KEY + placementCode, encryptData);
        }
    }


    /**
     * Parses a reply into NativeAd objects kept in nativeAds, but hands the caller only the raw
     * JSON; the caller then uses ad ids with onNativeDataClick.
     */
    public final void parseNativeJson(String data, StringLoadCallback callback) {
        DebugLog.Log2.infoFormat("VigameNativeAd", "native data=" + data);
        try {
            JSONObject root = new JSONObject(data);
            int code = root.getInt("code");
            String message = root.getString("message");
            // Both a code of 200 and a message of exactly "success" are needed; anything else goes
            // to loadFailed with the server message.
            if (code == 200 && message.equals("success")) {
                JSONObject dataJson = root.getJSONObject("data");
                JSONArray jsonArray = dataJson.getJSONArray("nativeList");
                // A "success" reply with an empty nativeList is still treated as a failure.
                if (jsonArray.length() == 0) {
                    callback.loadFailed("广告返回列表为空");
                } else {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Every listed key is read with getString or getJSONObject, which throw if
                        // the key is missing, so one incomplete item fails the whole parse.
                        NativeAd nativeAd = new NativeAd(context);
                        nativeAd.setId(jsonObject.getString("id"));
                        nativeAd.setShowUrl(jsonObject.getString("adShow"));
                        nativeAd.setAdClick(jsonObject.getString("adClick"));

                        nativeAd.setTitle(jsonObject.getString("title"));
                        nativeAd.setDesc(jsonObject.getString("desc"));

                        String iconUrl = jsonObject.getString("icon");
                        // Icons not starting with "http", such as "img/a.png", are stored as null
                        // rather than as a relative path.
                        nativeAd.setIconUrl(iconUrl.startsWith("http") ? jsonObject.getString("icon") : null);

                        List<String> imgUrls = new ArrayList<>();
                        imgUrls.add(jsonObject.getString("img"));
                        nativeAd.setImageUrls(imgUrls);

                        nativeAd.setVideoUrl(jsonObject.getString("video"));
                        // Each ad gets the generated "V" bitmap as its logo; this parser only logs
                        // the "logo" URL and never downloads it.
                        nativeAd.setLogo(createLogoBitmap());
                        DebugLog.Log2.infoFormat("logoUrl", "logoUrl:" + jsonObject.getString("logo"));

                        String packageName = jsonObject.getString("package");
                        nativeAd.setPackageName(packageName);

                        JSONObject openJson = jsonObject.getJSONObject("open");
                        String type = openJson.getString("type");

                        // The track URL is set only when "track" is present and not JSON null, so
                        // ads without it keep NativeAd's default.
                        if (!openJson.isNull("track")) {
                            String trackUrl = openJson.getString("track");
                            if (trackUrl == null) {
                                trackUrl = "";
                            }
                            nativeAd.setTrackUrl(trackUrl);
                        }

                        // "download" and any unrecognized type share one branch, so a type like
                        // "video" becomes a download ad using open.url as the download URL.
                        switch (type) {
                            case "download":
                            default:
                                nativeAd.setClickType(Ad_Click_Type_Download_APK);
                                nativeAd.setClickText("点击下载");
                                nativeAd.setDownloadUrl(openJson.getString("url"));
                                break;
                            case "url":
                                nativeAd.setClickType(Ad_Click_Type_Web);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "app":
                                nativeAd.setClickType(Ad_Click_Type_Open_App);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "deeplink":
                                nativeAd.setClickType(Ad_Click_Type_Deep_Link);
                                nativeAd.setClickText("点击跳转");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "miniProgram":
                                nativeAd.setClickType(Ad_Click_Type_Program);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "market":
                                nativeAd.setClickType(Ad_Click_Type_Market);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "draw":
                                nativeAd.setClickType(Ad_Click_Type_Draw);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "marketplus":
                                nativeAd.setClickType(Ad_Click_Type_market_plus);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                        }
                        // "param" is required in every "open" object; if it is missing, the parse
                        // throws and the load fails.
                        nativeAd.setParam(openJson.getString("param"));

                        nativeAd.setRenderType(jsonObject.getString("renderType"));
                        // Appended before the success post, so ids are findable by
                        // onNativeDataClick by the time the caller gets the JSON.
                        nativeAds.add(nativeAd);
                    }
                    MainExecutor.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // loadSuccess gets the whole raw response and is posted once, after
                            // every list item is parsed.
                            callback.loadSuccess(data);
                        }
                    });
                }
            } else {
                callback.loadFailed("请求数据返回失败," + root.getString("message"));
            }
        } catch (Exception e) {
            DebugLog.Log2.infoFormat("VigameNativeAd", "解析数据异常：" + e.getMessage());
            callback.loadFailed("数据解析失败,errorMsg:" + e.getMessage());
        }
    }

    /**
     * Draws a white outlined "V" at text size 25 into a bitmap exactly one glyph wide. If ascent
     * were -23 and descent 6, the bitmap would be 29 pixels high.
     */
    public final Bitmap createLogoBitmap() {
        Paint paint = new Paint();
        paint.setTextSize(25);
        Paint.Align align = Paint.Align.LEFT;
        paint.setTextAlign(align);
        paint.setColor(Color.WHITE);
        int strokeWidth = 2;
        paint.setStrokeWidth(strokeWidth);
        // STROKE style with width 2 draws only the glyph outline, not a filled letter.
        paint.setStyle(Paint.Style.STROKE);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        float textWidth = paint.measureText("" + "V");
        int descent = fontMetricsInt.descent;
        int ascent = fontMetricsInt.ascent;
        int height = descent - ascent;
        Bitmap bitmap = Bitmap.createBitmap((int) textWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // With zero leading the baseline is -ascent, which puts the top of the ascent at row 0, so
        // the glyph fits the bitmap's height.
        float baseline = fontMetricsInt.leading - fontMetricsInt.ascent;
        canvas.drawText("V", 0, baseline, paint);
        canvas.save();
        return bitmap;
    }

    /**
     * Finds the first ad in nativeAds with the given id; true triggers customClickAd and false
     * triggers showReport. An unknown id does nothing.
     */
    public void onNativeDataClick(boolean isClick, String adId) {
        for (NativeAd ad : nativeAds) {
            if (ad.getId().equals(adId)) {
                if (isClick) {
                    ad.customClickAd();
                } else {
                    ad.showReport();
                }
                break;
            }
        }
    }

    /**
     * 解析广告数据
     *
     * @param placementCode 位置code
     * @param data          数据
     * @param callback      回调
     */
    public final void parseNativeResponse(String placementCode, String data, NativeLoadCallback callback, boolean saveCache) {
        // Parses a reply into NativeAd objects for loadAd and loadFromCache. The placementCode
        // parameter is only logged; ads and the cache key use the field this.placementCode.
        DebugLog.Log2.infoFormat("VigameNativeAd", "native code=" + placementCode);
        DebugLog.Log2.infoFormat("VigameNativeAd", "native data=" + data);
        try {
            JSONObject root = new JSONObject(data);
            int code = root.getInt("code");
            String message = root.getString("message");
            if (code == 200 && message.equals("success")) {
                JSONObject dataJson = root.getJSONObject("data");
                JSONArray jsonArray = dataJson.getJSONArray("nativeList");
                if (jsonArray.length() == 0) {
                    callback.loadFailed("广告返回列表为空");
                } else {
                    // Logged at wtf level purely as a trace; it does not signal an error.
                    DebugLog.Log2.wtfFormat("VigameNativeAd", "---jsonArray--"+this.placementCode);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        NativeAd nativeAd = new NativeAd(context);
                        nativeAd.setId(jsonObject.getString("id"));
                        // Tags each ad with this loader's placement and positionName so later
                        // reports can tell placements apart.
                        nativeAd.setPlacementCode(this.placementCode);
                        nativeAd.setPostionName(this.positionName);
                        nativeAd.setShowUrl(jsonObject.getString("adShow"));
                        nativeAd.setAdClick(jsonObject.getString("adClick"));

                        nativeAd.setTitle(jsonObject.getString("title"));
                        nativeAd.setDesc(jsonObject.getString("desc"));

                        String iconUrl = jsonObject.getString("icon");
                        // Same http-prefix rule as parseNativeJson: non-http icons become null.
                        nativeAd.setIconUrl(iconUrl.startsWith("http") ? jsonObject.getString("icon") : null);

                        List<String> imgUrls = new ArrayList<>();
                        imgUrls.add(jsonObject.getString("img"));
                        nativeAd.setImageUrls(imgUrls);

                        nativeAd.setVideoUrl(jsonObject.getString("video"));
                        // The generated "V" is set first so the ad has a logo even if the download
                        // below fails or has not finished.
                        nativeAd.setLogo(createLogoBitmap());
                        String logoUrl = jsonObject.getString("logo");
                        DebugLog.Log2.infoFormat("logoUrl", "logoUrl:" + logoUrl);
                        // Logo URLs starting with "http" are loaded asynchronously and replace the
                        // placeholder whenever they arrive, possibly after loadSuccess has already
                        // fired.
                        if (logoUrl != null && logoUrl.startsWith("http")) {
                            ImageLoader imageLoader = new ImageLoader(context);
                            imageLoader.load(logoUrl, new ImageLoader.ImageCallback() {
                                @Override
                                public void onLoaded(Bitmap bitmap) {
                                    nativeAd.setLogo(bitmap);
                                    MainExecutor.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });

                                }

                                @Override
                                public void onFail() {
                                    DebugLog.Log2.infoFormat("VigameNativeAd", "Logo download failed");
                                    MainExecutor.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                }
                            });
                        }

                        String packageName = jsonObject.getString("package");
                        nativeAd.setPackageName(packageName);

                        JSONObject openJson = jsonObject.getJSONObject("open");
                        String type = openJson.getString("type");

                        if (!openJson.isNull("track")) {
                            String trackUrl = openJson.getString("track");
                            if (trackUrl == null) {
                                trackUrl = "";
                            }
                            DebugLog.Log2.wtfFormat("VigameNativeAd", "trackUrl:" + trackUrl);
                            nativeAd.setTrackUrl(trackUrl);
                        }

                        switch (type) {
                            case "download":
                            default:
                                nativeAd.setClickType(Ad_Click_Type_Download_APK);
                                nativeAd.setClickText("点击下载");
                                nativeAd.setDownloadUrl(openJson.getString("url"));
                                break;
                            case "url":
                                nativeAd.setClickType(Ad_Click_Type_Web);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "app":
                                nativeAd.setClickType(Ad_Click_Type_Open_App);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "deeplink":
                                nativeAd.setClickType(Ad_Click_Type_Deep_Link);
                                nativeAd.setClickText("点击跳转");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "miniProgram":
                                nativeAd.setClickType(Ad_Click_Type_Program);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "market":
                                nativeAd.setClickType(Ad_Click_Type_Market);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "draw":
                                nativeAd.setClickType(Ad_Click_Type_Draw);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "marketplus":
                                nativeAd.setClickType(Ad_Click_Type_market_plus);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                        }
                        nativeAd.setParam(openJson.getString("param"));

                        nativeAd.setRenderType(jsonObject.getString("renderType"));
                        // Appended once all fields are parsed and before any success is posted,
                        // so the posted list holds it.
                        nativeAds.add(nativeAd);

                        // For a renderType containing "video" in any case, reporting is handed to
                        // NativeAd.playVideo with the callback and the shared list, and no success
                        // is posted here for that item.
                        if (jsonObject.getString("renderType") != null && jsonObject.getString("renderType").toLowerCase().contains("video")) {
                            nativeAd.playVideo(callback, nativeAds);
                        } else {
                            // Posted once per non-video item, so a reply with three plain ads
                            // calls loadSuccess three times, each time with the whole list.
                            MainExecutor.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.loadSuccess(nativeAds);
                                }
                            });
                        }
                        // nativeAds is never cleared, so earlier loads stay in the list.
                    }
                    // saveCache is false on the cache path, which is never written back.
                    // Server responses are saved raw, and saveToCache encrypts them.
                    if (saveCache) {
                        DebugLog.Log2.wtfFormat("VigameNativeAd", "---saveCacheAd--"+this.placementCode);
                        // Saving is posted to the main executor, so the cache write happens after
                        // the success posts already queued.
                        MainExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                saveToCache(data, NativeAdLoader.this.placementCode);
                            }
                        });
                    }
                }
            } else {
                // Reading "message" again means a reply without it goes to the catch block instead
                // of this branch.
                callback.loadFailed("请求数据返回失败," + root.getString("message"));
            }
        } catch (Exception e) {
            // JSON errors, missing fields and a null data string all end here with one failure
            // message, but successes already posted for earlier items are not withdrawn.
            DebugLog.Log2.infoFormat("VigameNativeAd", "解析数据异常：" + e.getMessage());
            callback.loadFailed("数据解析失败,errorMsg:" + e.getMessage());
        }
    }

    /**
     * Prints the stack trace of a new exception carrying the message to standard error; it never
     * throws to the caller.
     */
    public final void printError(String error) {
        try {
            throw new Exception(error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static pass-through used by loadAd's request callback to reach parseNativeResponse with the
     * saveCache flag.
     */
    public static void dispatchNativeResponse(NativeAdLoader loader, String placementCode, String data, NativeLoadCallback callback, boolean saveCache) {
        loader.parseNativeResponse(placementCode, data, callback, saveCache);
    }


    /**
     * Static pass-through used by loadLikeAd's request callback.
     */
    public static void dispatchLikeResponse(NativeAdLoader loader, String data, LikeLoadCallback callback) {
        loader.parseLikeResponse(data, callback);
    }

    /**
     * Parses in the same way as parseNativeResponse, but stores ads in likeAds and reports once at
     * the end, with no placement tags, video handling or cache.
     */
    public final void parseLikeResponse(String data, LikeLoadCallback callback) {
        DebugLog.Log2.infoFormat("VigameNativeAd", "native like data=" + data);
        try {
            JSONObject root = new JSONObject(data);
            int code = root.getInt("code");
            String message = root.getString("message");
            if (code == 200 && message.equals("success")) {
                JSONObject dataJson = root.getJSONObject("data");
                JSONArray jsonArray = dataJson.getJSONArray("nativeList");
                if (jsonArray.length() == 0) {
                    // An empty list fails even when the reply code is 200.
                    callback.loadFailed("广告返回列表为空");
                } else {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        NativeAd nativeAd = new NativeAd(context);
                        nativeAd.setId(jsonObject.getString("id"));
                        nativeAd.setShowUrl(jsonObject.getString("adShow"));
                        nativeAd.setAdClick(jsonObject.getString("adClick"));

                        nativeAd.setTitle(jsonObject.getString("title"));
                        nativeAd.setDesc(jsonObject.getString("desc"));

                        String iconUrl = jsonObject.getString("icon");
                        nativeAd.setIconUrl(iconUrl.startsWith("http") ? jsonObject.getString("icon") : null);

                        List<String> imgUrls = new ArrayList<>();
                        imgUrls.add(jsonObject.getString("img"));
                        nativeAd.setImageUrls(imgUrls);

                        nativeAd.setVideoUrl(jsonObject.getString("video"));
                        nativeAd.setLogo(createLogoBitmap());
                        String logoUrl = jsonObject.getString("logo");
                        DebugLog.Log2.infoFormat("logoUrl", "logoUrl:" + logoUrl);
                        // The logo download only swaps the bitmap on the ad; the callback does not
                        // wait for it.
                        if (logoUrl != null && logoUrl.startsWith("http")) {
                            ImageLoader imageLoader = new ImageLoader(context);
                            imageLoader.load(logoUrl, new ImageLoader.ImageCallback() {
                                @Override
                                public void onLoaded(Bitmap bitmap) {
                                    // Set the logo bitmap on NativeAd
                                    nativeAd.setLogo(bitmap);
                                }

                                @Override
                                public void onFail() {
                                    DebugLog.Log2.infoFormat("VigameNativeAd", "Logo download failed");
                                }
                            });
                        }

                        String packageName = jsonObject.getString("package");
                        nativeAd.setPackageName(packageName);

                        JSONObject openJson = jsonObject.getJSONObject("open");
                        String type = openJson.getString("type");

                        if (!openJson.isNull("track")) {
                            String trackUrl = openJson.getString("track");
                            if (trackUrl == null) {
                                trackUrl = "";
                            }
                            DebugLog.Log2.wtfFormat("VigameNativeAd", "trackUrl:" + trackUrl);
                            nativeAd.setTrackUrl(trackUrl);
                        }

                        switch (type) {
                            case "download":
                            default:
                                nativeAd.setClickType(Ad_Click_Type_Download_APK);
                                nativeAd.setClickText("点击下载");
                                nativeAd.setDownloadUrl(openJson.getString("url"));
                                break;
                            case "url":
                                nativeAd.setClickType(Ad_Click_Type_Web);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "app":
                                nativeAd.setClickType(Ad_Click_Type_Open_App);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "deeplink":
                                nativeAd.setClickType(Ad_Click_Type_Deep_Link);
                                nativeAd.setClickText("点击跳转");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "miniProgram":
                                nativeAd.setClickType(Ad_Click_Type_Program);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "market":
                                nativeAd.setClickType(Ad_Click_Type_Market);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "draw":
                                nativeAd.setClickType(Ad_Click_Type_Draw);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                            case "marketplus":
                                nativeAd.setClickType(Ad_Click_Type_market_plus);
                                nativeAd.setClickText("点击打开");
                                nativeAd.setOpenUrl(openJson.getString("url"));
                                break;
                        }
                        nativeAd.setParam(openJson.getString("param"));

                        nativeAd.setRenderType(jsonObject.getString("renderType"));
                        // Appended to the loader-wide list, so earlier like loads are included in
                        // what the callback receives.
                        likeAds.add(nativeAd);
                    }
                    // Called directly on whatever thread delivered the reply, unlike the other
                    // parsers, which post to MainExecutor.
                    callback.loadSuccess(likeAds);
                }
            } else {
                callback.loadFailed("请求数据返回失败," + root.getString("message"));
            }
        } catch (Exception e) {
            DebugLog.Log2.infoFormat("VigameNativeAd", "解析数据异常：" + e.getMessage());
            // A bad item fails the whole load, but items parsed before it remain in likeAds for
            // the next success.
            callback.loadFailed("数据解析失败,errorMsg:" + e.getMessage());
        }
    }

    /**
     * Returns the live list, not a copy, so changes by the caller or later parses are visible on
     * both sides.
     */
    public static List getNativeAds(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.nativeAds;
    }


    /**
     * Static accessor for the placement code used in requests and the cache key.
     */
    public static String getPlacementCode(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.placementCode;
    }
}

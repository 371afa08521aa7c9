package ad.bridge;

import ads.view.AdDataBase;

import app.util.codec.StringDecryptKt;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The hub's record of one ad of the engine: an AdRequest (the adapters load and show it as one)
 * whose identity and slot come from the engine's ad config map. AppContext keeps these by ad id.
 */
public class AdData extends AdRequest {
    /** The config key of the ad id, as AppContext reads it. */
    public static final String KEY_AD_ID = StringDecryptKt.decryptString(new byte[]{}, 100);

    public static final int STATE_EXPIRED = 8;
    /** Statuses at or above this one can no longer be shown. */
    public static final int STATUS_INVALID = STATE_CANCELLED;

    public static final int EVENT_INIT = 0;
    public static final int EVENT_LOAD = 1;
    public static final int EVENT_RESULT = 2;
    public static final int EVENT_SHOW = 3;
    public static final int EVENT_CLICK = 4;
    public static final int EVENT_CLOSE = 5;
    public static final int EVENT_DISCARD = 6;
    public static final int EVENT_STATUS = 7;

    /** Told when the native ad of this record has loaded or failed. */
    public interface NativeAdListener {
        void onNativeAdLoaded(AdDataBase base);

        void onNativeAdFailed(String type, String msg);
    }

    private String slotId = "";
    private String slotKey = "";
    private int showCount;
    private int bindState;
    private NativeAdListener nativeListener;

    public AdData() {
        super();
    }

    public AdData(HashMap<String, String> config) {
        super();
        configMap(config);
    }

    /** Reads an ad config given as JSON; valid when it names an ad id. */
    public boolean isValid(String configJson) {
        HashMap<String, String> config = new HashMap<>();
        try {
            JSONObject json = new JSONObject(configJson);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                config.put(key, json.optString(key));
            }
        } catch (JSONException | NullPointerException e) {
            return false;
        }
        if (!config.containsKey(KEY_AD_ID)) {
            return false;
        }
        configMap(config);
        return true;
    }

    /** Takes the engine's config: the ad id and names, the slot, and every value as an extra. */
    public void configMap(HashMap<String, String> config) {
        if (config == null) {
            return;
        }
        extras.putAll(config);
        String id = config.get(KEY_AD_ID);
        if (id != null) {
            try {
                setRequestId(Integer.parseInt(id.trim()));
            } catch (NumberFormatException ignored) {
                // the id stays the one this record was made with
            }
        }
        if (config.containsKey("name")) adName = config.get("name");
        if (config.containsKey("type")) type = config.get("type");
        if (config.containsKey("code")) codeId = config.get("code");
        if (config.containsKey("slot")) slotId = config.get("slot");
        if (config.containsKey("adapter")) slotKey = config.get("adapter");
    }

    public HashMap<String, String> getConfigMapCopy() {
        return new HashMap<>(extras);
    }

    public String getConfigValue(String key) {
        return getExtra(key);
    }

    public void update(AdData other) {
        if (other == null || other == this) {
            return;
        }
        configMap(other.getConfigMapCopy());
        state = other.state;
        result = other.result;
    }

    // ---- slot ----

    @Override
    public String getSlotId() {
        return slotId.isEmpty() ? codeId : slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId == null ? "" : slotId;
    }

    public String getSlotKey() {
        return slotKey;
    }

    public void setSlotKey(String slotKey) {
        this.slotKey = slotKey == null ? "" : slotKey;
    }

    public int getSlotIndex() {
        return getExtraInt("index");
    }

    public String getBannerType() {
        return getExtra("banner");
    }

    public boolean isBannerDisabled() {
        return "0".equals(getExtra("banner_enabled"));
    }

    public boolean isFullscreenSlot() {
        return getExtraInt("fullscreen") == 1;
    }

    public int getSampleRate() {
        return getExtraInt("rate");
    }

    public String getFormat() {
        return getExtra("format");
    }

    public int getCount() {
        return getExtraInt("count");
    }

    public HashMap<String, String> getParams(int tag) {
        return getParams();
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    /** 1 while the ad is still loading, 0 once it has a result. */
    public int getLoadState() {
        return getState() == STATE_LOADING ? 1 : 0;
    }

    public boolean isReady() {
        return getState() == STATE_LOADED;
    }

    // ---- life ----

    public int getShowCount() {
        return showCount;
    }

    public void markShowing() {
        showCount++;
        show();
    }

    /** The adapter opens the ad: it is showing (not loading) until the adapter tells its show, failure or close. */
    public void markOpening() {
        state = STATE_SHOWING;
    }

    public void onViewAttached() {
        setShown(true);
    }

    public void markDiscarded() {
        state = STATE_EXPIRED;
    }

    public void destroy() {
        release();
        bindState = 0;
    }

    public void setLastError(String key, String value) {
        putExtra(key, value);
    }

    public void notifyShowError(String code, String message) {
        reportShowError(code, message);
    }

    public void notifyShowEnd() {
        close();
    }

    public void notifyLoadError(String code, String message) {
        fail(code, message);
    }

    public void onFailed() {
        fail("", "");
    }

    /** The engine's result code: 0 is a loaded ad, anything else a failure with that code. */
    public void onResult(int code) {
        if (code == 0) {
            onLoaded();
        } else {
            fail(String.valueOf(code), "");
        }
    }

    public void setNativeListener(NativeAdListener listener) {
        this.nativeListener = listener;
    }

    /** The loaded ad's data (an adapter's load success, or the house loader's hand-over) goes to the hub's listener. */
    @Override
    public void setNativeAdData(AdDataBase data) {
        super.setNativeAdData(data);
        if (nativeListener != null) {
            nativeListener.onNativeAdLoaded(data);
        }
    }

    @Override
    public void fail(String code, String message) {
        super.fail(code, message);
        if (nativeListener != null && state == STATE_FAILED) {
            nativeListener.onNativeAdFailed(type, message);
        }
    }
}

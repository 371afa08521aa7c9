/*
 * Routes ad load and display events from the rest of the program to the callers that asked for
 * them. Load callbacks sit in callbacks and display listeners in listeners, both keyed by the ad
 * name that NativeBridge.eEcxNUsxGELKL returns for the caller's string. callList holds display
 * listeners tied to one request id, and these win over the name-keyed ones. loadAd and
 * loadAdSimple hand the request to AdManager2 and keep the callback only on a non-negative code,
 * while showAd binds the listener, fills in the request's adn name and extras, and passes the
 * request to AppContext. The later notice, notify, clickAd and closeAd calls look up the stored
 * receiver and forward the event; the maps are plain HashMaps with no locking.
 */
package ad.bridge;

import sdk.core.base.common.singleton.SingletonBase;

import ads.view.AdDataBase;

import android.text.TextUtils;

import app.eventlog.config.SdkManager;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import com.talmetec.bridge.NativeBridge;
import com.u.boh.StringDecoder;

import java.util.HashMap;

/**
 * 广告管理器
 */
public class AdManager extends SingletonBase {

    /**
     * Receives display-side events; getListener finds it first by request id, then by ad name.
     */
    public interface AdReadyListener {
        void onShowError(AdResult adResult);

        void onAdError(AdRequest adRequest, AdResult adResult);

        void onAdClose(AdRequest adRequest);

        void onAdClick(AdRequest adRequest);

        void onAdShow(AdRequest adRequest);

        void onAdFailed(AdRequest adRequest);
    }

    /**
     * Receives load-side events; getCallback finds it only by ad name, never by request id.
     */
    public interface AdLoadCallback {

        void onLoadSuccess(AdRequest adRequest);

        void onLoadError(AdResult adResult);

        void onLoadStart();

        void onLoadStop();

        void onLoadFailed(AdRequest adRequest, AdResult errorInfo);
    }

    /**
     * Load callbacks by ad name; registering again under the same name replaces the entry, and
     * nothing in this class removes entries.
     */
    private final HashMap<String, AdLoadCallback> callbacks = new HashMap<>();

    /**
     * Display listeners by ad name, filled by registerListener; nothing in this class removes
     * entries.
     */
    private final HashMap<String, AdReadyListener> listeners = new HashMap<>();

    // listeners bound to a single request, keyed by request id
    private final HashMap<Integer, AdReadyListener> callList = new HashMap<>();

    /**
     * A per-request binding wins even when its stored value is null, because containsKey is true
     * and the name lookup is then skipped. The result is null for a null request, or when there is
     * no binding and the ad name is empty.
     */
    private AdReadyListener getListener(AdRequest adRequest) {
        if (null != adRequest) {
            if (callList.size() > 0 && callList.containsKey(adRequest.getRequestId())) {
                return callList.get(adRequest.getRequestId());
            } else {
                // The size checks only short-circuit; an empty map would give null anyway.
                if (listeners.size() > 0 && !TextUtils.isEmpty(adRequest.getAdName())) {
                    return listeners.get(adRequest.getAdName());
                }
            }
        }
        return null;
    }

    /**
     * Null for a null request or an empty ad name; otherwise the callback stored under that exact
     * name, if any.
     */
    private AdLoadCallback getCallback(AdRequest adRequest) {
        if (null != adRequest && !TextUtils.isEmpty(adRequest.getAdName())) {
            return callbacks.get(adRequest.getAdName());
        }
        return null;
    }

    /**
     * Only the per-request binding is dropped; a listener registered by name stays.
     */
    private void removeListener(AdRequest adRequest) {
        if (null != adRequest && callList.size() > 0) {
            callList.remove(Integer.valueOf(adRequest.getRequestId()));
        }
    }

    /**
     * Every caller shares the one instance that SingletonBase keeps for AdManager.class.
     */
    public static AdManager obtain() {
        return (AdManager) SingletonBase.getInstance(AdManager.class);
    }

    public void noticeFailed(AdRequest adRequest) {
        AdReadyListener listener = getListener(adRequest);
        if (null != listener) {
            listener.onAdFailed(adRequest);
        }
    }

    public void noticeError(AdRequest adRequest, AdResult adResult) {
        AdReadyListener listener = getListener(adRequest);
        if (null != listener) {
            listener.onAdError(adRequest, adResult);
        }
    }

    /**
     * Pure delegation: the lookup by name is done entirely by AppContext.
     */
    public AdDataBase getAdInfo(String adName) {
        return AppContext.getInstance().findAdDataBase(adName);
    }

    /**
     * The first debug line is written whether or not a listener is found; the second only when one
     * is.
     */
    public void clickAd(AdRequest adRequest) {
        AdReadyListener listener = getListener(adRequest);
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 150),
                StringDecoder.decode(new byte[]{}, 220));
        if (null != listener) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 11),
                    StringDecryptKt.decryptString(new byte[]{}, 67));
            listener.onAdClick(adRequest);
        }
    }

    /**
     * The logged count is the size of the name-keyed map, not of callList.
     */
    public void closeAd(AdRequest adRequest) {
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 219),
                StringDecoder.decode(new byte[]{}, 121) + listeners.size());
        AdReadyListener listener = getListener(adRequest);
        if (null != listener) {
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 212),
                    StringDecoder.decode(new byte[]{}, 128));
            // onAdClose runs before the binding is removed, so the listener can still be looked up
            // during the callback; removal happens only when a listener was found.
            listener.onAdClose(adRequest);
            removeListener(adRequest);
        }
    }

    /**
     * Readiness queries are answered by AdManager2; this class holds no readiness state.
     */
    public AdRequest getReadyParam(String name) {
        return AdManager2.getInstance().getReadyParam(name);
    }

    public boolean isADReady(String name) {
        return AdManager2.getInstance().isADReady(name);
    }

    /**
     * When the SDK is not ready the message is dropped, not queued.
     */
    public void logDebug(String msg) {
        if (SdkManager.obtainInstance().isReady()) {
            NativeBridge.tXKbIFvYYVCjvGABXxj(msg);
        }
    }

    /**
     * Stores readyListener under the request id, resolves the adn name, and hands the request to
     * AppContext with callback.
     */
    public void showAd(String params, AdRequest adRequest, AdContext callback, AdReadyListener readyListener) {
        String adName = NativeBridge.eEcxNUsxGELKL(params);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 240),
                StringDecoder.decode(new byte[]{}, 46) + adName);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 147),
                StringDecoder.decode(new byte[]{}, 30) + readyListener);
        if (!TextUtils.isEmpty(adName)) {
            // A null request is reported through onShowError and nothing is stored or attached.
            if (null == adRequest) {
                if (null != readyListener) {
                    readyListener.onShowError(new AdResult(StringDecoder.decode(new byte[]{}, 203),
                            StringDecryptKt.decryptString(new byte[]{}, 124), "", ""));
                }
                return;
            }
            // Any earlier binding for the same id is overwritten, and the binding is in place
            // before attachAd runs.
            if (null != readyListener) {
                callList.put(adRequest.getRequestId(), readyListener);
            }

            // preAdnName is the part of adName before the first separator, or all of adName when
            // there is none. For example, a separator at index 3 gives the first three characters.
            int index = adName.indexOf(StringDecoder.decode(new byte[]{}, 65));
            String preAdnName = index < 0 ? adName : adName.substring(0, index);
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 239),
                    StringDecryptKt.decryptString(new byte[]{}, 64) + preAdnName);

            // If AppContext already holds a request with this id and a non-empty adn name, that
            // name and one extra are copied onto the new request.
            AdRequest lastParams = AppContext.getInstance().getAd(adRequest.getRequestId());
            if (null != lastParams && !lastParams.getAdnName().isEmpty()) {
                adRequest.setAdnName(lastParams.getAdnName());
                String id = lastParams.getExtra(StringDecoder.decode(new byte[]{}, 59));
                adRequest.putExtra(StringDecryptKt.decryptString(new byte[]{}, 204), id);
            }

            // The prefix is used only when neither the caller nor the earlier request supplied an
            // adn name.
            if (adRequest.getAdnName().isEmpty()) {
                adRequest.setAdnName(preAdnName);
                adRequest.putExtra(StringDecoder.decode(new byte[]{}, 145), preAdnName);
            }

            adRequest.setParams(params);
            // The cast means adRequest must really be an AdData, or a ClassCastException is thrown
            // here.
            AppContext.getInstance().attachAd((AdData) adRequest, callback);
        } else {
            // An empty translated name is reported through onShowError and nothing is stored.
            if (null != readyListener) {
                readyListener.onShowError(new AdResult(StringDecryptKt.decryptString(new byte[]{}, 33),
                        StringDecryptKt.decryptString(new byte[]{}, 56), "", ""));
            }
        }
    }

    /**
     * When the SDK is not ready the answer is false and the native check is not called.
     */
    public boolean checkAd(String adName) {
        return SdkManager.obtainInstance().isReady() ? NativeBridge.lVNJdtEUfywXstyyR(adName) : false;
    }

    public String normalizeName(String adName) {
        return NativeBridge.JsHENowEp(adName);
    }

    /**
     * Passes no callback, so load failures for a preload are only logged.
     */
    public void preload(String adName) {
        loadAdSimple(adName, null);
    }

    public void loadAd(String req, AdLoadCallback callback, int format, int orientation) {
        String adName = NativeBridge.eEcxNUsxGELKL(req);
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 4),
                StringDecryptKt.decryptString(new byte[]{}, 179) + adName);
        // On an empty name the callback gets onLoadError then onLoadStop, and AdManager2 is never
        // called.
        if (TextUtils.isEmpty(adName)) {
            if (null != callback) {
                callback.onLoadError(new AdResult(StringDecoder.decode(new byte[]{}, 112),
                        StringDecryptKt.decryptString(new byte[]{}, 197), "", ""));
                callback.onLoadStop();
            }
            return;
        }

        // A negative code means failure. The codes -1 to -5 each map to their own AdResult, and
        // any other negative code is passed on as text, so -7 becomes an AdResult whose first
        // field is "-7".
        int code = AdManager2.getInstance().loadAD(req, format, orientation);
        String msg = StringDecryptKt.decryptString(new byte[]{}, 209) + code;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 42), msg);
        if (code < 0) {
            AdResult adResult;
            if (code == -1) {
                adResult = new AdResult(StringDecoder.decode(new byte[]{}, 202),
                        StringDecoder.decode(new byte[]{}, 131), "", "");
            } else if (code == -2) {
                adResult = new AdResult(StringDecryptKt.decryptString(new byte[]{}, 92),
                        StringDecoder.decode(new byte[]{}, 12), "", "");
            } else if (code == -3) {
                adResult = new AdResult(StringDecryptKt.decryptString(new byte[]{}, 233),
                        StringDecoder.decode(new byte[]{}, 206), "", "");
            } else if (code == -4) {
                adResult = new AdResult(StringDecoder.decode(new byte[]{}, 249),
                        StringDecoder.decode(new byte[]{}, 117), "", "");
            } else if (code == -5) {
                adResult = new AdResult(StringDecoder.decode(new byte[]{}, 40),
                        StringDecoder.decode(new byte[]{}, 110), "", "");
            } else {
                adResult = new AdResult("" + code, "", "", "");
            }

            String json = StringDecoder.decode(new byte[]{}, 35) + adResult.toJson();
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 1), json);

            if (null != callback) {
                callback.onLoadError(adResult);
                callback.onLoadStop();
            }
        } else {
            // On success the callback is stored under the translated name before onLoadStart. With
            // a null callback nothing is stored, so a callback already registered under that name
            // stays in place.
            if (null != callback) {
                callbacks.put(adName, callback);
                callback.onLoadStart();
            }
        }
    }

    /**
     * Same flow as loadAd, but AdManager2.loadAD gets only the request string, with no format or
     * orientation.
     */
    public void loadAdSimple(String req, AdLoadCallback callback) {
        String adName = NativeBridge.eEcxNUsxGELKL(req);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 130),
                StringDecoder.decode(new byte[]{}, 110) + adName);
        if (TextUtils.isEmpty(adName)) {
            if (null != callback) {
                callback.onLoadError(new AdResult(StringDecryptKt.decryptString(new byte[]{}, 158),
                        StringDecryptKt.decryptString(new byte[]{}, 77), "", ""));
                callback.onLoadStop();
            }
            return;
        }

        int code = AdManager2.getInstance().loadAD(req);
        String msg = StringDecoder.decode(new byte[]{}, 169) + code;
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 179), msg);
        // Same code-to-result mapping as in loadAd, each code with its own strings.
        if (code < 0) {
            AdResult adResult;
            if (code == -1) {
                adResult = new AdResult(StringDecryptKt.decryptString(new byte[]{}, 111),
                        StringDecryptKt.decryptString(new byte[]{}, 224), "", "");
            } else if (code == -2) {
                adResult = new AdResult(StringDecryptKt.decryptString(new byte[]{}, 15),
                        StringDecryptKt.decryptString(new byte[]{}, 60), "", "");
            } else if (code == -3) {
                adResult = new AdResult(StringDecoder.decode(new byte[]{}, 233),
                        StringDecoder.decode(new byte[]{}, 78), "", "");
            } else if (code == -4) {
                adResult = new AdResult(StringDecryptKt.decryptString(new byte[]{}, 43),
                        StringDecoder.decode(new byte[]{}, 215), "", "");
            } else if (code == -5) {
                adResult = new AdResult(StringDecryptKt.decryptString(new byte[]{}, 203),
                        StringDecoder.decode(new byte[]{}, 11), "", "");
            } else {
                adResult = new AdResult(code + "", "", "", "");
            }
            String json = StringDecoder.decode(new byte[]{}, 209) + adResult.toJson();
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 89), json);
            if (null != callback) {
                callback.onLoadError(adResult);
                callback.onLoadStop();
            }
        } else {
            if (null != callback) {
                callbacks.put(adName, callback);
                callback.onLoadStart();
            }
        }
    }

    /**
     * The name goes through the same translation as showAd and loadAd, so the keys match. An empty
     * result is ignored, but a null listener is stored.
     */
    public void registerListener(String adName, AdReadyListener listener) {
        String name = NativeBridge.eEcxNUsxGELKL(adName);
        if (!TextUtils.isEmpty(name)) {
            listeners.put(name, listener);
        }
    }

    /**
     * No name translation here; a null listener is stored too, and it then hides any name-keyed
     * listener for this request in getListener.
     */
    public void bindListener(AdRequest adRequest, AdReadyListener listener) {
        if (null != adRequest) {
            callList.put(adRequest.getRequestId(), listener);
        }
    }

    /**
     * Same translation and empty-name rule as registerListener, but for load callbacks.
     */
    public void registerLoadCallback(String adName, AdLoadCallback callback) {
        String name = NativeBridge.eEcxNUsxGELKL(adName);
        if (!TextUtils.isEmpty(name)) {
            callbacks.put(name, callback);
        }
    }

    /**
     * Forwards as onAdShow to the per-request or name-keyed listener.
     */
    public void notifyReady(AdRequest adRequest) {
        AdReadyListener listener = getListener(adRequest);
        if (null != listener) {
            listener.onAdShow(adRequest);
        }
    }

    /**
     * Cast to AdData as in showAd; AppContext builds the returned data.
     */
    public AdDataBase queryAdConfig(AdRequest adRequest) {
        return AppContext.getInstance().createDataBase((AdData) adRequest);
    }

    /**
     * Removes the request from AppContext; callList and the name maps are untouched.
     */
    public void recordAd(AdRequest adRequest) {
        if (null != adRequest) {
            AppContext.getInstance().removeAd((AdData) adRequest);
        }
    }

    /**
     * The callback stays registered after a failure or success, so later loads under the same name
     * reach it again.
     */
    public void notifyLoadFailed(AdRequest adRequest, AdResult err) {
        AdLoadCallback callback = getCallback(adRequest);
        if (null != callback) {
            callback.onLoadFailed(adRequest, err);
        }
    }

    public void notifyLoadSuccess(AdRequest adRequest) {
        AdLoadCallback callback = getCallback(adRequest);
        if (null != callback) {
            callback.onLoadSuccess(adRequest);
        }
    }

    /**
     * The key is used as given, with no NativeBridge translation, so it matches only a name
     * already in translated form.
     */
    public void dismissLoad(String requestName) {
        AdLoadCallback callback = callbacks.get(requestName);
        if (null != callback) {
            callback.onLoadStop();
        }
    }
}

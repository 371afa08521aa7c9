package ad.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Java side of the ad engine: requests by ad name, their load results and the cold-splash
 * result, reported to the one param callback that the start hook sets (AdSdkInitializer). The
 * engine itself is native (NativeBridge) and its library is not part of the tree.
 */
public class AdManager2 {

    /** Observer of every ad record's life, set once at start. */
    public interface AdParamCallback {
        void onAdLoaded(AdData ad);

        void onAdClicked(AdData ad);

        void onAdDiscarded(AdData ad, int event);

        void onAdStatusChanged(AdData ad, AdStatus status, AdResult result);
    }

    /** Load codes: no name given, and the ad already loading. */
    public static final int CODE_NO_NAME = -1;
    public static final int CODE_LOADING = -2;

    private static final AdManager2 INSTANCE = new AdManager2();

    private final Map<String, AdRequest> requestsByName = new HashMap<>();
    private final Map<Integer, AdRequest> requestsById = new HashMap<>();
    private final List<AdSlot2> slots = new ArrayList<>();
    private AdParamCallback paramCallback;
    private boolean iconDialog;

    public static AdManager2 getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        requestsByName.clear();
        requestsById.clear();
    }

    /** Slots register while they live; only a live slot's ad is closed. */
    public synchronized void addRender(AdSlot2 slot) {
        slots.add(slot);
    }

    public synchronized void removeRender(AdSlot2 slot) {
        slots.remove(slot);
    }

    /** Closes the ad shown in a live slot, then the slot itself. */
    public void closeAD(AdSlot2 slot) {
        synchronized (this) {
            if (!slots.contains(slot)) {
                return;
            }
        }
        AppContext.getInstance().closeAD(slot.getSlotKey());
        slot.close();
    }

    public void setADParamCallback(AdParamCallback callback) {
        this.paramCallback = callback;
    }

    public void setIconDialog(boolean iconDialog) {
        this.iconDialog = iconDialog;
    }

    public int loadAD(String adName) {
        return loadAD(adName, 0, 0);
    }

    /** Starts a request for the ad name; its id, or a negative code when none can start. */
    public synchronized int loadAD(String adName, int format, int orientation) {
        if (adName == null || adName.isEmpty()) {
            return CODE_NO_NAME;
        }
        AdRequest existing = requestsByName.get(adName);
        if (existing != null && existing.getState() == AdRequest.STATE_LOADING) {
            return CODE_LOADING;
        }
        AdData request = new AdData();
        HashMap<String, String> config = new HashMap<>();
        config.put("name", adName);
        config.put("format", String.valueOf(format));
        config.put("orientation", String.valueOf(orientation));
        request.configMap(config);
        request.markLoading();
        requestsByName.put(adName, request);
        requestsById.put(request.getRequestId(), request);
        report(request, AdStatus.LOADING);
        return request.getRequestId();
    }

    /** The engine's load result for a request: its content, then loaded. */
    public synchronized void onLoadEnd(int requestId, String content, AdRequest request) {
        AdRequest target = request != null ? request : requestsById.get(requestId);
        if (target == null) {
            return;
        }
        target.setParams(content);
        target.onLoaded();
        requestsByName.put(target.getAdName(), target);
        requestsById.put(target.getRequestId(), target);
        if (paramCallback != null && target instanceof AdData) {
            paramCallback.onAdLoaded((AdData) target);
        }
        report(target, AdStatus.READY);
    }

    public synchronized AdRequest getReadyParam(String adName) {
        AdRequest request = requestsByName.get(adName);
        return request != null && request.getState() == AdRequest.STATE_LOADED ? request : null;
    }

    public boolean isADReady(String adName) {
        return getReadyParam(adName) != null;
    }

    /** Shows the loaded ad of that name. */
    public synchronized void openAD(String adName) {
        AdRequest request = getReadyParam(adName);
        if (request == null) {
            return;
        }
        request.show();
        report(request, AdStatus.SHOWING);
    }

    /** The cold-start splash result: 0 shown, anything else failed with that code. */
    public synchronized void coldSplashOpenResult(int requestId, int showResult) {
        AdRequest request = requestsById.get(requestId);
        if (request == null) {
            return;
        }
        if (showResult == 0) {
            request.show();
            report(request, AdStatus.SHOWING);
        } else {
            request.reportShowError(String.valueOf(showResult), "");
            report(request, AdStatus.ERROR);
        }
    }

    private void report(AdRequest request, AdStatus status) {
        if (paramCallback != null && request instanceof AdData) {
            paramCallback.onAdStatusChanged((AdData) request, status, request.getResult());
        }
    }
}

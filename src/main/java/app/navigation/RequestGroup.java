/*
 * Tracks a parent request and its sub-requests until each sub-request has a result. A static map
 * from request key to FragmentRequest lets a result arrive by key alone. deliverResult stores the
 * result in the group's map, reports it through notifyState and drops the key. handleResult on the
 * parent key gives every missing sub-request the same result. Once the number of results equals
 * the number of requests, release removes the parent key and calls the completion callback. If the
 * parent is bound to a lifecycle, ON_DESTROY forces a result while the group is still registered.
 */
package app.navigation;

import app.core.context.AppStartup;
import app.support.Logger2;
import app.support.ThreadUtils;
import app.support.UriUtils;
import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.u.boh.StringDecoder;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestGroup {
    /**
     * Shared by all groups: the parent key and every sub-request key map to the same
     * FragmentRequest. Each entry is removed when its result is delivered or, for the parent, on
     * release.
     */
    public static final Map<String, FragmentRequest> bundle = new ConcurrentHashMap<>();
    /**
     * Sub-requests by key; its size is the number of results needed before release.
     */
    public final Map<String, MediaRequest> requests = new ConcurrentHashMap<>();
    @NonNull
    public MediaRequest request;
    /**
     * Results received so far, keyed by sub-request key.
     */
    public final Map<String, String> results = new ConcurrentHashMap<>();
    public final CompletionCallback callback;
    public final LifecycleObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Acts only while the parent key is still registered, that is, before release has run
            // for this group.
            if (event == Lifecycle.Event.ON_DESTROY && bundle.containsKey(request.getRequestKey())) {
                Logger2.getInstance().warn(StringDecryptKt.decryptString(new byte[]{}, 200), request.getRequestKey());
                // Ends the group early: every sub-request still pending gets one fixed result
                // string.
                handleResult(request, StringDecoder.decode(new byte[]{}, 203));
            }
        }
    };
    /**
     * Fetched from AppStartup in the constructor; notifyState reports nothing when it is null.
     */
    public final IndexedCallback stateMachine;

    // The decoded values are discarded.
    static {
        StringDecryptKt.decryptString(new byte[]{}, 229);
        StringDecryptKt.decryptString(new byte[]{}, 141);
        StringDecoder.decode(new byte[]{}, 163);
        StringDecryptKt.decryptString(new byte[]{}, 225);
        StringDecryptKt.decryptString(new byte[]{}, 208);
        StringDecryptKt.decryptString(new byte[]{}, 28);
        StringDecoder.decode(new byte[]{}, 182);
        StringDecryptKt.decryptString(new byte[]{}, 211);
    }

    public RequestGroup(
            @NonNull MediaRequest request,
            @NonNull Collection<MediaRequest> subRequests,
            @NonNull FragmentRequest ex, CompletionCallback callback) {
        // The parent key is registered so that handleResult on the parent can find this group;
        // each sub key is then mapped to the same FragmentRequest.
        bundle.put(request.getRequestKey(), ex);
        this.stateMachine = (IndexedCallback) AppStartup.forClass(IndexedCallback.class).get();
        this.request = request;
        this.callback = callback;
        for (MediaRequest i : subRequests) {
            bundle.put(i.getRequestKey(), ex);
            requests.put(i.getRequestKey(), i);
        }
        // If it has lifecycle bound, then set observer
        if (request.lifecycle != null)
            ThreadUtils.runOnUiThread(() -> observeRequest(request));
    }

    @Nullable
    public static FragmentRequest getParcelable(@Nullable String key) {
        // A null or empty key returns null without touching the map.
        if (UriUtils.isEmpty(key)) {
            return null;
        }
        return bundle.get(key);
    }

    public static synchronized void deliverResult(String requestKey, String result) {
        Map<String, FragmentRequest> map = bundle;
        FragmentRequest fragmentRequest = map.get(requestKey);
        // Unknown keys are ignored, including keys already delivered and removed, so a second
        // result for the same key has no effect.
        if (fragmentRequest != null) {
            if (StringDecryptKt.decryptString(new byte[]{}, 242).equals(result)) {
                Logger2.getInstance().warn(StringDecryptKt.decryptString(new byte[]{}, 5), requestKey);
            }
            fragmentRequest.group.results.put(requestKey, result);
            RequestGroup group = fragmentRequest.group;
            // For a key that is not a sub-request, requests.get returns null and notifyState skips
            // the report.
            group.notifyState(group.requests.get(requestKey), result);
            map.remove(requestKey);
            Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 165), requestKey, result);
        }
    }

    public static Map getBundle() {
        return bundle;
    }

    private void observeRequest(MediaRequest req) {
        req.lifecycle.addObserver(lifecycleObserver);
    }

    public static synchronized void release(@NonNull FragmentRequest fragmentRequest) {
        Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 239), fragmentRequest.group.request.getRequestKey(), fragmentRequest.group.request.getUri(), fragmentRequest.group.results.toString());
        // Only the parent key is removed here, because deliverResult already removed each sub key.
        bundle.remove(fragmentRequest.group.request.getRequestKey());
        CompletionCallback callback = fragmentRequest.group.callback;
        if (callback != null)
            callback.onComplete(fragmentRequest);
        // Observer removal is posted to the UI thread, so it can run after the callback has
        // returned.
        if (fragmentRequest.group.request.lifecycle != null)
            ThreadUtils.runOnUiThread(() -> {
                fragmentRequest.group.request.lifecycle.removeObserver(fragmentRequest.group.lifecycleObserver);
            });
        Logger2.getInstance().debug(StringDecryptKt.decryptString(new byte[]{}, 235));
    }

    public static synchronized void handleResult(MediaRequest param, String str) {
        if (param == null) {
            return;
        }
        String key = param.getRequestKey();
        FragmentRequest fragmentRequest = getParcelable(key);
        if (fragmentRequest != null) {
            // For the parent key, every sub-request without a result gets str. For example, with
            // three sub-requests and one already done, deliverResult is called twice.
            if (fragmentRequest.group.request.getRequestKey().equals(key)) {
                if (fragmentRequest.group.requests.size() > 1) {
                    Logger2.getInstance().warn(StringDecryptKt.decryptString(new byte[]{}, 146), key);
                }
                for (String subKey : fragmentRequest.group.requests.keySet()) {
                    if (!fragmentRequest.group.results.containsKey(subKey)) {
                        deliverResult(subKey, str);
                    }
                }
            } else {
                // For a sub key, only that one result is delivered.
                deliverResult(key, str);
            }
            // With zero sub-requests both sizes are 0, so the first handleResult releases the
            // group at once.
            if (fragmentRequest.group.results.size() == fragmentRequest.group.requests.size()) {
                release(fragmentRequest);
            }
        }
    }

    /**
     * Turns the result string into a type code: 1 for the first known string, 2 for either of the
     * other two, 0 for anything else. It then passes the request and the code to stateMachine.
     */
    public final synchronized void notifyState(MediaRequest req, String state) {
        if (stateMachine != null && req != null) {
            int type = 0;
            if (StringDecoder.decode(new byte[]{110, 1, 119, 37, 75, 26, 125, -72, -4}, 224).equals(state)) {
                type = 1;
            } else if (StringDecryptKt.decryptString(new byte[]{}, 200).equals(state)
                    || StringDecryptKt.decryptString(new byte[]{}, 59).equals(state)) {
                type = 2;
            }
            stateMachine.onIndexed(req, type);
        }
    }
}

package app.navigation;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves a navigation request's uri against the route table and hands it on; a uri with no route
 * gets the fallback's error result, which completes the request without a page.
 */
public class LinkResolver {
    /**
     * The route table: a page's uri to the handler that makes it. The router's build step fills it from
     * the pages' route annotations; no page in the tree carries one, so every uri takes the fallback.
     */
    private static final Map<String, NavigationHandler> routes = new ConcurrentHashMap<>();

    private final MediaRequest request;
    private final FragmentRequest result;

    private LinkResolver(MediaRequest request, CompletionCallback callback) {
        this.request = request;
        this.result = new FragmentRequest(request, Collections.singletonList(request), callback);
    }

    @NonNull
    public static LinkResolver create(@NonNull MediaRequest request, CompletionCallback callback) {
        return new LinkResolver(request, callback);
    }

    private static String key(Uri uri) {
        return uri.getScheme() + "://" + uri.getHost() + uri.getPath();
    }

    public FragmentRequest getResult() {
        return result;
    }

    public void start() {
        NavigationHandler handler = routes.get(key(request.getUri()));
        if (handler == null) {
            NavigationFallback.reportError(request);
        } else {
            handler.onNavigate(request);
        }
    }
}

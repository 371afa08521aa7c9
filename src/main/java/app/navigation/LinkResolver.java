/*
 * Turns one request into a single-request RequestGroup tied to a fresh FragmentRequest, then looks
 * up the route for the request's URI. It either hands the request, route and result to
 * NavDispatcher or reports the request to NavigationFallback.
 */
package app.navigation;

import androidx.annotation.NonNull;

import app.inject.binding.ResolveCandidate;
import app.inject.binding.ResolveQuery;

import java.util.Collections;

/** Finds the route of a request and dispatches it; a request without a route ends at the fallback. */
public class LinkResolver {
    private final MediaRequest request;
    private final CompletionCallback callback;

    private LinkResolver(MediaRequest request, CompletionCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @NonNull
    public static LinkResolver create(MediaRequest request, CompletionCallback callback) {
        return new LinkResolver(request, callback);
    }

    public void start() {
        FragmentRequest result = new FragmentRequest();
        // The group is attached to the result before dispatch, so the route can reach it through
        // result.group.
        result.group = new RequestGroup(request, Collections.singletonList(request), result, callback);
        ResolveCandidate candidate = ResolveQuery.routeFor(request.getUri());
        if (candidate == null) {
            NavigationFallback.reportError(request);
        } else {
            // The completion callback doubles as the activity-result callback only when it
            // implements that interface; otherwise null is passed.
            NavDispatcher.navigate(request, candidate, result,
                    callback instanceof ActivityResultCallback ? (ActivityResultCallback) callback : null);
        }
    }
}

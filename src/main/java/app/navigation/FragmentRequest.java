package app.navigation;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Collection;

/**
 * The result of a navigation request: the page it made (fragment, view or started activity) and the
 * group that collects the results of the request's parts.
 */
public class FragmentRequest {
    @NonNull
    public final RequestGroup group;
    public Class<?> target;
    public Fragment fragment;
    public android.view.View view;
    public boolean started;

    public FragmentRequest(@NonNull MediaRequest request, @NonNull Collection<MediaRequest> parts, CompletionCallback callback) {
        this.group = new RequestGroup(request, parts, this, callback);
    }

    public Fragment getFragment() {
        return fragment;
    }
}

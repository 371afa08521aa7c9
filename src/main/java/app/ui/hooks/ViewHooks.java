/*
 * Hooks interface that links an Activity, a per-view intercept check and view binding for a
 * fragment host.
 */
package app.ui.hooks;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface ViewHooks {

    void attachActivity(Activity activity);

    boolean shouldInterceptView(View view);

    void bindFragmentView(FragmentActivity activity, View view);


}

package androidx.fragment.app;

import android.os.Bundle;

/**
 * Reaches FragmentActivity's package-private state key, so a screen can drop its fragments' saved
 * state and rebuild them fresh instead of restoring them.
 */
public final class ExposeXApp {

    private static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    private ExposeXApp() {
    }

    public static void removeSaveInstance(Bundle outState) {
        outState.remove(FragmentActivity.FRAGMENTS_TAG);
        Bundle components = outState.getBundle(SAVED_COMPONENTS_KEY);
        if (components != null) {
            components.remove(FragmentActivity.FRAGMENTS_TAG);
        }
    }
}

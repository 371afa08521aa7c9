package app.ui.image;

import O00.o00OoOOo.oOoOOOO0.O00_2;
import O00.o00OoOOo.oOoOOOO0.oO00O000.o0O0o0o_2;
import O00.o00OoOOo.oOoOOOO0.oO00O000.ooOoO0O0;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Set;

/**
 * Entry point for the app's typed image requests: builds the application-wide {@link ImageRequestManager}.
 */
public final class ViewModelFactory {

    private ViewModelFactory() {
    }

    /** The request manager of the whole application: it lives as long as the process and is always started. */
    @NonNull
    public static ImageRequestManager create(@NonNull Context context) {
        Context app = context.getApplicationContext();
        return new ImageRequestManager(new O00_2(Glide.get(app)), new ApplicationLifecycle(), new NoChildren(), app);
    }

    /** The request manager for a view's images (the application-wide one). */
    @NonNull
    public static ImageRequestManager with(@NonNull android.view.View view) {
        return create(view.getContext());
    }

    private static final class ApplicationLifecycle implements o0O0o0o_2 {
        @Override
        public void addListener(@NonNull LifecycleListener listener) {
            listener.onStart();
        }

        @Override
        public void removeListener(@NonNull LifecycleListener listener) {
        }
    }

    private static final class NoChildren implements ooOoO0O0 {
        @NonNull
        @Override
        public Set<RequestManager> getDescendants() {
            return Collections.emptySet();
        }
    }
}

/*
 * Binds the web dialog layout by finding its toolbar and page container in the inflated tree once,
 * at construction; RootOnlyBinding supplies the empty binding cycle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mqa.jdsjzh.R;

/** Binding of layout web_dialog (the full-screen web dialog: a toolbar over the web page's container); it binds no variables. */
public class AdLiveResult extends RootOnlyBinding {

    /**
     * Maps each bound view id to its slot in the array mapBindings returns: the ids take slots 1
     * and 2, so the array asked for needs 3 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_dialog_toolbar, 1);
        sViewsWithIds.put(R.id.web_dialog_container, 2);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout container;

    public AdLiveResult(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * The views are found in the argument expression, before RootOnlyBinding's constructor clears
     * the root tag and requests the first rebind.
     */
    private AdLiveResult(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbar = (Toolbar) bindings[1];
        this.container = (FrameLayout) bindings[2];
    }

    @NonNull
    public static AdLiveResult inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil's default component, so the binding returned is the one the
        // app's binding mapper builds for web_dialog.
        return inflateInternal(inflater, R.layout.web_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Finds the container page's five views by id once, when constructed, and exposes them as fields;
 * the empty binding cycle comes from RootOnlyBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mqa.jdsjzh.R;

/**
 * Binding of layout container_fragment: the frame app.fragment.loader.ContainerFragment loads its fragment into,
 * with the placeholder and the loading/failure views.
 */
public class ViewBindingBase extends RootOnlyBinding {
    /**
     * Id to slot map: slots 1 to 5 are the views below, so mapBindings is asked for an array of 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container_placeholder, 1);
        sViewsWithIds.put(R.id.container_content, 2);
        sViewsWithIds.put(R.id.container_loading, 3);
        sViewsWithIds.put(R.id.container_progress, 4);
        sViewsWithIds.put(R.id.container_message, 5);
    }

    @NonNull
    public final View placeholderView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final TextView messageText;

    public ViewBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An id not found in the inflated tree leaves its slot null, so the matching field is null
        // too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ViewBindingBase(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.placeholderView = (View) bindings[1];
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.loadingLayout = (LinearLayout) bindings[3];
        this.progressView = (ProgressBar) bindings[4];
        this.messageText = (TextView) bindings[5];
    }

    @NonNull
    public static ViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates detached and adds the view itself, so the layout still gets the root's layout
        // params; when attachToRoot is true but root is null, the view is returned unattached.
        View view = inflater.inflate(R.layout.container_fragment, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Builds the binding directly with a null component instead of going through the binding
        // mapper.
        return new ViewBindingBase(null, view);
    }
}

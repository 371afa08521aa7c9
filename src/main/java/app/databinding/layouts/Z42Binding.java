/*
 * Typed handle for the z42 layout with four view fields: two frames, a progress bar and the root
 * ConstraintLayout. Its public factories inflate R.layout.z42 or bind an existing view, and each
 * passes the default binding component to a deprecated counterpart that calls into
 * ViewDataBinding. Z42BindingImpl resolves the views and runs the constructor.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;

public abstract class Z42Binding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.FrameLayout leftFrame;
    @NonNull
    public final android.widget.FrameLayout rightFrame;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * rootLayout is passed in like the other views, so in this layout the root is a public field;
     * the views must already be resolved by the caller.
     */
    public Z42Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout leftFrame
        , android.widget.FrameLayout rightFrame
        , android.widget.ProgressBar progressBar
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

                    @NonNull
            public static Z42Binding inflateDetached(@NonNull LayoutInflater inflater) {
                // Inflates with a null parent and without attaching.
                return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
            }
                        @NonNull
            public static Z42Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
                // With a null root, attachToRoot has no effect, because LayoutInflater has no
                // parent to add the view to.
                return inflateInRootWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
            }
                    public static Z42Binding bindView(@NonNull View view) {
                // Expects the root of an inflated z42 layout that carries the tag
                // AppDataBinderMapper checks for LAYOUT_Z42.
                return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
            }
        

    /**
     * This method is deprecated.
     * Use {@link #inflateDetached(LayoutInflater)}
     */
    @NonNull
    @Deprecated
        public static Z42Binding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
            return (Z42Binding)ViewDataBinding.inflateInternal(inflater, R.layout.z42, null, false, bindingComponent);
        }

    /**
     * This method is deprecated.
     * Use {@link #bindView(View)}
     */
    @Deprecated
        public static Z42Binding bindWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
            // The cast fails if the mapper resolves this view to a binding of another type.
            return (Z42Binding)bind(bindingComponent, view, R.layout.z42);
        }


    /**
     * This method is deprecated.
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
        public static Z42Binding inflateInRootWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // The cast holds on this path because AppDataBinderMapper maps R.layout.z42 to
            // Z42BindingImpl.
            return (Z42Binding)ViewDataBinding.inflateInternal(inflater, R.layout.z42, root, attachToRoot, bindingComponent);
        }

}

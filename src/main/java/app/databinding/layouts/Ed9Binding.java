/*
 * Typed handle for the ed9 layout that exposes its five views as final fields and offers static
 * ways to obtain an instance. inflate and inflateDetached inflate R.layout.ed9, either into a
 * parent or with none, and bindView wraps a view that is already inflated. Each of them passes
 * DataBindingUtil.getDefaultComponent() to a deprecated counterpart, which does the work through
 * ViewDataBinding. Ed9BindingImpl finds the views and calls the constructor.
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

public abstract class Ed9Binding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.FrameLayout container;

    /**
     * The views are stored exactly as passed and never looked up again, so the caller must resolve
     * them from the root first; _localFieldCount is the number of observed fields that the base
     * class tracks.
     */
    public Ed9Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftIcon
        , android.widget.TextView titleText
        , android.widget.ImageView rightIcon
        , android.widget.TextView subtitleText
        , android.widget.FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.container = container;
    }

                    @NonNull
            public static Ed9Binding inflateDetached(@NonNull LayoutInflater inflater) {
                // Passes no parent and attachToRoot false, so the returned root has no parent
                // until the caller adds it somewhere.
                return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
            }
                        @NonNull
            public static Ed9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
                // A null root is allowed; with a non-null root and attachToRoot true,
                // LayoutInflater adds the inflated views to that root.
                return inflateInRootWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
            }
                    /**
                     * The view must be the root of an inflated ed9 layout that carries the tag
                     * AppDataBinderMapper expects for LAYOUT_ED9.
                     */
                    public static Ed9Binding bindView(@NonNull View view) {
                return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
            }
        

    /**
     * This method is deprecated.
     * Use {@link #inflateDetached(LayoutInflater)}
     */
    @NonNull
    @Deprecated
        public static Ed9Binding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
            return (Ed9Binding)ViewDataBinding.inflateInternal(inflater, R.layout.ed9, null, false, bindingComponent);
        }

    /**
     * This method is deprecated.
     * Use {@link #bindView(View)}
     */
    @Deprecated
        public static Ed9Binding bindWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
            // bind resolves the binding through the registered mappers, and for ed9 that path
            // reaches AppDataBinderMapper.getDataBinder; the cast fails if a binding of any other
            // type comes back.
            return (Ed9Binding)bind(bindingComponent, view, R.layout.ed9);
        }


    /**
     * This method is deprecated.
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
        public static Ed9Binding inflateInRootWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // Reached by inflate with the default component, or called directly with a custom
            // component.
            return (Ed9Binding)ViewDataBinding.inflateInternal(inflater, R.layout.ed9, root, attachToRoot, bindingComponent);
        }

}

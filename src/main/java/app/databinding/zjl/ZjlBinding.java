/*
 * Typed handle for the zjl layout, a LinearLayoutCompat root holding two TextViews. Its static
 * factories inflate R.layout.zjl with or without a parent, or wrap an existing view. They always
 * route through the deprecated variants with DataBindingUtil's default component, and
 * ZjlBindingImpl fills the fields.
 */
package app.databinding.zjl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;

public abstract class ZjlBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    /**
     * The two text views and the root are kept exactly as passed; the caller must resolve them
     * from the inflated tree first.
     */
    public ZjlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
        , androidx.appcompat.widget.LinearLayoutCompat rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.rootLayout = rootLayout;
    }

                    @NonNull
            public static ZjlBinding inflateDetached(@NonNull LayoutInflater inflater) {
                // The result is not attached to any parent.
                return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
            }
                        @NonNull
            public static ZjlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
                // The view is added to root only when root is non-null and attachToRoot is true.
                return inflateInRootWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
            }
                    public static ZjlBinding bindView(@NonNull View view) {
                // The view must be the root of an inflated zjl layout, or the cast in
                // bindWithComponent fails.
                return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
            }
        

    /**
     * This method is deprecated.
     * Use {@link #inflateDetached(LayoutInflater)}
     */
    @NonNull
    @Deprecated
        public static ZjlBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
            return (ZjlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.zjl, null, false, bindingComponent);
        }

    /**
     * This method is deprecated.
     * Use {@link #bindView(View)}
     */
    @Deprecated
        public static ZjlBinding bindWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
            // The binding is resolved through the registered mappers from R.layout.zjl and cast to
            // this type.
            return (ZjlBinding)bind(bindingComponent, view, R.layout.zjl);
        }


    /**
     * This method is deprecated.
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
        public static ZjlBinding inflateInRootWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // Passes the layout id R.layout.zjl together with the caller's parent and component.
            return (ZjlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.zjl, root, attachToRoot, bindingComponent);
        }

}

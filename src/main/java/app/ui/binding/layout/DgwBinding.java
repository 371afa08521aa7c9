/*
 * Declares the typed binding for the dgw layout, exposing its four child views as public final
 * fields that the constructor sets once. Every static factory ends in ViewDataBinding
 * inflateInternal or bind with layout id R.layout.dgw. The non-deprecated factories pass
 * DataBindingUtil's default component, and the deprecated ones let the caller supply one.
 */
package app.ui.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;

public abstract class DgwBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    public DgwBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ImageView image
        , LinearLayout contentLayout
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static DgwBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DgwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated views are added to root as well as bound.
        return inflateInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds views that already exist instead of inflating new ones, using the default component.
     */
    public static DgwBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DgwBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((DgwBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dgw, null, false, component));
    }

    @Deprecated
    public static DgwBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Passes R.layout.dgw so ViewDataBinding can match the view to this binding class, and the
        // result is cast to DgwBinding.
        return (DgwBinding)bind(component, view, R.layout.dgw);
    }

    @Deprecated
    @NonNull
    public static DgwBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((DgwBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dgw, root, attachToRoot, component));
    }

}

/*
 * An abstract binding type for layout R.layout.wb1, exposing its icon ImageView, its title
 * TextView and a bindable IndexedText model that subclasses set through setModel. The inflate and
 * bind helpers that take no component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads inflate or bind the view against R.layout.wb1 and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.menu.items.IndexedText;
import com.mqa.jdsjzh.R;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * getModel only reads this field, so a setModel implementation must store its value here.
     */
    @Bindable
    public IndexedText mModel;

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setModel(@Nullable IndexedText model);

    @Nullable
    public IndexedText getModel() {
        return mModel;
    }

    /**
     * If attachToRoot is true, the inflated layout is added to root; if false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImageTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, R.layout.wb1, root, attachToRoot, component);
    }

    @Deprecated
    public static ImageTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImageTextBinding)bind(component, view, R.layout.wb1);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the view is not attached and gets no layout parameters from a
        // container.
        return (ImageTextBinding)inflateInternal(inflater, R.layout.wb1, null, false, component);
    }
}

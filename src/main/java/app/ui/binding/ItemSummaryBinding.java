/*
 * Declares the view references and the MenuItem variable for the layout R.layout.gol, and offers
 * static ways to inflate that layout or to bind a view already inflated from it. Each factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result to this type, so
 * the layout's binding class must extend ItemSummaryBinding. inflate, inflateLayout and bindLayout
 * pass DataBindingUtil's default component to the deprecated variants that take a component
 * explicitly. setItem is left abstract.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ui.SettingsFragment.MenuItem;

import com.mqa.jdsjzh.R;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    public MenuItem item;

    /**
     * The constructor stores each view one for one; bindingCount goes to ViewDataBinding as the
     * number of observable slots that a subclass tracks.
     */
    public ItemSummaryBinding(Object o, View view, int bindingCount, ConstraintLayout rootLayout, View divider, RecyclerView recycler, TextView titleText, TextView subtitleText) {
        super(o, view, bindingCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.recycler = recycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Equivalent to inflateLayoutWithGroup with the default component.
        return ItemSummaryBinding.inflateLayoutWithGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSummaryBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return ItemSummaryBinding.inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSummaryBinding bindLayout(@NonNull View view) {
        return ItemSummaryBinding.bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSummaryBinding inflateLayoutWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b, @Nullable Object bindingComponent) {
        // When b is true the inflated root is added to viewGroup; when b is false viewGroup still
        // supplies the layout parameters.
        return (ItemSummaryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.gol, viewGroup, b, bindingComponent);
    }

    @Deprecated
    public static ItemSummaryBinding bindLayoutWithComponent(@NonNull View view, @Nullable Object o) {
        // Binds a view that was already inflated from R.layout.gol instead of inflating a new one.
        return (ItemSummaryBinding) ViewDataBinding.bind(o, view, R.layout.gol);
    }

    public @Nullable
    MenuItem getItem() {
        return this.item;
    }

    @Deprecated
    @NonNull
    public static ItemSummaryBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object o) {
        // With no parent and no attach, the inflated root gets no layout parameters from a parent.
        return ((ItemSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gol, null, false, o));
    }

    public abstract void setItem(@Nullable MenuItem menuItem);
    @NonNull
    public final ConstraintLayout rootLayout;

}

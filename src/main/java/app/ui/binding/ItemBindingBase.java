/*
 * Holds the views of a settings row and its bindable MenuItem for a subclass that binds the item
 * into them. The constructor takes six views and fills eight fields: toggleIcon is the same
 * ImageView as icon and toggleRow the same ConstraintLayout as rootLayout, so the settings screen
 * and the row binding address one widget under two names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settings.ui.SettingsFragment.MenuItem;

import com.mqa.jdsjzh.R;

/**
 * Abstract binding for the settings row layout R.layout.xxx (ItemRowBindingImpl2): its icon, barrier,
 * secondary icon and two texts, with a bindable MenuItem. The settings screen reaches the icon as
 * toggleIcon and the row as toggleRow.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView toggleIcon;
    @NonNull
    public final ConstraintLayout toggleRow;
    @Bindable
    protected MenuItem item;

    protected ItemBindingBase(Object component, View root, int localFieldCount, ImageView icon, Barrier barrier,
                              ConstraintLayout rootLayout, ImageView secondaryIcon, TextView valueText, TextView titleText) {
        super(component, root, localFieldCount);
        this.icon = icon;
        this.barrier = barrier;
        this.rootLayout = rootLayout;
        this.secondaryIcon = secondaryIcon;
        this.valueText = valueText;
        this.titleText = titleText;
        // Aliases, not new views: changing the icon's state or visibility through toggleIcon
        // affects icon too.
        this.toggleIcon = icon;
        this.toggleRow = rootLayout;
    }

    @Nullable
    public MenuItem getItem() {
        return item;
    }

    public abstract void setItem(@Nullable MenuItem item);

    @NonNull
    public static ItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast holds only if the binding mapper builds a subclass of this type for layout xxx.
        return (ItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.xxx, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}

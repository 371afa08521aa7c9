/*
 * Exposes a consent entry row's icon and title to a subclass, which binds a ConsentEntry into them
 * through setModel; setItem and getItem give the consent lists a second name for the same model.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.menu.items.ConsentEntry;

import com.mqa.jdsjzh.R;

/** Abstract binding of layout cmb: a consent entry's icon and title; ItemBinding binds them. */
public abstract class ItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    /**
     * Holds only what the subclass's setModel stores; getItem returns it as is.
     */
    @Nullable
    protected ConsentEntry model;

    protected ItemBinding2(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setModel(@Nullable ConsentEntry model);

    /** The entry to show; the consent lists call it item. */
    public void setItem(@Nullable ConsentEntry item) {
        setModel(item);
    }

    @Nullable
    public ConsentEntry getItem() {
        return model;
    }

    @NonNull
    public static ItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class for cmb, so the returned object is the concrete
        // subclass, not this abstract type.
        return DataBindingUtil.inflate(inflater, R.layout.cmb, root, attachToRoot);
    }
}

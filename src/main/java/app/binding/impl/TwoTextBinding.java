/*
 * Wraps one inflated history-entry row and exposes its two text views, looked up once when the
 * binding is built. mapBindings puts the view with id gt2_title in slot 1 and gt2_subtitle in slot
 * 2, and the private constructor casts those slots in that order.
 */
package app.binding.impl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mqa.jdsjzh.R;

import app.ui.binding.RootOnlyBinding;

/** Binding of layout gt2: one history entry (its text over its year); it binds no variables. */
public class TwoTextBinding extends RootOnlyBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gt2_title, 1);
        sViewsWithIds.put(R.id.gt2_subtitle, 2);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The size 3 must exceed the largest mapped index, which is 2.
     */
    public TwoTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TwoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleText = (TextView) bindings[1];
        this.subtitleText = (TextView) bindings[2];
    }
}

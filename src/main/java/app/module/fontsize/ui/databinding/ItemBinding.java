/*
 * The public constructor has mapBindings fill a two-slot array from the root, with sViewsWithIds
 * putting the han_text view in slot 1, and the private constructor casts that slot to the TextView
 * field.
 */
package app.module.fontsize.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mqa.jdsjzh.R;

import app.ui.binding.RootOnlyBinding;

/** Binding of layout han: one font size of the picker, shown in that size; it binds no variables. */
public class ItemBinding extends RootOnlyBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 must match bindings[1] below and stay under the array size 2 given to
        // mapBindings.
        sViewsWithIds.put(R.id.han_text, 1);
    }

    @NonNull
    public final TextView textView;

    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.textView = (TextView) bindings[1];
    }
}

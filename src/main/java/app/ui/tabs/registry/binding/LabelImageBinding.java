/*
 * Looks up the tab's icon and title views in an inflated root once, by id, and keeps them as final
 * fields. The public constructor has mapBindings fill a three-slot array, and the private one
 * casts slots 1 and 2 into the fields.
 */
package app.ui.tabs.registry.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mqa.jdsjzh.R;

import app.ui.binding.RootOnlyBinding;

/**
 * Binding of layout i0h (a tab of the tab bar: its icon over its title); it binds no variables.
 */
public class LabelImageBinding extends RootOnlyBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's number is its slot in that array; the casts below read these same slots, so
        // both must change together.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.text_view, 2);
    }

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public LabelImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LabelImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.imageView = (ImageView) bindings[1];
        this.textView = (TextView) bindings[2];
    }
}

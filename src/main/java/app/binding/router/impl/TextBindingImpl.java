/*
 * Builds the quiz page binding. mapBindings walks the root, creates a child binding for each
 * included layout and places it in a slot, and the constructor casts those slots to the header,
 * details and animation bindings, plus the close bar.
 */
package app.binding.router.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.router.CloseBarView;
import app.binding.router.bindings.ScreenBinding;
import com.mqa.jdsjzh.R;

/** The quiz page's binding over the processed layout nc_; its three parts are included layouts. */
public class TextBindingImpl extends ScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    static {
        // Slot numbers pair with the names by position, so uju goes to slot 1, u73 to slot 3 and
        // pi8 to slot 2. That is why the constructor reads the details from slot 2 and the
        // animation from slot 3.
        sIncludes.setIncludes(0, new String[]{"uju", "u73", "pi8"}, new int[]{1, 3, 2},
                new int[]{R.layout.uju, R.layout.u73, R.layout.pi8});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nc_close, 4);
    }


    public TextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TitleBindingImpl) bindings[1], (FooterBindingImpl) bindings[2], (ImageBindingImpl) bindings[3],
                (CloseBarView) bindings[4]);
    }
}

/*
 * Binds the confirm dialog layout. mapBindings fills a three-slot array with the root in slot 0
 * and the two ids of sViewsWithIds in slots 1 and 2, and the private constructor casts those two
 * slots to the public text views.
 */
package app.databinding.layout2.dialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mqa.jdsjzh.R;

import app.ui.binding.RootOnlyBinding;

/** Binding of layout shf (the confirm dialog: cancel and confirm buttons); it binds no variables. */
public class DialogBinding extends RootOnlyBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the casts in the private constructor.
        sViewsWithIds.put(R.id.shf_cancel, 1);
        sViewsWithIds.put(R.id.shf_confirm, 2);
    }

    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    public DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvCancel = (TextView) bindings[1];
        this.tvConfirm = (TextView) bindings[2];
    }
}

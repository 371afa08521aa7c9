/*
 * Holds the debug settings screen's switch and list, found by id when the binding is built.
 * inflate builds the view tree itself and constructs this binding directly, so the binding is
 * created without a DataBindingComponent and without going through DataBindingUtil.
 */
package app.binding.layout2.layout;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RootOnlyBinding;

import com.mqa.jdsjzh.R;

/** Binding of layout debug_settings: the debug config/time list's switch over its rows (app.debug.info.SettingsFragment). */
public class SettingsBinding extends RootOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.debug_settings_switch, 1);
        sViewsWithIds.put(R.id.debug_settings_recycler, 2);
    }

    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final RecyclerView recyclerView;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toggleSwitch = (SwitchCompat) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with root but with attachToRoot false still lets root supply the layout
        // params. The view is then added by hand only when the caller asked to attach and gave a
        // parent; with a null root it is returned detached.
        View view = inflater.inflate(R.layout.debug_settings, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new SettingsBinding(null, view);
    }
}

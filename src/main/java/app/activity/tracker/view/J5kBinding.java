package app.activity.tracker.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootOnlyBinding;

/**
 * Binding of layout j5k (made by app.activity.tracker.AppDataBinderMapper); the layout holds only its root view.
 */
public class J5kBinding extends RootOnlyBinding {

    public J5kBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

package app.activity.tracker.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootOnlyBinding;

/**
 * Binding of layout oi1 (made by app.activity.tracker.AppDataBinderMapper); the layout holds only its root view.
 */
public class OiBinding extends RootOnlyBinding {

    public OiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

package app.activity.tracker.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootOnlyBinding;

/**
 * Binding of layout qex (made by app.activity.tracker.AppDataBinderMapper); the layout holds only its root view.
 */
public class QexBinding extends RootOnlyBinding {

    public QexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

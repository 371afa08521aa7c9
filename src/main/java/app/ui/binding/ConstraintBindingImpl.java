package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding of the processed layout m6s (app.databinding.generated.LayoutDataBinderMapper maps it); its root carries the mapper's tag and binds no views. */
public class ConstraintBindingImpl extends RootOnlyBinding {

    public ConstraintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding of the processed layout hqb (app.databinding.generated.LayoutDataBinderMapper maps it); its root carries the mapper's tag and binds no views. */
public class LayoutBinding14 extends RootOnlyBinding {

    public LayoutBinding14(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

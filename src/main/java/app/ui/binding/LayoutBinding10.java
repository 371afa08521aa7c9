package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding of the processed layout tsk (app.databinding.generated.LayoutDataBinderMapper maps it); its root carries the mapper's tag and binds no views. */
public class LayoutBinding10 extends RootOnlyBinding {

    public LayoutBinding10(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

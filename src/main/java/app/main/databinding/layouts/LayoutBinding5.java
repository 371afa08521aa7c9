package app.main.databinding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootOnlyBinding;

/** The binding of the processed layout q6a (app.main.databinding.AppDataBinderMapper maps it); its root carries the mapper's tag and binds no views. */
public class LayoutBinding5 extends RootOnlyBinding {

    public LayoutBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

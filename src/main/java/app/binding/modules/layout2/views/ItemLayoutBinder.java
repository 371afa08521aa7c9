package app.binding.modules.layout2.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootOnlyBinding;

/** The binding of the processed layout hq1 (app.binding.layout2.LayoutBinderMapper maps it); its root carries the mapper's tag and binds no views. */
public class ItemLayoutBinder extends RootOnlyBinding {

    public ItemLayoutBinder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

package app.databinding.layout4.binders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootOnlyBinding;

/** The binding of the processed layout fxa (app.databinding.layout4.LayoutBinderMapper maps it); its root carries the mapper's tag and binds no views. */
public class SettingsLayoutBinder extends RootOnlyBinding {

    public SettingsLayoutBinder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

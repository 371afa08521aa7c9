package app.databinding.layout4.binders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootOnlyBinding;

/** The binding of the processed layout pq3 (app.databinding.layout4.LayoutBinderMapper maps it); its root carries the mapper's tag and binds no views. */
public class ChatLayoutBinder extends RootOnlyBinding {

    public ChatLayoutBinder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

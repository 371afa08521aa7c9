package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The generated base of EmptyBinding (layout aci): the layout binds no views and has no variables. */
public abstract class PlayerItem extends ViewDataBinding {
    protected PlayerItem(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

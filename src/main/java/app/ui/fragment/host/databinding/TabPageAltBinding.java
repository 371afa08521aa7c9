package app.ui.fragment.host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout tab_page_alt, which holds the same tab pager as tab_page; it binds no variables.
 */
public class TabPageAltBinding extends TabPageBinding {

    public TabPageAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

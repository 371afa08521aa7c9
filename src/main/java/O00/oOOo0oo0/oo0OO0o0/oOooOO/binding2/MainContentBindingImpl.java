/*
 * A data binding with no variables: the constructor hands the base class the container and toolbar
 * found in the root, and every binding hook does nothing, so nothing is ever pending or executed.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mqa.jdsjzh.R;

/** The binding of layout g1w (ToolbarHostFragment's page): a toolbar and the container of the routed page; nothing is bound. */
public class MainContentBindingImpl extends MainContentBinding {

    public MainContentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change.
        super(bindingComponent, root, 0, root.findViewById(R.id.container), root.findViewById(R.id.toolbar));
        root.setTag(null);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id tells the caller this layout has no such variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

/*
 * Builds the main screen's view references by id lookups under the root, then wraps the included
 * app bar in a nested binding that holds its toolbar. The nested binding has no variables and
 * observes no fields, so its data binding hooks do nothing: nothing is pending, no variable is
 * accepted and no field change is handled.
 */
package app.core.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import O00.oOOo0oo0.oo0OO0o0.oOooOO.binding2.ToolbarBinding;
import com.mqa.jdsjzh.R;

import app.ui.binding.RootOnlyBinding;

/** The binding of layout n0_ (calrinia MainActivity): the included app bar (layout fkh) and the fragment container. */
public class MainBinding extends RootOnlyBinding {
    @NonNull
    public final ToolbarBinding appBar;
    @NonNull
    public final FrameLayout container;

    public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The app bar root is looked up first, so the toolbar is searched only inside the included
        // layout and not across the whole screen.
        View appBarRoot = root.findViewById(R.id.appBar);
        this.appBar = new AppBarBinding(bindingComponent, appBarRoot, appBarRoot.findViewById(R.id.toolbar));
        this.container = root.findViewById(R.id.container);
    }

    /** The fkh binding, included here and inflated alone (WebPageFragment2): a toolbar and no bound variables. */
    public static final class AppBarBinding extends ToolbarBinding {
        public AppBarBinding(DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
            super(bindingComponent, root, 0, toolbar);
            // Clears any tag left on the app bar's root once its views are found.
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
}

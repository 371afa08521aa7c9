/*
 * Builds the web fragment's binding by having mapBindings collect its views into a one-slot array;
 * the private constructor then casts slot 0 to the web view.
 */
package app.core.ui.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootOnlyBinding;

/** The binding of layout fragment_web (WebFragment): its web view. */
public class WebFragmentBinding extends RootOnlyBinding {
    @NonNull
    public final WebView webView;

    public WebFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private WebFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The cast throws ClassCastException if the mapped view is not a WebView.
        this.webView = (WebView) bindings[0];
    }
}

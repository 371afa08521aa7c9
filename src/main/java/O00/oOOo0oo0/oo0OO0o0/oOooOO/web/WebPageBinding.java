/*
 * The constructor looks up the web view and the reload view by id once, and inflate leaves it to
 * DataBindingUtil to create the binding for the web_page layout. The view model is only stored:
 * setting it starts no rebinding, and getViewModel returns whatever was last set, or null.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.web;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mqa.jdsjzh.R;

import app.ui.binding.RootOnlyBinding;

/** The binding of layout web_page (WebPageFragment): the web view, its reload button and the page's view model. */
public class WebPageBinding extends RootOnlyBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final View reloadView;
    @Nullable
    private WebViewModel viewModel;

    public WebPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.webView = root.findViewById(R.id.webView);
        this.reloadView = root.findViewById(R.id.reloadView);
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged: when it is true, the inflated page is added to
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.web_page, root, attachToRoot);
    }

    public void setViewModel(@Nullable WebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public WebViewModel getViewModel() {
        return viewModel;
    }
}

/*
 * Contract for binding a WebView to a Context and LifecycleOwner, and loading URLs.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.web;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

public interface WebViewBinder {
    void bind(Context context, LifecycleOwner owner, WebView webView);

    void loadUrl(WebView webView, String url);
}

/*
 * Activity that shows a web page whose URL comes from the launching Intent, with a JavaScript
 * bridge that lets the page report a status back to the app. onCreate inflates the layout, binds
 * the WebView and reads the URL extra, then configures and loads the view. Without a URL it shows
 * a language-dependent toast and finishes. The reported status is kept in jsHandled and pushed to
 * the StateNotifier singleton. onPause sends false only while no matching status has arrived.
 */
package com.ixletro;

import app.util.LogUtils;
import app.bridge.StateNotifier;
import app.util.codec.StringDecryptKt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import java.util.Locale;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Tag used by the bridge's debug logging.
     */
    private String logTag = StringDecryptKt.decrypt(new byte[]{}, 116);

    /**
     * Read from the Intent extra in onCreate. It is null when the extra is absent, which makes
     * configureWebView finish the activity.
     */
    private String pendingUrl;
    private WebView webView;
    /**
     * Set by the bridge and read in onPause to decide whether a false state still has to be sent.
     */
    private boolean jsHandled = false;

    private void bindViews() {
        // Must run before configureWebView, which dereferences webView immediately.
        webView = findViewById(R.id.i9);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings mWebS = webView.getSettings();
        // 允许访问内容提供者
        mWebS.setAllowContentAccess(true);
        // 允许访问文件
        mWebS.setAllowFileAccess(true);
        // 禁止 file URL 中的脚本访问其他文件
        mWebS.setAllowFileAccessFromFileURLs(false);
        // Universal access is also off, so script in file URLs cannot reach content from other
        // origins.
        mWebS.setAllowUniversalAccessFromFileURLs(false);
        // 设置WebView的排版算法为单列显示
        mWebS.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 允许JavaScript自动打开窗口
        mWebS.setJavaScriptCanOpenWindowsAutomatically(true);
        // 关闭显示缩放按钮
        mWebS.setDisplayZoomControls(false);
        // 开启 JavaScript Enabled 功能
        webView.getSettings().setJavaScriptEnabled(true);
        // 添加js方法映射到java方法
        webView.addJavascriptInterface(new JsBridge(), StringDecoder.decode(new byte[]{}, 88));
        // 开启 DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);
        // 让 webView 获取焦点
        webView.requestFocus();
        //使用宽视口
        webView.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        // Both settings are guarded by API level because the methods exist only from Lollipop and
        // Oreo respectively.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mWebS.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWebS.setSafeBrowsingEnabled(true);
        }
        //加载需要显示的网页
        if (this.pendingUrl != null){
            webView.loadUrl(pendingUrl);
        }else{
            // The toast text is chosen by comparing the device language code with a fixed value.
            // Either way, the page is not loaded and the activity finishes.
            Locale locale = getResources().getConfiguration().locale;
            String language = locale.getLanguage();
            Toast.makeText(this, language.equalsIgnoreCase(StringDecryptKt.decrypt(new byte[]{}, 250)) ? StringDecryptKt.decrypt(new byte[]{}, 206) : StringDecoder.decode(new byte[]{}, 59), Toast.LENGTH_SHORT).show();
            finish();
        }
        // 设置Web视图
        webView.setWebViewClient(new WebViewClient() {

            // After each finished page, a fixed string is loaded into the same view before super
            // runs.
            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl(StringDecoder.decode(new byte[]{}, 151));
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            // Returning true tells the WebView the app handled the navigation. Loading the URL
            // here keeps links inside this view instead of handing them to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用WebView加载显示url
                view.loadUrl(url);
                // 返回true
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    public final class JsBridge {
        @JavascriptInterface
        public void showDescription(String status) {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 97) + pendingUrl + StringDecoder.decode(new byte[]{}, 205) + status);
            // True only when the page's status equals one fixed value. Each call overwrites the
            // previous result and notifies the StateNotifier, so a later non-matching status turns
            // it back to false.
            jsHandled = status.equals(StringDecoder.decode(new byte[]{}, 240));
            StateNotifier.getInstance().notifyState(jsHandled);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z0l);
        bindViews();
        Intent intent = getIntent();
        // Must be read before configureWebView, which uses it to choose between loading the page
        // and finishing.
        pendingUrl = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 15));
        configureWebView();
        // Reset after configuration, so only statuses reported by the page count as handled.
        jsHandled = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // If the page has already reported the matching status, pausing sends nothing more;
        // otherwise false is sent on every pause.
        if (!jsHandled) {
            StateNotifier.getInstance().notifyState(false);
        }
    }

}

/*
 * Shows a WebView screen that displays either an HTML payload read from the app's assets or a URL
 * passed in the launching Intent, and reports outcomes to the caller through setResult. onCreate
 * reads three Intent extras, configures WebSettings, tries the asset payload first and falls back
 * to the URL, or finishes if neither exists. Only the URL path installs PageClient, ChromeClient,
 * DownloadHandler and JsBridge. These inner classes share the activity's fields: errorState,
 * loadingView and errorLayout drive the loading and error overlay, and filePathCallback links
 * onShowFileChooser to onActivityResult. The back key, the close button and JavaScript goback all
 * end in onBackPressed, which finishes the activity.
 */
package com.fenrofen.browser;

import app.dispatch.download.DownloadScheduler;
import app.eventlog.config.SdkManager;
import app.eventlog.download.DownloadInfo;
import app.util.AssetPayloadLoader;
import app.util.LogUtils;
import app.util.StringCipher;
import app.util.TranslationTable;
import app.util.codec.StringDecryptKt;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrofen.app.R;
import com.u.boh.StringDecoder;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class BrowserActivity extends Activity {
    /**
     * Result codes sent back to the caller; 2 and 3 differ from RESULT_OK (-1) and RESULT_CANCELED
     * (0), so the caller can tell a reward or jump from a plain close.
     */
    public static final int RESULT_REWARD = 0x00000002;
    public static final int RESULT_JUMP = 0x00000003;

    /**
     * Request code that onActivityResult matches to send the picked file back to filePathCallback.
     */
    private static final int REQUEST_FILE_CHOOSER = 0x9001;

    public static final String CONFIG_VALUE = StringDecoder.decode(new byte[]{},17);

    private WebView webView;
    /**
     * Set by onShowFileChooser and answered in onActivityResult, which clears it after delivering
     * a value so the same callback is not answered twice.
     */
    private ValueCallback<Uri[]> filePathCallback;

    private RelativeLayout errorLayout;
    private TextView retryText;

    private int progress;
    public View loadingView = null;

    /**
     * 0 means no load error and 1 means the last load failed. onReceivedError sets it,
     * onPageFinished reads it to show the error overlay again after the replacement page finishes,
     * and the retry click resets it to 0.
     */
    private int errorState = 0;

    /**
     * Decrypted asset payload from onCreate. When it is empty the activity loads the url extra
     * instead, and only then are the page clients and the JS bridge installed.
     */
    public String htmlContent = "";

    public final class JsBridge {


        @JavascriptInterface
        public void openWeb(String url) {
            // Builds an Intent from a fixed action and the page-supplied URL and starts it.
            // Exceptions, such as a bad URI or no activity able to handle it, are swallowed so
            // page script cannot crash the activity.
            String action = StringDecryptKt.decryptString(new byte[]{},247);
            try {
                Uri content_url = Uri.parse(url);
                Intent intent = new Intent(action, content_url);
                startActivity(intent);
            }catch (Exception e){
            }
        }

        public void noOp(String withString) {
        }

        @JavascriptInterface
        public void giveReward(String data) {
            // Sets RESULT_REWARD with the page data as an extra but does not finish. The caller
            // gets it only when the activity later finishes. A later jumpTo overwrites it, so
            // calling giveReward and then jumpTo leaves RESULT_JUMP.
            Intent intent = new Intent();
            intent.putExtra(StringDecryptKt.decryptString(new byte[]{},85),data);
            setResult(RESULT_REWARD, intent);
        }

        @JavascriptInterface
        public void jumpTo(String data) {
            Intent intent = new Intent();
            intent.putExtra(StringDecryptKt.decryptString(new byte[]{},91),data);
            setResult(RESULT_JUMP, intent);
        }

        @JavascriptInterface
        public void goback() {
            // Goes through onBackPressed, so it closes the screen rather than stepping back in
            // WebView history.
            onBackPressed();
        }
    }

    public class ChromeClient extends WebChromeClient {

            @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            String log = StringDecryptKt.decryptString(new byte[]{},107)+newProgress;
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{},225), log);

            // Stores the latest load percentage, 0 to 100, reported by WebView.
            progress = newProgress;

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            String log = StringDecoder.decode(new byte[]{},163)+title;
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{},250), log);

            // The page title replaces the header text only when the launching Intent carried no
            // non-empty title extra; otherwise the text set in onCreate stays.
            String mTitle = getIntent().getStringExtra(StringDecryptKt.decryptString(new byte[]{},198));
            TextView mTitleTextView = findViewById(R.id.title_text);
            if (mTitle == null || mTitle.length() == 0) {
                mTitleTextView.setText(title);
            }

        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            String log = StringDecryptKt.decryptString(new byte[]{},96)+message;
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{},128), log);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(view.getContext());
            // The locale language picks one of two localized strings for the dialog title, and the
            // same test picks the button label below. A positive button with a null listener just
            // dismisses the dialog.
            String allTitle = getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{},101))?
                    StringDecryptKt.decryptString(new byte[]{},186):
                    StringDecoder.decode(new byte[]{},94);
            String allBtnTitle = getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{},101))?
                    StringDecoder.decode(new byte[]{},133):
                    StringDecryptKt.decryptString(new byte[]{},92);
            alertDialogBuilder.setTitle(allTitle).setMessage(message).setPositiveButton(allBtnTitle,null);
            // Returning true consumes every key, including back. Together with
            // setCancelable(false), this means only the button can close the dialog.
            alertDialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    String log = StringDecoder.decode(new byte[]{},200)+keyCode+StringDecryptKt.decryptString(new byte[]{},24)+event;
                    LogUtils.verbose(StringDecryptKt.decryptString(new byte[]{},120), log);
                    return true;
                }
            });
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.create().show();
            // The JsResult is confirmed at once, before the user taps anything, so the page's
            // alert() returns immediately and the native dialog stays up on its own. Returning
            // true stops WebView from showing its default dialog.
            result.confirm();
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{},153), StringDecryptKt.decryptString(new byte[]{},111));
            // Kept so onActivityResult can answer it. Returning true tells WebView that this code
            // will call onReceiveValue itself.
            BrowserActivity.this.filePathCallback = filePathCallback;
            startFileChooser();
            return true;
        }
    }

    /**
     * Builds a content-selection Intent with a category and a MIME type and wraps it in a system
     * chooser. The outcome arrives in onActivityResult under REQUEST_FILE_CHOOSER.
     */
    private void startFileChooser() {
        Intent contentSelectionIntent = new Intent(StringDecoder.decode(new byte[]{},66));
        contentSelectionIntent.addCategory(StringDecryptKt.decryptString(new byte[]{},213));
        contentSelectionIntent.setType(StringDecryptKt.decryptString(new byte[]{},101));

        Intent chooseIntent = Intent.createChooser(
                contentSelectionIntent,
                StringDecoder.decode(new byte[]{},94));

        startActivityForResult(chooseIntent, REQUEST_FILE_CHOOSER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String log = StringDecoder.decode(new byte[]{},134)+requestCode+StringDecoder.decode(new byte[]{},85);
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{},208), log);

        // RESULT_OK with our request code delivers the pick and clears the callback. RESULT_OK
        // with any other request code returns without touching it. Result 0 (cancelled) with a
        // pending callback delivers null, which tells WebView nothing was chosen. Every other
        // result code returns early.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FILE_CHOOSER:
                    if (filePathCallback == null) {
                        return;
                    }
                    // The result Intent can be null, in which case WebView receives a one-element
                    // array holding null.
                    Uri uri = data == null ? null : data.getData();
                    filePathCallback.onReceiveValue(new Uri[]{uri});
                    break;

                default:
                    return;
            }
        } else if ((resultCode == 0) && (filePathCallback != null)){
            filePathCallback.onReceiveValue(null);
        } else {
            return;
        }
        filePathCallback = null;
    }

    /**
     * Finishes straight away without going back through WebView history. Any result set earlier by
     * JsBridge or the button handlers is what the caller receives.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }

    /**
     * Sets RESULT_REWARD without an Intent, so the caller gets the reward code with null data,
     * then closes.
     */
    public void onFreegetButtonClick (View view) {
        this.setResult(RESULT_REWARD);
        this.finish();
    }

    public void onCloseButtonClick (View view) {

        this.onBackPressed();
    }


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        int index = 0;
        super.onCreate(savedInstanceState);

        Intent intent;
        TextView mTitleTextView;
        RelativeLayout.LayoutParams lllp;
        intent = getIntent();
        String packageName = getPackageName();

        // The layout must be inflated before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.activity_browser);

        // Three extras drive the screen: url is the page to load, title picks the asset page, the
        // portrait lock and the close-button layout, and mTitle sets the header text, zoom and
        // text scaling.
        final String url = intent.getStringExtra(StringDecryptKt.decryptString(new byte[]{},194));

        String title = intent.getStringExtra(StringDecoder.decode(new byte[]{},22));

        String mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{},81));

        loadingView = findViewById(R.id.loading_view);

        errorLayout = findViewById(R.id.error_layout);
        retryText = findViewById(R.id.retry_text);
        // The error overlay stays hidden until onReceivedError shows it.
        errorLayout.setVisibility(View.GONE);

        TextView t = findViewById(R.id.error_text);
        // The error text is replaced with another string whenever the locale language differs from
        // a fixed code; otherwise the layout's own text stays.
        if (t != null && !getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{},126))) {
            t.setText(StringDecryptKt.decryptString(new byte[]{},94));
        }

        webView = findViewById(R.id.web_view);

        webView.setBackgroundColor(Color.WHITE);
        WebSettings settings = webView.getSettings();


        // Scripts and DOM storage are on for the pages. File and content access stay on for the
        // WebView itself, but pages loaded from file URLs get no universal or cross-file access.
        settings.setJavaScriptEnabled(true);

        settings.setDomStorageEnabled(true);

        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setAllowContentAccess(true);

        settings.setAllowFileAccess(true);

        settings.setAllowFileAccessFromFileURLs(false);


        // With a wide viewport and overview mode, a page is laid out at its own viewport width and
        // then zoomed out to fit the screen.
        settings.setUseWideViewPort(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setLoadWithOverviewMode(true);

        settings.setDisplayZoomControls(false);

        // Mixed-content mode exists only from API 21 and Safe Browsing only from API 26, so each
        // call is guarded by version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(true);
        }


        // A title equal to one fixed value locks the screen to portrait. Any exception from the
        // request is ignored so onCreate continues.
        if (StringDecryptKt.decryptString(new byte[]{},179).equals(title)) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception e) {
            }
        }

        // Built-in pinch zoom is on only for two specific mTitle values. Display zoom controls
        // stay off, so zoom works without on-screen buttons.
        if (!TextUtils.isEmpty(mTitle) && (mTitle.equals(StringDecoder.decode(new byte[]{},251)) || mTitle.equals(StringDecryptKt.decryptString(new byte[]{},56)))) {
            settings.setBuiltInZoomControls(true);
        }
        else {
            settings.setBuiltInZoomControls(false);
        }


        // The configuration orientation is compared with ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        // Both that constant and Configuration.ORIENTATION_PORTRAIT equal 1, so the case matches a
        // portrait configuration.
        index = getResources().getConfiguration().orientation;
        switch (index) {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                if (!TextUtils.isEmpty(mTitle) && mTitle.equals(StringDecryptKt.decryptString(new byte[]{},139))) {
                    // scale the text with the screen width relative to 860px, capped at 230%
                    DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
                    float densityValue = mDisplayMetrics.widthPixels;
                    // Rounding mode 4 is ROUND_HALF_UP. For example, a width of 720 gives 720/860
                    // = 0.837, rounded to 0.84, and 0.84 × 230 = 193.2, cast to 193%. A width of
                    // 1080 gives 1.26, which min caps to 1.0, giving 230%.
                    double scale = new BigDecimal(densityValue / (float)860).setScale(2, 4).doubleValue();
                    settings.setTextZoom((int) (Math.min(scale, 1.0) * 230.0));
                }
                break;
            default:
                break;
        }



        // Reset before the attempt. Any Throwable in the block is caught, so a failure while
        // finding or reading the asset page does not crash onCreate.
        htmlContent = "";
        try {
            String assertPage = "";
            // Each of two specific title values maps to its own asset page name. Any other title
            // leaves assertPage empty and skips the payload step.
            if (TextUtils.equals(StringDecoder.decode(new byte[]{},19), title)
                    || TextUtils.equals(StringDecryptKt.decryptString(new byte[]{},187), title)) {
                assertPage = TextUtils.equals(StringDecoder.decode(new byte[]{},19), title) ? StringDecoder.decode(new byte[]{},103) : StringDecoder.decode(new byte[]{},67);
            }
            String TAG = StringDecoder.decode(new byte[]{},156);
            LogUtils.logDebug(TAG, StringDecryptKt.decryptString(new byte[]{},183) + assertPage);

            if (!TextUtils.isEmpty(assertPage)) {
                // The page name is resolved through TranslationTable before the assets are read.
                assertPage = TranslationTable.getInstance(this).lookupOrSelf(assertPage);

                LogUtils.logDebug(StringDecoder.decode(new byte[]{},60), StringDecryptKt.decryptString(new byte[]{},232) + assertPage);

                // The loader uses SdkManager's context rather than this activity. Only the first
                // returned payload is used; a null or empty list leaves htmlContent empty.
                List<String> payloadList =
                        AssetPayloadLoader.loadPayloadFiles(SdkManager.obtainInstance().getContext(), "", assertPage);
                if (payloadList != null && payloadList.size() > 0) {
                    htmlContent = payloadList.get(0);


                    // When getLoadMode() returns 3 the payload is used as stored; every other mode
                    // runs it through StringCipher.decrypt twice.
                    if (AssetPayloadLoader.getLoadMode() == 3) {
                        htmlContent = payloadList.get(0);
                    } else {
                        // the payload is stored with two layers of encryption
                        htmlContent = StringCipher.decrypt(payloadList.get(0));
                        htmlContent = StringCipher.decrypt(htmlContent);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        String htmlConLen = StringDecoder.decode(new byte[]{},232)+htmlContent.length();
        LogUtils.logDebug(StringDecoder.decode(new byte[]{},162), htmlConLen);

        // A non-empty payload wins over the url extra. The loading view is hidden here because the
        // payload path installs no PageClient to hide it later. With neither a payload nor a url,
        // a localized toast shows and finish is called, but the rest of onCreate still runs with
        // url null.
        if (!TextUtils.isEmpty(htmlContent)) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            webView.loadDataWithBaseURL("", htmlContent, StringDecryptKt.decryptString(new byte[]{},67), StringDecryptKt.decryptString(new byte[]{},34), null);
        }
        else if (url != null) {
            webView.loadUrl(url);
        } else {
            Toast.makeText(this, getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{},221)) ?
                    StringDecryptKt.decryptString(new byte[]{},108):
                    StringDecoder.decode(new byte[]{},139), Toast.LENGTH_SHORT).show();
            this.finish();
        }


        String allUrl = StringDecoder.decode(new byte[]{},73)+url;
        LogUtils.debug(StringDecoder.decode(new byte[]{},176), allUrl);

        // Retry fades the tapped view in over 300 ms, hides the error overlay, shows the loading
        // view, resets errorState and reloads the original url. If url is empty, it only hides the
        // overlay.
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator
                        .ofFloat(v, View.ALPHA, 0.0f, 1.0f)
                        .setDuration(300).start();

                if (webView != null) {
                    errorLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(url)) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                        errorState = 0;
                        webView.loadUrl(url);
                    }
                }
            }
        });


        // local html payloads are shown without the page clients and the JS bridge
        if (TextUtils.isEmpty(htmlContent)) {
            // These are installed only when no payload was loaded, so overlay handling, file
            // choosing, downloads and the bridge exist only on the URL path.
            webView.setWebViewClient(new PageClient());

            webView.setWebChromeClient(new ChromeClient());

            webView.setDownloadListener(new DownloadHandler());


            // Page script reaches JsBridge under this name.
            webView.addJavascriptInterface(new JsBridge(), StringDecoder.decode(new byte[]{},223));
        }


        mTitleTextView = findViewById(R.id.title_text);
        // A non-null mTitle is shown at once. ChromeClient later replaces it with the page title
        // only when mTitle is empty.
        if (mTitle != null) {
            mTitleTextView.setText(mTitle);
        }


        // Any non-null title removes the close button from its parent and stretches the WebView to
        // fill the space below the title bar with zero margins.
        if (title != null) {
            ImageButton mCloseButton;
            mCloseButton = findViewById(R.id.close_button);
            if (mCloseButton != null) {
                ViewParent mParentView = mCloseButton.getParent();
                if (mParentView != null) {
                    ((ViewGroup) mParentView).removeView(mCloseButton);
                }
                lllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lllp.addRule(RelativeLayout.BELOW, R.id.title_bar);
                lllp.setMargins(0, 0, 0, 0);
                webView.setLayoutParams(lllp);

            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and closes the activity instead of going back in WebView
        // history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps the loading and error overlay in step with page loads and decides which navigations
     * stay inside the WebView.
     */
    public class PageClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{},38), StringDecoder.decode(new byte[]{},50));

            // Every new load hides the error overlay, including the replacement pages loaded by
            // onReceivedError. That is why onPageFinished brings it back when errorState is 1.
            errorLayout.setVisibility(View.GONE);
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{},174), StringDecryptKt.decryptString(new byte[]{},197));

            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            // Shows the overlay again after the replacement page loaded by onReceivedError
            // finishes, since its onPageStarted had hidden it.
            if (errorState == 1 && errorLayout != null) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String tag = StringDecoder.decode(new byte[]{},193);

            String log = tag+url;
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{},170), log);

            errorLayout.setVisibility(View.GONE);

            // URLs that start with one of two fixed prefixes stay in the WebView, because
            // returning false lets it load them.
            if (url.startsWith(StringDecoder.decode(new byte[]{},193)) || url.startsWith(StringDecoder.decode(new byte[]{},26))) {
                return false;
            }
            // other schemes are handed to the system
            try {
                // If parsing or startActivity throws, the method falls through to return false, so
                // the WebView tries to load the URL itself.
                Uri mUri = Uri.parse(url);

                    Intent mIntent = new Intent(StringDecoder.decode(new byte[]{},178), mUri);
                    startActivity(mIntent);
                return true;
            }
            catch (Exception mException) {
            }
            return false;
        }

        /**
         * On API 23 and above, WebView delivers errors to the WebResourceRequest overload below,
         * which does not call super, so this method handles errors only where the platform calls
         * it directly.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            String descLog = StringDecoder.decode(new byte[]{},94)+description;
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{},221), descLog);
            String urlLog = StringDecoder.decode(new byte[]{},179)+failingUrl;
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{},89), urlLog);

            // Marks the failure for onPageFinished, hides the loading view, loads two replacement
            // URLs in place of the failed page, and shows the error overlay.
            errorState = 1;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            if (view != null) {
                view.loadUrl(StringDecryptKt.decryptString(new byte[]{},109));
                webView.loadUrl(StringDecoder.decode(new byte[]{},70) + StringDecoder.decode(new byte[]{},79));
            }
            if (errorLayout != null) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            if (error != null) {
                String strLog = StringDecoder.decode(new byte[]{},70)+error.getErrorCode()
                        +StringDecoder.decode(new byte[]{},135)+error.getDescription();
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{},96), strLog);
            }

            if (request != null) {
                String urlLog = StringDecryptKt.decryptString(new byte[]{},181)+request.getUrl();
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{},47), urlLog);

                String methodLog = StringDecryptKt.decryptString(new byte[]{},174)+ request.getMethod();
                LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{},254), methodLog);

                Map<String, String> map = request.getRequestHeaders();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    String val = entry.getValue();
                    String headInfo = StringDecryptKt.decryptString(new byte[]{},120)+key+StringDecryptKt.decryptString(new byte[]{},82)+val;
                    LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{},14), headInfo);
                }
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{},144), StringDecoder.decode(new byte[]{},96));

            // Status code and reason phrase are logged only from API 21; super is then called so
            // default handling still runs.
            if (errorResponse != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String routeLog = StringDecryptKt.decryptString(new byte[]{},3)+errorResponse.getStatusCode();
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{},28), routeLog);
                String rouLog = StringDecoder.decode(new byte[]{},95)+errorResponse.getReasonPhrase();
                LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{},141), rouLog);
            }

            if (request != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String urlLog = StringDecryptKt.decryptString(new byte[]{},87)+ request.getUrl();
                LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{},250), urlLog);
            }
            super.onReceivedHttpError(view, request, errorResponse);
        }


        /**
         * Logs the primary SSL error code and makes no call on the handler, neither proceed nor
         * cancel.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            String errorLog = StringDecryptKt.decryptString(new byte[]{},86)+error.getPrimaryError();
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{},42), errorLog);
        }


    }

    /**
     * Asks the user to confirm before a WebView download is queued with DownloadScheduler.
     */
    public class DownloadHandler implements DownloadListener {

        /**
         * Overwritten by every download request, even while the dialog is open, so confirming
         * starts the most recent URL.
         */
        public String pendingUrl;

        /**
         * Non-null while the confirmation dialog is showing, which keeps a second request from
         * opening another dialog. Both buttons set it back to null.
         */
        public Dialog dialog;


        @Override
        public void onDownloadStart(String url, String userAgent,
                String content_disposition, String mimetype, long contentLength) {
            confirmDownload(url);
        }

        private void confirmDownload(String url) {

            pendingUrl = url;

            if (dialog == null) {
                // Title, message and both button labels each pick one of two localized strings by
                // the locale language.
                String allTitle = getResources().getConfiguration().locale.getLanguage()
                        .equalsIgnoreCase(StringDecoder.decode(new byte[]{},10)) ?
                        StringDecoder.decode(new byte[]{},101) :
                        StringDecryptKt.decryptString(new byte[]{},210);
                String allMsg = getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{},10)) ?
                        StringDecoder.decode(new byte[]{},185) :
                        StringDecoder.decode(new byte[]{},152);
                String allCommit = getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{},10)) ?
                        StringDecryptKt.decryptString(new byte[]{},41) :
                        StringDecoder.decode(new byte[]{},38);
                String allCalcel = getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{},10)) ?
                        StringDecoder.decode(new byte[]{},130) :
                        StringDecoder.decode(new byte[]{},64);
                dialog = new AlertDialog.Builder(BrowserActivity.this)
                    .setTitle(allTitle)
                    .setMessage(allMsg)
                    .setPositiveButton(allCommit,
                                       new DialogInterface.OnClickListener() {
                                               @Override
                                               public void onClick(DialogInterface dialog, int which) {

                                                   // Uses pendingUrl at click time rather than the URL
                                                   // that first opened the dialog.
                                                   startDownloadTask(pendingUrl);
                                                   DownloadHandler.this.dialog = null;
                                               }
                                           })
                    .setNegativeButton(allCalcel,
                                       new DialogInterface.OnClickListener() {

                                               @Override
                                               public void onClick(DialogInterface dialog, int which) {
                                                   DownloadHandler.this.dialog = null;
                                               }
                                           })
                    .show();

                // Touches outside the dialog do not dismiss it, so the user has to pick one of the
                // two buttons.
                dialog.setCanceledOnTouchOutside(false);
            }
        }

        private void startDownloadTask(final String url) {

            // Fills a DownloadInfo with fixed level, status, version and page values, the download
            // URL and a localized description.
            DownloadInfo o = new DownloadInfo();
            o.level = 0;
            o.status = 0;
            o.version = 1;
            o.description = getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{},130)) ?
                    StringDecryptKt.decryptString(new byte[]{},152) :
                    StringDecryptKt.decryptString(new byte[]{},156);

            o.source = url;

            o.page = 0;


            DownloadScheduler dm = DownloadScheduler.getInstance(BrowserActivity.this);

            // The task is keyed by the source URL and named with the description. The extra ends
            // with the current time in milliseconds, so tasks created at different moments for the
            // same URL carry different extras.
            DownloadScheduler.TaskInfo k = new DownloadScheduler.TaskInfo(o.source);
            k.setName(o.description).setExtra(StringDecryptKt.decryptString(new byte[]{},192) + System.currentTimeMillis());
            dm.addTask(k);
        }

    }
}

package com.kwad.sdk.core.webview;

import android.webkit.WebView;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

/**
 * What the JS handlers of one ad page share (the web card's shared context, b_2): its ad, and for a page
 * the web view, the screen orientation and the candidate ads the page may show.
 */
public class TkPageBridge extends b_2 {
    public int mScreenOrientation;
    public WebView webView;
    private List<AdTemplate> adTemplateList;

    public void setAdTemplateList(List<AdTemplate> adTemplateList) {
        this.adTemplateList = adTemplateList;
    }
}

package com.kwad.components.ad.reward.presenter.tachikoma;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.webview.TemplateListJsHandler;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.TkPageBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawn TK page's hold on the reward page: whether the page takes a back press, its bridge, and the handler
 * that would send it the ads it may show (kept here; nothing hands a handler in).
 */
public class TkBackPressHandler {
    private final TkPageBridge pageBridge;
    @Nullable
    private TemplateListJsHandler templateListHandler;
    private final List<AdTemplate> pendingTemplates = new ArrayList<>();
    private boolean backHandled;

    public TkBackPressHandler(TkPageBridge pageBridge, boolean backHandled) {
        this.pageBridge = pageBridge;
        this.backHandled = backHandled;
    }

    public BackPressHandleResult onBackPressed() {
        return backHandled ? BackPressHandleResult.HANDLED : BackPressHandleResult.NOT_HANDLED;
    }

    public TkPageBridge getPageBridge() {
        return pageBridge;
    }

    @Nullable
    public TemplateListJsHandler getTemplateListHandler() {
        return templateListHandler;
    }

    public void dispatchTemplates(List<AdTemplate> templates) {
        pendingTemplates.clear();
        pendingTemplates.addAll(templates);
    }
}

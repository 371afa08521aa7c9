package com.kwad.components.core.ad;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

/** A candidate ad a page may switch to: its template under its creative id. */
public class AdInfo {
    public final long creativeId;
    public final AdTemplate adTemplate;

    public AdInfo(long creativeId, AdTemplate adTemplate) {
        this.creativeId = creativeId;
        this.adTemplate = adTemplate;
    }

    public static List<AdTemplate> toTemplates(List<AdInfo> adInfos) {
        List<AdTemplate> templates = new ArrayList<>();
        for (AdInfo adInfo : adInfos) {
            templates.add(adInfo.adTemplate);
        }
        return templates;
    }
}

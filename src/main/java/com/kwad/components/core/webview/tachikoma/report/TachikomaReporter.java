package com.kwad.components.core.webview.tachikoma.report;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/** Reports the interactive elements (TK templates or their native stand-ins) shown on an ad's page. */
public final class TachikomaReporter {
    private static final String CATEGORY = "ad_tk_element";
    private static final TachikomaReporter INSTANCE = new TachikomaReporter();

    private TachikomaReporter() {
    }

    public static TachikomaReporter getInstance() {
        return INSTANCE;
    }

    /** Reports that the element of this item type was shown. */
    public void reportShow(int itemType) {
        JSONObject params = new JSONObject();
        JsonUtils.putValue(params, "itemType", itemType);
        CommercialReporter.report(CommercialEventBuilder.create().setCategory(CATEGORY).setParams(params));
    }
}

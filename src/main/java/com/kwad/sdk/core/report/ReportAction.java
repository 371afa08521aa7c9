package com.kwad.sdk.core.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.JsonModel;

/**
 * A report of one category and tag (e.g. the block reporter): each message goes out as a commercial event,
 * tried again up to the retry count while the send fails.
 */
public class ReportAction {

    private final String category;
    private final int retryCount;
    private final String tag;

    public ReportAction(@Nullable Context context, String category, int retryCount, String tag) {
        this.category = category;
        this.retryCount = retryCount;
        this.tag = tag;
    }

    public boolean report(JsonModel message) {
        for (int attempt = 0; attempt <= retryCount; attempt++) {
            if (CommercialReporter.submit(CommercialEventBuilder.create().setCategory(category).setTags(tag, null).setEvent(message))) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Sends commercial log events under one fixed category, each with sample rate 1.0 and the default
 * business type.
 */
package com.kwad.sdk.report;

import com.u.boh.StringDecoder;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.report.model.ItemList;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

/**
 * 上报工具类
 */

public class ReportHelper {
    public static final String TAG = StringDecoder.decode(new byte[]{}, 149)
            + ReportHelper.class.getSimpleName();

    /**
     * Sends the item list as the message under a fixed pair of tags.
     */
    public static void report(ItemList itemList) {
        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 185))
                .setSampleRate(1.0)
                .setTag(StringDecoder.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 22))
                .setMessage(itemList)
                .setLevel(BusinessType.DEFAULT));
    }

    /** A load event of the ad loaders under its two tags. */
    public static void report(String primaryTag, String secondaryTag) {
        // Uses the same category but takes its tags from the caller and attaches no message.
        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 185))
                .setSampleRate(1.0)
                .setTag(primaryTag, secondaryTag)
                .setLevel(BusinessType.DEFAULT));
    }
}

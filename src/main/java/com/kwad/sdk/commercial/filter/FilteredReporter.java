/*
 * Builds commercial events from an ad template and sends them through CommercialReporter, unless
 * their trackId contains a keyword from a filter config fetched from AdBrowseService. Most public
 * methods build a CommercialInfo with a fixed type code and route it through sendFilteredEvent.
 * That method asks isBlocked, which reloads the config through loadConfig and the static
 * cachedConfig. It then sets category, ratio, params and tags. reportEventWithInfo is the
 * exception: it builds an EventInfo and reports it directly, without the keyword filter. Every
 * public method catches any Throwable and passes it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.filter;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParamsHelper;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.JsonModelCreator;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseService;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.List;

/**
 * 按配置的关键字过滤的事件上报
 */
public final class FilteredReporter {
    /**
     * JSON-mapped holder for the keyword list; isBlocked accepts a null list as well as null or
     * empty entries in it.
     */
    @KsJson
    public static class FilterConfig extends BaseModel {
        public List<String> blockedKeywords;
    }

    /**
     * Shared by every call; only loadConfig writes it, and it is returned again when a later
     * config string is empty.
     */
    private static FilterConfig cachedConfig;

    /**
     * Fetches the config JSON on every call and reparses it when it is non-empty; when it is null
     * or empty, returns the previously stored config, which is null if nothing has been parsed
     * yet.
     */
    private static FilterConfig loadConfig() {
        String configJson = ServiceProvider.get(AdBrowseService.class).getFilterConfigJson();
        if (!TextUtils.isEmpty(configJson)) {
            // The creator supplies the blank FilterConfig that JsonUtils fills from the JSON.
            cachedConfig = JsonUtils.fromJson(configJson, new JsonModelCreator<FilterConfig>() {
                @Override
                public final FilterConfig createInstance() {
                    return new FilterConfig();
                }
            });
        }
        return cachedConfig;
    }

    /**
     * 以常规采样率上报事件
     */
    private static void reportEvent(AdTemplate adTemplate, CommercialInfo commercialEvent) {
        sendFilteredEvent(adTemplate, false, commercialEvent);
    }

    /**
     * trackId 中含有配置的屏蔽关键字时不上报
     */
    private static boolean isBlocked(String trackId) {
        // An event without a trackId cannot match any keyword, so it is never blocked.
        if (TextUtils.isEmpty(trackId)) return false;
        FilterConfig config = loadConfig();
        // With no config or no keyword list, nothing is filtered.
        if (config == null || config.blockedKeywords == null) return false;
        for (String kw : config.blockedKeywords) {
            // Plain substring match, e.g. keyword "test" blocks trackId "a_test_1"; empty keywords
            // are skipped because every string contains the empty string and would otherwise block
            // everything.
            if (!TextUtils.isEmpty(kw) && trackId.contains(kw)) return true;
        }
        return false;
    }

    /**
     * Type 4 event at the regular ratio; a failure while building or sending is reported to
     * ServiceProvider and never reaches the caller.
     */
    public static void reportEventType4(AdTemplate adTemplate, int adStageType, String trackId) {
        try {
            reportEvent(adTemplate,
                    CommercialInfo.create()
                            .setType(4)
                            .setStageType(adStageType)
                            .setTrackId(trackId)
                            .withAdTemplate(adTemplate)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Same path as reportEventType4, with type code 1.
     */
    public static void reportEventType1(AdTemplate adTemplate, int adStageType, String trackId) {
        try {
            reportEvent(adTemplate,
                    CommercialInfo.create()
                            .setType(1)
                            .setStageType(adStageType)
                            .setTrackId(trackId)
                            .withAdTemplate(adTemplate)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    private static void sendFilteredEvent(AdTemplate adTemplate, boolean errorRate, CommercialInfo commercialEvent) {
        // The filter runs before the builder is created, so a blocked event costs only the config
        // lookup.
        if (isBlocked(commercialEvent.trackId)) return;

        // errorRate selects both the category and the ratio: true gives 1.0 and false gives 0.001,
        // a thousandth of the detailed path's ratio.
        final CommercialEventBuilder commercialEventBuilder = CommercialEventBuilder.create()
                .setCategory(errorRate ? StringDecryptKt.decryptString(new byte[]{}, 173) : StringDecryptKt.decryptString(new byte[]{}, 33))
                .setRatio(errorRate ? 1.0 : 0.001)
                .setParams(CommercialParamsHelper.buildParams(adTemplate))
                .setTags(StringDecoder.decode(new byte[]{}, 186), StringDecryptKt.decryptString(new byte[]{}, 191));

        // The event is attached last, after the params built from the same adTemplate.
        CommercialReporter.report(commercialEventBuilder.setEvent(commercialEvent));
    }

    /**
     * Reports an EventInfo carrying the dis fields at ratio 1.0 under its own category and tags;
     * it skips isBlocked, so a blocked keyword in trackId does not stop it.
     */
    public static void reportEventWithInfo(AdTemplate adTemplate, String trackId, String disEvent, String disValue, String apDisName) {
        try {
            final CommercialEventBuilder commercialEventBuilder = CommercialEventBuilder.create()
                    .setCategory(StringDecoder.decode(new byte[]{}, 156))
                    .setRatio(1.0)
                    .setParams(CommercialParamsHelper.buildParams(adTemplate))
                    .setTags(StringDecryptKt.decryptString(new byte[]{}, 194), StringDecryptKt.decryptString(new byte[]{}, 250));

            CommercialReporter.report(commercialEventBuilder.setEvent(
                    com.kwad.sdk.commercial.info.EventInfo.create().setTrackId(trackId).setDisEvent(disEvent).setDisValue(disValue).setApDisName(apDisName).withAdTemplate(adTemplate))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Type 2 event that adds an element type and a numeric value, sent at the regular ratio.
     */
    public static void reportEventWithValues(AdTemplate adTemplate, int adStageType, String trackId, int elementType, int value) {
        try {
            reportEvent(adTemplate,
                    CommercialInfo.create()
                            .setType(2)
                            .setStageType(adStageType)
                            .setTrackId(trackId)
                            .setValue(value)
                            .setElementType(elementType)
                            .withAdTemplate(adTemplate)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Type 3 event with panel and sub-item details; it passes errorRate true, so it gets ratio 1.0
     * and the other category, and it still goes through the keyword filter.
     */
    public static void reportEventDetailed(AdTemplate adTemplate,
                                           int adStageType,
                                           String trackId,
                                           String panelName,
                                           int itemClickType,
                                           String subItemId,
                                           int value) {
        try {
            // itemClickType is stored through setElementType, the same field reportEventWithValues
            // fills with elementType.
            sendFilteredEvent(adTemplate, true, CommercialInfo.create()
                    .setType(3)
                    .setStageType(adStageType)
                    .setTrackId(trackId)
                    .setPanelName(panelName)
                    .setElementType(itemClickType)
                    .setSubItemId(subItemId)
                    .setValue(value)
                    .withAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}

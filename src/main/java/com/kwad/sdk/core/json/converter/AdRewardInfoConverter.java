/*
 * Maps reward-ad settings to and from JSON behind cast-only interface methods. Parsing reads
 * integer timings, boolean switches and two nested sections, each nested section rebuilt as a
 * fresh object. Writing always emits the timings and nested sections but leaves out a zero
 * landing-page value and any switch that is false, so absent keys and default values look the same
 * to a reader using the opt methods.
 */
package com.kwad.sdk.core.json.converter;

import com.u.boh.StringDecoder;

import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdInfo.AdRewardInfo} as JSON.
 */
public final class AdRewardInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonBean bean, JSONObject object) {
        parseJson((AdInfo.AdRewardInfo) bean, object);
    }

    @Override
    public final JSONObject toJson(JsonBean bean, JSONObject object) {
        return toJson((AdInfo.AdRewardInfo) bean, object);
    }

    /**
     * The two nested sections are always replaced by fresh objects even when their JSON is
     * missing, in which case optJSONObject passes null to their parseJson.
     */
    private static void parseJson(AdInfo.AdRewardInfo info, JSONObject object) {
        if (object == null) {
            return;
        }
        // optInt gives 0 for a missing key, so an absent skip or reward time reads as zero.
        info.skipShowTime = object.optInt(StringDecoder.decode(new byte[]{}, 30));
        info.rewardTime = object.optInt(StringDecoder.decode(new byte[]{},
                156));
        info.showLandingPage = object.optInt(StringDecoder.decode(new byte[]{}, 18));
        // optBoolean gives false when the key is missing or its value is neither a boolean nor the
        // text true or false.
        info.rewardVideoEndCardSwitch = object.optBoolean(StringDecoder.decode(new byte[]{}, 34));
        info.recommendAggregateSwitch = object.optBoolean(StringDecoder.decode(new byte[]{}, 36));
        (info.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo())
                .parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 7)));
        (info.rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo())
                .parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 140)));
    }

    private static JSONObject toJson(AdInfo.AdRewardInfo info, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        JsonUtils.putValue(object,
                StringDecoder.decode(new byte[]{},
                2), info.skipShowTime);
        JsonUtils.putValue(object,
                StringDecoder.decode(new byte[]{},
                31), info.rewardTime);
        // Zero is omitted, matching the 0 that optInt returns when the key is absent.
        if (info.showLandingPage != 0) {
            JsonUtils.putValue(object,
                    StringDecoder.decode(new byte[]{}, 88),
                    info.showLandingPage);
        }
        // False switches are not written; a reader gets false from optBoolean's default anyway.
        if (info.rewardVideoEndCardSwitch) {
            JsonUtils.putValue(object,
                    StringDecoder.decode(new byte[]{}, 21),
                    info.rewardVideoEndCardSwitch);
        }
        if (info.recommendAggregateSwitch) {
            JsonUtils.putValue(object,
                    StringDecoder.decode(new byte[]{}, 161),
                    info.recommendAggregateSwitch);
        }
        JsonUtils.putJsonBean(object,
                StringDecoder.decode(new byte[]{}, 6), info.callBackStrategyInfo);
        JsonUtils.putJsonBean(object,
                StringDecoder.decode(new byte[]{}, 66), info.rewardFraudVerifyInfo);
        return object;
    }
}

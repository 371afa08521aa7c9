/*
 * Maps an ad's product details to and from JSON through private static helpers behind cast-only
 * interface methods. Parsing normalizes every text field so that both a missing key and a JSON
 * null end up as an empty string, rebuilds the coupon list and always creates a fresh spike
 * section. Writing mirrors this by omitting null or empty text fields, while the coupon list and
 * the spike section are always put.
 */
package com.kwad.sdk.core.json.converter;

import com.u.boh.StringDecoder;

import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link AdProductInfo} as JSON.
 */
public final class AdProductInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonBean bean, JSONObject object) {
        parseJson((AdProductInfo) bean, object);
    }

    @Override
    public final JSONObject toJson(JsonBean bean, JSONObject object) {
        return toJson((AdProductInfo) bean, object);
    }

    /**
     * A null object returns without touching info; otherwise every field is overwritten, including
     * the nested ones.
     */
    private static void parseJson(AdProductInfo info, JSONObject object) {
        if (object == null) {
            return;
        }
        info.icon = object.optString(StringDecoder.decode(new byte[]{}, 74));
        // JSONObject.NULL prints as null, and optString returns that text for a JSON null value,
        // so the check maps it to an empty string; a genuine string value "null" is also emptied
        // this way.
        if (JSONObject.NULL.toString().equals(info.icon)) {
            info.icon = "";
        }
        info.name = object.optString(StringDecoder.decode(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(info.name)) {
            info.name = "";
        }
        info.price = object.optString(StringDecoder.decode(new byte[]{}, 237));
        if (JSONObject.NULL.toString().equals(info.price)) {
            info.price = "";
        }
        info.originPrice = object.optString(StringDecoder.decode(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(info.originPrice)) {
            info.originPrice = "";
        }
        // The list is reset before reading, so a missing or non-array coupon entry yields an empty
        // list, never null and never leftover coupons.
        info.couponList = new ArrayList<>();
        JSONArray array = object.optJSONArray(StringDecoder.decode(new byte[]{}, 105));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                CouponInfo coupon = new CouponInfo();
                // Each coupon parses its own element; a non-object element reaches it as null.
                coupon.parseJson(array.optJSONObject(i));
                info.couponList.add(coupon);
            }
        }
        info.volume = object.optString(StringDecoder.decode(new byte[]{}, 178));
        if (JSONObject.NULL.toString().equals(info.volume)) {
            info.volume = "";
        }
        // Same normalization as above: a missing key gives an empty string from optString, and a
        // JSON null is mapped from null text to an empty string.
        info.rating = object.optString(StringDecoder.decode(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(info.rating)) {
            info.rating = "";
        }
        (info.seckillInfo = new AdProductInfo.SpikeInfo())
                .parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 235)));
    }

    private static JSONObject toJson(AdProductInfo info, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        String icon = info.icon;
        // Only non-empty text is written, so a field emptied during parsing is left out rather
        // than stored as an empty string.
        if (icon != null && !icon.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 221), info.icon);
        }
        String name = info.name;
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 208), info.name);
        }
        String price = info.price;
        if (price != null && !price.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 16), info.price);
        }
        String originPrice = info.originPrice;
        if (originPrice != null && !originPrice.equals("")) {
            JsonUtils.putValue(object,
                    StringDecoder.decode(new byte[]{}, 161),
                    info.originPrice);
        }
        // The coupon list is put whatever its size; how an empty or null list ends up in the
        // object depends on JsonUtils.
        JsonUtils.putValue(object,
                StringDecoder.decode(new byte[]{}, 38), info.couponList);
        String volume = info.volume;
        if (volume != null && !volume.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 40), info.volume);
        }
        String rating = info.rating;
        if (rating != null && !rating.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 16), info.rating);
        }
        // The spike section is written through its own bean serialization, even when it was built
        // from a missing nested object.
        JsonUtils.putJsonBean(object,
                StringDecoder.decode(new byte[]{}, 49),
                info.seckillInfo);
        return object;
    }
}

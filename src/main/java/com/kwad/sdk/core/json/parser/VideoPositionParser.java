/*
 * Transfers a WebCardVideoPositionHandler.VideoPosition between the model and a JSONObject. It
 * covers four double fields (leftMarginRation, topMarginRation, widthRation, heightWidthRation)
 * and five int fields (leftMargin, topMargin, width, height, borderRadius). The overrides cast the
 * JsonModel and delegate to static helpers. Reading null input does nothing; otherwise it
 * overwrites every field. Writing null input starts a new JSONObject, and writing skips every
 * field that equals zero.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class VideoPositionParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject object) {
        // Only VideoPosition models are accepted; any other JsonModel makes the cast throw
        // ClassCastException.
        readFromJson((WebCardVideoPositionHandler.VideoPosition) model, object);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject object) {
        return writeToJson((WebCardVideoPositionHandler.VideoPosition) model, object);
    }

    private static void readFromJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject object) {
        if (object == null) {
            return;
        }
        // optDouble returns NaN, not 0, when an entry is missing or not numeric, so an absent
        // ratio reads back as NaN.
        videoPosition.leftMarginRation = object.optDouble(StringDecoder.decode(new byte[]{}, 245));
        videoPosition.topMarginRation = object.optDouble(StringDecoder.decode(new byte[]{}, 243));
        videoPosition.widthRation = object.optDouble(StringDecryptKt.decryptString(new byte[]{}, 65));
        videoPosition.heightWidthRation = object.optDouble(StringDecryptKt.decryptString(new byte[]{}, 58));
        // The integer fields instead fall back to 0 when missing or non-numeric.
        videoPosition.leftMargin = object.optInt(StringDecryptKt.decryptString(new byte[]{}, 176));
        videoPosition.topMargin = object.optInt(StringDecoder.decode(new byte[]{}, 217));
        videoPosition.width = object.optInt(StringDecryptKt.decryptString(new byte[]{}, 35));
        videoPosition.height = object.optInt(StringDecoder.decode(new byte[]{}, 29));
        videoPosition.borderRadius = object.optInt(StringDecryptKt.decryptString(new byte[]{}, 196));
    }

    private static JSONObject writeToJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // The zero test does not match NaN, since NaN != 0.0 is true. A ratio read as NaN from
        // missing input therefore reaches the putValue call on write, whereas a ratio of exactly
        // 0.0 is omitted.
        if (videoPosition.leftMarginRation != 0.0d) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 153), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0.0d) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 117), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0.0d) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 59), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0.0d) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 165), videoPosition.heightWidthRation);
        }
        // For example, leftMargin 0, width 320 and height 180 produce entries only for width and
        // height among the integer fields.
        if (videoPosition.leftMargin != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 49), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 39), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 235), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 217), videoPosition.height);
        }
        if (videoPosition.borderRadius != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 131), videoPosition.borderRadius);
        }
        return object;
    }
}

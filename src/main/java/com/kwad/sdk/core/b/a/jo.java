/*
 * Converts a SceneImpl to and from a JSONObject for the d_2 interface. The public a copies JSON
 * values into an existing scene, and the public b writes the scene's non-default values into JSON.
 * Both cast the b_2 argument to SceneImpl and pass it to a private static method of the same name.
 * Every key comes from StringDecryptKt.decryptString or StringDecoder.decode. The nested parts
 * (urlPackage, mKsAdLabel, splashExtraData, nativeAdExtraData) parse themselves when reading and
 * are handed to z.a when writing.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class jo implements d_2 {

    /**
     * Fills the scene in place from jsonObject. A number missing from the JSON reads as 0 and a
     * missing string reads as an empty string, so earlier values of those fields are overwritten,
     * not kept.
     */
    private static void a(SceneImpl scene, JSONObject jsonObject) {
        // A null object leaves the scene untouched, while an empty object resets every field to
        // its default.
        if (jsonObject == null) {
            return;
        }
        // Each nested part is replaced by a fresh instance before its parseJson runs, so an old
        // urlPackage, label or extra-data object never survives a parse. optJSONObject yields null
        // when the key is absent or its value is not an object, and that null is passed to
        // parseJson as it is.
        scene.urlPackage = new URLPackage();
        JSONObject decryptString = jsonObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 143));
        scene.urlPackage.parseJson(decryptString);
        scene.posId = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 72));
        scene.entryScene = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 121));
        scene.adNum = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 115));
        scene.action = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 225));
        scene.width = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 99));
        scene.height = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 234));
        scene.adStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 72));
        scene.screenOrientation = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 194));
        scene.mKsAdLabel = new AdLabelImpl();
        JSONObject labelJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 186));
        scene.mKsAdLabel.parseJson(labelJson);
        scene.splashExtraData = new SplashExtraDataImpl();
        JSONObject splashJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 202));
        scene.splashExtraData.parseJson(splashJson);
        scene.nativeAdExtraData = new NativeAdExtraDataImpl();
        JSONObject decryptString2 = jsonObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 204));
        scene.nativeAdExtraData.parseJson(decryptString2);
        scene.promoteId = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 250));
        // optString turns a JSON null into the text "null". That text is mapped back to an empty
        // string here and for comment, backUrl, bidResponse and bidResponseV2, so a stored string
        // equal to "null" also reads back empty.
        if (JSONObject.NULL.toString().equals(scene.promoteId)) {
            scene.promoteId = "";
        }
        scene.comment = jsonObject.optString(StringDecoder.decode(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(scene.comment)) {
            scene.comment = "";
        }
        scene.userCommRateBuying = jsonObject.optLong(StringDecoder.decode(new byte[]{},
                228));
        scene.userCommRateSharing = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 51));
        scene.backUrl = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(scene.backUrl)) {
            scene.backUrl = "";
        }
        scene.bidResponse = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(scene.bidResponse)) {
            scene.bidResponse = "";
        }
        scene.bidResponseV2 = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(scene.bidResponseV2)) {
            scene.bidResponseV2 = "";
        }
    }

    /**
     * Writes the scene into jsonObject, or into a new object when it is null, and returns that
     * same object. Numeric fields equal to 0, and strings that are null or empty, are left out.
     * Because the reader turns missing keys back into 0 or an empty string, a round trip keeps
     * those values: posId 0 writes nothing and reads back as 0.
     */
    private static JSONObject b(SceneImpl scene, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Nested parts are passed whole to z.a, with no null check here; only the scalar fields
        // below are filtered before writing.
        z.a(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 180), scene.urlPackage);
        long posId = scene.posId;
        if (posId != 0) {
            z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 235), posId);
        }
        long entryScene = scene.entryScene;
        if (entryScene != 0) {
            z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 184), entryScene);
        }
        int adNum = scene.adNum;
        if (adNum != 0) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 106), adNum);
        }
        int action = scene.action;
        if (action != 0) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 12), action);
        }
        int width = scene.width;
        if (width != 0) {
            z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 187), width);
        }
        int height = scene.height;
        if (height != 0) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 98), height);
        }
        int adStyle = scene.adStyle;
        if (adStyle != 0) {
            z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 71), adStyle);
        }
        int screenOrientation = scene.screenOrientation;
        if (screenOrientation != 0) {
            z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 146), screenOrientation);
        }
        z.a(jsonObject, StringDecoder.decode(new byte[]{}, 197),
                scene.mKsAdLabel);
        z.a(jsonObject, StringDecoder.decode(new byte[]{}, 211),
                scene.splashExtraData);
        z.a(jsonObject, StringDecoder.decode(new byte[]{}, 70),
                scene.nativeAdExtraData);
        // promoteId is written only when it is non-null and not empty. The two checks are nested,
        // but the rule is the same as for comment and backUrl.
        String promoteId = scene.promoteId;
        if (promoteId != null) {
            String promoteIdKey = StringDecoder.decode(new byte[]{}, 56);
            String empty = "";
            if (!promoteId.equals(empty)) {
                z.putValue(jsonObject, promoteIdKey, scene.promoteId);
            }
        }
        String comment = scene.comment;
        if (comment != null && !comment.equals("")) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 130),
                    scene.comment);
        }
        long userCommRateBuying = scene.userCommRateBuying;
        if (userCommRateBuying != 0) {
            z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 90), userCommRateBuying);
        }
        long userCommRateSharing = scene.userCommRateSharing;
        if (userCommRateSharing != 0) {
            z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 190), userCommRateSharing);
        }
        String backUrl = scene.backUrl;
        if (backUrl != null && !backUrl.equals("")) {
            z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 131), scene.backUrl);
        }
        String bidResponse = scene.bidResponse;
        if (bidResponse != null && !bidResponse.equals("")) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 114), scene.bidResponse);
        }
        String bidResponseV2 = scene.bidResponseV2;
        if (bidResponseV2 != null) {
            if (!bidResponseV2.equals("")) {
                z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 86),
                        scene.bidResponseV2);
            }
        }
        return jsonObject;
    }

    /**
     * Casts to SceneImpl, so any other b_2 type throws ClassCastException, then hands the scene to
     * the private reader.
     */
    @Override  // com.kwad.sdk.core.d_2
    public final void a(b_2 type, JSONObject jsonObject) {
        a((SceneImpl) type, jsonObject);
    }

    /**
     * Uses the same cast, hands the scene to the private writer and returns the object that writer
     * produces.
     */
    @Override  // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 type, JSONObject jsonObject) {
        return b((SceneImpl) type, jsonObject);
    }
}

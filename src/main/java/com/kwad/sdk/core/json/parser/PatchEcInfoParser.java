/*
 * Maps a patch e-commerce info model to and from a JSONObject. parseJson and toJson cast the
 * generic JsonModel and hand it to two private static helpers. Reading fills nine string fields
 * and one int field, turning JSON null into empty strings, and leaves the model untouched when the
 * object is null. Writing skips empty or null strings and a zero code, so only values that differ
 * from what the opt readers return for a missing key are emitted. Each key name is produced at its
 * call site by StringDecoder.decode or StringDecryptKt.decryptString, not held as a literal.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class PatchEcInfoParser implements JsonParser {
  /**
   * Overwrites every field of the model from json; a null json returns early, so the model keeps
   * whatever values it already held.
   */
  private static void parsePatchEcInfo(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // optString yields "null" for JSON null values; those are stored as empty strings
    patchEcInfo.strongStyleItemId = json.optString(
        StringDecryptKt.decryptString(
            new byte[]{}, 79));
    // Example: for a value of JSON null, optString returns the four-character text null, which
    // equals JSONObject.NULL.toString() and becomes ""; a server string spelled exactly null is
    // cleared the same way, and an absent key already gives "".
    if (JSONObject.NULL.toString()
        .equals(patchEcInfo.strongStyleItemId)) {
      patchEcInfo.strongStyleItemId = "";
    }
    patchEcInfo.strongStylePicUrl = json.optString(
        StringDecoder.decode(
            new byte[]{}, 233));
    if (JSONObject.NULL.toString()
        .equals(patchEcInfo.strongStylePicUrl)) {
      patchEcInfo.strongStylePicUrl = "";
    }
    patchEcInfo.strongStyleItemUrl = json.optString(
        StringDecryptKt.decryptString(
            new byte[]{}, 11));
    if (JSONObject.NULL.toString()
        .equals(patchEcInfo.strongStyleItemUrl)) {
      patchEcInfo.strongStyleItemUrl = "";
    }
    patchEcInfo.strongStyleItemPrice = json.optString(
        StringDecoder.decode(
            new byte[]{}, 119));
    if (JSONObject.NULL.toString()
        .equals(patchEcInfo.strongStyleItemPrice)) {
      patchEcInfo.strongStyleItemPrice = "";
    }
    patchEcInfo.strongStylePriceAfterComm = json.optString(
        StringDecryptKt.decryptString(
            new byte[]{}, 80));
    if (JSONObject.NULL.toString()
        .equals(patchEcInfo.strongStylePriceAfterComm)) {
      patchEcInfo.strongStylePriceAfterComm = "";
    }
    patchEcInfo.strongStyleUserCommAmountBuying = json.optString(
        StringDecoder.decode(
            new byte[]{}, 125));
    if (JSONObject.NULL.toString()
        .equals(patchEcInfo.strongStyleUserCommAmountBuying)) {
      patchEcInfo.strongStyleUserCommAmountBuying = "";
    }
    patchEcInfo.strongStyleUserCommAmountSharing = json.optString(
        StringDecryptKt.decryptString(
            new byte[]{}, 101));
    if (JSONObject.NULL.toString()
        .equals(patchEcInfo.strongStyleUserCommAmountSharing)) {
      patchEcInfo.strongStyleUserCommAmountSharing = "";
    }
    patchEcInfo.nebulaKwaiLink = json.optString(
        StringDecoder.decode(
            new byte[]{}, 149));
    if (JSONObject.NULL.toString()
        .equals(patchEcInfo.nebulaKwaiLink)) {
      patchEcInfo.nebulaKwaiLink = "";
    }
    patchEcInfo.linkCode = json.optString(
        StringDecoder.decode(
            new byte[]{},
            89));
    if (JSONObject.NULL.toString()
        .equals(patchEcInfo.linkCode)) {
      patchEcInfo.linkCode = "";
    }
    // optInt gives 0 for a missing key or a value it cannot read as a number, so 0 serves as the
    // unset code; a numeric string such as "3" is coerced to 3.
    patchEcInfo.platformTypeCode = json
        .optInt(StringDecryptKt.decryptString(
            new byte[]{}, 192));
  }

  /**
   * Adds keys to the supplied object, or to a new one when json is null, and returns that same
   * object.
   */
  private static JSONObject buildPatchEcInfoJson(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String strongStyleItemId = patchEcInfo.strongStyleItemId;
    // Empty and null strings are skipped, so a field the parser set to "" from JSON null or a
    // missing key produces no key at all on output.
    if (strongStyleItemId != null && !strongStyleItemId.equals("")) {
      JsonUtils.putValue(json,
          StringDecoder.decode(
              new byte[]{}, 13), patchEcInfo.strongStyleItemId);
    }
    String strongStylePicUrl = patchEcInfo.strongStylePicUrl;
    if (strongStylePicUrl != null && !strongStylePicUrl.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 247), patchEcInfo.strongStylePicUrl);
    }
    String strongStyleItemUrl = patchEcInfo.strongStyleItemUrl;
    if (strongStyleItemUrl != null && !strongStyleItemUrl.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 113), patchEcInfo.strongStyleItemUrl);
    }
    String strongStyleItemPrice = patchEcInfo.strongStyleItemPrice;
    if (strongStyleItemPrice != null && !strongStyleItemPrice.equals("")) {
      JsonUtils.putValue(json,
          StringDecryptKt.decryptString(new byte[]{}, 32),
          patchEcInfo.strongStyleItemPrice);
    }
    String strongStylePriceAfterComm = patchEcInfo.strongStylePriceAfterComm;
    if (strongStylePriceAfterComm != null && !strongStylePriceAfterComm.equals("")) {
      JsonUtils.putValue(json,
          StringDecryptKt.decryptString(new byte[]{}, 187),
          patchEcInfo.strongStylePriceAfterComm);
    }
    String strongStyleUserCommAmountBuying = patchEcInfo.strongStyleUserCommAmountBuying;
    if (strongStyleUserCommAmountBuying != null && !strongStyleUserCommAmountBuying.equals("")) {
      JsonUtils.putValue(json,
          StringDecoder.decode(new byte[]{}, 47),
          patchEcInfo.strongStyleUserCommAmountBuying);
    }
    String strongStyleUserCommAmountSharing = patchEcInfo.strongStyleUserCommAmountSharing;
    if (strongStyleUserCommAmountSharing != null && !strongStyleUserCommAmountSharing.equals("")) {
      JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 56), patchEcInfo.strongStyleUserCommAmountSharing);
    }
    String nebulaKwaiLink = patchEcInfo.nebulaKwaiLink;
    if (nebulaKwaiLink != null && !nebulaKwaiLink.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 34), patchEcInfo.nebulaKwaiLink);
    }
    String linkCode = patchEcInfo.linkCode;
    if (linkCode != null && !linkCode.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 203), patchEcInfo.linkCode);
    }
    int platformTypeCode = patchEcInfo.platformTypeCode;
    // Zero is left out; optInt yields 0 for an absent key, so an omitted code still reads as 0.
    if (platformTypeCode != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 181), platformTypeCode);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    // The cast throws ClassCastException if the model is not a PatchEcInfo, so each parser works
    // only with its own model type.
    parsePatchEcInfo((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildPatchEcInfoJson((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, json);
  }
}

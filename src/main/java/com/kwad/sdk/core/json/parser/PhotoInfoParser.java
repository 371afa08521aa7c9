/*
 * Reads and writes a PhotoInfo model: one string field plus two nested models, baseInfo and
 * videoInfo, each of which fills itself from its own sub-object through its own parseJson.
 * parseJson and toJson cast the generic model and call the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class PhotoInfoParser implements JsonParser {
  private static void parsePhotoInfo(PhotoInfo photoInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // optString yields "null" for JSON null values; that is stored as an empty string
    photoInfo.mOriginJString = json.optString(
        StringDecryptKt.decryptString(
            new byte[]{}, 149));
    if (JSONObject.NULL.toString()
        .equals(photoInfo.mOriginJString)) {
      photoInfo.mOriginJString = "";
    }
    // Fresh nested models are created on every parse, even when their key is missing;
    // optJSONObject then passes null to the nested parseJson, and how null is handled is up to
    // that model.
    photoInfo.baseInfo = new PhotoInfo.BaseInfo();
    photoInfo.baseInfo
        .parseJson(json.optJSONObject(
            StringDecryptKt.decryptString(
                new byte[]{}, 150)));
    photoInfo.videoInfo = new PhotoInfo.VideoInfo();
    photoInfo.videoInfo.parseJson(
        json.optJSONObject(
            StringDecryptKt.decryptString(
                new byte[]{}, 59)));
  }

  private static JSONObject buildPhotoInfoJson(PhotoInfo photoInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // The string is written only when non-empty, while both nested models are always handed to
    // putJsonModel.
    String originJString = photoInfo.mOriginJString;
    if (originJString != null && !originJString.equals("")) {
      JsonUtils.putValue(json,
          StringDecryptKt.decryptString(new byte[]{}, 101),
          photoInfo.mOriginJString);
    }
    JsonUtils.putJsonModel(json,
        StringDecryptKt.decryptString(new byte[]{}, 101),
        photoInfo.baseInfo);
    JsonUtils.putJsonModel(json,
        StringDecoder.decode(new byte[]{}, 64),
        photoInfo.videoInfo);
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parsePhotoInfo((PhotoInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildPhotoInfoJson((PhotoInfo) jsonModel, json);
  }
}

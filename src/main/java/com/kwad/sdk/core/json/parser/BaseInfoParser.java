/*
 * Reads and writes the base information of a photo (PhotoInfo.BaseInfo): its id, text fields,
 * counts, times, watermark settings and a toolbar flag. fromJson and toJson cast the model and
 * hand off to readFields and writeFields. Each key comes from a decryptString call, with separate
 * calls on the read and write sides. On read, strings default to "", numbers to 0 and the flag to
 * false; on write, those defaults are left out except for the two watermark fields.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class BaseInfoParser
  implements JsonParser
{
  /**
   * Throws ClassCastException for any other model type; null JSON leaves every field untouched.
   */
  @Override
  public final void fromJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((PhotoInfo.BaseInfo)paramJsonModel, paramJSONObject);
  }
  
  /**
   * Writes into the given object, creating one if null, and returns it.
   */
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((PhotoInfo.BaseInfo)paramJsonModel, paramJSONObject);
  }
  
  private static void readFields(PhotoInfo.BaseInfo paramBaseInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optLong returns 0 when the key is absent or the value can't be read as a number.
    paramBaseInfo.photoId = paramJSONObject.optLong(StringDecryptKt.decryptString(new byte[0], 177));
    paramBaseInfo.sdkExtraData = paramJSONObject.optString(StringDecoder.decryptString(new byte[0], 245));
    // A JSON null comes back from optString as "null"; each string field resets that text to "".
    if (JSONObject.NULL.toString().equals(paramBaseInfo.sdkExtraData)) {
      paramBaseInfo.sdkExtraData = "";
    }
    paramBaseInfo.title = paramJSONObject.optString(StringDecoder.decryptString(new byte[0], 21));
    if (JSONObject.NULL.toString().equals(paramBaseInfo.title)) {
      paramBaseInfo.title = "";
    }
    // The two size fields are ints and read as 0 when absent.
    paramBaseInfo.photoDescribeSize = paramJSONObject.optInt(StringDecoder.decryptString(new byte[0], 247));
    paramBaseInfo.photoTitleSize = paramJSONObject.optInt(StringDecoder.decryptString(new byte[0], 23));
    paramBaseInfo.shareUrl = paramJSONObject.optString(StringDecoder.decryptString(new byte[0], 153));
    if (JSONObject.NULL.toString().equals(paramBaseInfo.shareUrl)) {
      paramBaseInfo.shareUrl = "";
    }
    paramBaseInfo.waterMarkPosition = paramJSONObject.optInt(StringDecoder.decryptString(new byte[0], 201));
    // Times and counts are read as longs, so values past the int range survive the round trip.
    paramBaseInfo.waterMarkShowDuration = paramJSONObject.optLong(StringDecoder.decryptString(new byte[0], 224));
    paramBaseInfo.recoExt = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[0], 156));
    if (JSONObject.NULL.toString().equals(paramBaseInfo.recoExt)) {
      paramBaseInfo.recoExt = "";
    }
    paramBaseInfo.likeCount = paramJSONObject.optLong(StringDecryptKt.decryptString(new byte[0], 142));
    paramBaseInfo.commentCount = paramJSONObject.optLong(StringDecryptKt.decryptString(new byte[0], 68));
    paramBaseInfo.viewCount = paramJSONObject.optLong(StringDecoder.decryptString(new byte[0], 3));
    paramBaseInfo.createTime = paramJSONObject.optLong(StringDecoder.decryptString(new byte[0], 180));
    paramBaseInfo.videoDesc = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[0], 21));
    if (JSONObject.NULL.toString().equals(paramBaseInfo.videoDesc)) {
      paramBaseInfo.videoDesc = "";
    }
    paramBaseInfo.playTimes = paramJSONObject.optLong(StringDecoder.decryptString(new byte[0], 174));
    paramBaseInfo.videoUrlCacheTime = paramJSONObject.optLong(StringDecoder.decryptString(new byte[0], 73));
    paramBaseInfo.contentSourceType = paramJSONObject.optInt(StringDecoder.decryptString(new byte[0], 219));
    // optBoolean gives false when the key is absent.
    paramBaseInfo.toolbarDisable = paramJSONObject.optBoolean(StringDecryptKt.decryptString(new byte[0], 44));
  }
  
  private static JSONObject writeFields(PhotoInfo.BaseInfo paramBaseInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // Zero ids, counts, sizes and times are skipped; e.g. likeCount 0 writes no key, and
    // readFields reads it back as 0.
    if (paramBaseInfo.photoId != 0L) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 150), paramBaseInfo.photoId);
    }
    // Null and empty strings are skipped, matching the "" that readFields assigns for missing
    // keys.
    if ((paramBaseInfo.sdkExtraData != null) && (!paramBaseInfo.sdkExtraData.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 96), paramBaseInfo.sdkExtraData);
    }
    if ((paramBaseInfo.title != null) && (!paramBaseInfo.title.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 15), paramBaseInfo.title);
    }
    if (paramBaseInfo.photoDescribeSize != 0) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 125), paramBaseInfo.photoDescribeSize);
    }
    if (paramBaseInfo.photoTitleSize != 0) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 186), paramBaseInfo.photoTitleSize);
    }
    if ((paramBaseInfo.shareUrl != null) && (!paramBaseInfo.shareUrl.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 5), paramBaseInfo.shareUrl);
    }
    // Both watermark fields are written even when 0, so the output always carries these two keys.
    JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 173), paramBaseInfo.waterMarkPosition);
    JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 166), paramBaseInfo.waterMarkShowDuration);
    if ((paramBaseInfo.recoExt != null) && (!paramBaseInfo.recoExt.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 165), paramBaseInfo.recoExt);
    }
    if (paramBaseInfo.likeCount != 0L) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 241), paramBaseInfo.likeCount);
    }
    if (paramBaseInfo.commentCount != 0L) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 250), paramBaseInfo.commentCount);
    }
    if (paramBaseInfo.viewCount != 0L) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 133), paramBaseInfo.viewCount);
    }
    if (paramBaseInfo.createTime != 0L) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 12), paramBaseInfo.createTime);
    }
    if ((paramBaseInfo.videoDesc != null) && (!paramBaseInfo.videoDesc.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 147), paramBaseInfo.videoDesc);
    }
    if (paramBaseInfo.playTimes != 0L) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 17), paramBaseInfo.playTimes);
    }
    if (paramBaseInfo.videoUrlCacheTime != 0L) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 160), paramBaseInfo.videoUrlCacheTime);
    }
    if (paramBaseInfo.contentSourceType != 0) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 166), paramBaseInfo.contentSourceType);
    }
    // Only true is written; false is omitted and reads back as false.
    if (paramBaseInfo.toolbarDisable) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 172), paramBaseInfo.toolbarDisable);
    }
    return paramJSONObject;
  }
}

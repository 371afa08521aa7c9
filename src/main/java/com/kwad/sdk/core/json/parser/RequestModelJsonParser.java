/*
 * Converts a RequestModel to and from an org.json JSONObject field by field, for the JsonParser
 * interface. parseJson and toJson only cast the generic JsonModel and pass it to parseFields or
 * buildJson, so any other model type fails with ClassCastException. Every key is computed at
 * runtime by a StringDecoder or StringDecryptKt call with an empty byte array and an integer, once
 * for each read or write. Reading turns absent or JSON-null values into empty strings or zeros,
 * and writing leaves out empty strings and zeros, so such default values travel as missing keys.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.RequestModel;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of models and calls in any order.
 */
public final class RequestModelJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException before any field is read when the model is not a
        // RequestModel; a null model passes the cast and only fails in parseFields once a non-null
        // json makes it assign a field.
        parseFields((RequestModel) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // Returns the object that buildJson filled: the caller's json when one is passed,
        // otherwise a fresh one.
        return buildJson((RequestModel) model, json);
    }

    /**
     * Overwrites each listed field of reqInfo from json one key at a time; a field whose key is
     * missing is reset to its default rather than kept at its old value.
     */
    private static void parseFields(RequestModel reqInfo, JSONObject json) {
        // A null json leaves every field of reqInfo untouched, unlike a non-null json that lacks
        // the keys, which resets them all.
        if (json == null) {
            return;
        }
        // optString yields the text "null" for a JSON null; such values are stored as empty strings
        reqInfo.text1 = json.optString(StringDecoder.decodeString(new byte[]{}, 149));
        // Comparing against JSONObject.NULL.toString() also clears a real string value of "null",
        // because optString returns the same text for both and the two cannot be told apart here.
        if (JSONObject.NULL.toString().equals(reqInfo.text1)) {
            reqInfo.text1 = "";
        }
        reqInfo.text2 = json.optString(StringDecryptKt.decryptString(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(reqInfo.text2)) {
            reqInfo.text2 = "";
        }
        reqInfo.text3 = json.optString(StringDecoder.decodeString(new byte[]{}, 238));
        if (JSONObject.NULL.toString().equals(reqInfo.text3)) {
            reqInfo.text3 = "";
        }
        reqInfo.text4 = json.optString(StringDecoder.decodeString(new byte[]{}, 221));
        if (JSONObject.NULL.toString().equals(reqInfo.text4)) {
            reqInfo.text4 = "";
        }
        reqInfo.text5 = json.optString(StringDecryptKt.decryptString(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(reqInfo.text5)) {
            reqInfo.text5 = "";
        }
        reqInfo.text6 = json.optString(StringDecoder.decodeString(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(reqInfo.text6)) {
            reqInfo.text6 = "";
        }
        reqInfo.text7 = json.optString(StringDecryptKt.decryptString(new byte[]{}, 246));
        if (JSONObject.NULL.toString().equals(reqInfo.text7)) {
            reqInfo.text7 = "";
        }
        reqInfo.text8 = json.optString(StringDecryptKt.decryptString(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(reqInfo.text8)) {
            reqInfo.text8 = "";
        }
        // optInt yields 0 for a missing key or a value that cannot be read as a number, and
        // converts a numeric string such as "42" to 42.
        reqInfo.number1 = json.optInt(StringDecoder.decodeString(new byte[]{}, 103));
        reqInfo.number2 = json.optInt(StringDecoder.decodeString(new byte[]{}, 23));
        reqInfo.text9 = json.optString(StringDecryptKt.decryptString(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(reqInfo.text9)) {
            reqInfo.text9 = "";
        }
        reqInfo.text10 = json.optString(StringDecoder.decodeString(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(reqInfo.text10)) {
            reqInfo.text10 = "";
        }
        reqInfo.number3 = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 13));
        reqInfo.number4 = json.optInt(StringDecoder.decodeString(new byte[]{}, 226));
        reqInfo.number5 = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 253));
        reqInfo.number6 = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 114));
        reqInfo.text11 = json.optString(StringDecoder.decodeString(new byte[]{}, 60));
        if (JSONObject.NULL.toString().equals(reqInfo.text11)) {
            reqInfo.text11 = "";
        }
        reqInfo.text12 = json.optString(StringDecoder.decodeString(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(reqInfo.text12)) {
            reqInfo.text12 = "";
        }
        reqInfo.text13 = json.optString(StringDecryptKt.decryptString(new byte[]{}, 230));
        if (JSONObject.NULL.toString().equals(reqInfo.text13)) {
            reqInfo.text13 = "";
        }
        reqInfo.number7 = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 252));
        reqInfo.text14 = json.optString(StringDecoder.decodeString(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(reqInfo.text14)) {
            reqInfo.text14 = "";
        }
        reqInfo.text15 = json.optString(StringDecryptKt.decryptString(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(reqInfo.text15)) {
            reqInfo.text15 = "";
        }
        reqInfo.text16 = json.optString(StringDecryptKt.decryptString(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(reqInfo.text16)) {
            reqInfo.text16 = "";
        }
        reqInfo.text17 = json.optString(StringDecoder.decodeString(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(reqInfo.text17)) {
            reqInfo.text17 = "";
        }
        // optJSONArray gives null when the key is missing or holds something other than an array,
        // so items can be overwritten with null here and readers of it must check for that.
        reqInfo.items = json.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 84));
        reqInfo.text18 = json.optString(StringDecryptKt.decryptString(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(reqInfo.text18)) {
            reqInfo.text18 = "";
        }
        reqInfo.uaid = json.optString(StringDecryptKt.decryptString(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(reqInfo.uaid)) {
            reqInfo.uaid = "";
        }
        reqInfo.text19 = json.optString(StringDecryptKt.decryptString(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(reqInfo.text19)) {
            reqInfo.text19 = "";
        }
        reqInfo.number8 = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 192));
        reqInfo.text20 = json.optString(StringDecoder.decodeString(new byte[]{}, 30));
        if (JSONObject.NULL.toString().equals(reqInfo.text20)) {
            reqInfo.text20 = "";
        }
        reqInfo.text21 = json.optString(StringDecryptKt.decryptString(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(reqInfo.text21)) {
            reqInfo.text21 = "";
        }
        reqInfo.text22 = json.optString(StringDecoder.decodeString(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(reqInfo.text22)) {
            reqInfo.text22 = "";
        }
        // optLong keeps the full 64-bit range, whereas the optInt reads above narrow a value to an
        // int.
        reqInfo.longNumber = json.optLong(StringDecoder.decodeString(new byte[]{}, 253));
        reqInfo.text23 = json.optString(StringDecryptKt.decryptString(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(reqInfo.text23)) {
            reqInfo.text23 = "";
        }
        reqInfo.text24 = json.optString(StringDecoder.decodeString(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(reqInfo.text24)) {
            reqInfo.text24 = "";
        }
    }

    /**
     * Writes only the fields that carry a value into json, adding to whatever keys the caller's
     * object already holds, and returns that same object.
     */
    private static JSONObject buildJson(RequestModel reqInfo, JSONObject json) {
        // With no target a new JSONObject is created, so callers can pass null to get a fresh
        // result.
        if (json == null) {
            json = new JSONObject();
        }
        String text1 = reqInfo.text1;
        // A null or empty string is skipped: text1 = "" writes no key, and reading the object back
        // yields "" again through optString's missing-key default.
        if (text1 != null && !text1.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 58), reqInfo.text1);
        }
        String text2 = reqInfo.text2;
        if (text2 != null && !text2.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 95), reqInfo.text2);
        }
        String text3 = reqInfo.text3;
        if (text3 != null && !text3.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 217), reqInfo.text3);
        }
        String text4 = reqInfo.text4;
        if (text4 != null && !text4.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 106), reqInfo.text4);
        }
        String text5 = reqInfo.text5;
        if (text5 != null && !text5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 88), reqInfo.text5);
        }
        String text6 = reqInfo.text6;
        if (text6 != null && !text6.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 240), reqInfo.text6);
        }
        String text7 = reqInfo.text7;
        if (text7 != null && !text7.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 78), reqInfo.text7);
        }
        String text8 = reqInfo.text8;
        if (text8 != null && !text8.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 229), reqInfo.text8);
        }
        // Zero is treated as unset: number1 = 0 writes nothing while number1 = 5 writes 5, and a
        // missing key reads back as 0, so zero and absent look the same in the JSON.
        if (reqInfo.number1 != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 3), reqInfo.number1);
        }
        if (reqInfo.number2 != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 17), reqInfo.number2);
        }
        String text9 = reqInfo.text9;
        if (text9 != null && !text9.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 99), reqInfo.text9);
        }
        String text10 = reqInfo.text10;
        if (text10 != null && !text10.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 214), reqInfo.text10);
        }
        if (reqInfo.number3 != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 228), reqInfo.number3);
        }
        if (reqInfo.number4 != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 26), reqInfo.number4);
        }
        if (reqInfo.number5 != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 237), reqInfo.number5);
        }
        if (reqInfo.number6 != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 177), reqInfo.number6);
        }
        String text11 = reqInfo.text11;
        if (text11 != null && !text11.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 200), reqInfo.text11);
        }
        String text12 = reqInfo.text12;
        if (text12 != null && !text12.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 21), reqInfo.text12);
        }
        String text13 = reqInfo.text13;
        if (text13 != null && !text13.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 152), reqInfo.text13);
        }
        if (reqInfo.number7 != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 189), reqInfo.number7);
        }
        String text14 = reqInfo.text14;
        if (text14 != null && !text14.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 173), reqInfo.text14);
        }
        String text15 = reqInfo.text15;
        if (text15 != null && !text15.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 241), reqInfo.text15);
        }
        String text16 = reqInfo.text16;
        if (text16 != null && !text16.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 186), reqInfo.text16);
        }
        String text17 = reqInfo.text17;
        if (text17 != null && !text17.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 122), reqInfo.text17);
        }
        // Unlike every other field, items goes to putValue without a null or empty check, so how
        // putValue treats a null array decides what is written for it.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 217), reqInfo.items);
        String text18 = reqInfo.text18;
        if (text18 != null && !text18.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 23), reqInfo.text18);
        }
        String uaid = reqInfo.uaid;
        if (uaid != null && !uaid.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 112), reqInfo.uaid);
        }
        String text19 = reqInfo.text19;
        if (text19 != null && !text19.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 164), reqInfo.text19);
        }
        if (reqInfo.number8 != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 109), reqInfo.number8);
        }
        String text20 = reqInfo.text20;
        if (text20 != null && !text20.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 222), reqInfo.text20);
        }
        String text21 = reqInfo.text21;
        if (text21 != null && !text21.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 22), reqInfo.text21);
        }
        String text22 = reqInfo.text22;
        if (text22 != null && !text22.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 184), reqInfo.text22);
        }
        // The long is compared with 0 like the ints, so a longNumber of 0 is left out of the JSON.
        if (reqInfo.longNumber != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 68), reqInfo.longNumber);
        }
        String text23 = reqInfo.text23;
        if (text23 != null && !text23.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 206), reqInfo.text23);
        }
        String text24 = reqInfo.text24;
        if (text24 != null && !text24.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 223), reqInfo.text24);
        }
        // The returned object is the one written into, so when the caller passed its own json,
        // changes made to the result are seen through both references.
        return json;
    }
}

/*
 * Converts an ItemList model's items list to and from JSON. The JsonParser entry points cast the
 * generic JsonModel to ItemList and hand off to the private parse and toJson helpers. Parsing
 * rebuilds the list from a JSON array and lets NamedItem.parseJson fill each element. Writing
 * passes the whole list to JsonUtils.putValue under a single key.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.ItemList;
import com.kwad.sdk.report.model.NamedItem;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemListJsonParser implements JsonParser {
    /**
     * A null object returns at once and leaves items as it was.
     */
    private static void parse(ItemList itemList, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Any non-null object replaces items with a fresh list, so a missing or non-array entry
        // gives an empty list instead of keeping earlier items.
        itemList.items = new ArrayList();
        JSONArray itemArray = jsonObject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 101));
        if (itemArray != null) {
            // One NamedItem is added per array slot. optJSONObject returns null for a slot that is
            // not an object, and that null still goes to parseJson, so a three-slot array always
            // gives three items.
            for (int i = 0; i < itemArray.length(); i++) {
                NamedItem namedItem = new NamedItem();
                namedItem.parseJson(itemArray.optJSONObject(i));
                ((List) itemList.items).add(namedItem);
            }
        }
    }

    /**
     * With a null target a new object is made. Otherwise the entry is added to the caller's object
     * and that same instance is returned.
     */
    private static JSONObject toJson(ItemList itemList, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 45), itemList.items);
        return jsonObject;
    }

    @Override
    public final void parseFields(JsonModel model, JSONObject jsonObject) {
        parse((ItemList) model, jsonObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel model, JSONObject jsonObject) {
        return toJson((ItemList) model, jsonObject);
    }
}

/*
 * Describes one reporting rule parsed from JSON. A rule has a sampling ratio and a mode. It also
 * has a device filter on app ids, SDK versions and device ids, and a text filter on event type,
 * subtype and content keywords. RuleManager walks these filters to decide whether an event is
 * recorded, and a filter list that is absent or empty places no restriction. The classes here only
 * parse: each toJson returns null, so none of them round-trip to JSON.
 */
package com.kwad.sdk.actionreport;

import app.util.codec.StringDecryptKt;

import androidx.annotation.Nullable;

import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Rule implements JsonModel {
    public DeviceFilter deviceFilter;
    /**
     * RuleManager passes true as the action cache flag only when this is 2; the JSON default is 1.
     */
    public int mode;
    /**
     * Compared against a per-process random sample in [0, 1); a ratio of 0 or below never matches,
     * and 1 or above always passes the sampling step.
     */
    public double ratio;
    public TextFilter textFilter;

    public static final class DeviceFilter implements JsonModel {
        public static int OK = 1;

        public static int STATE_DENIED;

        public static int STATE_UNKNOWN = -1;
        public List<String> appIds;
        public List<String> deviceIds;
        public List<String> sdkVersions;
        /**
         * Starts as STATE_UNKNOWN (-1) so the first match check computes the result and stores it
         * as OK (1) or STATE_DENIED (0, the int default); later checks reuse the stored value.
         */
        public int state = STATE_UNKNOWN;

        public final boolean isEnabled() {
            return this.state == OK;
        }

        /**
         * Stores only OK or STATE_DENIED, so once set the filter never returns to the unknown
         * state.
         */
        public final void setEnabled(boolean flag) {
            int i;
            if (flag) {
                i = OK;
            } else {
                i = STATE_DENIED;
            }
            this.state = i;
        }

        /**
         * A null argument leaves all three lists null, which RuleManager treats like empty lists,
         * meaning no restriction. Each array element is read with optString, so it is stored in
         * string form.
         */
        public final void parseJson(@Nullable JSONObject json) {
            if (json == null) {
                return;
            }
            this.appIds = new ArrayList<>();
            JSONArray array = json.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 128));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    this.appIds.add(array.optString(i));
                }
            }
            this.sdkVersions = new ArrayList<>();
            JSONArray versionArray = json.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 11));
            if (versionArray != null) {
                for (int i = 0; i < versionArray.length(); i++) {
                    this.sdkVersions.add(versionArray.optString(i));
                }
            }
            this.deviceIds = new ArrayList<>();
            JSONArray deviceArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 70));
            if (deviceArray != null) {
                for (int i = 0; i < deviceArray.length(); i++) {
                    this.deviceIds.add(deviceArray.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }
    }

    public static final class TextFilter implements JsonModel {
        public List<String> actions;
        public List<String> keys;
        public List<String> urlKeywords;

        /**
         * Uses the same pattern as the device filter: keys are compared with the event type,
         * actions with its subtype, and urlKeywords are searched for as substrings of its content.
         */
        public final void parseJson(@Nullable JSONObject json) {
            if (json == null) {
                return;
            }
            this.keys = new ArrayList<>();
            JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 75));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    this.keys.add(array.optString(i));
                }
            }
            this.actions = new ArrayList<>();
            JSONArray actionArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 8));
            if (actionArray != null) {
                for (int i = 0; i < actionArray.length(); i++) {
                    this.actions.add(actionArray.optString(i));
                }
            }
            this.urlKeywords = new ArrayList<>();
            JSONArray urlArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 238));
            if (urlArray != null) {
                for (int i = 0; i < urlArray.length(); i++) {
                    this.urlKeywords.add(urlArray.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }
    }

    /**
     * A null object leaves every field at its default. Otherwise a missing ratio reads as NaN from
     * optDouble, which fails RuleManager's ratio > 0 check, so the rule never matches; mode
     * defaults to 1.
     */
    public final void parseJson(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        this.ratio = json.optDouble(StringDecryptKt.decryptString(new byte[]{}, 59));
        this.mode = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 231), 1);
        // Both filters are created even when their JSON object is absent; their lists then stay
        // null and match everything.
        this.deviceFilter = new DeviceFilter();
        this.deviceFilter.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 17)));
        this.textFilter = new TextFilter();
        this.textFilter.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 48)));
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }
}

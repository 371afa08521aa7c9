/*
 * Parses the top-level rule configuration: a reporting interval and a list of rules. The rules are
 * kept in array order, which is the order RuleManager later tries them.
 */
package com.kwad.sdk.actionreport;

import app.util.codec.StringDecryptKt;

import androidx.annotation.Nullable;

import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuleConfig implements JsonModel {
    public List<Rule> rules;
    public long intervalTime;

    public final void parseJson(@Nullable JSONObject json) {
        // The JSON default is 5000; getIntervalTime also maps a zero or negative stored value to
        // 5000, so a configured -1 yields 5000.
        this.intervalTime = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 59), 5000);
        this.rules = new ArrayList<>();
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 254));
        if (array != null) {
            // Each array slot produces one Rule, so the list length equals the array length.
            for (int i = 0; i < array.length(); i++) {
                Rule rule = new Rule();
                rule.parseJson(array.optJSONObject(i));
                this.rules.add(rule);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }

    public final long getIntervalTime() {
        long interval = this.intervalTime;
        return interval > 0L ? interval : 5000L;
    }
}

// Stand-in for the Kuaishou commercial logger's log record (scrambled names kept as the callers use them):
// a record of business type, sub-type, tag, event name and JSON payload, built by c.a; Sh() is its id and
// toString() its JSON text.
package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class c {

    private final String actionId = UUID.randomUUID().toString();
    private final boolean permitted;
    private final BusinessType businessType;
    private final SubBusinessType subBusinessType;
    private final String tag;
    private final String event;
    private final JSONObject payload;

    private c(a builder) {
        permitted = builder.permitted;
        businessType = builder.businessType;
        subBusinessType = builder.subBusinessType;
        tag = builder.tag;
        event = builder.event;
        payload = builder.payload;
    }

    public String Sh() {
        return actionId;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", actionId);
            json.put("permitted", permitted);
            json.put("biz", businessType == null ? null : businessType.name());
            json.put("subBiz", subBusinessType == null ? null : subBusinessType.name());
            json.put("tag", tag);
            json.put("event", event);
            json.put("payload", payload);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    /** Builder: Sn() starts a record of a permitted action, So() one of an action that is not. */
    public static final class a {
        private final boolean permitted;
        private BusinessType businessType = BusinessType.DEFAULT;
        private SubBusinessType subBusinessType = SubBusinessType.OTHER;
        private String tag;
        private String event;
        private JSONObject payload;

        private a(boolean permitted) {
            this.permitted = permitted;
        }

        public static a Sn() {
            return new a(true);
        }

        public static a So() {
            return new a(false);
        }

        public a b(BusinessType type) {
            businessType = type;
            return this;
        }

        public a b(SubBusinessType type) {
            subBusinessType = type;
            return this;
        }

        public a hJ(String tag) {
            this.tag = tag;
            return this;
        }

        public a hI(String event) {
            this.event = event;
            return this;
        }

        public a z(JSONObject payload) {
            this.payload = payload;
            return this;
        }

        public c Sp() {
            return new c(this);
        }
    }
}

// Stand-in for the ByteDance AppLog SDK's OaidApi: one way of reading the device's OAID (a vendor
// service, a system property, a provider ...). The readers in com.bytedance.dr.impl implement it.
package com.bytedance.dr;

import android.content.Context;

public interface OaidApi {
    /** The id read and whether the user limited ad tracking. */
    class OaidResult {
        public String oaid;
        public boolean limited;
    }

    /** The same result under the name most readers use. */
    class Result extends OaidResult {
    }

    String getName();

    boolean support(Context context);

    OaidResult getOaid(Context context);
}

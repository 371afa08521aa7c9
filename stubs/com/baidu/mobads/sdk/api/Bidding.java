// Stand-in for the Baidu Mobads ad SDK: the bidding members every loaded ad has.
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;

public interface Bidding {
    String getECPMLevel();

    void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener);

    void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener);

    /** Told the bidding result was delivered (the app passes none). */
    interface BiddingListener {
    }
}

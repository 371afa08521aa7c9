// Stand-in for the Baidu Mobads ad SDK: the common part of its ad objects: the price and the bidding report.
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;

abstract class LoadedAd implements Bidding {
    @Override
    public String getECPMLevel() {
        return "0";
    }

    @Override
    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }

    @Override
    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }
}

// Stand-in for the Pangle (CSJ) ad SDK: the bidding and extra-info members every loaded ad has.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTClientBidding {
    Map<String, Object> getMediaExtraInfo();

    void win(Double price);

    void loss(Double price, String reason, String bidder);
}

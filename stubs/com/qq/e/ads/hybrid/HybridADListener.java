// Stand-in for the GDT ad SDK's HybridADListener: the app's listener of the hybrid page's events.
package com.qq.e.ads.hybrid;

import com.qq.e.comm.util.AdError;

public interface HybridADListener {
    void onError(AdError error);
}

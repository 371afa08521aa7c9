// Stand-in for the GDT ad SDK's NativeExpressADView (a rendered native express ad). There is no ad service behind it: loading answers "no ad"
// on the main thread, and bidding notices go nowhere.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.NoAdBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout implements NoAdBidding {

    /** The ad data behind the view (pattern 2 = video). */
    public interface AdData {
        int getAdPatternType();
    }

    private final Map<String, Object> extraInfo = new HashMap<>();

    public NativeExpressADView(Context context) {
        super(context);
    }

    public AdData getBoundData() {
        return () -> 0;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public void preloadVideo() {
    }

    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}

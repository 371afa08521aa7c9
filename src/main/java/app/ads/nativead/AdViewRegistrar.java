/*
 * When the ad is attached to a non-null container, sends a win notice priced with the eCPM of the
 * view stored for this request's ad id, drops that entry from the loader's map, and waits for the
 * container's first layout through LayoutListener.
 */
package app.ads.nativead;

import ads.view.AdDataBase;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.view.View;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public class AdViewRegistrar implements AdDataBase.AdRegistrar {
    public final AdListener listener;
    public final NativeExpressADView view;

    public AdViewRegistrar(AdListener listener, NativeExpressADView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void registerAd(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams layoutParams) {
        if (viewGroup != null) {
            // The price comes from the map entry put there in AdListener.onADLoaded, so this must
            // run before the removal on the next line.
            view.sendWinNotification(((NativeExpressADView) NativeExpressLoader.getAdViews(listener.loader).get(listener.request.getAdId())).getECPM());
            NativeExpressLoader.getAdViews(listener.loader).remove(listener.request.getAdId());
            viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, viewGroup));
        }
    }
}

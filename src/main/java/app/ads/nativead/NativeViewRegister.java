/*
 * Connects view registration from the ad data layer to the native ad. registerAd passes the
 * container and click views to the ad along with a new AdEventListener built on this register, so
 * show and click events reach the load callback's request and manager. The layout params are not
 * used.
 */
package app.ads.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.view.AdDataBase.AdRegistrar;
import app.nativead.NativeAd;

import java.util.List;

public class NativeViewRegister implements AdRegistrar
{
    public final AdLoadCallback loadCallback;
    public final NativeAd nativeAd;
    
    public NativeViewRegister(AdLoadCallback loadCallback, NativeAd nativeAd)
    {
        this.loadCallback = loadCallback;
        this.nativeAd = nativeAd;
    }
    
    @Override
    public void registerAd(ViewGroup viewGroup, List<View> clickViews, FrameLayout.LayoutParams layoutParams)
    {
        this.nativeAd.registerView(viewGroup, clickViews, new AdEventListener(this));
    }
}

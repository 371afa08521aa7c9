/*
 * Relays show and click events from a registered native ad back to the request that loaded it,
 * reaching the ad, manager, request and slot through the view register. On show it reports the
 * impression and, if the ad has a media view, hands that view to the manager, prepares it and
 * turns sound off. On click it reports the click and may ask the manager for a dialog; errors are
 * only logged.
 */
package app.ads.nativead;

import app.binding.DebugLog.Log2;
import app.nativead.NativeAdLoader.AdEventCallback;
import app.util.codec.StringDecryptKt;
import com.u.boh.StringDecoder;

public class AdEventListener implements AdEventCallback
{
    /**
     * Single path to the ad and to the load callback's manager, request and slot; every handler
     * reads through it.
     */
    public final NativeViewRegister viewRegister;
    
    public AdEventListener(NativeViewRegister viewRegister)
    {
        this.viewRegister = viewRegister;
    }
    
    @Override
    public void onShow()
    {
        Log2.infoFormat(StringDecryptKt.decrypt(new byte[]{}, 230), StringDecryptKt.decrypt(new byte[]{}, 120));
        this.viewRegister.loadCallback.request.onAdShow();
        // Without a media view the ad still counts as shown, but nothing is passed to the manager.
        if(this.viewRegister.nativeAd.getMediaView() != null)
        {
            AdManager.setMediaView(this.viewRegister.loadCallback.manager, this.viewRegister.nativeAd.getMediaView());
            this.viewRegister.nativeAd.getMediaView().prepare();
            this.viewRegister.nativeAd.getMediaView().setVoiceOpen(false);
        }
    }
    
    @Override
    public void onError()
    {
        Log2.infoFormat(StringDecoder.decode(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 151));
    }
    
    @Override
    public void onClick()
    {
        Log2.infoFormat(StringDecoder.decode(new byte[]{}, 43), StringDecryptKt.decrypt(new byte[]{}, 113));
        this.viewRegister.loadCallback.request.onAdClick();
        // The dialog opens only when both checks pass: the request's style matches the decoded
        // value and the ad's type is 1.
        if(this.viewRegister.loadCallback.request.getStyle().equals(StringDecryptKt.decrypt(new byte[]{}, 110)))
        {
            if(this.viewRegister.nativeAd.getType() == 1)
            {
                this.viewRegister.loadCallback.manager.showLikeDialog(this.viewRegister.nativeAd, this.viewRegister.loadCallback.slot);
            }
        }
    }
}

/*
 * Receives the result of a native ad load and turns the first ad into a NativeAdData that it
 * publishes on the request. A failure is logged and reported. A success copies the ad's display
 * fields and routes the ad's video and download events to whatever listeners the NativeAdData
 * holds when each event fires. It also attaches a NativeViewRegister for later view binding and
 * sets a close listener that can destroy the ad. The data object is handed to the request only
 * after all this wiring is done.
 */
package app.ads.nativead;

import android.text.TextUtils;

import ad.bridge.AdRequest;
import ad.bridge.AdRequest.AdCloseListener;
import ad.bridge.AppContext;
import ads.view.NativeAdData;
import app.binding.DebugLog.Log2;
import app.union.sdk.api.nativead.LikeDataLoader;
import app.nativead.NativeAd;
import app.nativead.NativeAdLoader.DownloadCallback;
import app.nativead.NativeAdLoader.NativeLoadCallback;
import app.nativead.NativeAdLoader.VideoCallback;
import app.util.codec.StringDecryptKt;
import com.u.boh.StringDecoder;

import java.util.List;

public class AdLoadCallback implements NativeLoadCallback
{
    /**
     * The manager, request and slot are kept public so NativeViewRegister and AdEventListener can
     * reach them after loading finishes.
     */
    public final AdManager manager;
    public final AdRequest request;
    public final LikeDataLoader slot;
    
    public AdLoadCallback(AdManager manager, AdRequest request, LikeDataLoader slot)
    {
        this.manager = manager;
        this.request = request;
        this.slot = slot;
    }
    
    @Override
    public void loadFailed(String error)
    {
        String message = StringDecryptKt.decrypt(new byte[]{}, 165) + error;
        Log2.wtfFormat(StringDecryptKt.decrypt(new byte[]{}, 125), message);
        // The first argument is always empty; only the SDK's error text is passed on.
        this.request.reportFail("", error);
    }
    
    @Override
    public void loadSuccess(List<NativeAd> nativeAdList)
    {
        // Success is reported before the list is checked. An empty list, or a null first element,
        // therefore still counts as a success, but the request never receives ad data.
        this.request.onLoadSuccess();
        // Only the first ad is used; any further ads in the list are ignored.
        if(nativeAdList.size() > 0 && nativeAdList.get(0) != null)
        {
            Log2.infoFormat(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 99));
            NativeAd nativeAd = nativeAdList.get(0);
            NativeAdData nativeAdData = new NativeAdData(AppContext.getInstance().getApplication(), this.request);
            nativeAdData.setData(nativeAd);
            nativeAdData.setIconUrl(nativeAd.getIconUrl());
            nativeAdData.setLogoBitmap(nativeAd.getLogo());
            nativeAdData.setTitle(nativeAd.getTittle());
            nativeAdData.setDesc(nativeAd.getDesc());
            nativeAdData.setButtonText(nativeAd.getButtonDesc());
            // Default type for image ads. It is replaced below when a media view exists, so a
            // video ad ends up with the second value.
            nativeAdData.setAdType(StringDecoder.decode(new byte[]{}, 242));
            
            // Check if the native ad has a media view
            if (nativeAd.getMediaView() != null)
            {
                Log2.infoFormat(StringDecoder.decode(new byte[]{}, 193), StringDecryptKt.decrypt(new byte[]{}, 63));
                nativeAdData.setAdType(StringDecoder.decode(new byte[]{}, 99));
                
                // Each callback reads getVideoListener() at event time rather than capturing it. A
                // listener set on the data after loading still gets events; while it is null,
                // events are dropped after logging.
                nativeAd.setVideoListener(new VideoCallback() {
                    @Override
                    public void onVideoLoadFailed(String error)
                    {
                        String message = StringDecryptKt.decrypt(new byte[]{}, 135) + error;
                        Log2.infoFormat(StringDecryptKt.decrypt(new byte[]{}, 192), message);
                        
                        if(nativeAdData.getVideoListener() != null)
                        {
                            // The SDK gives no numeric code, so 0 is always passed along with the
                            // error text. The same applies to play errors below.
                            nativeAdData.getVideoListener().onError(0, error);
                        }
                    }
                    
                    @Override
                    public void onVideoPlayStart()
                    {
                        Log2.infoFormat(StringDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 80));
                        if(nativeAdData.getVideoListener() != null)
                        {
                            nativeAdData.getVideoListener().onVideoAdStartPlay();
                        }
                    }
                    
                    @Override
                    public void onVideoLoaded()
                    {
                        Log2.infoFormat(StringDecoder.decode(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 2));
                        if(nativeAdData.getVideoListener() != null)
                        {
                            nativeAdData.getVideoListener().onVideoLoad();
                        }
                    }
                    
                    @Override
                    public void onVideoPlayFinish()
                    {
                        Log2.infoFormat(StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 247));
                        if(nativeAdData.getVideoListener() != null)
                        {
                            nativeAdData.getVideoListener().onVideoAdComplete();
                        }
                    }
                    
                    @Override
                    public void onVideoPause()
                    {
                        // Pauses are forwarded without logging.
                        if(nativeAdData.getVideoListener() != null)
                        {
                            nativeAdData.getVideoListener().onVideoAdPaused();
                        }
                    }
                    
                    @Override
                    public void onVideoPlayError(String error)
                    {
                        String message = StringDecoder.decode(new byte[]{}, 174) + error;
                        Log2.infoFormat(StringDecryptKt.decrypt(new byte[]{}, 52), message);
                        if(nativeAdData.getVideoListener() != null)
                        {
                            nativeAdData.getVideoListener().onError(0, error);
                        }
                    }
                });
                
                nativeAdData.setMediaView(nativeAd.getMediaView());
            }
            
            nativeAdData.setImageList(nativeAd.getImgList());
            nativeAd.setDownLoadListener(new DownloadCallback() {
                @Override
                public void onDownloadStart(String packageName)
                {
                    // A download start is only logged; the data's download listener is first told
                    // at the first progress update.
                    Log2.infoFormat(StringDecryptKt.decrypt(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 205));
                }
                
                @Override
                public void onDownloading(int progress, String packageName)
                {
                    // Progress is passed through unchanged from the SDK's value.
                    if(nativeAdData.getDownloadListener() != null)
                    {
                        nativeAdData.getDownloadListener().onProgress(progress);
                    }
                }
                
                @Override
                public void onDownloadFinish(String packageName)
                {
                    Log2.infoFormat(StringDecryptKt.decrypt(new byte[]{}, 164), StringDecryptKt.decrypt(new byte[]{}, 132));
                    if(nativeAdData.getDownloadListener() != null)
                    {
                        nativeAdData.getDownloadListener().onFinished();
                    }
                }
                
                // Install events are ignored.
                @Override
                public void onInstalled(String packageName, String detail)
                {
                
                }
                
                @Override
                public void onDownloadFailed(String error, String packageName)
                {
                    String message = StringDecryptKt.decrypt(new byte[]{}, 131) + error;
                    Log2.infoFormat(StringDecoder.decode(new byte[]{}, 120), message);
                    if(nativeAdData.getDownloadListener() != null)
                    {
                        nativeAdData.getDownloadListener().onError(0, error);
                    }
                }
            });
            
            // The register keeps this callback so AdEventListener can later reach the manager,
            // request and slot.
            nativeAdData.setAdRegistrar(new NativeViewRegister(this, nativeAd));
            
            this.request.setCloseListener(new AdCloseListener() {
                @Override
                public void nativeClose()
                {
                    String message = StringDecoder.decode(new byte[]{}, 22) + nativeAd.getTittle();
                    Log2.infoFormat(StringDecoder.decode(new byte[]{}, 194), message);
                    // The ad is destroyed only when its title is non-empty; an ad without a title
                    // is left alive on close.
                    if (!TextUtils.isEmpty(nativeAd.getTittle()))
                    {
                        nativeAd.destroyAd(false);
                    }
                }
            });
            
            // Published last so whoever reads the request's ad data finds its listeners, register
            // and close handling already set.
            this.request.setNativeAdData(nativeAdData);
            Log2.infoFormat(StringDecryptKt.decrypt(new byte[]{}, 21), StringDecryptKt.decrypt(new byte[]{}, 227));
        }
    }
}

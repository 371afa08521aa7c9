/*
 * Routes ad lifecycle calls for one ad network to per-format agent objects. The agent is chosen by
 * comparing the request's type string against decoded constants. init must run first, because it
 * creates the seven agents that loadAD, openAD, closeAD and clearTimeOutAd dispatch to.
 * loadAdSource starts the network SDK, and loadAD does nothing until AdLiveResult.initialized is
 * set. Each dispatcher checks its own set of constants, so a type handled by one method can match
 * nothing in another.
 */
package com.ir.mediationsdk.kuaishou;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import ad.bridge.ParamStore;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import android.app.Activity;

import com.kwad.sdk.core.response.model.KsGroupAgent;
import com.u.boh.StringDecoder;

import ads.kuaishou.agent.impl.AdEvent;
import ads.kuaishou.agent.impl.ImageAdView;
import ads.kuaishou.agent.impl.AdData;
import ads.kuaishou.agent.impl.AdRenderer;
import ads.kuaishou.agent.impl.StringTable;
import ads.kuaishou.agent.impl.GalleryViewModel;
import ads.kuaishou.agent.impl.ADInitListener;
import ads.kuaishou.agent.impl.AdLiveResult;

public class KuaishouAdapter extends app.sdk.ad.bridge.ImageAdView {

    /**
     * Log tag for the debug lines written by loadAD, openAD and closeAD.
     */
    public static String TAG = "ad-kuaishou";
    private AdRenderer ksVideoAgent;
    private static final String adapterName = StringDecoder.decrypt(new byte[]{}, 230);
    private AdEvent ksPlaqueAgent;
    private ADInitListener ksMsgModelAgent;
    private StringTable ksDrawAgent;
    private AdData ksSpalshAgent;
    private GalleryViewModel ksMsgNativeAgent;
    private ImageAdView ksPlaqueVideoAgent;

    /**
     * Creates a fresh agent for every format before delegating to the superclass, so a repeated
     * call replaces earlier agents and their state; it always reports success.
     */
    @Override
    public boolean init(Activity activity){
        ksVideoAgent = new AdRenderer();
        ksPlaqueAgent= new AdEvent();
        ksMsgModelAgent = new ADInitListener();
        ksDrawAgent = new StringTable();
        ksSpalshAgent = new AdData();
        ksMsgNativeAgent = new GalleryViewModel();
        ksPlaqueVideoAgent = new ImageAdView();
        super.init(activity);
        return true;
    }

    /**
     * Initializes the SDK with the application context and the parameter's secondary value; loadAD
     * reads the resulting initialized flag before any dispatch.
     */
    @Override
    public void loadAdSource(final ParamStore param) {
        AdLiveResult.init(AppContext.getInstance().getApplication(),param.getSecondaryValue());
    }


    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void loadAD(final AdRequest request) {

        LogUtils.logDebug(TAG,StringDecryptKt.decryptString(new byte[]{},141)+request.getType());

        // 未初始化时不加载
        if (!AdLiveResult.initialized){
            // Returns without calling request.fail, so a request made before initialization gets
            // no callback from this method.
            return;
        }

        // The ad type is recorded for the request key before dispatch, so it is stored even when
        // the type then matches no agent.
        KsGroupAgent.setAdType(request.getRequestKey(), request.getType());
        String type = request.getType();
        // The first constant that equals the type picks the agent that loads the request.
        if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 4))) {
            ksPlaqueAgent.loadAd(request);
        } else if (type.equals(StringDecoder.decrypt(new byte[]{}, 130))) {
            ksSpalshAgent.loadAd(request);
        } else if (type.equals(StringDecoder.decrypt(new byte[]{}, 101))) {
            ksMsgNativeAgent.loadAd(request);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 19))) {
            ksPlaqueVideoAgent.loadAd(request);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 204))) {
            ksVideoAgent.loadAd(request);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 22))) {
            ksMsgModelAgent.loadAd(request);
        } else if (type.equals(StringDecoder.decrypt(new byte[]{}, 243))) {
            ksDrawAgent.loadAd(request);
        } else if (!type.equals(StringDecoder.decrypt(new byte[]{}, 207))) {
            // 此类型不做处理，其余未知类型返回失败
            request.fail("", StringDecoder.decrypt(new byte[]{}, 232));
        }

    }

    /**
     * Does no work for any request type.
     */
    @Override
    public void checkAD(AdRequest request) {


    }

    /**
     * Passes id1 to id3 to the shared AdData instance rather than to the ksSpalshAgent field
     * created in init; id4 is not forwarded.
     */
    @Override
    public void openSplash(String id1, String id2, String id3, String id4){
        AdData.getInstance().setSplash(id1,id2,id3);
    }

    /**
     * Only four agents can be shown through here; a request whose type matches none of the
     * constants returns with no effect.
     */
    @Override
    public void openAD(final AdRequest request, final AdContext activity) {
        LogUtils.logDebug(TAG,StringDecryptKt.decryptString(new byte[]{},178)+request.getType());
        String type = request.getType();
        if (type.equals(StringDecoder.decrypt(new byte[]{}, 76))) {
            ksPlaqueAgent.openAd(request,activity);
        } else if (type.equals(StringDecoder.decrypt(new byte[]{}, 113))) {
            ksVideoAgent.openAd(request,activity);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 29))) {
            ksPlaqueVideoAgent.openAd(request,activity);
        } else if (type.equals(StringDecoder.decrypt(new byte[]{}, 45))) {
            ksSpalshAgent.openAd(request,activity);
        }

    }

    /**
     * Closing reaches four agents; the splash, model and draw agents have no branch in this
     * method.
     */
    @Override
    public void closeAD(final AdRequest request) {

        String adType = request.getType();
        LogUtils.logDebug(TAG,StringDecoder.decrypt(new byte[]{}, 239)+request.getType());
        if (adType.equals(StringDecryptKt.decryptString(new byte[]{}, 248))) {
            ksPlaqueAgent.closeAd(request);
        } else if (adType.equals(StringDecoder.decrypt(new byte[]{}, 81))) {
            ksMsgNativeAgent.closeAd(request);
        } else if (adType.equals(StringDecoder.decrypt(new byte[]{}, 195))) {
            ksPlaqueVideoAgent.closeAd(request);
        } else if (adType.equals(StringDecryptKt.decryptString(new byte[]{}, 198))) {
            ksVideoAgent.closeAd(request);
        }

    }

    /**
     * Clears timed-out requests from five agents; the model and draw agents are never cleared
     * through this method.
     */
    @Override
    public void clearTimeOutAd(AdRequest request) {
        String type = request.getType();
        if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 230))) {
            ksPlaqueAgent.clearAd(request);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 95))) {
            ksSpalshAgent.clearAd(request);
        } else if (type.equals(StringDecoder.decrypt(new byte[]{}, 185))) {
            ksMsgNativeAgent.clearAd(request);
        } else if (type.equals(StringDecoder.decrypt(new byte[]{}, 139))) {
            ksPlaqueVideoAgent.clearAd(request);
        } else if (type.equals(StringDecoder.decrypt(new byte[]{}, 57))) {
            ksVideoAgent.clearAd(request);
        }

    }

    /**
     * Returns a decoded string as the adapter's name.
     */
    @Override
    public String getName() {
        return StringDecoder.decrypt(new byte[]{}, 213);
    }

}

/*
 * Reacts to the dislike menu of an express ad. Choosing a dislike item clears the cached ad for
 * the request's placement and signals dismissal. It also releases the request first when its ad
 * type matches one particular type string. Showing and closing the menu are only logged.
 */
package ad.express;

import ad.bridge.AppContext;

import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.u.boh.StringDecoder;

public class DislikeCallback implements ExpressResponse.ExpressDislikeListener {
    public final ExpressInteractionHandler handler;

    public DislikeCallback(ExpressInteractionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDislikeItemClick(String s) {
        LogUtils.logDebug(handler.callback.loader.tag, StringDecryptKt.decrypt(new byte[]{}, 254) + s);
        // The type check only decides whether release() runs. The cache clearing and the dismissal
        // below run for every dislike.
        if (handler.callback.request.getAdType().equals(StringDecryptKt.decrypt(new byte[]{}, 29))) {
            handler.callback.request.release();
        }
        AppContext.getInstance().clearAdCache(handler.callback.request.getPlacementId());
        handler.callback.request.notifyDismissed();
    }

    @Override
    public void onDislikeWindowShow() {
        LogUtils.logDebug(handler.callback.loader.tag, StringDecoder.decode(new byte[]{}, 179));
    }

    @Override
    public void onDislikeWindowClose() {
        LogUtils.logDebug(handler.callback.loader.tag, StringDecoder.decode(new byte[]{}, 71));
    }
}

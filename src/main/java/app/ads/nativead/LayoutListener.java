/*
 * Runs once after the ad container's first global layout. It unregisters itself, converts the
 * container's pixel width to dp, stores that value in the loader's pendingWidth and persists it in
 * PrefsStore, then logs the ad view height and the container's size in pixels and in dp. The
 * loader is reached through the registrar's AdListener.
 */
package app.ads.nativead;

import app.util.display.DisplayUtils;
import app.util.LogUtils;
import app.util.PrefsStore;
import app.util.codec.StringDecryptKt;
import ad.bridge.AppContext;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.u.boh.StringDecoder;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AdViewRegistrar registrar;
    public final ViewGroup group;

    public LayoutListener(AdViewRegistrar registrar, ViewGroup group) {
        this.registrar = registrar;
        this.group = group;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first keeps later layout passes from repeating the width write and the
        // logging.
        group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        NativeExpressLoader.setPendingWidth(registrar.listener.loader, DisplayUtils.pxToDp(AppContext.getInstance().getApplication(), group.getWidth()));
        // The value is read back through the loader so the persisted number is the one just
        // stored.
        int pendingWidth = NativeExpressLoader.getPendingWidth(registrar.listener.loader);
        PrefsStore.putInt3(StringDecryptKt.decryptString(new byte[] {}, 58), StringDecoder.decodeString(new byte[] {}, 245), pendingWidth);
        LogUtils.logDebug(StringDecoder.decodeString(new byte[] {}, 39), registrar.view.getHeight() + StringDecoder.decodeString(new byte[] {}, 247) + group.getWidth() + StringDecryptKt.decryptString(new byte[] {}, 241) + group.getHeight());
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[] {}, 224), StringDecoder.decodeString(new byte[] {}, 117) + DisplayUtils.pxToDp(AppContext.getInstance().getApplication(), group.getWidth()) + StringDecryptKt.decryptString(new byte[] {}, 8) + DisplayUtils.pxToDp(AppContext.getInstance().getApplication(), group.getHeight()));
    }
}

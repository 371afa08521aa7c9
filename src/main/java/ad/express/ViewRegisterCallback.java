/*
 * Called by the ad data when its views are registered for display. Registration only reports a
 * show event for the handler's request to the tracker, and the binder, views and layout parameters
 * are ignored.
 */
package ad.express;

import ads.view.AdDataBase;
import ads.view.ViewBinder;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.internal.Inspent;

import java.util.List;

public class ViewRegisterCallback implements AdDataBase.RegisterViewListener {
    public final ExpressInteractionHandler handler;

    public ViewRegisterCallback(ExpressInteractionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void registerAd(ViewBinder viewBinder, List<View> list, FrameLayout.LayoutParams layoutParams) {
        Inspent.tjShowEvent(handler.callback.request);
    }
}

/*
 * Contract for an ad view to show, close, take clicks and a close listener.
 */
package ad.view.base;

import ad.bridge.AdContext;

public interface AdInteraction {
    void setOnCloseListener(CloseListener listener);
    void showAd(AdContext context);
    void closeAd();
    void onClick();
}

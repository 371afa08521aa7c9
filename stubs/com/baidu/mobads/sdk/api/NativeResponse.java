// Stand-in for the Baidu Mobads ad SDK: NativeResponse, a loaded self-rendered ad.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/**
 * Declares a loaded self-rendered ad's getters, shake view and click registration; no behaviour
 * here.
 */
public interface NativeResponse extends Bidding {
    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    interface AdShakeViewListener {
        void onDismiss();
    }

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getVideoUrl();

    boolean isNeedDownloadApp();

    View renderShakeView(int width, int height, AdShakeViewListener listener);

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
            AdInteractionListener listener);
}

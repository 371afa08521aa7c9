package ads.kuaishou.agent.impl;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.internal.api.SceneImpl;

/** Starts the Kuaishou SDK for KuaishouAdapter with the ad source's app id; builds the SDK scene of a request's position. */
public final class AdLiveResult {

    public static boolean initialized = false;

    private AdLiveResult() {
    }

    public static void init(Context context, String appId) {
        if (initialized || TextUtils.isEmpty(appId)) {
            return;
        }
        KsAdSDK.init(context, appId);
        initialized = KsAdSDK.isInitialized();
    }

    /** The scene of one ad at a position id (0 when the id is not a number: the server refuses it). */
    static KsScene scene(String positionId) {
        SceneImpl scene = new SceneImpl();
        try {
            scene.posId = Long.parseLong(positionId);
        } catch (NumberFormatException e) {
            scene.posId = 0;
        }
        scene.setAdNum(1);
        return scene;
    }
}

// Stand-in for the CSJ (Pangle) mediation SDK's IMediationPrivacyConfig: the app's privacy settings,
// read by PrivacyConfigParams.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public interface IMediationPrivacyConfig {
    List<String> getCustomAppList();

    List<String> getCustomDevImeis();

    boolean isCanUseOaid();

    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();
}

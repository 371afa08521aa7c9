// Stand-in for the CSJ (Pangle) mediation SDK's MediationConfigUserInfoForSegment: the user segment the
// app reports (id, channel, age, gender, value group, custom infos), read by UserInfoSegmentParams.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public interface MediationConfigUserInfoForSegment {
    String getUserId();

    String getChannel();

    String getSubChannel();

    int getAge();

    String getGender();

    String getUserValueGroup();

    Map<String, String> getCustomInfos();
}

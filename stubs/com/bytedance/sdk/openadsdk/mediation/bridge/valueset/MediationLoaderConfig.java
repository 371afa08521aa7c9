// Stand-in for the CSJ (Pangle) mediation SDK's MediationLoaderConfig: the load call's settings read from its value
// set; the adapter's class name is under 8010, the key MediationAdClassLoader's class check reads it from.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class MediationLoaderConfig {
    private final String className;

    private MediationLoaderConfig(String className) {
        this.className = className;
    }

    public static MediationLoaderConfig create(ValueSet valueSet) {
        return new MediationLoaderConfig(valueSet != null ? valueSet.objectValue(8010, String.class) : null);
    }

    public String getClassName() {
        return className;
    }
}

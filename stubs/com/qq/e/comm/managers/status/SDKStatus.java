// Stand-in for the GDT ad SDK's SDKStatus: the versions of the SDK and of its built-in plug-in.
// No GDT SDK or plug-in ships in this build, so both report version 0.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getSDKVersion() {
        return "0";
    }

    public static int getBuildInPluginVersion() {
        return 0;
    }
}

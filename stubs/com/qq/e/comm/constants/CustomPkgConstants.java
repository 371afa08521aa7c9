// Stand-in for the GDT ad SDK's CustomPkgConstants: the per-app settings a repackaged SDK carries.
// This build configures no XOR key for the plug-in stored in the assets, so it is copied as it is.
package com.qq.e.comm.constants;

public class CustomPkgConstants {
    public static String getAssetPluginXorKey() {
        return "";
    }
}

// Stand-in for the GDT ad SDK's CustomPkgConstants: the per-app settings a repackaged SDK carries.
// This build configures no XOR key for the plug-in stored in the assets, so it is copied as it is. The ad page and
// download service are the ones the manifest declares; its one ad page serves both orientations.
package com.qq.e.comm.constants;

public class CustomPkgConstants {
    public static String getAssetPluginXorKey() {
        return "";
    }

    public static String getADActivityName() {
        return "com.qq.e.ads.ADActivity";
    }

    public static String getPortraitADActivityName() {
        return getADActivityName();
    }

    public static String getLandscapeADActivityName() {
        return getADActivityName();
    }

    public static String getDownLoadServiceName() {
        return "com.qq.ads.comm.DownloadService";
    }
}

// Stand-in for the GDT ad SDK's GDTApk: an APK the download delegate has loaded, handed back to startInstall.
package com.qq.e.ads.dfa;

public class GDTApk {
}

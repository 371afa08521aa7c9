// Stand-in for the GDT ad SDK's IGDTApkListener: the app's listener that GDTApkManager hands to the download delegate.
package com.qq.e.ads.dfa;

public interface IGDTApkListener {
}

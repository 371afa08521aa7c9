// Stand-in for the GDT ad SDK's HybridADSetting: the hybrid page's settings, handed to the plug-in's factory.
package com.qq.e.ads.hybrid;

public class HybridADSetting {
}

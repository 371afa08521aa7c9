// Stand-in for the GDT ad SDK's plug-in manager under its obfuscated name "a": b() is the manager,
// c() its plug-in holder, d() whether the SDK is started; all answered by SdkManager, the same manager.
package com.qq.e.comm.managers;

public final class a {
    private static final a INSTANCE = new a();

    private a() {
    }

    public static a b() {
        return INSTANCE;
    }

    public SdkManager.PluginHolder c() {
        return SdkManager.getInstance().getPluginManager();
    }

    public boolean d() {
        return SdkManager.getInstance().isInitialized();
    }
}

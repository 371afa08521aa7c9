// Stand-in for the GDT ad SDK's plug-in manager (obfuscated name "a"): b() is the manager, c() its
// plug-in holder, d() whether the plug-in is loaded. No GDT plug-in ships in this build, so there is
// no delegate factory and the plug-in is never loaded; ADActivity then closes at once.
package com.qq.e.comm.managers;

import com.qq.e.comm.pi.POFactory;

public final class a {
    private static final a INSTANCE = new a();
    private final PluginHolder holder = new PluginHolder();

    private a() {
    }

    public static a b() {
        return INSTANCE;
    }

    public PluginHolder c() {
        return holder;
    }

    public boolean d() {
        return holder.getPOFactory() != null;
    }

    public static final class PluginHolder {
        public POFactory getPOFactory() {
            return null;
        }
    }
}

package com.kwad.library.solder.lib.ext;

import java.io.File;
import java.lang.reflect.Method;

/** Adds the dex files of a plugin's dex folder to a dex class loader (BaseDexClassLoader.addDexPath). */
public final class DexInjector {
    private DexInjector() {
    }

    public static void inject(ClassLoader classLoader, File dexDir) throws Exception {
        File[] files = dexDir.listFiles();
        if (files == null) {
            return;
        }
        Method addDexPath = Class.forName("dalvik.system.BaseDexClassLoader").getMethod("addDexPath", String.class);
        for (File file : files) {
            addDexPath.invoke(classLoader, file.getAbsolutePath());
        }
    }
}

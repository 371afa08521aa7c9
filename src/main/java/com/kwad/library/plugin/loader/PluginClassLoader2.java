/*
 * Resolves classes child-first. Names listed in parentFirstClasses, or starting with a listed
 * package, go through standard parent delegation, while every other class is looked up in the
 * plugin dex before the parent. Native libraries follow the same order: they are searched in the
 * plugin first, then in the parent when the parent is a BaseDexClassLoader.
 */
package com.kwad.library.plugin.loader;

import app.logging.Log2;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.u.boh.StringDecoder;
import app.util.codec.StringDecryptKt;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.List;

public final class PluginClassLoader2 extends BaseDexClassLoader {
    private final List<String> parentFirstClasses;
    private final List<String> parentFirstPackages;
    private final ClassLoader parentLoader;

    public PluginClassLoader2(ClassLoader parent, String dexPath, @Nullable File optimizedDirectory, String librarySearchPath, List<String> parentFirstClasses, List<String> parentFirstPackages) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
        this.parentLoader = parent;
        this.parentFirstClasses = parentFirstClasses;
        this.parentFirstPackages = parentFirstPackages;
        // Walks to the root of the parent chain, only to log the root loader's class name.
        ClassLoader systemClassLoader = parent;
        while (systemClassLoader.getParent() != null) {
            systemClassLoader = systemClassLoader.getParent();
        }
        Log2.debug(StringDecoder.decode(new byte[0], 59),
                StringDecoder.decode(new byte[0], 10) + systemClassLoader.getClass().getName());
    }

    @Override
    public final Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        // Exact class-name matches are checked first; a null list is treated as empty.
        if (parentFirstClasses != null && parentFirstClasses.contains(className)) {
            Log2.debug(StringDecryptKt.decryptString(new byte[0], 133),
                    StringDecryptKt.decryptString(new byte[0], 39) + className + StringDecoder.decode(new byte[0], 172));
            return super.loadClass(className, resolve);
        }
        if (parentFirstPackages != null) {
            for (String parentFirstPackage : parentFirstPackages) {
                // Each package is matched as a prefix of the class name after a fixed suffix
                // string is appended to it.
                if (className.startsWith(parentFirstPackage + StringDecryptKt.decryptString(new byte[0], 235))) {
                    return super.loadClass(className, resolve);
                }
            }
        }

        // Everything else is resolved from the plugin first, then from the parent.
        Class<?> findLoadedClass = findLoadedClass(className);
        // A class this loader has already defined is returned directly, so findClass is never
        // asked to define the same name twice.
        if (findLoadedClass != null) {
            return findLoadedClass;
        }
        try {
            return findClass(className);
        } catch (ClassNotFoundException e) {
            // On a plugin miss, the parent is tried; if it also fails, the plugin's exception is
            // attached as suppressed on API 19 and higher, and the parent's exception is thrown.
            try {
                return getParent().loadClass(className);
            } catch (ClassNotFoundException e2) {
                if (Build.VERSION.SDK_INT >= 19) {
                    e2.addSuppressed(e);
                }
                throw e2;
            }
        }
    }

    @Override
    public final String findLibrary(String libraryName) {
        String findLibrary = super.findLibrary(libraryName);
        // A null or empty result from the plugin's native paths falls back to the parent, but only
        // when the parent is a BaseDexClassLoader; otherwise the empty result is returned.
        if (TextUtils.isEmpty(findLibrary) && (parentLoader instanceof BaseDexClassLoader)) {
            String message = StringDecryptKt.decryptString(new byte[0], 103) + libraryName + StringDecoder.decode(new byte[0], 187);
            return ((BaseDexClassLoader) parentLoader).findLibrary(libraryName);
        }
        return findLibrary;
    }
}

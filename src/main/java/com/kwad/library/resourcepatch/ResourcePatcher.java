/*
 * Builds Resources objects that read from an extra asset path, and caches them by that path.
 * getResources checks the cache under a lock and otherwise calls createResources. createResources
 * makes a fresh AssetManager by reflection and adds the given path, then the host package path
 * when a context is given, then on API 21 and above overlay entries from an ApplicationInfo field
 * and matching shared library files. selectResources compares the class name of the context's own
 * Resources with several names produced at runtime and passes the AssetManager to a matching
 * nested factory. Each factory tries a reflective constructor, then ReflectiveResourcesFactory,
 * then a plain Resources.
 */
package com.kwad.library.resourcepatch;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginLog;
import com.kwad.sdk.utils.ReflectUtils;
import com.u.boh.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class ResourcePatcher {
    /**
     * Maps an asset path to the Resources built for it; entries are only ever added, so repeated
     * calls with the same path return the same instance for as long as the class stays loaded.
     */
    private static Map<String, Resources> resourcesCache = new HashMap<>();
    /**
     * Guards the cache so that the lookup, creation and insert for one path happen as one step;
     * two threads asking for the same path therefore get one instance, but a slow creation also
     * blocks callers asking for other paths.
     */
    private static final Object cacheLock = new Object();

    @NonNull
    public static Resources getResources(Context context, Resources oldResources, String newAssetsPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Resources newResources;
        synchronized (cacheLock) {
            newResources = resourcesCache.get(newAssetsPath);
            if (newResources == null) {
                newResources = createResources(context, oldResources, newAssetsPath);
                if (newResources == null) {
                    // The decrypted text is only a message prefix; the path is appended so the
                    // failing path shows in the exception.
                    String messagePrefix = StringDecryptKt.decryptString(new byte[]{}, 143);
                    throw new RuntimeException(messagePrefix + newAssetsPath);
                } else {
                    resourcesCache.put(newAssetsPath, newResources);
                }
            }
        }
        return newResources;
    }

    /**
     * Chooses a method name by SDK level, split at 24, and invokes it on the AssetManager with the
     * path; any Throwable from that first attempt falls through to a third name, whose failure
     * propagates to the caller, and the constant 0 result is not used by createResources.
     */
    private static int addAssetPath(AssetManager assets, String newAssetsPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                String methodName = StringDecryptKt.decryptString(new byte[]{}, 118);
                ReflectUtils.invoke(assets, methodName, newAssetsPath);
            } else {
                String methodName = StringDecryptKt.decryptString(new byte[]{}, 36);
                ReflectUtils.invoke(assets, methodName, newAssetsPath);
            }
        } catch (Throwable e) {
            String methodName = StringDecryptKt.decryptString(new byte[]{}, 43);
            ReflectUtils.invoke(assets, methodName, newAssetsPath);
        }
        return 0;
    }

    /**
     * Matches the exact runtime class name, so a subclass of the named class does not match; the
     * same holds for the other variant checks.
     */
    private static boolean isVariantC(Resources resources) {
        String className = StringDecoder.decode(new byte[]{}, 235);
        return className.equals(resources.getClass().getName());
    }

    private static boolean isVariantD(Resources resources) {
        String className = StringDecoder.decode(new byte[]{}, 232);
        return className.equals(resources.getClass().getName());
    }

    private static boolean isVariantE(Resources resources) {
        String className = StringDecoder.decode(new byte[]{}, 167);
        return className.equals(resources.getClass().getName());
    }

    /**
     * True for every class except the one named, which makes it a catch-all that selectResources
     * must test after the specific variants.
     */
    private static boolean isNotStandardResources(Resources resources) {
        String className = StringDecryptKt.decryptString(new byte[]{}, 115);
        return !className.equals(resources.getClass().getName());
    }

    /**
     * Assembles the AssetManager in a fixed order, with the plugin path first, then the host APK,
     * overlays and shared libraries, and then picks how to wrap it in a Resources.
     */
    private static Resources createResources(Context context, Resources oldResources, String newAssetsPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A new AssetManager independent of the host's, so the paths added below do not alter the
        // host's own resources.
        AssetManager newAssetManager = (AssetManager) ReflectUtils.newInstance(AssetManager.class);

        String methodName = StringDecoder.decode(new byte[]{}, 116);
        // The new path goes in before any host path; a failure here propagates out of
        // getResources.
        ReflectUtils.invoke(newAssetManager, methodName, newAssetsPath);
        if (context != null) {
            String methodName2 = StringDecoder.decode(new byte[]{}, 21);
            // Adds the host APK path through callMethod rather than invoke; without a context this
            // step is skipped and only a log entry is written.
            ReflectUtils.callMethod(newAssetManager, methodName2, context.getPackageResourcePath());
        } else {
            String logTag = StringDecryptKt.decryptString(new byte[]{}, 70);
            String logText = StringDecryptKt.decryptString(new byte[]{}, 218);
            PluginLog.logMessage(logTag, logText);
        }

        // On API 21 and above the overlay and shared library steps run, each in its own try, so a
        // failure in the first does not skip the second.
        if (Build.VERSION.SDK_INT >= 21) {
            ApplicationInfo appInfo = context.getApplicationInfo();
            try {
                String fieldName = StringDecryptKt.decryptString(new byte[]{}, 97);
                // The field is read reflectively; a null value or a non-array value is ignored,
                // and a non-Object array makes the cast throw, which the catch below prints.
                Object fieldValue = ReflectUtils.getField(appInfo, fieldName);
                if (fieldValue != null && fieldValue.getClass().isArray()) {
                    Object[] entries = (Object[]) fieldValue;
                    if (entries.length > 0) {
                        // Non-String entries are skipped; because the try wraps the whole loop,
                        // the first entry whose addOverlayPath throws ends the loop and the
                        // remaining entries are not added.
                        for (Object entry : entries) {
                            if (entry instanceof String) {
                                addOverlayPath(newAssetManager, (String) entry);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                String[] sharedLibraryFiles = appInfo.sharedLibraryFiles;
                if (sharedLibraryFiles != null && sharedLibraryFiles.length > 0) {
                    for (String sharedLibrary : sharedLibraryFiles) {
                        // Only non-null entries ending with a suffix produced at runtime are
                        // added; as with overlays, one failing entry stops the rest of the loop.
                        if (sharedLibrary != null && sharedLibrary.endsWith(StringDecoder.decode(new byte[]{}, 44))) {
                            addAssetPath(newAssetManager, sharedLibrary);
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The display metrics and configuration of oldResources reach only the standard branch in
        // selectResources; the variant factories take them from the context's Resources instead.
        return selectResources(context, newAssetManager, oldResources.getDisplayMetrics(), oldResources.getConfiguration());
    }

    /**
     * Tries one method name and, on any Throwable, a second; if the second also fails, the
     * exception goes back to createResources, where its catch prints it.
     */
    private static void addOverlayPath(AssetManager newAssetManager, String loadedResource) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            String methodName = StringDecryptKt.decryptString(new byte[]{}, 47);
            ReflectUtils.invoke(newAssetManager, methodName, loadedResource);
        } catch (Throwable throwable) {
            String methodName = StringDecryptKt.decryptString(new byte[]{}, 13);
            ReflectUtils.invoke(newAssetManager, methodName, loadedResource);
        }

    }

    /**
     * The order of checks matters: the names compared for A to E are each tested by exact
     * equality, and the final not-standard test would also be true for all of them, so it has to
     * come last.
     */
    private static Resources selectResources(Context context, AssetManager newAssetManager, DisplayMetrics displayMetrics, Configuration configuration) {
        // Specific system variants
        Resources variantResources = context.getResources();
        if (isVariantA(variantResources)) {
            return HookedResourcesFactory.create(variantResources, newAssetManager);
        }
        if (isVariantB(variantResources)) {
            return ConstructorResourcesFactory.create(variantResources, newAssetManager);
        }
        if (isVariantE(variantResources)) {
            return ReflectiveResourcesCreator.create(variantResources, newAssetManager);
        }
        if (isVariantC(variantResources)) {
            // Only this branch passes the context on, because its factory needs the package name.
            return PackageBindingResourcesFactory.create(context, variantResources, newAssetManager);
        }
        if (isVariantD(variantResources)) {
            return FieldResourcesFactory.create(variantResources, newAssetManager);
        }
        if (isNotStandardResources(variantResources)) {
            return ReflectiveResourcesFactory.create(variantResources, newAssetManager);
        }
        // normal system
        return new Resources(newAssetManager, displayMetrics, configuration);
    }

    private static boolean isVariantA(Resources variantResources) {
        String className = StringDecoder.decode(new byte[]{}, 6);
        return className.equals(variantResources.getClass().getName());
    }

    private static boolean isVariantB(Resources variantResources) {
        String className = StringDecoder.decode(new byte[]{}, 62);
        return className.equals(variantResources.getClass().getName());
    }

    /**
     * Builds a new instance of the same runtime class as the given Resources through a constructor
     * taking AssetManager, DisplayMetrics and Configuration, taking the metrics and configuration
     * from that Resources. Any Exception, including a null result, yields a plain Resources
     * instead.
     */
    public static final class ReflectiveResourcesFactory {

        private static Resources createByReflection(Resources variantResources, AssetManager newAssetManager) {
            try {
                Resources result = (Resources) ReflectUtils.newInstanceWithArgs(variantResources.getClass(), newAssetManager, variantResources.getDisplayMetrics(), variantResources.getConfiguration());
                if (result == null) {
                    String message = StringDecoder.decode(new byte[]{}, 131);
                    // Thrown only to be caught at once below, so a null result takes the same
                    // plain-Resources path as a failed constructor call.
                    throw new RuntimeException(message);
                }
                return result;
            } catch (Exception e) {
                return new Resources(newAssetManager, variantResources.getDisplayMetrics(), variantResources.getConfiguration());
            }
        }

        public static Resources create(Resources resources, AssetManager newAssetManager) {
            return createByReflection(resources, newAssetManager);
        }

    }

    /**
     * Constructs a Resources of a class named at runtime. On failure it prints the error and tries
     * ReflectiveResourcesFactory, then a plain Resources, so callers receive an instance unless an
     * Error escapes.
     */
    public static final class FieldResourcesFactory {
        private static Resources createWithFallback(Resources variantResources, AssetManager newAssetManager) {
            try {
                return createViaField(variantResources, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return ReflectiveResourcesFactory.create(variantResources, newAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(newAssetManager, variantResources.getDisplayMetrics(), variantResources.getConfiguration());

                }

            }
        }

        private static Resources createViaField(Resources variantResources, AssetManager newAssetManager) {

            // No field is read or written here; the class is loaded by name and built with the
            // same three constructor arguments.
            Resources result = (Resources) ReflectUtils.newInstanceByName(StringDecryptKt.decryptString(new byte[]{}, 86), newAssetManager, variantResources.getDisplayMetrics(), variantResources.getConfiguration());
            if (result == null) {
                String message = StringDecoder.decode(new byte[]{}, 224);
                throw new RuntimeException(message);
            }
            return result;
        }

        public static Resources create(Resources resources, AssetManager newAssetManager) {
            return createWithFallback(resources, newAssetManager);
        }

    }

    /**
     * Like the other factories, but the instance is also bound to the host package and given a
     * field value copied from the original Resources, with the same two-step fallback if
     * construction fails.
     */
    public static final class PackageBindingResourcesFactory {
        private static Resources createWithFallback(Context context, Resources originalResources, AssetManager newAssetManager) {
            try {
                return createAndBindPackage(context, originalResources, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {

                    return ReflectiveResourcesFactory.create(originalResources, newAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(newAssetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
                }
            }
        }

        /**
         * Only construction failure triggers the fallback; failures in the binding and field-copy
         * steps are logged, and the instance is returned with that step not done.
         */
        private static Resources createAndBindPackage(Context context, Resources originalResources, AssetManager newAssetManager) {
            String className = StringDecoder.decode(new byte[]{}, 66);
            Resources variantResources = (Resources) ReflectUtils.newInstanceByName(className, newAssetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
            if (variantResources == null) {
                String message = StringDecoder.decode(new byte[]{}, 228);
                throw new RuntimeException(message);
            }
            try {
                String methodName = StringDecoder.decode(new byte[]{}, 95);
                // Passes the host package name to a method named at runtime on the new instance.
                ReflectUtils.invoke(variantResources, methodName, context.getPackageName());
            } catch (Exception e) {
                String logTag = StringDecoder.decode(new byte[]{}, 246);
                String logText = StringDecryptKt.decryptString(new byte[]{}, 91);
                PluginLog.logError(logTag, logText, e);
            }
            try {
                String sourceFieldName = StringDecryptKt.decryptString(new byte[]{}, 233);
                // The value is read from the original Resources under one field name and written
                // to the new instance under a second name, so the two names can differ.
                Object fieldValue = ReflectUtils.readField(originalResources, sourceFieldName);
                String targetFieldName = StringDecoder.decode(new byte[]{}, 109);
                ReflectUtils.setField(variantResources, targetFieldName, fieldValue);
            } catch (Exception e) {
                String logTag = StringDecryptKt.decryptString(new byte[]{}, 114);
                String logText = StringDecoder.decode(new byte[]{}, 138);
                PluginLog.logError(logTag, logText, e);
            }
            return variantResources;
        }

        public static Resources create(Context context, Resources variantResources, AssetManager newAssetManager) {
            return createWithFallback(context, variantResources, newAssetManager);
        }
    }

    /**
     * Same construct-then-fall-back chain as FieldResourcesFactory, differing only in the class
     * name and the messages used.
     */
    public static final class ReflectiveResourcesCreator {
        private static Resources createWithFallback(Resources originalResources, AssetManager newAssetManager) {
            try {
                return createReflective(originalResources, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return ReflectiveResourcesFactory.create(originalResources, newAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(newAssetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
                }
            }
        }

        /**
         * The class is named at runtime; a null construction result is turned into an exception so
         * that createWithFallback takes over.
         */
        private static Resources createReflective(Resources originalResources, AssetManager newAssetManager) {
            String className = StringDecoder.decode(new byte[]{}, 2);
            Resources variantResources = (Resources) ReflectUtils.newInstanceByName(className, newAssetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
            if (variantResources == null) {
                String message = StringDecoder.decode(new byte[]{}, 85);
                throw new RuntimeException(message);
            }
            return variantResources;
        }

        public static Resources create(Resources resources, AssetManager newAssetManager) {
            return createWithFallback(resources, newAssetManager);
        }

    }

    /**
     * Despite the method name, createViaField constructs by class name like the other factories;
     * no field is touched.
     */
    public static final class ConstructorResourcesFactory {

        private static Resources createWithFallback(Resources variantResources, AssetManager newAssetManager) {
            try {
                return createViaField(variantResources, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return ReflectiveResourcesFactory.create(variantResources, newAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(newAssetManager, variantResources.getDisplayMetrics(), variantResources.getConfiguration());
                }
            }
        }

        private static Resources createViaField(Resources variantResources, AssetManager newAssetManager) {
            String className = StringDecryptKt.decryptString(new byte[]{}, 148);
            Resources result = (Resources) ReflectUtils.newInstanceByName(className, newAssetManager, variantResources.getDisplayMetrics(), variantResources.getConfiguration());
            if (result == null) {
                String message = StringDecryptKt.decryptString(new byte[]{}, 150);
                throw new RuntimeException(message);
            }
            return result;
        }

        public static Resources create(Resources resources, AssetManager newAssetManager) {
            return createWithFallback(resources, newAssetManager);
        }

    }

    /**
     * Same chain as the other factories, but neither failure is printed or logged, so a fallback
     * here leaves no trace.
     */
    public static final class HookedResourcesFactory {

        private static Resources createWithFallback(Resources originalResources, AssetManager newAssetManager) {
            try {
                return createReflective(originalResources, newAssetManager);
            } catch (Exception e) {
                try {
                    return ReflectiveResourcesFactory.create(originalResources, newAssetManager);
                } catch (Exception e2) {
                    return new Resources(newAssetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
                }
            }
        }

        /**
         * Builds the class named at runtime with the new AssetManager and the original metrics and
         * configuration, and throws on a null result so that createWithFallback falls back.
         */
        private static Resources createReflective(Resources originalResources, AssetManager newAssetManager) {
            String className = StringDecoder.decode(new byte[]{}, 254);
            Resources result = (Resources) ReflectUtils.newInstanceByName(className, newAssetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
            if (result == null) {
                String message = StringDecryptKt.decryptString(new byte[]{}, 25);
                throw new RuntimeException(message);
            }
            return result;
        }

        public static Resources create(Resources resources, AssetManager newAssetManager) {
            return createWithFallback(resources, newAssetManager);
        }

    }

}

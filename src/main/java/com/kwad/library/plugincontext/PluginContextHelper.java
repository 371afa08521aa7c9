package com.kwad.library.plugincontext;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.kwad.library.plugin.PluginApk;
import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.library.solder.lib.base.PluginBase;

/**
 * What the plugin context wrappers hand out: the loaded APK plugin's resources, theme and class loader when the
 * plugin of that name is loaded, the host's otherwise; inflaters are bound to the wrapper.
 */
public final class PluginContextHelper {
    private PluginContextHelper() {
    }

    private static PluginApk findApk(String pluginName) {
        PluginBase plugin = PluginManager3.getInstance().findPlugin(null, pluginName);
        return plugin instanceof PluginApk ? (PluginApk) plugin : null;
    }

    public static Context wrapApplicationContext(Context context, final String pluginName) {
        if (findApk(pluginName) == null) {
            return context;
        }
        return new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                return wrapResources(super.getResources(), pluginName);
            }

            @Override
            public ClassLoader getClassLoader() {
                return wrapClassLoader(super.getClassLoader(), pluginName);
            }
        };
    }

    public static Resources wrapResources(Resources resources, String pluginName) {
        PluginApk apk = findApk(pluginName);
        return apk != null && apk.getResources() != null ? apk.getResources() : resources;
    }

    public static ClassLoader wrapClassLoader(ClassLoader classLoader, String pluginName) {
        PluginApk apk = findApk(pluginName);
        return apk != null && apk.getPluginClassLoader() != null ? apk.getPluginClassLoader() : classLoader;
    }

    public static Object wrapSystemService(Object service, String name, Context context) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name) && service instanceof LayoutInflater) {
            return ((LayoutInflater) service).cloneInContext(context);
        }
        return service;
    }

    /** A theme of the plugin's resources with the wrapper's theme applied; the cached one while it is still that. */
    public static Resources.Theme wrapTheme(Resources.Theme theme, Resources.Theme cachedTheme, int themeResId, String pluginName) {
        PluginApk apk = findApk(pluginName);
        if (apk == null || apk.getResources() == null) {
            return theme;
        }
        if (cachedTheme != null && cachedTheme != theme) {
            return cachedTheme;
        }
        Resources.Theme pluginTheme = apk.getResources().newTheme();
        if (themeResId != 0) {
            pluginTheme.applyStyle(themeResId, true);
        }
        return pluginTheme;
    }
}

/*
 * Gives a plugin an AppCompat-based context built on a host ContextThemeWrapper. Application
 * context, resources, class loader and system services are fetched from the wrapped context or the
 * superclass and passed through the matching PluginContextHelper wrap method, with the plugin name
 * or, for services, this wrapper. The theme id is seeded once in the constructor and replaced by
 * setTheme, and getTheme hands it to the theme wrapper and caches the result. Callback
 * registration and getBaseContext bypass the helper and go straight to the wrapped context.
 */
package com.kwad.library.plugincontext;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

import com.kwad.sdk.utils.ReflectUtils;
import com.u.boh.StringDecoder;

@SuppressLint("RestrictedApi")
public final class AppCompatPluginContextWrapper extends ContextThemeWrapper implements PluginContext {

	private final ContextThemeWrapper wrappedContext;
	private String pluginName;
	private Resources.Theme cachedTheme;
	private int themeResId;

	public AppCompatPluginContextWrapper(final ContextThemeWrapper base,
			final String pluginName) {
		// The superclass starts with the base's own theme id, so super.getTheme matches the host
		// theme until setTheme is called.
		super(base, base.getThemeResId());
		this.wrappedContext = base;
		this.pluginName = pluginName;

		// Initial theme id, looked up on the base context by reflection
		try {
			// A null result, a failed call or a non-integer result leaves themeResId at 0, because
			// any Throwable is swallowed here.
			Object themeResource = ReflectUtils.callMethod(base,
					StringDecoder.decryptString(new byte[]{}, 98),
					StringDecoder.decryptString(new byte[]{}, 201));
			if (themeResource != null) {
				themeResId = (int) themeResource;
			}
		} catch (Throwable tr) {

		}
	}

	@Override
	public final Context getBaseContext() {
		return wrappedContext;
	}

	@Override
	public final Context getApplicationContext() {
		Context context = wrappedContext.getApplicationContext();
		return PluginContextHelper.wrapApplicationContext(
				context, pluginName);
	}

	@Override
	public final Resources getResources() {
		Resources res = wrappedContext.getResources();

		return PluginContextHelper.wrapResources(res, pluginName);
	}

	@Override
	public final ClassLoader getClassLoader() {
		ClassLoader cl = super.getClassLoader();
		return PluginContextHelper.wrapClassLoader(cl, pluginName);
	}

	@Override
	public final Object getSystemService(String name) {
		Object service = wrappedContext.getSystemService(name);
		// The helper receives this wrapper rather than the plugin name.
		return PluginContextHelper.wrapSystemService(
				service, name, this);
	}

	@Override
	public final Resources.Theme getTheme() {
		Resources.Theme origTheme = null;
		try {
			// On failure origTheme stays null and is still handed to wrapTheme.
			origTheme = super.getTheme();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Wraps again only on the first call, or when the cache is the very object super.getTheme
		// returned, for example when an earlier wrap gave back the theme unchanged. Otherwise the
		// cached theme is reused, even after setTheme.
		if (cachedTheme == null || cachedTheme == origTheme) {
			cachedTheme = PluginContextHelper
					.wrapTheme(origTheme,
							cachedTheme,
							themeResId,
							pluginName);
		}
		return cachedTheme;
	}

	@Override
	public final void setTheme(int resid) {
		// Stored before super.setTheme so the next rewrap in getTheme uses the new id.
		this.themeResId = resid;
		super.setTheme(resid);
	}

	@Override
	public final void unregisterComponentCallbacks(
			ComponentCallbacks callback) {
		wrappedContext.unregisterComponentCallbacks(callback);
	}

	@Override
	public final void registerComponentCallbacks(
			ComponentCallbacks callback) {
		wrappedContext.registerComponentCallbacks(callback);
	}

	@Override
	public final Context getDelegatedContext() {
		return wrappedContext;
	}
}

/*
 * Resolves the host Application and converts Contexts between plain base contexts and the SDK's
 * wrapped forms (DelegatedContext, or the resource contexts ContextUtils recognizes), and builds
 * LayoutInflaters from them. Most public entry points first call isSdkReady, which reports an
 * exception when ContextManager is not initialized. Wrapping and unwrapping also require
 * AppContextService.isWrapEnabled. DelegatedContextUtils.isEnabled picks which wrapper mechanism
 * is used, and each conversion result is checked, with unexpected types reported rather than
 * thrown. The resolved Application is cached in one static field shared by getApplication2,
 * resolveApplication and setApplication.
 */
package com.kwad.sdk.context;

import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.ReflectUtils;
import com.u.boh.StringDecoder;

/**
 * context工具类
 */
public final class ContextUtils2 {
  /**
   * Cached Application: once non-null, resolveApplication returns it at once, and setApplication
   * writes it only while it is still null.
   */
  private static Application application;

  /**
   * Reports a RuntimeException through ServiceProvider instead of throwing, so callers decide
   * whether to continue; getApplication2 ignores the result.
   */
  private static boolean isSdkReady() {
    if (!ContextManager.getInstance().isInitialized()) {
      ServiceProvider.reportSdkCaughtException(
          new RuntimeException(StringDecoder.decode(new byte[]{}, 68)));
      return false;
    }
    return true;
  }

  public static Application getApplication2() {
    isSdkReady();
    application = resolveApplication();
    // With delegation enabled, the cached value becomes the wrapped form; the cast requires the
    // wrapper to be an Application subclass.
    if (DelegatedContextUtils.isEnabled()) {
      application = (Application) DelegatedContextUtils.wrapContextIfNeed(application);
    }
    return application;
  }

  /**
   * Tries, in order: the service context itself, its application context, the app context pulled
   * out of a delegated or resource wrapper, the application tracked by ActivityLifecycleHelper,
   * the base context's application context, and finally reflective fallbacks. Each branch that
   * finds an Application stores it in the cache.
   */
  private static Application resolveApplication() {
    if (application != null) return application;
    Context rawApp = ServiceProvider.getContext();
    if (rawApp instanceof Application) {
      return application = (Application) rawApp;
    }

    Context outerContext = rawApp.getApplicationContext();
    if (outerContext instanceof Application) {
      return application = (Application) outerContext;
    }
    Context innerContext;

    //check is inner context first.
    if (isDelegatedContext(outerContext)) {
      innerContext = DelegatedContextUtils.getAppContext(outerContext);
    } else if (ContextUtils.isResContext(outerContext)) {
      innerContext = ContextUtils.getAppContext(outerContext);
    } else {
      innerContext = rawApp.getApplicationContext();
    }

    if (innerContext instanceof Application) {
      application = (Application) innerContext;
    } else {
      Application tmp = com.kwad.sdk.core.lifecycle.ActivityLifecycleHelper.getInstance().getApplication();
      if (tmp != null) {
        application = tmp;
      } else {
        // Only a ContextWrapper has a base context to inspect, and getBaseContext may return null,
        // hence the check before getApplicationContext.
        if (innerContext instanceof ContextWrapper) {
          innerContext = ((ContextWrapper) innerContext).getBaseContext();
          if (innerContext != null) innerContext = innerContext.getApplicationContext();
          if (innerContext instanceof Application) {
            application = (Application) innerContext;
          }
        }
      }
    }

    if (application == null) {
      application = fallbackApplication();
    }
    // toApplication passes an Application through and otherwise reports and yields null, so if
    // every source failed the cache stays null and the next call walks the whole chain again.
    application = toApplication(application);
    return application;
  }

  /**
   * Reads a static value by reflection from two candidate locations and takes the first non-null
   * one; if both are null, resolveApplication receives null.
   */
  private static Application fallbackApplication() {
    Application app;
    app = (Application) ReflectUtils.getStaticValue(StringDecoder.decode(new byte[]{}, 114),
        StringDecoder.decode(new byte[]{}, 19));
    if (app != null) return app;

    app = (Application) ReflectUtils.getStaticValue(StringDecryptKt.decrypt(new byte[]{}, 68),
        StringDecryptKt.decrypt(new byte[]{}, 155));
    return app;
  }

  public static View inflateView(Context context, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through getInflater, so the context is wrapped before inflating.
    return getInflater(context).inflate(resource, root, attachToRoot);
  }

  private static boolean isDelegatedContext(Context context) {
    return context instanceof DelegatedContext;
  }

  /**
   * The inflater comes from the source's base context, one level below a ContextWrapper, and is
   * cloned so it is bound to context. The clone then gets the same reflective member clearing that
   * getInflater applies to resource contexts.
   */
  public static LayoutInflater createInflater(Context inflaterSource, Context context) {
    inflaterSource = getBaseContextOf(inflaterSource);
    LayoutInflater inflater = LayoutInflater.from(inflaterSource).cloneInContext(context);
    clearInflaterFields(inflater);
    return inflater;
  }

  @Nullable
  public static Activity getActivity(@Nullable Context context) {
    // Checks the given context, then its unwrapped form, and only then falls back to the activity
    // tracked by ActivityLifecycleHelper.
    if (context instanceof Activity) return (Activity) context;
    Context c = unwrapContext(context);
    if (c instanceof Activity) {
      return (Activity) c;
    }

    // The instance is obtained before the static getter is read; its return value is not used.
    com.kwad.sdk.core.lifecycle.ActivityLifecycleHelper.getInstance();
    return com.kwad.sdk.core.lifecycle.ActivityLifecycleHelper.getCurrentActivity();
  }

  /**
   * After wrapping, the context must match the active mechanism: a DelegatedContext when
   * delegation is enabled, otherwise a resource context. A mismatch is reported with the class
   * name and the service's report flag. The context is returned unchanged either way.
   */
  @NonNull
  private static Context checkWrappedContext(Context context) {
    if (DelegatedContextUtils.isEnabled()) {
      if (!isDelegatedContext(context)) {
        boolean sgu = ServiceProvider.get(AppContextService.class).getReportFlag();
        ServiceProvider.reportSdkCaughtException(new RuntimeException(StringDecryptKt.decrypt(new byte[]{}, 148) + context.getClass().getName()
            + StringDecoder.decode(new byte[]{}, 86) + sgu));
      }
    } else {
      if (!ContextUtils.isResContext(context)) {
        boolean sgu = ServiceProvider.get(AppContextService.class).getReportFlag();
        ServiceProvider.reportSdkCaughtException(new RuntimeException(StringDecryptKt.decrypt(new byte[]{}, 76) + context.getClass().getName()
            + StringDecryptKt.decrypt(new byte[]{}, 87) + sgu));
      }
    }
    return context;
  }

  @NonNull
  public static Context unwrapContext(Context context) {
    // Returns the input untouched when the SDK is not ready, when wrapping is disabled, or when it
    // is already a base context. Otherwise it unwraps through the utility matching the wrapper
    // kind.
    if (!isSdkReady()) return context;

    if (!ServiceProvider.get(AppContextService.class).isWrapEnabled()) {
      return context;
    }
    if (isBaseContext(context)) {
      return context;
    }
    if (isDelegatedContext(context)) {
      context = DelegatedContextUtils.unwrapContext(context);
    } else {
      context = ContextUtils.unwrapContextIfNeed(context);
    }
    return checkUnwrappedContext(context);
  }


  private static Context checkUnwrappedContext(Context context) {
    // A result that is still a wrapper type means unwrapping did not reach a base context; this is
    // reported, not corrected.
    if (ContextUtils.isResContext(context) || context instanceof DelegatedContext) {
      boolean sgu = ServiceProvider.get(AppContextService.class).getReportFlag();
      ServiceProvider.reportSdkCaughtException(new RuntimeException(StringDecryptKt.decrypt(new byte[]{}, 185) + context.getClass().getName()
          + StringDecryptKt.decrypt(new byte[]{}, 39) + sgu));
    }
    return context;
  }

  private static Application toApplication(Context context) {
    if (context instanceof Application) return (Application) context;

    boolean sgu = ServiceProvider.get(AppContextService.class).getReportFlag();
    ServiceProvider.reportSdkCaughtException(new RuntimeException(StringDecoder.decode(new byte[]{}, 120) + (context == null ? null : context.getClass().getName()) +
        StringDecryptKt.decrypt(new byte[]{}, 77) + sgu +
        StringDecryptKt.decrypt(new byte[]{}, 84) + ServiceProvider.get(AppContextService.class).isWrapEnabled()));
    return null;
  }

  public static boolean isBaseContext(Context context) {
    // Anything that is neither a DelegatedContext nor a resource context counts as base, so a
    // plain Activity or Application qualifies.
    return !isDelegatedContext(context) && !ContextUtils.isResContext(context);
  }

  /**
   * Peels a resource layer and then a delegated layer in each round: one round before the loop
   * plus up to five inside it, six at most. For example, a resource context around a
   * DelegatedContext around an Activity resolves in the first round. If no base is reached, or a
   * step throws, the last context reached is returned, and errors are reported rather than
   * propagated.
   */
  public static Context unwrapToBaseContext(Context baseContext) {
    try {
      if (ContextUtils.isResContext(baseContext)) {
        baseContext = ContextUtils.getDelegatedContext2(baseContext);
      }
      if (baseContext instanceof DelegatedContext) {
        baseContext = ((DelegatedContext) baseContext).getDelegatedContext();
      }

      if (isBaseContext(baseContext)) return baseContext;

      for (int i = 0; i < 5; i++) {
        if (ContextUtils.isResContext(baseContext)) {
          baseContext = ContextUtils.getDelegatedContext2(baseContext);
        }
        if (baseContext instanceof DelegatedContext) {
          baseContext = ((DelegatedContext) baseContext).getDelegatedContext();
        }
        if (isBaseContext(baseContext)) return baseContext;
      }
    } catch (Throwable e) {
      ServiceProvider.reportSdkCaughtException(e);
    }
    return baseContext;
  }

  public static LayoutInflater getInflater(Context context) {
    // Wrapping first means views inflate against the SDK context; only resource contexts get the
    // extra reflective clearing of inflater members.
    context = wrapContextIfNeed(context);
    if (ContextUtils.isResContext(context)) {
      LayoutInflater inflater = LayoutInflater.from(context);
      clearInflaterFields(inflater);
      return inflater;
    }
    return LayoutInflater.from(context);
  }

  private static Context getBaseContextOf(Context context) {
    return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : context;
  }

  public static int getThemeResId(Context context) {
    // The framework ContextThemeWrapper is queried reflectively, while the AndroidX one exposes
    // getThemeResId directly. A return of 0 means no theme id was obtained.
    if (context instanceof ContextThemeWrapper) {
      Object res = ReflectUtils.invokeMember(context, StringDecoder.decode(new byte[]{}, 222), StringDecryptKt.decrypt(new byte[]{}, 20));
      return res != null ? (Integer) res : 0;
    }
    if (context instanceof androidx.appcompat.view.ContextThemeWrapper) {
      return ((androidx.appcompat.view.ContextThemeWrapper) context).getThemeResId();
    }
    return 0;
  }

  public static View inflate(Context context, @LayoutRes int resId, @Nullable ViewGroup root) {
    // Two-argument variant of inflateView; it uses the same wrapped-inflater path.
    return getInflater(context).inflate(resId, root);
  }

  public static void onActivityDestroyed(Activity activity) {
    // Forwards the destroyed activity to ContextUtils.onDestroy.
    ContextUtils.onDestroy(activity);
  }



  public static void saveFlag(Context context, boolean flag) {
    try {
      // Uses apply, so the write is asynchronous; any failure, including a null context, is only
      // logged.
      context.getSharedPreferences(StringDecryptKt.decrypt(new byte[]{}, 144), Context.MODE_PRIVATE).edit()
          .putBoolean(StringDecoder.decode(new byte[]{}, 136), flag).apply();
    } catch (Throwable e) {
      Logger2.printStackTrace(e);
    }
  }

  @NonNull
  public static Context wrapContextIfNeed(Context baseContext) {
    // Mirrors unwrapContext: the same readiness and wrap-enabled guards, then wrapping through
    // whichever mechanism is enabled, then a check of the result type.
    if (!isSdkReady()) return baseContext;

    if (!ServiceProvider.get(AppContextService.class).isWrapEnabled()) {
      return baseContext;
    }
    if (DelegatedContextUtils.isEnabled()) {
      baseContext = DelegatedContextUtils.wrapContextIfNeed(baseContext);
    } else {
      baseContext = ContextUtils.wrapContextIfNeed(baseContext);
    }
    return checkWrappedContext(baseContext);
  }

  public static void setApplication(Application application) {
    // First writer wins and later calls are ignored, though getApplication2 may still replace the
    // cached value.
    if (ContextUtils2.application == null) {
      ContextUtils2.application = application;
    }
  }

  private static void clearInflaterFields(LayoutInflater inflater) {
    ReflectUtils.invokeMember(inflater, StringDecryptKt.decrypt(new byte[]{}, 154), (Object) null);
    ReflectUtils.invokeMember(inflater, StringDecoder.decode(new byte[]{}, 23), (Object) null);
  }
}

/*
 * Resolves an instance of a requested type from ResolveCandidate bindings. The constructor keeps
 * only BINDING candidates, ordered by priority; resolve returns the first whose key and condition
 * match, while resolveAll gathers every match. Objects come from createInstance, which first
 * consults two static caches shared by all locators and keyed by implementation class, then a
 * candidate factory or reflection. When the requested type is Callbacks, a built callback is
 * wrapped in a dynamic proxy that dispatches by argument count. Setting owner bypasses all of this
 * and hands the request to an InstanceFactory.
 */
package app.inject.locator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import app.core.context.AppContextHolder;
import app.core.context.AppStartup;
import app.support.Logger2;
import app.support.ReflectUtils;
import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import app.inject.binding.ResolveCandidate;
import app.inject.binding.ResolveQuery;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceLocator<T> {
    /**
     * Strong cache for scope-2 bindings; entries are never removed here, so later calls get the
     * same object whatever arguments they pass.
     */
    public static final Map<Class<?>, Object> instanceCache = new ConcurrentHashMap<>();
    /**
     * Cache for scope-1 bindings; a cleared reference stays as a key until the next build of that
     * class replaces it.
     */
    public static final Map<Class<?>, WeakReference<Object>> weakInstanceCache = new ConcurrentHashMap<>();
    public final Class<T> type;
    /**
     * Fallback result of resolve when no binding yields an object; may be null.
     */
    @Nullable
    public T cachedValue;
    /**
     * BINDING-kind candidates for the type, sorted highest priority first in the constructor.
     */
    public final List<ResolveCandidate> bindings = new ArrayList<>();
    public Lifecycle lifecycle;
    /**
     * When non-null, resolve delegates to InstanceFactory and ignores bindings and caches.
     */
    public AppContextHolder owner;
    /**
     * Value handed to each binding's Condition in matches, and passed on to InstanceFactory.
     */
    public Object instance = null;
    /**
     * Must equal a binding's key exactly for it to match; setKey turns null into the empty string
     * so equals is never called on null.
     */
    @NonNull
    public String key = "";

    /**
     * Backs proxies of the Callbacks interface, routing its call(Object...) to a wrapped CallN or
     * VarargsCall delegate.
     */
    public static class CallbackProxyHandler implements InvocationHandler {
        public Object delegate;

        public CallbackProxyHandler(Object delegate) {
            this.delegate = delegate;
        }

        public static boolean isSupportedCallback(Object delegate) {
            return
                    delegate instanceof Callbacks.Call0 ||
                    delegate instanceof Callbacks.Call1 ||
                    delegate instanceof Callbacks.Call2 ||
                    delegate instanceof Callbacks.Call3 ||
                    delegate instanceof Callbacks.Call4 ||
                    delegate instanceof Callbacks.Call5 ||
                    delegate instanceof Callbacks.VarargsCall;
        }

        /**
         * Any method not declared by Object can only be Callbacks.call, so args[0] holds its
         * varargs array.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // hashCode and toString are the delegate's; a proxy equals only itself
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.invoke(delegate, args);
            }
            Object[] args2 = (Object[]) args[0];
            // A call passing a lone null as the array arrives as null; it is treated as one null
            // argument, so it reaches a Call1 or a VarargsCall.
            if (args2 == null) {
                args2 = new Object[]{null};
            }
            Object result = null;

            // Arity must match exactly: a Call2 delegate called with three arguments falls
            // through, while VarargsCall accepts any count. A delegate implementing several shapes
            // is served by the first that fits in this order.
            if (delegate instanceof Callbacks.Call0 && args2.length == 0)
                result = ((Callbacks.Call0) delegate).call();
            else if (delegate instanceof Callbacks.Call1 && args2.length == 1)
                result = ((Callbacks.Call1) delegate).call(args2[0]);
            else if (delegate instanceof Callbacks.Call2 && args2.length == 2)
                result = ((Callbacks.Call2) delegate).call(args2[0], args2[1]);
            else if (delegate instanceof Callbacks.Call3 && args2.length == 3)
                result = ((Callbacks.Call3) delegate).call(args2[0], args2[1], args2[2]);
            else if (delegate instanceof Callbacks.Call4 && args2.length == 4)
                result = ((Callbacks.Call4) delegate).call(args2[0], args2[1], args2[2], args2[3]);
            else if (delegate instanceof Callbacks.Call5 && args2.length == 5)
                result = ((Callbacks.Call5) delegate).call(args2[0], args2[1], args2[2], args2[3], args2[4]);
            else if (delegate instanceof Callbacks.VarargsCall)
                result = ((Callbacks.VarargsCall) delegate).call(args2);
            else {
                // No shape fits, so the call is logged and returns null.
                Logger2.getInstance().error(StringDecryptKt.decrypt(new byte[]{}, 36), this.delegate.getClass().getSimpleName(), args2.length);
            }
            return result;
        }
    }

    // Orders candidates by descending priority.
    public static class PriorityComparator implements Comparator<ResolveCandidate> {
        @Override
        public int compare(ResolveCandidate o1, ResolveCandidate o2) {
            int od0 = o1.priority();
            int od1 = o2.priority();
            // Higher priority sorts first: priorities 5 and 2 give 2 - 5 = -3, placing the 5
            // ahead.
            return od1 - od0;
        }
    }

    public InstanceLocator(Class<T> cls) {
        this.type = cls;
        for (ResolveCandidate c : ResolveQuery.candidatesFor(cls)) {
            if (c.kind() == ResolveCandidate.BINDING) {
                bindings.add(c);
            }
        }
        // Collections.sort is stable, so bindings with equal priority keep the order ResolveQuery
        // returned them in.
        Collections.sort(bindings, new PriorityComparator());
    }

    /**
     * The condition is checked against this locator's instance field, not the candidate's; a null
     * condition accepts.
     */
    public final boolean matches(String key, Condition<Object> condition) {
        return this.key.equals(key) && (condition == null || condition.test(instance));
    }

    public T resolve(Object... args) {
        // With an owner, creation goes to the registered InstanceFactory; null comes back if none
        // is registered.
        if (this.owner != null) {
            InstanceFactory instanceFactory = (InstanceFactory) AppStartup.forClass(InstanceFactory.class).get();
            return instanceFactory != null ? instanceFactory.createInstance(this.owner, this.lifecycle, this.type, this.key, this.instance, args) : null;
        } else {
            // Bindings are tried in priority order, stopping at the first that yields an object;
            // one whose creation returns null is skipped.
            for (ResolveCandidate entry : bindings) {
                if (this.matches(entry.key(), entry.condition())) {
                    // Prebuilt instances are returned as they are, never wrapped in a callback
                    // proxy.
                    if (entry.hasInstance()) {
                        Logger2.getInstance().debug(StringDecoder.decryptString(new byte[]{}, 82), this.type.getSimpleName(),
                                entry.instance().getClass().getName());
                        return (T) entry.instance();
                    }
                    Object instance = this.createInstance(entry, args);
                    if (instance != null) {
                        // Only a Callbacks request gets a proxy, and the proxy implements just
                        // Callbacks; an unsupported object is returned unwrapped.
                        if (this.type == Callbacks.class && CallbackProxyHandler.isSupportedCallback(instance)) {
                            Logger2.getInstance().debug(StringDecryptKt.decrypt(new byte[]{}, 30), this.type.getSimpleName(), instance.getClass().getSimpleName());
                            return (T) Proxy.newProxyInstance(
                                    InstanceLocator.class.getClassLoader(),
                                    new Class[]{this.type},
                                    new CallbackProxyHandler(instance)
                            );
                        } else {
                            Logger2.getInstance().debug(StringDecoder.decryptString(new byte[]{}, 93), this.type.getSimpleName(), instance.getClass().getSimpleName());
                            return (T) instance;
                        }
                    }
                }
            }

            // Nothing matched or was built, so the fallback cachedValue is returned, which may be
            // null.
            Logger2.getInstance().warn(StringDecryptKt.decrypt(new byte[]{}, 20), this.type.getSimpleName(), this.cachedValue != null ? this.cachedValue.getClass().getName() : null);
            return this.cachedValue;
        }
    }

    /**
     * Collects every matching binding's object in priority order, unwrapped and without the owner
     * path; nulls are dropped, so the list can be empty.
     */
    @NonNull
    public List<T> resolveAll(Object... args) {
        List<T> instanceList = new ArrayList<>();
        if (this.type != null) {
            for (ResolveCandidate entry : bindings) {
                if (this.matches(entry.key(), entry.condition())) {
                    Object instance = entry.hasInstance() ? entry.instance() : this.createInstance(entry, args);
                    if (instance != null) {
                        instanceList.add((T) instance);
                    }
                }
            }
        }
        return instanceList;
    }

    /**
     * Builds or reuses the object for a candidate's implementation class, returning null when the
     * candidate has no class or nothing can be built.
     */
    @Nullable
    public final Object createInstance(ResolveCandidate entry, Object... args) {
        Class<?> cls = entry.type();
        if (cls == null)
            return null;
        // Lock-free checks come first, so an already cached class costs no locking.
        Object instance = instanceCache.get(cls);
        if (instance != null)
            return instance;

        if (weakInstanceCache.containsKey(cls)) {
            instance = weakInstanceCache.get(cls).get();
            if (instance != null)
                return instance;
        }

        // The class-wide lock plus the recheck below keeps two threads from both building and
        // caching the same class.
        synchronized (InstanceLocator.class) {
            instance = instanceCache.get(cls);
            if (instance != null)
                return instance;
            if (weakInstanceCache.containsKey(cls)) {
                instance = weakInstanceCache.get(cls).get();
                if (instance != null)
                    return instance;
            }

            instance = null;
            // The candidate factory is used only for an empty, non-null argument list; any
            // arguments, or a factory returning null, fall back to reflection with those
            // arguments.
            if (args != null && args.length == 0 && entry.factory() != null) {
                instance = entry.factory().create(null);
            }
            if (instance == null) {
                instance = ReflectUtils.newInstance(cls, args);
            }
            // Other scope values are not cached, so each call builds a new object.
            if (instance != null) {
                // scope 2 keeps a strong reference, scope 1 a weak one
                if (entry.scope() == 2) {
                    instanceCache.put(cls, instance);
                } else if (entry.scope() == 1) {
                    weakInstanceCache.put(cls, new WeakReference<>(instance));
                }
            }
            return instance;
        }
    }

    /**
     * Null becomes the empty string, the default key.
     */
    public void setKey(String str) {
        if (str == null) {
            str = "";
        }
        this.key = str;
    }
}

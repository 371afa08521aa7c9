/*
 * Looks up classes, constructors, methods and fields by name at run time and turns failures into
 * null or false instead of exceptions. The real work is in callMethod, newInstanceWithArgs,
 * getField, getStaticValue and setField. They rely on findMethod and findField, which walk from a
 * class up through its superclasses, and on matches, which compares argument counts and runtime
 * types. The other public methods only forward to these, so a change to one core method reaches
 * all of its aliases.
 */
package com.kwad.sdk.utils;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reflection helpers: each finds the member by name (and by argument count and types), makes it
 * accessible and returns null when the class, member or call fails.
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    public static Class<?> forName(String className) {
        try {
            // The one-argument Class.forName also initializes the class, so its static
            // initializers run here.
            return Class.forName(className);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Class<?> loadClass(String className, ClassLoader classLoader) {
        try {
            // Passing false loads the class without initializing it, so its static initializers
            // wait until first use.
            return Class.forName(className, false, classLoader);
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean classExists(String className) {
        return forName(className) != null;
    }

    /** Calls a method on an object, or a static method when the target is a Class. */
    public static Object callMethod(Object target, String methodName, Object... args) {
        if (target == null) {
            return null;
        }
        // A Class target means a static call with no receiver. Otherwise the runtime class is
        // searched first, so a subclass override is found before the superclass method.
        Class<?> clazz = target instanceof Class ? (Class<?>) target : target.getClass();
        Object receiver = target instanceof Class ? null : target;
        try {
            // The first declared method whose name, arity and argument types fit is taken, so
            // among same-arity overloads the winner depends on getDeclaredMethods order.
            Method method = findMethod(clazz, methodName, args);
            if (method == null) {
                return null;
            }
            // An instance method found from a Class target gets a null receiver and throws; that,
            // and any exception from the method itself, comes back as null.
            return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : receiver, args);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object invoke(Object target, String methodName, Object... args) {
        return callMethod(target, methodName, args);
    }

    public static Object invokeMember(Object target, String methodName, Object... args) {
        return callMethod(target, methodName, args);
    }

    public static Object callStaticMethod(Class<?> clazz, String methodName, Object... args) {
        return callMethod(clazz, methodName, args);
    }

    public static Object newInstance(Class<?> clazz) {
        return newInstanceWithArgs(clazz);
    }

    public static Object newInstance(String className) {
        return newInstanceWithArgs(forName(className));
    }

    public static Object newInstanceByName(String className, Object... args) {
        return newInstanceWithArgs(forName(className), args);
    }

    public static Object newInstanceWithArgs(Class<?> clazz, Object... args) {
        if (clazz == null) {
            return null;
        }
        try {
            // The first constructor whose parameters accept args is used; with no args, only a
            // no-argument constructor matches.
            for (Constructor<?> constructor : clazz.getDeclaredConstructors()) {
                if (matches(constructor.getParameterTypes(), args)) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /** An instance field of the object. */
    public static Object getField(Object target, String fieldName) {
        if (target == null) {
            return null;
        }
        try {
            Field field = findField(target.getClass(), fieldName);
            return field == null ? null : field.get(target);
        } catch (Throwable t) {
            return null;
        }
    }

    /** A static field of the named class. */
    public static Object getField(String className, String fieldName) {
        return getStaticValue(className, fieldName);
    }

    public static Object readField(Object target, String fieldName) {
        return getField(target, fieldName);
    }

    public static Object getStaticValue(String className, String fieldName) {
        Class<?> clazz = forName(className);
        if (clazz == null) {
            return null;
        }
        try {
            Field field = findField(clazz, fieldName);
            // get(null) works only for static fields; an instance field of that name throws, and
            // the result is null.
            return field == null ? null : field.get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean setField(Object target, String fieldName, Object value) {
        if (target == null) {
            return false;
        }
        try {
            Field field = findField(target.getClass(), fieldName);
            if (field == null) {
                return false;
            }
            // A value of the wrong type, or null for a primitive field, makes set throw, which
            // ends in false.
            field.set(target, value);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** The application, read from the framework's current ActivityThread. */
    public static Context getApplicationContext() {
        // If ActivityThread cannot be found, forName gives null, callMethod returns null for the
        // null target, and so does this method.
        Object app = callStaticMethod(forName("android.app.ActivityThread"), "currentApplication");
        return app instanceof Context ? (Context) app : null;
    }

    private static Field findField(Class<?> clazz, String name) {
        // Only superclasses are searched, not interfaces, and the nearest declaration of the name
        // shadows any farther up.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static Method findMethod(Class<?> clazz, String name, Object[] args) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && matches(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    private static boolean matches(Class<?>[] types, Object[] args) {
        // A null args array counts as zero arguments.
        int count = args == null ? 0 : args.length;
        if (types.length != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            // A null argument matches any parameter, even a primitive one, where the call then
            // fails. Primitives are compared through their wrapper with no widening, so Integer 5
            // fits int but Long 5L does not.
            if (args[i] != null && !wrap(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        // Char is the only primitive left once the other seven are excluded; void never appears as
        // a parameter type.
        return Character.class;
    }
}

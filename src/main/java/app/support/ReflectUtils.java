package app.support;

import java.lang.reflect.Constructor;

/**
 * Makes an instance of a class with the constructor that takes the given arguments; null when none fits.
 */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Object newInstance(Class<?> cls, Object... args) {
        Object[] params = args == null ? new Object[0] : args;
        for (Constructor<?> constructor : cls.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length != params.length) continue;
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                fits = params[i] == null ? !types[i].isPrimitive() : wrap(types[i]).isInstance(params[i]);
            }
            if (!fits) continue;
            try {
                constructor.setAccessible(true);
                return constructor.newInstance(params);
            } catch (Exception e) {
                Logger2.getInstance().error("newInstance", cls.getName(), e);
                return null;
            }
        }
        return null;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}

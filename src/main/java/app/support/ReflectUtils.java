package app.support;

import java.lang.reflect.Constructor;

/** Builds a service that has no factory through the constructor that takes the given arguments. */
public class ReflectUtils {
    public static Object newInstance(Class<?> cls, Object... args) {
        Object[] params = args != null ? args : new Object[0];
        for (Constructor<?> constructor : cls.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length != params.length) {
                continue;
            }
            try {
                constructor.setAccessible(true);
                return constructor.newInstance(params);
            } catch (Exception ignored) {
                // the arguments do not fit this constructor; try the next
            }
        }
        Logger2.getInstance().error(cls.getName());
        return null;
    }
}

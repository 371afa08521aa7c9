package sdk.core.base.common.singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the hub's singletons: getInstance(Class) makes one instance of each subclass through
 * its no-argument constructor and hands the same one back afterwards.
 */
public abstract class SingletonBase {
    private static final Map<Class<?>, SingletonBase> INSTANCES = new HashMap<>();

    public static synchronized SingletonBase getInstance(Class<? extends SingletonBase> type) {
        SingletonBase instance = INSTANCES.get(type);
        if (instance == null) {
            try {
                java.lang.reflect.Constructor<? extends SingletonBase> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(type.getName(), e);
            }
            INSTANCES.put(type, instance);
        }
        return instance;
    }
}

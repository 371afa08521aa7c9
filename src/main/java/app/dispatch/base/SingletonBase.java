package app.dispatch.base;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the app's singletons: getInstance(cls) creates the one instance of cls (through its no-arg
 * constructor, private or not) the first time and hands the same one out after.
 */
public abstract class SingletonBase {

    private static final ConcurrentHashMap<Class<?>, SingletonBase> INSTANCES = new ConcurrentHashMap<>();

    public static SingletonBase getInstance(Class<? extends SingletonBase> cls) {
        SingletonBase instance = INSTANCES.get(cls);
        if (instance != null) {
            return instance;
        }
        synchronized (INSTANCES) {
            instance = INSTANCES.get(cls);
            if (instance == null) {
                try {
                    Constructor<? extends SingletonBase> constructor = cls.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    instance = constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(cls.getName(), e);
                }
                INSTANCES.put(cls, instance);
            }
            return instance;
        }
    }
}

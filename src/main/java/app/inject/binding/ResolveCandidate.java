package app.inject.binding;

import androidx.annotation.NonNull;

import app.inject.locator.Condition;
import app.startup.init.Initializer;

/**
 * One entry of the service table: the service type it is bound under, the class that implements it,
 * its key, priority and cache scope (2 kept, 1 weakly kept, 0 made each time), and the factory that
 * makes it, or the instance already made.
 */
public final class ResolveCandidate {
    /** The kind of an entry that binds a service type to its implementation. */
    public static final int BINDING = 1;

    private final int kind;
    private final Class<?> service;
    private final Class<?> type;
    private final String key;
    private final int priority;
    private final int scope;
    private final Initializer<?> factory;
    private final Object instance;
    private final Condition<Object> condition;

    public ResolveCandidate(int kind, @NonNull Class<?> service, Class<?> type, String key, int priority, int scope,
                            Initializer<?> factory, Object instance, Condition<Object> condition) {
        this.kind = kind;
        this.service = service;
        this.type = type;
        this.key = key == null ? "" : key;
        this.priority = priority;
        this.scope = scope;
        this.factory = factory;
        this.instance = instance;
        this.condition = condition;
    }

    public int kind() {
        return kind;
    }

    public Class<?> service() {
        return service;
    }

    public Class<?> type() {
        return type;
    }

    public String key() {
        return key;
    }

    public int priority() {
        return priority;
    }

    public int scope() {
        return scope;
    }

    public Initializer<?> factory() {
        return factory;
    }

    public boolean hasInstance() {
        return instance != null;
    }

    public Object instance() {
        return instance;
    }

    public Condition<Object> condition() {
        return condition;
    }
}

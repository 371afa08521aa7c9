package app.inject.binding;

import android.content.Intent;

import app.inject.locator.Condition;
import app.navigation.TargetCallback;
import app.startup.init.Initializer;

/**
 * One entry of the registry: a service binding (kind BINDING, looked up by the type it serves) or a
 * route (kind ROUTE, looked up by its path and dispatched by NavDispatcher).
 */
public class ResolveCandidate {
    public static final int ROUTE = 0;
    public static final int BINDING = 1;

    private final int kind;
    private final Class<?> type;
    private final Initializer<?> factory;
    private String key = "";
    private Condition<Object> condition;
    private Object instance;
    private int scope;
    private int priority;
    private String destination;
    private int navType;
    private String className;
    private Intent intent;
    private TargetCallback targetCallback;
    private int policy;
    private boolean track;

    public ResolveCandidate(int kind, Class<?> type, Initializer<?> factory) {
        this.kind = kind;
        this.type = type;
        this.factory = factory;
    }

    /** A service of the given class, built by the factory (or by reflection when it has none). */
    public static ResolveCandidate binding(Class<?> type, Initializer<?> factory, int scope, int priority) {
        ResolveCandidate candidate = new ResolveCandidate(BINDING, type, factory);
        candidate.scope = scope;
        candidate.priority = priority;
        return candidate;
    }

    /** A route: navType 1 activity, 2 fragment, 3 view, 4 callback. */
    public static ResolveCandidate route(String destination, int navType, Class<?> target, Initializer<?> factory) {
        ResolveCandidate candidate = new ResolveCandidate(ROUTE, target, factory);
        candidate.destination = destination;
        candidate.navType = navType;
        candidate.className = target != null ? target.getName() : null;
        return candidate;
    }

    public int kind() { return kind; }
    public Class<?> type() { return type; }
    public Initializer<?> factory() { return factory; }
    public String key() { return key; }
    public Condition<Object> condition() { return condition; }
    public boolean hasInstance() { return instance != null; }
    public Object instance() { return instance; }
    /** 2 keeps the built instance strongly, 1 weakly, 0 builds a new one each time. */
    public int scope() { return scope; }
    public int priority() { return priority; }

    public Initializer<?> getInitializer() { return factory; }
    public Class<?> getTargetClass() { return type; }
    public String getClassName() { return className; }
    public String getDestination() { return destination; }
    public int getNavType() { return navType; }
    public Intent getIntent() { return intent; }
    public TargetCallback getTargetCallback() { return targetCallback; }
    public int getPolicy() { return policy; }
    public boolean shouldTrack() { return track; }
}

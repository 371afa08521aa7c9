package app.push.api;

import android.content.Context;

import app.push.impl.PushModule;

/**
 * The push facade the app talks to: debug switch, scenario loggers, start and stop of the push module,
 * and the scenario events (wake-ups, callbacks) that go to the loggers.
 */
public final class TrackerFacade {

    public static final TrackerFacade instance = new TrackerFacade();

    private final ScenarioCallback scenarios = new ScenarioCallback();

    private TrackerFacade() {
    }

    public void setDebugMode(boolean debug) {
        AppContextHolder.INSTANCE.setDebug(debug);
    }

    public boolean setScenarioLogger(ScenarioLogger logger) {
        return scenarios.addCallback(logger);
    }

    public void init(Context context) {
        AppContextHolder.INSTANCE.setAppContext(context.getApplicationContext());
        PushModule.INSTANCE.init(context);
    }

    public void disable(Context context) {
        PushModule.INSTANCE.disable(context);
    }

    public Object getStatus() {
        return PushModule.INSTANCE.getStatus();
    }

    /** A scenario event of a module, handed to every scenario logger. */
    public void record(String module, String event) {
        scenarios.dispatch(module, event);
    }

    public void recordEvent(String module, String event) {
        record(module, event);
    }
}

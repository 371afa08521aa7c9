package app.analytics.core;

import app.plugin.lifecycle.EmptyLifecycleCallback;
import app.plugin.lifecycle.GameCallback;

/**
 * The GameCallback that com.module.ModuleRegistry registers. Nothing in the tree reads that registry or shows what the steps
 * hand on to, so each step does nothing.
 */
public class LifecycleForwarder extends EmptyLifecycleCallback implements GameCallback {
}

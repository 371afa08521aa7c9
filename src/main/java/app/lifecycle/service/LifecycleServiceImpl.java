package app.lifecycle.service;

import app.plugin.lifecycle.AppCallback;
import app.plugin.lifecycle.EmptyLifecycleCallback;

/**
 * The AppCallback that com.app.registry.ProviderRegistry registers. Nothing in the tree reads that registry or shows what the steps
 * hand on to, so each step does nothing.
 */
public class LifecycleServiceImpl extends EmptyLifecycleCallback implements AppCallback {
}

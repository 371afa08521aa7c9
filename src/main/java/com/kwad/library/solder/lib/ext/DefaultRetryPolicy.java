package com.kwad.library.solder.lib.ext;

/**
 * The manager's retry policy: a failed task is started again while PluginTask.retry() allows (the config's
 * retry count), after the delay PluginManager3 picks (longer after a download failure).
 */
public final class DefaultRetryPolicy {
}

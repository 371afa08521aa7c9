package app.ui.task

/** The hand-over cache between screens is [app.cache.expiring.ExpiringCache]. */
typealias FragmentCache = app.cache.expiring.ExpiringCache

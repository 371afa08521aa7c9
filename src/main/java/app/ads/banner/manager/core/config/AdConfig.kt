package app.ads.banner.manager.core.config

/**
 * The placement settings the ad event facade (EventLogger.register/unregister) passes on to its sink; the default sink reads none.
 * Callers hand in the ad's container (app.holder.GroupHolder, from ViewGroup.wrapGroup()).
 */
interface AdConfig

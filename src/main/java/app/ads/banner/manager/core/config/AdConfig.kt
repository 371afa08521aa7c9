package app.ads.banner.manager.core.config

import app.host.AdHolder

/**
 * The placement settings the ad event facade (EventLogger.register/unregister) passes on to its sink: where the ad goes
 * (the default sink reads none; LifecycleSessionBinder hands it to the ad manager).
 * Callers hand in the ad's container (app.holder.GroupHolder, from ViewGroup.wrapGroup()).
 */
interface AdConfig : AdHolder

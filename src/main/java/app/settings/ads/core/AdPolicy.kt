package app.settings.ads.core

import app.storage.SettingsStore

/**
 * Whether ads are skipped: only for a VIP account (SettingsStore's flag, which nothing in the app sets; false until
 * a purchase would set it).
 */
object AdPolicy {
    fun shouldSkipAds(): Boolean = SettingsStore.getInstance().isVipEnabled
}

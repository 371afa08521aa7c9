package app.sdk.ads.banner.manager.core

/**
 * What an ad request answers with: the handle of the ad it shows (the manager's callers keep it or drop it).
 */
interface AdHandle

package app.module.feature.binding.ads.config

/** The provider a FragmentFactory.Request2 carries; the factory's callers set what it is. */
interface AdLiveResult

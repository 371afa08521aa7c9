package app.ads.config

/** Animation style entry of [AppConfig] ("animStyleCtr", "lotteStyleCtr"); the app reads no fields of it. */
class ADInitListener

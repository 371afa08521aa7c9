package app.binding.layout2

/** The analytics façade under the name most callers use. */
typealias AnalyticsLogger = ActivityHolder

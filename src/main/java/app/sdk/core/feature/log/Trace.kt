package app.sdk.core.feature.log

import app.log.TaggedLogger

/** A debug line under the logger's tag. */
fun TaggedLogger.trace(category: String, message: String) = debug(category, message)

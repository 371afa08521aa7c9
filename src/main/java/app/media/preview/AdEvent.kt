package app.media.preview

/** The ad sessions name the slot states Entry by this name too. */
typealias AdEvent = Entry

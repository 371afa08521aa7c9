package app.ui.base

/** The consent dialogs' lists name the app context holder AdErrorCode. */
typealias AdErrorCode = AppContext

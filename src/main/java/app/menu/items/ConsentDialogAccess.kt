package app.menu.items

import app.storage.SettingsStore
import app.ui.base.ScreenDimens

// The consent dialogs write the agreement time and read the screen width under these names.

fun SettingsStore.setLastUpdateTime(time: Long) {
    lastUpdateTime = time
}

val ScreenDimens.screenWidth: Int
    get() = getScreenWidth()

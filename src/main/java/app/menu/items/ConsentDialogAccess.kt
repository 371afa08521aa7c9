package app.menu.items

import app.base.view.BaseDialogFragment
import app.storage.SettingsStore
import app.ui.base.ScreenDimens
import kotlinx.coroutines.CoroutineScope

// The consent dialogs write the agreement time, read the screen width and reach their dialog's scope under these names.

fun SettingsStore.setLastUpdateTime(time: Long) {
    lastUpdateTime = time
}

val ScreenDimens.screenWidth: Int
    get() = getScreenWidth()

fun BaseDialogFragment.getScope(): CoroutineScope = scope

fun BaseDialogFragment.dialogScope(): CoroutineScope = scope

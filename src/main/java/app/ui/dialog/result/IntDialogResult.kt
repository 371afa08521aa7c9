/*
 * Int-valued dialog result helper whose fallback result for duplicate dialogs is 0.
 */
package app.ui.dialog.result

import androidx.lifecycle.LifecycleOwner

class IntDialogResult: AutoDisposeObserver<Int> {
    constructor()
    constructor(lifecycleOwner: LifecycleOwner) : super(lifecycleOwner)
    override fun getDefaultResult(): Int = 0
}

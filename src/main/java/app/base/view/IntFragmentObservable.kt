/*
 * Sets FragmentObservable's result type to Int, with a default value of 0.
 */
package app.base.view

import androidx.lifecycle.LifecycleOwner

class IntFragmentObservable : FragmentObservable<Int> {
    constructor() : super()
    constructor(owner: LifecycleOwner) : super(owner)

    override fun getDefaultValue(): Int = 0
}

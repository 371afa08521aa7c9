/*
 * Pairs a descriptor with a position, plus a mutable counter and an optional Boolean supplier.
 */
package app.model.descriptor

import app.binding.callback.ValueSupplier

data class Slot(val position: Int, val descriptor: Descriptor) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore count and flag.
     */
    var count = 0
    var flag: ValueSupplier<Boolean>? = null
}

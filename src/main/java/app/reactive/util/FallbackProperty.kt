package app.reactive.util

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that supports fallback or default property values.
 *
 * While no non-null value is stored, it is first taken from [defaultValue]. If that yields null,
 * the [initializer] is used to determine the property value.
 * Reading the property fails if both yield null.
 */
open class FallbackProperty<T : Any>(
    private val initializer: Callable<T>,
    private val defaultValue: Callable<T?>
) : ReadWriteProperty<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == null) {
            value = defaultValue.call()
        }
        if (value == null) {
            value = initializer.call()
        }

        return value!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}

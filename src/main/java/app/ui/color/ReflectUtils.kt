/*
 * Calls static methods and reads fields by name through reflection. It forces access on the member
 * and turns any exception into a null result.
 */
package app.ui.color

object ReflectUtils {
    // Any reflection failure yields null.
    fun <T : Any?> invokeStaticMethod(
        clazz: Class<*>,
        methodName: String,
        parameterTypes: Array<Class<*>>,
        vararg args: Any?
    ): T? {
        return try {
            // getDeclaredMethod finds only methods declared on clazz itself, not inherited ones.
            val method = clazz.getDeclaredMethod(
                methodName,
                *parameterTypes
            ).apply {
                isAccessible = true
            }
            // The cast is unchecked, so a wrong T shows up later at the caller; a void or
            // null-returning method also yields null.
            method.invoke(null, *args) as T
        } catch (e: Exception) {
            null
        }
    }

    fun <T : Any?> getFieldValue(
        obj: Any?,
        clazz: Class<*>,
        fieldName: String
    ): T? {
        return try {
            val field = clazz.getDeclaredField(fieldName).apply {
                isAccessible = true
            }
            // Pass null as obj for a static field; a null obj with an instance field throws, and
            // that exception is caught as null.
            field.get(obj)
        } catch (e: Exception) {
            null
        } as T?
    }
}

/*
 * Wraps Java reflection for one target class: Factory.forClass stores the class, then
 * getFieldValue and call find a member by name, make it accessible, and read or invoke it on the
 * given instance (null for static members). Lookups try declared members first, then public ones,
 * which include inherited members. Exceptions are logged and turn into a null result.
 */
package app.reflect.helper

import app.binding.DebugLog
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method

class AdErrorCode {
  /**
   * Set only through forClass; if it is left null, the !! in each lookup throws, and the catch
   * blocks turn that into a null result.
   */
  private var targetClass: Class<*>? = null

  // 查找字段，包括私有字段
  private fun findField(fieldName: String): Field? {
    return try {
      // 尝试通过 getDeclaredField() 获取包括私有字段的字段
      val field: Field = targetClass!!.getDeclaredField(fieldName)
      field.apply { isAccessible = true }
    } catch (privateFieldException: Exception) {
      try {
        // 尝试通过 getField() 获取公有字段
        val field: Field = targetClass!!.getField(fieldName)
        field.apply { isAccessible = true }
      } catch (publicFieldException: Exception) {
        publicFieldException.printStackTrace()
        null
      }
    }
  }

  // 查找方法，包括私有方法
  private fun findMethod(methodName: String, parameterTypes: Array<Class<*>>): Method? {
    return try {
      // 尝试通过 getDeclaredMethod() 获取包括私有方法的方法
      val method: Method = targetClass!!.getDeclaredMethod(methodName, *parameterTypes)
      method.apply { isAccessible = true }
    } catch (privateMethodException: Exception) {
      try {
        // 尝试通过 getMethod() 获取公有方法
        val method: Method = targetClass!!.getMethod(methodName, *parameterTypes)
        method.apply { isAccessible = true }
      } catch (publicMethodException: Exception) {
        publicMethodException.printStackTrace()
        null
      }
    }
  }

  // 将参数数组转换为 Class[] 数组
  private fun toClassArray(args: Array<Any>): Array<Class<*>> {
    return args.map { it.javaClass }.toTypedArray()
  }

  // 获取字段值
  fun <T : Any> getFieldValue(instance: Any? = null, fieldName: String): T? {
    return try {
      val field = findField(fieldName)
      // The instance may be null only for static fields; for an instance field, get throws and the
      // catch below returns null.
      val value = field?.get(instance)
      // A value of the wrong type becomes null through as? instead of throwing.
      @Suppress("UNCHECKED_CAST")
      value as? T
    } catch (e: Exception) {
      DebugLog.wtfFormat(
        decryptString(byteArrayOf(), 252), StringDecoder.decode(byteArrayOf(), 75) + e.message
      )
      null
    }
  }

  // 调用方法
  fun <T : Any> call(instance: Any? = null, methodName: String, args: Array<Any>): T? {
    return try {
      // The first lookup uses boxed runtime classes, such as Integer for 5, so it misses foo(int).
      // The retry maps 5 to int and finds it. The failed first attempt still prints a stack trace.
      val method = findMethod(methodName, toClassArray(args))
        ?: findMethod(methodName, args.map { it::class.javaPrimitiveType ?: it.javaClass }.toTypedArray())
      // If neither lookup finds the method, nothing is invoked and the result is null.
      val result = method?.invoke(instance, *args)
      @Suppress("UNCHECKED_CAST")
      result as? T
    } catch (e: Exception) {
      DebugLog.wtfFormat(
        StringDecoder.decode(byteArrayOf(), 124), StringDecoder.decode(byteArrayOf(), 89) + e.message
      )
      null
    }
  }

  companion object Factory {

    private val tag: String = StringDecoder.decode(byteArrayOf(), 148)

    fun forClass(targetClass: Class<*>): AdErrorCode {
      return AdErrorCode().apply { this.targetClass = targetClass }
    }

  }

}

/*
 * Reflection helpers that call a declared method, or read or write a declared field, by name,
 * opening access with setAccessible first. Every helper catches any exception, logs it through
 * LogUtils.debugWithException with a message naming the class and member, and returns null or
 * nothing, so a null result may mean failure or a real null. The base/what variants look the
 * member up on base's class but apply it to what.
 */
package app.util;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflect {

	public static Object invokeMethod(final Object obj, final String methodName, Object... args) {
		try {
			// Parameter types come from each argument's runtime class, so only a method declared
			// with exactly those types matches: one taking int or Object is not found for an
			// Integer argument. A null argument throws NullPointerException, which is caught.
			// getDeclaredMethod searches obj's own class only, not superclasses.
			final Class<?>[] argsCls = new Class<?>[args.length];

			for (int i = 0; i < args.length; i++) {
				argsCls[i] = args[i].getClass();
			}

			final Method method = obj.getClass().getDeclaredMethod(methodName, argsCls);
			method.setAccessible(true);
			return method.invoke(obj, args);
		} catch (final Exception e) {
			final String message = StringDecryptKt.decrypt(new byte[]{}, 98) + obj.getClass().getName()
					+ StringDecryptKt.decrypt(new byte[]{}, 157) + methodName + StringDecryptKt.decrypt(new byte[]{}, 138);
			LogUtils.debugWithException(com.u.boh.StringDecoder.decryptString(new byte[]{}, 231), message, e);
			return null;
		}
	}

	public static Object getField(final Object obj, final String fieldName) {
		try {
			// Finds only fields declared by obj's runtime class, not inherited ones.
			final Field field = obj.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			return field.get(obj);
		} catch (final Exception e) {
			final String message = com.u.boh.StringDecoder.decryptString(new byte[]{}, 186) + obj.getClass().getName()
					+ StringDecryptKt.decrypt(new byte[]{}, 249) + fieldName + com.u.boh.StringDecoder.decryptString(new byte[]{}, 127);
			LogUtils.debugWithException(com.u.boh.StringDecoder.decryptString(new byte[]{}, 3), message, e);
			return null;
		}
	}

	public static Object getFieldOf(final Object base, final Object what, final String fieldName) {
		try {
			// what must be an instance of the class declaring the field, otherwise field.get
			// throws IllegalArgumentException, which is caught and logged.
			final Field field = base.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			return field.get(what);
		} catch (final Exception e) {
			final String message = StringDecryptKt.decrypt(new byte[]{}, 174) + base.getClass().getName()
					+ com.u.boh.StringDecoder.decryptString(new byte[]{}, 7) + what.getClass().getName() + StringDecryptKt.decrypt(new byte[]{}, 135)
					+ fieldName + com.u.boh.StringDecoder.decryptString(new byte[]{}, 82);
			LogUtils.debugWithException(StringDecryptKt.decrypt(new byte[]{}, 175), message, e);
			return null;
		}
	}

	public static void setFieldOf(final Object base, final Object what, final String fieldName, final Object value) {
		try {
			// Same lookup as getFieldOf; a value of the wrong type, or a what of another class,
			// makes field.set throw, which is caught and logged, leaving the field untouched.
			final Field field = base.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			field.set(what, value);
		} catch (final Exception e) {
			final String message = com.u.boh.StringDecoder.decryptString(new byte[]{}, 182) + base.getClass().getName()
					+ StringDecryptKt.decrypt(new byte[]{}, 157) + what.getClass().getName() + StringDecryptKt.decrypt(new byte[]{}, 69)
					+ fieldName + StringDecryptKt.decrypt(new byte[]{}, 1);
			LogUtils.debugWithException(StringDecryptKt.decrypt(new byte[]{}, 110), message, e);
		}
	}

	public static Object invokeMethodOn(final Object base, final Object what, final String methodName, final Object... args) {
		try {
			// Argument types follow the same exact runtime-class rule as invokeMethod; the method
			// comes from base's class and runs on what.
			final Class<?>[] argsCls = new Class<?>[args.length];

			for (int i = 0; i < args.length; i++) {
				argsCls[i] = args[i].getClass();
			}

			final Method method = base.getClass().getDeclaredMethod(methodName, argsCls);
			method.setAccessible(true);
			return method.invoke(what, args);
		} catch (final Exception e) {
			final String message = StringDecryptKt.decrypt(new byte[]{}, 38) + base.getClass().getName()
					+ com.u.boh.StringDecoder.decryptString(new byte[]{}, 112) + what.getClass().getName() + com.u.boh.StringDecoder.decryptString(new byte[]{}, 56)
					+ methodName + StringDecryptKt.decrypt(new byte[]{}, 192);
			LogUtils.debugWithException(StringDecryptKt.decrypt(new byte[]{}, 216), message, e);
			return null;
		}
	}

	public static Object invokeStaticMethod(final String className, final String methodName, Object... args) {
		try {
			// Class.forName loads and initializes the class, running its static initializers on
			// first use; invoke ignores its instance argument for a static method.
			final Class<?> c = Class.forName(className);
			final Class<?>[] argsCls = new Class<?>[args.length];

			for (int i = 0; i < args.length; i++) {
				argsCls[i] = args[i].getClass();
			}

			final Method method = c.getDeclaredMethod(methodName, argsCls);
			method.setAccessible(true);
			return method.invoke(c, args);
		} catch (final Exception e) {
			final String message = com.u.boh.StringDecoder.decryptString(new byte[]{}, 86) + className + com.u.boh.StringDecoder.decryptString(new byte[]{}, 98) + methodName
					+ com.u.boh.StringDecoder.decryptString(new byte[]{}, 124);
			LogUtils.debugWithException(com.u.boh.StringDecoder.decryptString(new byte[]{}, 79), message, e);
			return null;
		}
	}

	public static void setField(final Object obj, final String fieldName, final Object value) {
		try {
			// Same lookup as getField; if field.set throws for a mismatched value type, the
			// exception is caught and logged and the field keeps its old value.
			final Field field = obj.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			field.set(obj, value);
		} catch (final Exception e) {
			final String message = com.u.boh.StringDecoder.decryptString(new byte[]{}, 176) + obj.getClass().getName()
					+ StringDecryptKt.decrypt(new byte[]{}, 123) + fieldName + com.u.boh.StringDecoder.decryptString(new byte[]{}, 100);
			LogUtils.debugWithException(com.u.boh.StringDecoder.decryptString(new byte[]{}, 42), message, e);
		}
	}
}

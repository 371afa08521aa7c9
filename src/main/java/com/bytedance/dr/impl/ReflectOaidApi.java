/*
 * Obtains an OAID by reflection. A static initializer loads a class named by a decoded string,
 * creates one instance with its no-argument constructor and looks up a public method that takes a
 * Context. Any failure there is logged and leaves the fields that were not yet assigned null.
 * getOaid invokes that method and wraps its String result in a Result. support and isAvailable
 * report true only when all three reflective handles were set.
 */
package com.bytedance.dr.impl;

import app.util.codec.StringDecryptKt;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.IAppLogLogger;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.StringUtils;
import com.bytedance.dr.OaidApi;
import com.u.boh.StringDecoder;

import java.lang.reflect.Method;

public final class ReflectOaidApi implements OaidApi {
    public static Class<?> implClass;
    public static Object implInstance;
    public static Method implMethod;
    static {
        // Runs once, when the class is initialized. If forName, newInstance or getMethod throws,
        // the fields assigned before the failure keep their values and the rest stay null, so
        // isAvailable then reports false.
        String className = StringDecryptKt.decryptString(new byte[]{}, 99);
        try {
            implClass = Class.forName(className);
            implInstance = implClass.newInstance();
            String methodName = StringDecryptKt.decryptString(new byte[]{}, 252);
            implMethod = implClass.getMethod(methodName, Context.class);
        } catch (Throwable th) {
            IAppLogLogger logger = LoggerImpl.global();
            String errorMessage = StringDecoder.decode(new byte[]{}, 134);
            Object[] objArr = new Object[0];
            logger.error(1, errorMessage, th, objArr);
        }
    }

    @Override
    public Result getOaid(@NonNull Context context) {
        try {
            Result result = new Result();
            String oaid = null;
            // Without both the instance and the method, the Result is still returned, carrying a
            // null oaid.
            if (null != implInstance && null != implMethod) {
                try {
                    // Any exception from the reflective call is swallowed, including a
                    // ClassCastException when the return value is not a String, and oaid stays
                    // null.
                    Object rst = implMethod.invoke(implInstance, context);
                    if (null != rst) {
                        oaid = (String) rst;
                    }
                } catch (Throwable ignore) {
                }
            }
            result.oaid = oaid;
            return result;
        } catch (Throwable th) {
            IAppLogLogger def = LoggerImpl.global();
            String errorMessage = StringDecoder.decode(new byte[]{}, 4);
            Object[] objArr = new Object[0];
            def.error(1, errorMessage, th, objArr);
        }
        // Reached only if building the Result itself throws; callers then get null instead of a
        // Result.
        return null;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 228);
    }

    @Override
    public boolean support(Context context) {
        return isAvailable();
    }

    public static boolean isAvailable() {
        IAppLogLogger global = LoggerImpl.global();
        StringBuilder builder = StringUtils.newBuilder(StringDecryptKt.decryptString(new byte[]{}, 237));
        // The logged value is the same three-way null check that is returned below.
        builder.append(implClass != null && implInstance != null && implMethod != null);
        String availableMessage = builder.toString();
        global.debug(availableMessage);
        return implClass != null && implInstance != null && implMethod != null;
    }
}

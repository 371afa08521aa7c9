/*
 * Creates adapter objects by class name on request code 8106 and reports on code 8229 whether a
 * class named under key 8010 can be loaded. It serves both bridge entry points: call takes a
 * ValueSet, and applyFunction takes a raw SparseArray that it wraps into a ValueSet through
 * AppContextHolder before running the same steps. For 8106 the class name comes from a
 * MediationLoaderConfig. The class is created with newInstance, and if the object is a Function,
 * applyCallback invokes it once with a freshly built parameter array. Load failures print a stack
 * trace, and names that pass isSdkClassName also produce an error log. Unknown request codes
 * return null.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import app.proto.values.set.builder.impl.AppContextHolder;
import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.a.a;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationLoaderConfig;
import com.u.boh.StringDecoder;

import java.util.function.Function;

/**
 * Instantiates mediation adapter classes by name and passes them their load parameters.
 */
public class MediationAdClassLoader extends a implements Bridge {

    /**
     * Shared instance, created lazily by getInstance and stored here.
     */
    private static volatile MediationAdClassLoader instance;


    private MediationAdClassLoader() {
    }

    /**
     * Creates the instance under a lock on the class when the field is still null, and otherwise
     * returns the stored one.
     */
    public static MediationAdClassLoader getInstance() {
        if (instance == null) {
            synchronized (MediationAdClassLoader.class) {
                instance = new MediationAdClassLoader();
            }
        }
        return instance;
    }

    @Override
    public ValueSet values() {
        // This bridge holds no values of its own, so it returns null.
        return null;
    }


    @Override
    public <T> T applyFunction(int method, SparseArray<Object> valueSet, Class<T> returnType) {
        // SparseArray counterpart of call, with the same request codes and the same outcomes.
        switch (method) {
            case 8106:
                // The raw array is wrapped twice, once to read the loader config and again to hand
                // a ValueSet to applyCallback.
                MediationLoaderConfig loaderInfo = MediationLoaderConfig.create(AppContextHolder.from(valueSet).build());
                // Declared outside the try so the catch blocks can test the name that failed to
                // load.
                String name = null;
                try {
                    name = loaderInfo.getClassName();
                    Class<?> clazz = Class.forName(name);
                    // newInstance needs an accessible no-argument constructor;
                    // IllegalAccessException and InstantiationException are only printed.
                    applyCallback(clazz.newInstance(), AppContextHolder.from(valueSet).build());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    // Only names that match the SDK prefix get an error log; other missing classes
                    // just leave a stack trace.
                    if (isSdkClassName(name)) {

                        Log.e(StringDecoder.decode(new byte[]{}, 24),
                                StringDecryptKt.decrypt(new byte[]{}, 77));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (NoClassDefFoundError e) {
                    e.printStackTrace();
                    if (isSdkClassName(name)) {

                        Log.e(StringDecoder.decode(new byte[]{}, 24),
                                StringDecryptKt.decrypt(new byte[]{}, 77));
                    }
                }
                // Falls through to the final return, so 8106 yields null whether or not loading
                // succeeded.
                break;
            case 8229:
                name = objectValue(valueSet.get(8010), String.class, null);
                try {
                    Class<?> clazz = Class.forName(name);
                    // A successful Class.forName, which also initializes the class, is the whole
                    // check; the Class object itself is not used.
                    return (T) Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    if (isSdkClassName(name)) {
                        Log.e(StringDecryptKt.decrypt(new byte[]{}, 137),
                                StringDecoder.decode(new byte[]{}, 119));
                    }
                } catch (NoClassDefFoundError e) {
                    e.printStackTrace();
                    if (isSdkClassName(name)) {
                        Log.e(StringDecryptKt.decrypt(new byte[]{}, 137),
                                StringDecoder.decode(new byte[]{}, 119));
                    }
                }
                // Reached after either caught failure, so a missing class or dependency gives
                // FALSE rather than an exception.
                return (T) Boolean.FALSE;
        }
        return null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public <T> T call(int method, ValueSet valueSet, Class<T> returnType) {
        switch (method) {
            case 8106:
                MediationLoaderConfig loaderInfo = MediationLoaderConfig.create(valueSet);
                Context context = valueSet.objectValue(8009, Context.class);
                String name = null;
                try {
                    name = loaderInfo.getClassName();
                    Class<?> clazz = Class.forName(name);
                    // Unlike applyFunction, the caller's own ValueSet is passed through unchanged.
                    applyCallback(clazz.newInstance(), valueSet);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    if (isSdkClassName(name)) {
                        Log.e(StringDecoder.decode(new byte[]{}, 194),
                                StringDecoder.decode(new byte[]{}, 10));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (NoClassDefFoundError e) {
                    e.printStackTrace();
                    if (isSdkClassName(name)) {
                        Log.e(StringDecoder.decode(new byte[]{}, 194),
                                StringDecoder.decode(new byte[]{}, 10));
                    }
                }
                break;
            case 8229:
                name = valueSet.stringValue(8010);
                try {
                    Class<?> clazz = Class.forName(name);
                    return (T) Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    if (isSdkClassName(name)) {
                        Log.e(StringDecryptKt.decrypt(new byte[]{}, 181),
                                StringDecoder.decode(new byte[]{}, 49));
                    }
                } catch (NoClassDefFoundError e) {
                    e.printStackTrace();
                    if (isSdkClassName(name)) {
                        Log.e(StringDecryptKt.decrypt(new byte[]{}, 181),
                                StringDecoder.decode(new byte[]{}, 49));
                    }
                }
                return (T) Boolean.FALSE;
        }
        return null;
    }

    /**
     * Returns false for null or empty names, so a failure before the name was read never logs;
     * otherwise it is a prefix test against a decoded string.
     */
    private boolean isSdkClassName(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        return className.startsWith(StringDecryptKt.decrypt(new byte[]{}, 252));
    }

    private void applyCallback(Object o, ValueSet valueSet) {
        // The full request parameters, used as a fallback under key 8424 below.
        SparseArray<Object> args = valueSet.sparseArray();
        // Objects that are not a Function are created but never called.
        if (o instanceof Function<?, ?>) {
            Function<SparseArray<?>, ?> loaderCall = (Function<SparseArray<?>, ?>) o;
            SparseArray<Object> param = new SparseArray<>();
            param.put(8009, objectValue(args.get(8009), Context.class, null));
            // Key 8424 may hold a ValueSet or a SparseArray, and both become a SparseArray; if it
            // is absent or of another type, the whole args array goes under 8424 instead.
            Object valueSetObj = objectValue(args.get(8424), Object.class, null);
            SparseArray<Object> valueSetSparseArray = null;
            if (valueSetObj instanceof ValueSet) {
                valueSetSparseArray = ((ValueSet) valueSetObj).sparseArray();
            } else if (valueSetObj instanceof SparseArray) {
                valueSetSparseArray = (SparseArray<Object>) valueSetObj;
            }
            if (valueSetSparseArray != null) {
                param.put(8424, valueSetSparseArray);
            } else {
                param.put(8424, args);
            }
            // Two fixed entries under negative keys, 8241 and Void.class, are added to the context
            // and parameters; the function's return value is discarded.
            param.put(-99999987, 8241);
            param.put(-99999985, Void.class);
            loaderCall.apply(param);
        }
    }


}

/*
 * Reads Android system properties by calling a static method of android.os.Build through
 * reflection. getSystemProperty finds that method on first use and caches it. Any failure or null
 * result becomes an empty string. getBuildProperty uses the RuntimeFlags vendor checks to pick the
 * property name and also treats one decoded sentinel value as empty.
 */
package app.config.xml;

import app.device.rom.detect.RuntimeFlags;

import android.os.Build;
import android.text.TextUtils;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemProperties2 {
    /**
     * Set by initSystemPropertyMethod. If the lookup fails it stays null, so every later call
     * retries the lookup.
     */
    private Method systemPropertyMethod;

    /**
     * Each value is computed once, at class initialization, from a decoder call with an empty
     * array and an index. KEY_29 and KEY_214 use the same calls as ConfigKeys.DECRYPTED_29 and
     * ConfigKeys.DECODED_214.
     */
    public static final String KEY_17 = StringDecoder.decode(new byte[]{}, 17);
    public static final String KEY_29 = StringDecryptKt.decryptString(new byte[]{}, 29);
    public static final String KEY_214 = StringDecoder.decode(new byte[]{}, 214);
    public static final String KEY_24 = StringDecryptKt.decryptString(new byte[]{}, 24);

    private void initSystemPropertyMethod() {
        if (systemPropertyMethod == null) {
            synchronized (this) {
                // This second check under the lock means two threads that both saw null do only
                // one lookup.
                if (systemPropertyMethod != null) return;
                Method dalvikMethod = null;
                try {
                    dalvikMethod = android.os.Build.class.getDeclaredMethod(StringDecryptKt.decryptString(new byte[]{}, 69), String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (dalvikMethod != null) {
                    dalvikMethod.setAccessible(true);
                    systemPropertyMethod = dalvikMethod;
                }
            }
        }
    }

    /**
     * 根据机型选择属性名，并通过反射读取对应的系统属性值
     *
     * @return 属性值，未获取到时为空字符串
     */
    public String getBuildProperty() {
        String fieldFinalName = "";
        // These checks do not exclude each other, and each match overwrites the name, so the last
        // match wins. For example, if the first and third checks both match, the third name is
        // read. If none matches, an empty name is passed on.
        if (RuntimeFlags.isFirstVendorRom()) {
            fieldFinalName = StringDecoder.decode(new byte[]{}, 245);
        }
        if (RuntimeFlags.isSecondVendorRom()) {
            fieldFinalName = StringDecryptKt.decryptString(new byte[]{}, 123);
        }
        if (RuntimeFlags.isThirdVendorRom()) {
            fieldFinalName = StringDecryptKt.decryptString(new byte[]{}, 35);
        }
        if (RuntimeFlags.isFourthVendorRom()) {
            fieldFinalName = StringDecryptKt.decryptString(new byte[]{}, 189);
        }
        fieldFinalName = getSystemProperty(fieldFinalName);
        // An empty result and a result equal to the decoded sentinel both give the empty string.
        if (!TextUtils.isEmpty(fieldFinalName) && !StringDecryptKt.decryptString(new byte[]{}, 188).equals(fieldFinalName)) {

            return fieldFinalName;
        }
        return "";
    }

    /**
     * 通过反射方式获取系统属性值
     *
     * @param key 属性名
     * @return 属性值，获取失败时为空字符串
     */
    public String getSystemProperty(String key) {
        String retVal = "";
        initSystemPropertyMethod();
        if (systemPropertyMethod != null) {
            String ret = null;
            try {
                // The method is static, so the receiver is null. Access and target exceptions are
                // printed and leave ret null.
                ret = (String) systemPropertyMethod.invoke(null, key);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            if (ret != null) {
                retVal = ret;
            }

        }
        return retVal;
    }
}

/*
 * Gates Android logging behind a check whose result is cached in loggingState. isEnabled looks up
 * a value by a decoded key through readValue, hashes it with DigestHelper.hexDigest and turns
 * logging on only on a match. The three log methods return at once while logging is off, and
 * otherwise write at error, debug or warning level under a decoded tag. Any failure during the
 * check leaves logging off.
 */
package ads.util;

import android.util.Log;

import com.u.boh.StringDecoder;

import app.util.codec.StringDecryptKt;

import java.lang.reflect.Method;

public class DebugLog {
    // 0 - disabled, 1 - enabled, -1 - not checked yet
    public static int loggingState = -1;

    static {
        byte[] key = {};
        String tag = StringDecoder.decode(key, 188);
    }

    public static boolean isEnabled() {
        if (loggingState == 1) return true;
        if (loggingState == 0) return false;

        boolean enabled = false;
        // Once loggingState holds 0 or 1, the early returns above answer without repeating the
        // lookup.
        if (loggingState == -1) {
            do {
                try {
                    byte[] key1 = {};
                    String key = StringDecoder.decode(key1, 134);
                    String val = readValue(key);

                    // Enabled only when the looked-up value hashes to the expected digest
                    if (val != null) {
                        byte[] key2 = {};
                        String hash2 = app.util.codec.StringDecryptKt.decryptString(key2, 3);
                        // hexDigest returns null when hashing fails, and equals then yields false,
                        // which keeps logging off.
                        if (hash2.equals(DigestHelper.hexDigest(val))) {
                            enabled = true;
                        }
                    }
                } catch (Throwable ignored) {
                }

                // Stored even when the lookup threw, so a failed check is not retried on later
                // calls.
                loggingState = enabled ? 1 : 0;
            } while (false);
        }

        return enabled;
    }

    public static void logError(String message, Throwable throwable) {
        // The state is checked before the tag is decoded, so a disabled call costs only the check.
        if (!isEnabled()) return;

        byte[] key = {};
        String tag = StringDecoder.decode(key, 14);
        Log.e(tag, message, throwable);
    }

    public static void logDebug(String message) {
        if (!isEnabled()) return;

        byte[] key = {};
        String tag = StringDecoder.decode(key, 72);
        Log.d(tag, message);
    }

    // Reflectively calls a static String -> String method; returns null on any failure
    public static String readValue(String name) {
        try {
            byte[] key1 = {};
            String clsName = app.util.codec.StringDecryptKt.decryptString(key1, 247);
            // The class is found by a decoded name, and its declared single-String-parameter
            // method is invoked with a null receiver, so it must be static.
            Class cls = Class.forName(clsName);

            byte[] key2 = {};
            String getterName = StringDecoder.decode(key2, 49);
            Class[] sig = new Class[]{ String.class };

            Method getter = cls.getDeclaredMethod(getterName, sig);
            Object[] args = new Object[]{ name };
            // A non-String return value throws ClassCastException, which is caught and turned into
            // null.
            return (String) getter.invoke(null, args);
        } catch (Throwable ignored) {
        }

        return null;
    }

    public static void logWarning(String message, Throwable throwable) {
        if (!isEnabled()) return;

        byte[] key = {};
        String tag = StringDecoder.decode(key, 128);
        Log.w(tag, message, throwable);
    }
}

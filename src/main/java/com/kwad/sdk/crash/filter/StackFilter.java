/*
 * Decides whether a crash belongs to the filter, judged by the throwable's stack traces, by free
 * text, or by a single name string. shouldIgnoreThrowable collects up to five stack-trace arrays
 * from the throwable and its cause chain. It returns true if any one array has a class name
 * containing a configured match keyword and none containing an exclude keyword. isIgnoredText
 * applies the same keyword rule to plain text. shouldIgnore checks a name against fixed prefixes
 * and a keyword, then PluginManager3.hasThreadName, then a set filled at class load. Keywords are
 * read from CrashConfig on every call, so config changes apply at once.
 */
package com.kwad.sdk.crash.filter;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.CrashConfig;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StackFilter {
    /**
     * Filled once by the static block below. shouldIgnore tests membership by exact string
     * equality, so a partial name never hits.
     */
    private static Set<String> ignoredNames = new HashSet();

    static {
        ignoredNames.add(StringDecryptKt.decrypt(new byte[]{}, 135));
        ignoredNames.add(StringDecoder.decode(new byte[]{}, 27));
        ignoredNames.add(StringDecryptKt.decrypt(new byte[]{}, 139));
        ignoredNames.add(StringDecryptKt.decrypt(new byte[]{}, 11));
        ignoredNames.add(StringDecoder.decode(new byte[]{}, 144));
        ignoredNames.add(StringDecryptKt.decrypt(new byte[]{}, 191));
        ignoredNames.add(StringDecryptKt.decrypt(new byte[]{}, 181));
        ignoredNames.add(StringDecoder.decode(new byte[]{}, 16));
    }

    /**
     * Returns on the first array that matches; an empty list gives false.
     */
    private static boolean hasIgnoredTrace(@NonNull List<StackTraceElement[]> list) {
        for (StackTraceElement[] stackTraceElementArr : list) {
            if (matchesIgnoredTrace(stackTraceElementArr)) {
                return true;
            }
        }
        return false;
    }

    // An empty keyword list matches everything; a keyword match is cancelled by any exclude keyword.
    private static boolean matchesIgnoredTrace(StackTraceElement[] stackTraceElementArr) {
        boolean z = false;
        // A null or empty trace gives false before any config is read, even when no match keywords
        // are set, so a cause without frames never counts.
        if (stackTraceElementArr == null || stackTraceElementArr.length == 0) {
            return false;
        }
        String[] matchKeywords = CrashConfig.getInstance().getMatchKeywords();
        if (matchKeywords == null || matchKeywords.length == 0) {
            return true;
        }
        boolean z2 = false;
        for (String str : matchKeywords) {
            // The break keeps z2 true once any keyword is found in some frame's class name;
            // otherwise z2 ends false.
            z2 = containsClassName(stackTraceElementArr, str);
            if (z2) {
                break;
            }
        }
        if (z2) {
            String[] excludeKeywords = CrashConfig.getInstance().getExcludeKeywords();
            // One exclude keyword found in any frame cancels the match. For example, match "foo"
            // hits com.foo.A and exclude "bar" hits com.bar.B in the same array, so the result is
            // false.
            int length = excludeKeywords.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    z = z2;
                    break;
                } else if (findMatchingClass(stackTraceElementArr, excludeKeywords[i])) {
                    break;
                } else {
                    i++;
                }
            }
        } else {
            z = z2;
        }
        return z;
    }

    /**
     * Scans frames like containsClassName but is used for exclude keywords. Frames with null or
     * empty class names are skipped, and it logs and stops at the first hit.
     */
    private static boolean findMatchingClass(StackTraceElement[] stackTraceElementArr, String str) {
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            String className = stackTraceElement.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(str)) {
                Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 196) + className + StringDecryptKt.decrypt(new byte[]{}, 149) + str);
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same rules as the trace check, but as substring tests on the whole string. Empty
     * text gives false; no match keywords gives true for any non-empty text.
     */
    public static boolean isIgnoredText(String str) {
        boolean z = false;
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String[] matchKeywords = CrashConfig.getInstance().getMatchKeywords();
        if (matchKeywords == null || matchKeywords.length == 0) {
            return true;
        }
        boolean z2 = false;
        for (String str2 : matchKeywords) {
            z2 = str.contains(str2);
            if (z2) {
                break;
            }
        }
        if (z2) {
            String[] excludeKeywords = CrashConfig.getInstance().getExcludeKeywords();
            int length = excludeKeywords.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    z = z2;
                    break;
                } else if (str.contains(excludeKeywords[i])) {
                    break;
                } else {
                    i++;
                }
            }
        } else {
            z = z2;
        }
        return z;
    }

    /**
     * True if the fixed keyword occurs anywhere or the string starts with either of two fixed
     * prefixes; null or empty gives false.
     */
    private static boolean isIgnoredPrefix(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (containsIgnoredKeyword(str)) {
            return true;
        }
        if (str.startsWith(StringDecryptKt.decrypt(new byte[]{}, 165)) || str.startsWith(StringDecryptKt.decrypt(new byte[]{}, 208))) {
            return true;
        }
        return false;
    }

    private static boolean containsIgnoredKeyword(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // A single fixed substring, whose hit is logged with the whole string.
        if (str.contains(StringDecoder.decode(new byte[]{}, 50))) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 233) + str);
            return true;
        }
        return false;
    }

    public static boolean shouldIgnore(String str) {
        // Cheap string tests run first. A null or empty string skips them but is still passed to
        // PluginManager3.hasThreadName.
        if (isIgnoredPrefix(str) || PluginManager3.hasThreadName(str)) {
            return true;
        }
        Set<String> set = ignoredNames;
        if (set == null || !set.contains(str)) {
            return false;
        }
        Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 90), StringDecryptKt.decrypt(new byte[]{}, 234) + str);
        return true;
    }

    public static boolean shouldIgnoreThrowable(@NonNull Throwable th) {
        // The throwable itself fills the first slot, so at most four causes follow. For example, A
        // caused by B with no further cause yields two arrays.
        ArrayList arrayList = new ArrayList(5);
        Throwable th2 = th;
        for (int i = 0; i < 5; i++) {
            arrayList.add(th2.getStackTrace());
            // The fixed limit of five also ends the loop when a cause chain points back to itself.
            th2 = th2.getCause();
            if (th2 == null) {
                break;
            }
        }
        return hasIgnoredTrace(arrayList);
    }

    private static boolean containsClassName(@NonNull StackTraceElement[] stackTraceElementArr, String str) {
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            String className = stackTraceElement.getClassName();
            // Stops at the first frame whose class name contains the keyword and logs that class
            // with the keyword.
            if (!TextUtils.isEmpty(className) && className.contains(str)) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 90), StringDecryptKt.decrypt(new byte[]{}, 175) + className + StringDecryptKt.decrypt(new byte[]{}, 227) + str);
                return true;
            }
        }
        return false;
    }
}

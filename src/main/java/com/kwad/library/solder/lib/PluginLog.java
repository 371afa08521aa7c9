/*
 * Formats plugin log messages and sends them to Log2. Every entry point runs buildMessage, which
 * joins fixed text around the tag and message. The error variants log at fatal level under fixed
 * tags, while logMessage logs at info level under the caller's tag. The logError overloads only
 * forward to the matching e overload.
 */
package com.kwad.library.solder.lib;

import app.util.codec.StringDecryptKt;

import app.logging.Log2;
import com.u.boh.StringDecoder;

public final class PluginLog {

    /**
     * The final append adds an empty string, so the message ends with the fixed suffix.
     */
    private static String buildMessage(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptKt.decryptString(new byte[]{}, 163));
        sb.append(str);
        sb.append(StringDecoder.decode(new byte[]{}, 188));
        sb.append(str2);
        sb.append(StringDecryptKt.decryptString(new byte[]{}, 58));
        sb.append(getEmptyString());
        return sb.toString();
    }

    public static void e(String str, String str2) {
        Log2.wtfFormat(StringDecoder.decode(new byte[]{}, 12), buildMessage(str, str2));
    }

    public static void e(String str, Throwable th) {
        // This overload has no message text, so the tag is wrapped with an empty message and the
        // throwable carries the detail.
        Log2.fatalWithCause(StringDecryptKt.decryptString(new byte[]{}, 173), buildMessage(str, ""), th);
    }

    public static void e(String str, String str2, Throwable th) {
        Log2.fatalWithCause(StringDecoder.decode(new byte[]{}, 187), buildMessage(str, str2), th);
    }

    public static void logMessage(String str, String str2) {
        // Unlike the error methods, the caller's own str serves both as the Log2 tag and inside
        // the message.
        Log2.infoFormat(str, buildMessage(str, str2));
    }

    public static void logError(String str, String str2) {
        e(str, str2);
    }

    public static void logError(String str, Throwable th) {
        e(str, th);
    }

    public static void logError(String str, String str2, Throwable th) {
        e(str, str2, th);
    }

    private static String getEmptyString() {
        return "";
    }
}

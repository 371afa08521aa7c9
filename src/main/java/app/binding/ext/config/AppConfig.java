/*
 * Holds one application tag string, computed once in the static initializer and read through
 * getAppTag on the shared INSTANCE.
 */
package app.binding.ext.config;

import com.u.boh.StringDecoder;

import app.util.codec.StringDecryptKt;

public final class AppConfig {

    public final String getAppTag() {
        return appTag;
    }

    public static final AppConfig INSTANCE = new AppConfig();
    public static final String appTag;

    // Only the second decoded value is kept.
    static {
        StringDecoder.decode(new byte[]{}, 195);
        appTag = StringDecoder.decode(new byte[]{}, 167);
        StringDecryptKt.decryptString(new byte[]{}, 112);
    }
}

/*
 * Joins a BiConsumer of String and Integer with shared constants: two int levels and four string
 * keys computed by decoder calls when the interface initializes. A nested Keys holder repeats the
 * level values and holds four more keys from its own decoder calls.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import io.reactivex.rxjava3.functions.BiConsumer;

public interface TrackingConstants extends BiConsumer<String, Integer> {
    int LEVEL_INFO = 1;

    int LEVEL_WARN = 2;

    /**
     * KEYS only points at the Keys singleton; its keys come from decoder calls with arguments
     * different from the interface's own keys.
     */
    Keys KEYS = Keys.INSTANCE;

    String KEY_ONE = StringDecoder.decode(new byte[]{}, 187);

    String KEY_TWO = StringDecoder.decode(new byte[]{}, 45);

    String KEY_THREE = StringDecoder.decode(new byte[]{}, 21);

    String KEY_FOUR = StringDecryptKt.decryptString(new byte[]{}, 110);

    final class Keys {
        public static final int LEVEL_INFO = 1;

        public static final int LEVEL_WARN = 2;

        public static final String KEY_ONE = StringDecoder.decode(new byte[]{}, 65);

        public static final String KEY_TWO = StringDecryptKt.decryptString(new byte[]{}, 213);

        public static final String KEY_THREE = StringDecoder.decode(new byte[]{}, 11);

        public static final String KEY_FOUR = StringDecryptKt.decryptString(new byte[]{}, 93);

        public static final TrackingConstants.Keys INSTANCE = new Keys();

        private Keys() {
            super();
        }
    }
}

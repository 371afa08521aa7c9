/*
 * Converts numeric ids to and from text using one BlockCipher shared through CipherHolder and
 * created when that class is initialized. formatId removes a fixed ending from the encoded text
 * when present; parseId decodes its input as given.
 */
package com.kwad.components.core.idcodec;

import app.util.codec.StringDecryptKt;

public final class IdCodec {
    public static long parseId(String src) {
        return getCodec().decryptString(src);
    }

    public static final class CipherHolder {

        private static final BlockCipher instance = BlockCipher.create(new int[]{});

        public static BlockCipher getInstance() {
            return instance;
        }
    }

    private static BlockCipher getCodec() {
        return CipherHolder.getInstance();
    }

    public static String formatId(long dstId) {
        String s = getCodec().encryptLong(dstId);
        if (s.endsWith(StringDecryptKt.decryptString(new byte[]{}, 39))) {
            return s.replace(StringDecryptKt.decryptString(new byte[]{}, 159), "");
        }
        return s;
    }
}

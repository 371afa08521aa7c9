/*
 * Holds a fixed list of fifteen strings built once in a static initializer and answers membership
 * checks against it.
 */
package com.kwad.sdk.core.webview.cache;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class WhiteList {

    private final static List<String> whiteList = new ArrayList<>();
    
    static {
        whiteList.add(StringDecryptKt.decrypt(new byte[]{}, 86));
        whiteList.add(StringDecoder.decode(new byte[]{}, 167));
        whiteList.add(StringDecryptKt.decrypt(new byte[]{}, 72));
        whiteList.add(StringDecryptKt.decrypt(new byte[]{}, 191));
        whiteList.add(StringDecryptKt.decrypt(new byte[]{}, 47));
        whiteList.add(StringDecryptKt.decrypt(new byte[]{}, 6));
        whiteList.add(StringDecryptKt.decrypt(new byte[]{}, 195));
        whiteList.add(StringDecoder.decode(new byte[]{}, 68));
        whiteList.add(StringDecoder.decode(new byte[]{}, 184));
        whiteList.add(StringDecryptKt.decrypt(new byte[]{}, 180));
        whiteList.add(StringDecoder.decode(new byte[]{}, 135));
        whiteList.add(StringDecryptKt.decrypt(new byte[]{}, 133));
        whiteList.add(StringDecryptKt.decrypt(new byte[]{}, 164));
        whiteList.add(StringDecoder.decode(new byte[]{}, 14));
        whiteList.add(StringDecoder.decode(new byte[]{}, 218));
    }

    /**
     * Uses List.contains, which needs an exact, case-sensitive match of the whole string; a prefix
     * or sub-path of an entry does not match.
     */
    public static boolean isWhiteListed(String url) {
        return whiteList.contains(url);
    }
}

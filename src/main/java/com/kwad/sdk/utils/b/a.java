/*
 * Holds three int values, each -1 until assigned, on a @KsJson class extending c.a, and prints
 * them with toString.
 */
package com.kwad.sdk.utils.b;

import app.util.codec.StringDecryptKt;

import com.ksad.json.annotation.KsJson;

@KsJson
public class a extends com.kwad.sdk.commercial.c.a {
    public int aZY = -1;
    public int aZZ = -1;
    public int baa = -1;

    @Override
    public String toString() {
        // Each field follows its own decoded label in declaration order, and a closing brace ends
        // the text.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptKt.decryptString(new byte[]{}, 215));
        sb.append(aZY);
        sb.append(StringDecryptKt.decryptString(new byte[]{}, 169));
        sb.append(aZZ);
        sb.append(StringDecryptKt.decryptString(new byte[]{}, 166));
        sb.append(baa);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Holds a JSON-serializable record with a timestamp hi defaulting to -1, an int jE defaulting to
 * 0, and a static formatter hh.
 */
package com.kwad.components.ad.interstitial.c;

import com.u.boh.StringDecoder;

import com.ksad.json.annotation.KsJson;

import java.text.SimpleDateFormat;

@KsJson
public class a extends com.kwad.sdk.core.response.a.a {
    public long hi = -1L;
    public int jE = 0;

    private static SimpleDateFormat hh;

    static {
        hh = new SimpleDateFormat(StringDecoder.decryptString(new byte[]{}, 93));
    }
}

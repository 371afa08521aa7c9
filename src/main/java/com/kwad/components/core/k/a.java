/*
 * Decides whether another show is allowed, keeping the last show time and a same-day show count in
 * two JSON-mapped fields. Every path in h that returns true goes through pE, which stamps the
 * current time and raises the count.
 */
package com.kwad.components.core.k;

import app.util.codec.StringDecryptKt;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d.c;
import com.u.boh.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

@KsJson
public class a extends com.kwad.sdk.core.response.a.a implements b_2 {
    /**
     * Shared by all instances; two times count as the same day only when their formatted strings
     * match.
     */
    private static SimpleDateFormat Ov = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 27));
    /**
     * Epoch milliseconds of the last allowed show; 0 means none has been recorded yet.
     */
    public long Ox;
    public int Ow;

    public final void pE() {
        this.Ox = System.currentTimeMillis();
        this.Ow++;
        c.d(StringDecryptKt.decryptString(new byte[]{}, 252), StringDecryptKt.decryptString(new byte[]{}, 252) + this.Ox + StringDecryptKt.decryptString(new byte[]{}, 241) + this.Ow);
    }

    // The count restarts on a new day; otherwise another show needs the interval in hours to have passed and the count to stay within the limit.
    public final boolean h(int hours, int maxCount) {
        c.d(StringDecryptKt.decryptString(new byte[]{}, 214), StringDecryptKt.decryptString(new byte[]{}, 91) + hours + StringDecoder.decode(new byte[]{}, 65) + maxCount);
        if (this.Ox <= 0) {
            pE();
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String lastDate = Ov.format(new Date(this.Ox));
        String currentDate = Ov.format(new Date(currentTimeMillis));
        c.d(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 209) + lastDate + StringDecoder.decode(new byte[]{}, 126) + currentDate);
        if (!lastDate.equals(currentDate)) {
            this.Ow = 0;
            pE();
            return true;
        }
        // Example: hours 2 and a last show at 10:00 give 12:00, so a check at 12:00 is still
        // refused because equality fails the test below.
        long nextAllowedTime = this.Ox + hours * 60L * 60L * 1000L;
        c.d(StringDecryptKt.decryptString(new byte[]{}, 185), StringDecryptKt.decryptString(new byte[]{}, 180) + nextAllowedTime + StringDecryptKt.decryptString(new byte[]{}, 32) + this.Ow);
        // The count must exceed maxCount to refuse, so a count equal to it still passes.
        if (nextAllowedTime >= currentTimeMillis || this.Ow > maxCount) {
            return false;
        }
        pE();
        return true;
    }
}

/*
 * Builds the body of a signed request to the mobile ID endpoint. Each getBody call makes a new
 * nonce and timestamp and hashes them with fixed salt and suffix strings into a signature. It then
 * puts the timestamp, signature, nonce, salt and a fixed value into the body params.
 */
package com.kwad.sdk.mobileid.request;

import com.u.boh.StringDecoder;

import android.annotation.SuppressLint;

import com.kwad.sdk.HostHolder;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.utils.FileHashUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public final class MobileIdRequest extends BaseRequest {
    /**
     * Static, so all instances share the latest nonce, and every getBody call overwrites it.
     */
    private static String nonce;

    private static String randomUuid() {
        // Returns a random UUID's text with one fixed substring removed.
        return UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, 33), "");
    }

    @SuppressLint("SimpleDateFormat")
    private static String currentTimestamp() {
        Date d = new Date();
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 57));
        return df.format(d);
    }

    private static String getSalt() {
        return StringDecoder.decode(new byte[]{}, 49);
    }

    private static String getSuffix() {
        return StringDecoder.decode(new byte[]{}, 127);
    }

    /**
     * The digest input joins salt, timestamp, nonce, a fixed string and the suffix in that order,
     * so changing the order changes the digest.
     */
    private static String sign(String timestamp, String nonce) {
        String s = getSalt() + timestamp + nonce + StringDecoder.decode(new byte[]{}, 107) + getSuffix();
        return FileHashUtils.digest(s);
    }

    @Override
    public final void buildBaseBody() {
    }

    @Override
    public final JSONObject getBody() {
        // A failure at any step is reported, and the body is returned with whatever fields were
        // put before it.
        try {
            nonce = randomUuid();
            String timestamp = currentTimestamp();
            String digest = sign(timestamp, nonce);
            putBody(StringDecoder.decode(new byte[]{}, 142), timestamp);
            putBody(StringDecoder.decode(new byte[]{}, 28), digest);
            putBody(StringDecoder.decode(new byte[]{}, 45), nonce);
            putBody(StringDecoder.decode(new byte[]{}, 83), getSalt());
            putBody(StringDecoder.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 144));
        } catch (Throwable t) {
            reportSdkCaughtException(t);
        }
        return mBodyParams;
    }

    @Override
    public final String getUrl() {
        return HostHolder.getMobileIdUrl();
    }
}

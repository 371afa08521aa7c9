/*
 * Checks a MobileIdRequest body. Its signature field must equal FileHashUtils.digest over a fixed
 * prefix, the body's own timestamp and nonce, and two fixed suffix parts, in that order. A second
 * request must carry a different nonce, and the request URL must start with a loopback address.
 */
package com.kwad.sdk.mobileid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.mobileid.request.MobileIdRequest;
import com.kwad.sdk.utils.FileHashUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MobileIdRequestTest {

    @Test
    public void theBodyIsSignedOverItsTimestampAndAFreshNonce() {
        MobileIdRequest request = new MobileIdRequest();
        JSONObject body = request.getBody();
        String timestamp = body.optString(StringDecoder.token(142));
        String nonce = body.optString(StringDecoder.token(45));
        // The expected signature is rebuilt from the values read back out of the body, so the test
        // does not depend on the clock or the random nonce.
        String expected = FileHashUtils.digest(StringDecoder.token(49) + timestamp + nonce
                + StringDecoder.token(107) + StringDecoder.token(127));
        assertEquals(expected, body.optString(StringDecoder.token(28)));
        assertNotEquals(nonce, new MobileIdRequest().getBody().optString(StringDecoder.token(45)));
        assertTrue(request.getUrl().startsWith("http://127.0.0.1"));
    }
}

/*
 * Builds the egid store through ComponentsManager after init and uses it as a RequestCrypto, then
 * checks addSignature and addHeaders. The sign helper runs addSignature on a fresh header map and
 * returns the header under token 76, so no call sees another call's headers. The expected value is
 * KWEGIDDFP.doSign over a source string made of the path, the query in sorted order and the
 * prefix, joined by decoder tokens. Changing a query value or the prefix must change the
 * signature.
 */
package com.kwad.sdk.core.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.EgidComponents;
import com.u.boh.StringDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The egid store's request crypto signs a url over its path, its sorted query and the prefix, and adds the app-key headers. */
@RunWith(RobolectricTestRunner.class)
public class RequestEncryptorTest {
    /**
     * The separator placed between query parameters, used to build both orderings of the same url.
     */
    private static final String AND = StringDecoder.token(245);

    @Test
    public void theSignatureCoversPathSortedQueryAndPrefix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, "app-1");
        RequestCrypto crypto = ComponentsManager.get(EgidComponents.class).createEgidStore();

        // The query is given as b before a, while the expected source lists a=1 before b=2, so a
        // match shows that the signer sorts the parameters.
        String signature = sign(crypto, "http://127.0.0.1/rest/ad?b=2" + AND + "a=1", "p");
        String source = "/rest/ad" + StringDecoder.token(75) + "a=1" + StringDecoder.token(172) + "b=2"
                + StringDecoder.token(188) + "p";
        assertEquals(KWEGIDDFP.doSign(app, source), signature);
        // The same two parameters given in the other order must produce the identical signature.
        assertEquals(signature, sign(crypto, "http://127.0.0.1/rest/ad?a=1" + AND + "b=2", "p"));
        assertNotEquals(signature, sign(crypto, "http://127.0.0.1/rest/ad?a=1" + AND + "b=3", "p"));
        assertNotEquals(signature, sign(crypto, "http://127.0.0.1/rest/ad?a=1" + AND + "b=2", "q"));

        Map<String, String> headers = new HashMap<>();
        crypto.addHeaders(headers);
        // The header under token 185 must begin with the app's package name, and the one under
        // token 221 must equal the text of token 121.
        assertTrue(headers.get(StringDecoder.token(185)).startsWith(app.getPackageName()));
        assertEquals(StringDecoder.token(121), headers.get(StringDecoder.token(221)));
    }

    private static String sign(RequestCrypto crypto, String url, String prefix) {
        Map<String, String> headers = new HashMap<>();
        crypto.addSignature(url, headers, prefix);
        return headers.get(StringDecoder.token(76));
    }
}

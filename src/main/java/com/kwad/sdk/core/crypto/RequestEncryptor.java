/*
 * Implements RequestCrypto by chaining CipherUtils and Base64Codec with the key from
 * KeyUtils.getKey(0), in one order for request bodies and the reverse for responses. addHeaders
 * adds a value built from the package name and app version, cached after it is first computed, and
 * signing is passed on to UrlSigner.
 */
package com.kwad.sdk.core.crypto;

import com.u.boh.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.AppInfoUtils;
import com.kwad.sdk.utils.KeyUtils;

import java.util.Map;

public final class RequestEncryptor implements RequestCrypto {
    /**
     * Empty means not computed yet; getAppKey leaves it empty while no Context is available, so a
     * later call tries again.
     */
    private static String cachedAppKey = "";

    private static String getAppKey() {
        if (!TextUtils.isEmpty(cachedAppKey)) {
            return cachedAppKey;
        }
        Context context = ServiceProvider.get(AppContextService.class).getContext();
        if (context == null) return "";
        // Package name and version are joined with no separator, then cached for all later calls.
        cachedAppKey = context.getPackageName() + AppInfoUtils.getAppVersion(context);
        return cachedAppKey;
    }

    @Override
    public void addSignature(String url, Map<String, String> headers, String prefix) {
        UrlSigner.addSignature(url, headers, prefix);
    }

    // gzip, then encrypt, then Base64-encode; falls back to the plain content on failure
    @Override
    public String encryptRequest(String content) {
        try {
            String key = KeyUtils.getKey(0);
            byte[] compressed = CipherUtils.gzip(content.getBytes());
            // encrypt reports failure with an empty array rather than an exception, so this catch
            // only covers the gzip, Base64 and charset steps.
            byte[] encrypted = CipherUtils.encrypt(key.getBytes(StringDecoder.decode(new byte[]{}, 0)), compressed);
            byte[] base64 = Base64Codec.getEncoder().encode(encrypted);
            return new String(base64, StringDecoder.decode(new byte[]{}, 67));
        } catch (Exception e) {
            return content;
        }
    }

    @Override
    public void addHeaders(@NonNull Map<String, String> headers) {
        headers.put(StringDecoder.decode(new byte[]{}, 185), getAppKey());
        headers.put(StringDecoder.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 121));
    }

    // Base64-decode, decrypt, then gunzip; falls back to the raw response on failure
    @Override
    public String getResponseData(String response) {
        try {
            String key = KeyUtils.getKey(0);
            byte[] base64decoded = Base64Codec.getDecoder().decode(response.getBytes());
            // A failed decrypt gives an empty array, which gunzip rejects with an IOException, so
            // the raw response is returned.
            byte[] decrypted = CipherUtils.decrypt(key, base64decoded);
            byte[] decompressed = CipherUtils.gunzip(decrypted);
            return new String(decompressed, StringDecoder.decode(new byte[]{}, 123));
        } catch (Exception e) {
            return response;
        }
    }
}

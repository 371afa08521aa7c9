/*
 * Signs a request by building a source string from the URL path, its sorted query and a caller
 * prefix, passing it with the app Context to KWEGIDDFP.doSign, and storing the result in a header.
 * Sorting makes the signature independent of query parameter order. A missing Context, empty
 * source or failure gives an empty signature, which is still put in the header.
 */
package com.kwad.sdk.core.crypto;

import com.u.boh.StringDecoder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

public final class UrlSigner {
    // Builds the signed text from the URL path, its sorted query and the prefix
    private static String buildSignSource(String url, String prefix) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        String sortedQuery = sortQuery(uri.getQuery());
        // A URL with no path puts the text "null" here through string concatenation.
        return path + StringDecoder.decode(new byte[]{-64}, 75) + sortedQuery + StringDecoder.decode(new byte[]{}, 188) + prefix;
    }

    public static void addSignature(String url, Map<String, String> headers, String prefix) {
        String signed = doSign(buildSignSource(url, prefix));
        headers.put(StringDecoder.decode(new byte[]{}, 76), signed);
    }

    private static String sortQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            // Returns the query itself when it is empty and "" when it is null, so a URL without a
            // query adds nothing at that position.
            return emptyIfNull(query);
        }
        String[] params = query.split(StringDecoder.decode(new byte[]{}, 245));
        // Sorts whole pieces as strings, so pieces "b1" and "a2" end up as "a2" then "b1";
        // duplicate pieces are kept.
        Arrays.sort(params);
        return TextUtils.join(StringDecoder.decode(new byte[]{}, 172), params);
    }

    private static String doSign(String source) {
        Context context = ServiceProvider.get(AppContextService.class).getContext();
        // Skips signing entirely when there is no Context or nothing to sign.
        if (context == null || TextUtils.isEmpty(source)) {
            return "";
        }
        try {
            String sign = KWEGIDDFP.doSign(context, source);
            return sign == null ? "" : sign;
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
            return "";
        }
    }

    private static String emptyIfNull(String str) {
        return str == null ? "" : str;
    }
}

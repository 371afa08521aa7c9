/*
 * Parses a URL, takes its host, and reports a match when that host contains any entry of a fixed
 * keyword array. It also matches when the host equals, or is a subdomain of, a domain from
 * ConfigHelper.getAwvList(). Malformed URLs and URLs without a host yield false.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;
import java.util.Locale;

/**
 * @Description: URL 域名匹配工具类，用于判断 host 是否命中关键词列表或配置的域名列表
 */
public final class HostMatcher {

    /**
     * 用于匹配的关键词列表（命中任一即认为匹配）
     */
    private static final String[] hostKeywords = {
    };

    /**
     * 检查URL的host是否匹配关键词列表或配置的域名列表
     *
     * @param url 待检查的URL
     * @return true表示host命中任一列表，false表示不匹配或URL无法解析
     */
    public static boolean matchesUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            // A malformed string throws and falls to the catch. A relative or opaque URI gives a
            // null host, which both checks reject.
            URI uri = new URI(url);
            String host = uri.getHost();
            return matchesKeywords(host) || matchesConfigHosts(host);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean matchesKeywords(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String keyword : hostKeywords) {
            // Plain case-sensitive substring test anywhere in the host.
            if (host.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesConfigHosts(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String configHost : ConfigHelper.getAwvList()) {
            if (isHostOrSubdomain(host, configHost)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isHostOrSubdomain(String host, String domain) {
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        // For example, host "Api.Example.com" with domain ".example.com" is lowercased, loses the
        // leading dot, and ends with ".example.com", so it matches. "badexample.com" does not
        // match, because the dot before the domain is required.
        String h = host.toLowerCase(Locale.ROOT);
        String d = domain.toLowerCase(Locale.ROOT);
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        if (d.isEmpty()) {
            return false;
        }
        return h.equals(d) || h.endsWith("." + d);
    }
}

/*
 * Resolves host names for the OkHttp client. It prefers an address string supplied by
 * IpDirectHelper and otherwise falls back to the system resolver.
 */
package com.kwad.sdk.core.network.http;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.ip.direct.IpDirectHelper;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public final class IpDirectDns implements Dns {
    private final static Dns SYSTEM = Dns.SYSTEM;

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // An empty or null result from IpDirectHelper sends the lookup to the system resolver.
        String ip = IpDirectHelper.getIpByHost(hostname);
        if (TextUtils.isEmpty(ip)) {
            Logger.d(StringDecryptKt.decryptString(new byte[]{}, 219), StringDecryptKt.decryptString(new byte[]{}, 128) + Dns.SYSTEM.lookup(hostname));
            return SYSTEM.lookup(hostname);
        }

        // The returned string is resolved with InetAddress.getAllByName. An UnknownHostException
        // from this call propagates to OkHttp instead of falling back to the system resolver.
        List<InetAddress> addresses = Arrays.asList(InetAddress.getAllByName(ip));
        if (addresses == null || addresses.isEmpty()) {
            return SYSTEM.lookup(hostname);
        } else {
            Logger.d(StringDecryptKt.decryptString(new byte[]{}, 173), StringDecryptKt.decryptString(new byte[]{}, 45) + addresses);
        }
        return addresses;
    }
}

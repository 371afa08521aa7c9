/*
 * Runnable that builds the channel lookup URL by appending the StringCipher-encrypted account ID
 * to a base string read from DeviceInfo's config. It attaches three headers: two device
 * identifiers and the channel. It then issues an asynchronous GET, and the reply goes to
 * ChannelFetchCallback, which receives this task so it can reach the channel and the owning
 * SolarEngineAnalytics.
 */
package com.bridemex;

import app.util.codec.StringDecryptKt;
import app.http.HttpClientManager;
import app.sdk.core.base.util.LogUtil;
import app.util.StringCipher;

import com.bridemex.device.DeviceInfo;
import com.u.boh.StringDecoder;

import java.util.HashMap;

public class ChannelFetchTask implements Runnable {
    public final String accountId;
    public final String channel;
    /**
     * The callback calls setBuyChannel on this instance once the reply arrives.
     */
    public final SolarEngineAnalytics outer;

    public ChannelFetchTask(SolarEngineAnalytics outer, String accountId, String channel) {
        this.outer = outer;
        this.accountId = accountId;
        this.channel = channel;
    }

    @Override
    public void run() {
        // The second argument to getConfigString is its default. The account ID is encrypted
        // before it is put into the URL.
        String url = DeviceInfo.getConfigString(StringDecryptKt.decryptString(new byte[]{}, 73), StringDecryptKt.decryptString(new byte[]{}, 148)) + StringCipher.encrypt(this.accountId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put(StringDecryptKt.decryptString(new byte[]{}, 12), DeviceInfo.getDeviceId3());
        headers.put(StringDecryptKt.decryptString(new byte[]{}, 180), DeviceInfo.getInstallId());
        headers.put(StringDecoder.decode(new byte[]{}, 78), channel);
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 58) + headers);
        // The request is asynchronous, so run returns at once; the result arrives only through the
        // callback.
        HttpClientManager.getInstance().getAsyncWithHeaders(url, null, headers, new ChannelFetchCallback(this, url), StringDecoder.decode(new byte[]{}, 242));
    }
}

/*
 * Resolves the base host for API requests and joins it with a caller's host and path into a full
 * URL. resolveUrl stores the application context in a static field. It then has pickHost choose a
 * host from an overseas or domestic split, a set override, or a host pair read from an encrypted
 * asset, and hands off to buildUrl. All state is static and shared. The context must be set by
 * resolveUrl before getChannel or the asset helpers run, and remote hosts are cached once a fetch
 * succeeds.
 */
package app.util;

import app.util.codec.StringDecryptKt;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Pair;

import com.u.boh.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 远程主机配置解析工具。
 * 主要职责是读取 assets 里的查询配置，并把查询地址拼成最终 API 地址。
 */
public class RemoteHostResolver {
    /**
     * Set on each resolveUrl call. getChannel, readAssetFile and assetExists read it, so they
     * depend on resolveUrl having run first.
     */
    private static Context appContext = null;
    /**
     * Replaced with the host chosen by pickHost on each resolveUrl call, then placed between the
     * caller's host and path by buildUrl.
     */
    private static String urlSuffix = StringDecoder.decode(new byte[]{}, 100);
    /**
     * Set only after a fetch returns a pair, so a failed fetch is tried again on the next pickHost
     * call that reaches the remote branch.
     */
    private static boolean configFetched = false;

    private static final String encodedConstantA = StringDecoder.decode(new byte[]{}, 146);
    private static final String encodedConstantB = StringDecoder.decode(new byte[]{}, 119);
    private static final String encodedConstantC = StringDecoder.decode(new byte[]{}, 39);
    private static final String encodedConstantD = StringDecryptKt.decryptString(new byte[]{}, 129);
    public static final String encodedConstantE = StringDecryptKt.decryptString(new byte[]{}, 188);

    /**
     * Cached results of fetchRemoteHosts. In pickHost the secondary serves the overseas case and
     * the primary serves the domestic case.
     */
    private static String remoteSecondaryHost = "";
    private static String remotePrimaryHost = "";
    /**
     * Empty means no override. A non-empty value beats both the remote and the default host for
     * its region.
     */
    private static String overseasOverride = "";
    private static String domesticOverride = "";

    /**
     * 把外部的 host 和 path 拼成真正可请求的完整 URL。
     * 下游会继续调用 pickHost 和 buildUrl。
     */
    public static String resolveUrl(Context context, boolean useOverseas, String host, String path) {
        // An Application is kept as is, and any other context is swapped for its application
        // context so the static field does not hold a shorter-lived context.
        if (context instanceof Application)
            appContext = context;
        else
            appContext = context.getApplicationContext();
        // Must run after appContext is set, because pickHost may read channel meta-data and assets
        // through it.
        urlSuffix = pickHost(useOverseas);
        return buildUrl(context, host, path);
    }

    /**
     * 从 assets 读取主机配置并解密出主地址、备用地址。
     * 调用者是 pickHost。
     */
    private static Pair<String, String> fetchRemoteHosts() {
        // The asset file name is the MD5 of the channel plus a fixed string, so each channel looks
        // for its own file.
        String channelKey = Md5Util.md5(getChannel() + StringDecryptKt.decryptString(new byte[]{}, 194));
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 192) + getChannel());
        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 37), StringDecryptKt.decryptString(new byte[]{}, 182) + channelKey);
        if (!assetExists(channelKey)) {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 141));
            return null;
        }
        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 189));
        // The whole asset text is decrypted into JSON. An empty result ends the fetch with null,
        // and that includes the empty string readAssetFile returns on failure.
        String encryptedHostInfo = StringCipher.decrypt(readAssetFile(channelKey));
        if (TextUtils.isEmpty(encryptedHostInfo)) {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 174));
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(encryptedHostInfo);
            String encodedPrimaryHost = jsonObject.optString(StringDecoder.decode(new byte[]{}, 156), "");
            String encodedSecondaryHost = jsonObject.optString(StringDecoder.decode(new byte[]{}, 52), "");
            // Both hosts share one AES key: the MD5 of a third JSON field, a fixed string and the
            // channel, so the key changes with the channel.
            String decryptKey = Md5Util.md5(jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 65), "") + StringDecryptKt.decryptString(new byte[]{}, 130) + getChannel());
            String secondaryHost = AesCrypto.decrypt(encodedSecondaryHost, decryptKey);
            String primaryHost = AesCrypto.decrypt(encodedPrimaryHost, decryptKey);
            return new Pair<>(primaryHost, secondaryHost);
        } catch (Exception e) {
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 190), StringDecryptKt.decryptString(new byte[]{}, 195));
            e.printStackTrace();
            return null;
        }
    }

    public static void setDomesticOverride(String override) {
        domesticOverride = override;
    }

    public static void setOverseasOverride(String override) {
        overseasOverride = override;
    }

    /**
     * Walks from the last byte down to index 1 and XORs each byte with its still-unchanged
     * predecessor, then XORs the first byte with the key's low byte, in place. Example: {0x01,
     * 0x03} with key 112 becomes {0x71, 0x02}.
     */
    private static byte[] xorDecode(byte[] bytes, Integer key) {
        for (int i = bytes.length - 1; i > 0; --i)
            bytes[i] ^= bytes[i - 1];
        bytes[0] ^= key.byteValue();
        return bytes;
    }

    private static String readAssetFile(String fileName) {
        String content = "";
        try {
            InputStream stream = appContext.getAssets().open(fileName);
            // The buffer is sized from available() and filled by a single read. On any exception
            // the method returns the empty string.
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            content = new String(buffer, StringDecryptKt.decryptString(new byte[]{}, 132));
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 根据海内外选择以及本地覆盖配置，最终决定使用哪个主机。
     * 调用者是 resolveUrl，下游在配置拉取失败时会退回默认地址。
     */
    private static String pickHost(boolean useOverseas) {
        String country = Locale.getDefault().getCountry();
        boolean isDomestic;
        String host;
        // Overseas is chosen only when it is requested and the default locale's country differs
        // from a fixed code. A request for overseas from a matching country still takes the
        // domestic branch.
        if (useOverseas && !StringDecryptKt.decryptString(new byte[]{}, 82).equals(country)) {
            host = StringDecryptKt.decryptString(new byte[]{}, 186);
            isDomestic = false;
        } else {
            host = StringDecryptKt.decryptString(new byte[]{}, 80);
            isDomestic = true;
        }
        // Each region is resolved in this order: override, then remote host, then the default set
        // above. An empty value at any level falls through to the next.
        if (!TextUtils.isEmpty(overseasOverride) && !isDomestic)
            host = overseasOverride;
        else if (!TextUtils.isEmpty(domesticOverride) && isDomestic)
            host = domesticOverride;
        else {
            if (!configFetched) {
                Pair<String, String> remoteHosts = fetchRemoteHosts();
                if (remoteHosts != null) {
                    configFetched = true;
                    remotePrimaryHost = remoteHosts.first;
                    remoteSecondaryHost = remoteHosts.second;
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 21), StringDecryptKt.decryptString(new byte[]{}, 188) + remotePrimaryHost + StringDecoder.decode(new byte[]{}, 224) + remoteSecondaryHost);
                }
            }
            if (!TextUtils.isEmpty(remoteSecondaryHost) && !isDomestic)
                host = remoteSecondaryHost;
            else if (!TextUtils.isEmpty(remotePrimaryHost) && isDomestic)
                host = remotePrimaryHost;
        }
        return host;
    }

    private static String buildUrl(Context context, String host, String path) {
        // An empty host produces an empty string instead of a URL.
        if (TextUtils.isEmpty(host)) {
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 251), StringDecryptKt.decryptString(new byte[]{}, 41));
            return "";
        }
        String requestPath = path;
        // A non-empty path that lacks a fixed prefix gets one prepended. An empty path is left as
        // is.
        if (!TextUtils.isEmpty(requestPath) && !requestPath.startsWith(StringDecryptKt.decryptString(new byte[]{}, 121)))
            requestPath = StringDecoder.decode(new byte[]{}, 60) + requestPath;
        String targetHost = host;
        if (!targetHost.endsWith(StringDecryptKt.decryptString(new byte[]{}, 27)))
            targetHost = host + StringDecoder.decode(new byte[]{}, 248);
        String finalUrl;
        // When urlSuffix ends with a fixed string, the first character of requestPath is dropped
        // before joining. Otherwise the path is appended whole after the suffix.
        if (urlSuffix.endsWith(StringDecoder.decode(new byte[]{}, 103)))
            finalUrl = StringDecoder.decode(new byte[]{}, 151) + targetHost + urlSuffix + requestPath.substring(1, requestPath.length());
        else
            finalUrl = StringDecryptKt.decryptString(new byte[]{}, 196) + targetHost + urlSuffix + requestPath;
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 71), StringDecryptKt.decryptString(new byte[]{}, 8) + finalUrl);
        return finalUrl;
    }

    /**
     * 读取渠道号，优先从 meta-data 里读取，不存在时退回默认值。
     */
    public static String getChannel() {
        // Tries one meta-data key, then a second key built from a decoded prefix, and finally
        // falls back to a fixed default.
        String channel = DeviceUtils.getMetaData(appContext, StringDecryptKt.decryptString(new byte[]{}, 182));
        if (TextUtils.isEmpty(channel)) {
            byte[] keyBytes = {};
            String metaKeyPrefix = new String(xorDecode(keyBytes, 112));
            channel = DeviceUtils.getMetaData(appContext, metaKeyPrefix + StringDecryptKt.decryptString(new byte[]{}, 149));
        }
        return TextUtils.isEmpty(channel) ? StringDecryptKt.decryptString(new byte[]{}, 90) : channel;
    }

    private static boolean assetExists(String fileName) {
        AssetManager assets = appContext.getAssets();
        try {
            // Only the assets root is listed, and the name is trimmed before comparing. An
            // IOException is printed, any other exception is ignored, and both return false.
            String[] assetNames = assets.list("");
            for (int i = 0; i < assetNames.length; ++i) {
                if (assetNames[i].equals(fileName.trim()))
                    return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return false;
    }
}

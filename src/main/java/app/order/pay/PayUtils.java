/*
 * Stateless static helpers for payment code: a startup flag check, conversion of a Request2 fee
 * entry into an OrderPayInfo, a device identifier chosen through fallback chains, an integer read
 * from an asset file, a main-thread test, and an uppercase MD5 signature over sorted parameters.
 * Each helper reads global singletons such as StartupConfig, SdkManager or DeviceInfo, and no
 * state is kept between calls.
 */
package app.order.pay;

import app.config2.StartupConfig;
import app.eventlog.config.SdkManager;
import app.util.LogUtils;
import app.util.Md5Util;
import app.model3.Request2;
import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bridemex.device.DeviceInfo;
import com.u.boh.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class PayUtils {

    // 是否不要进行初始化
    public static boolean shouldSkipInit() {
        // A missing or empty value counts as true. Otherwise the value is lowercased before the
        // comparison, so the match ignores case.
        String rawValue = StartupConfig.getInstance().getConfigValue(
                StringDecryptKt.decryptString(new byte[]{}, 103)
        );

        String
            msg = StringDecryptKt.decryptString(new byte[]{}, 87) + rawValue;
        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 80), msg);

        if (TextUtils.isEmpty(rawValue)) {
            return true;
        }
        String lowerCase = rawValue.toLowerCase();
        boolean ret = TextUtils.equals(
                StringDecoder.decode(new byte[]{}, 14),
                lowerCase
        );
        return ret;
    }

    /**
     * Null in gives null out. An empty label becomes amount 0, an empty owner becomes -1 and an
     * empty tag becomes "". Example: label "600" with owner "" gives amount 600 and ownerId -1. A
     * label that is not an integer, such as "6.00", makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static OrderPayInfo convertFeeInfo(Request2 feeInfo) {
        if (feeInfo == null) {
            return null;
        }
        OrderPayInfo orderPayInfo = new OrderPayInfo();
        String priceYuan = feeInfo.getLabel();
        String priceTag = feeInfo.getTag();
        String payPoint = feeInfo.getOwner();
        orderPayInfo.setName(feeInfo.getName());
        if (TextUtils.isEmpty(priceYuan)) {
            priceYuan = "0";
        }
        orderPayInfo.setAmount(Integer.valueOf(priceYuan));
        if (TextUtils.isEmpty(priceTag)) {
            priceTag = "";
        }
        orderPayInfo.setTag(priceTag);
        orderPayInfo.setStatus(feeInfo.getStatus());
        orderPayInfo.setCode(feeInfo.getCode());
        if (TextUtils.isEmpty(payPoint)) {
            payPoint = "-1";
        }
        orderPayInfo.setOwnerId(Integer.valueOf(payPoint));
        orderPayInfo.setChannel(StringDecryptKt.decryptString(new byte[]{}, 5));
        orderPayInfo.setFlag(0);

        return orderPayInfo;
    }

    /**
     * One of two fallback chains is chosen by hasChannelMatch, and the first non-empty identifier
     * is returned. The matching branch tries three sources and the other tries four. If every
     * source is empty, the result is "".
     */
    public static String getChannelId() {
        if (SdkManager.obtainInstance().hasChannelMatch()) {
            String oaid = DeviceInfo.loadOrCreateSecret();
            if (!TextUtils.isEmpty(oaid)) {
                return oaid;
            }
            oaid = DeviceInfo.getCachedString(SdkManager.obtainInstance().getContext());
            if (!TextUtils.isEmpty(oaid)) {
                return oaid;
            }
            oaid = DeviceInfo.getOrCreateRandomId();
            if (!TextUtils.isEmpty(oaid)) {
                return oaid;
            }
            return "";
        }
        String deviceId = DeviceInfo.getCachedValueA();
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        deviceId = DeviceInfo.getStoredOaid();
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        deviceId = DeviceInfo.loadOrCreateSecret();
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        deviceId = DeviceInfo.getOrCreateRandomId();
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        return "";
    }

    /**
     * Builds the asset path as directory, separator and file name, then reads the whole file with
     * one read into a buffer sized by available().
     */
    public static int readAssetNumber(Context context) {
        String filename = StringDecryptKt.decryptString(new byte[]{}, 206) + File.separator
                + StringDecryptKt.decryptString(new byte[]{}, 150);
        String content = null;
        int ret = 0;
        InputStream in = null;
        try {
            in = context.getAssets().open(filename);
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            content = new String(buffer, StringDecoder.decode(new byte[]{}, 161));

            String
                msg = StringDecoder.decode(new byte[]{}, 253) + content;
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 77), msg);
            // Returning here skips the closing log line, but the finally block still closes the
            // stream.
            if (TextUtils.isEmpty(content)) {
                return 0;
            } else {
                // 解析
                content = content.replace(StringDecoder.decode(new byte[]{}, 98), "");
                ret = Integer.valueOf(content.trim());
            }
        } catch (IOException e) {
            String msg = StringDecoder.decode(new byte[]{}, 5) + e;
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 192), msg);
        } catch (NumberFormatException ex) {
            String msg = StringDecoder.decode(new byte[]{}, 198) + ex;
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 143), msg);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String msg = StringDecryptKt.decryptString(new byte[]{}, 125) + ret;
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 94), msg);
        return ret;
    }

    public static boolean isMainThread() {
        // Compares thread ids, so it gives the same answer whichever thread calls it.
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    public static String signParams(HashMap<String, String> params) {
        StringBuffer urlBuilder = new StringBuffer();

        // The TreeMap sorts keys ascending, so the signed string does not depend on HashMap order.
        // A null key makes this constructor throw.
        TreeMap<String, String> tree = new TreeMap<String, String>(params);
        Iterator<Map.Entry<String, String>> iterator = tree
                .entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // Entries with a null or empty value, and one fixed excluded key, are left out.
            // Example: {b:"2", a:"1", c:""} appends a, then b, and drops c.
            if (entry.getValue() != null && entry.getValue().length() > 0) {
                if (!StringDecryptKt.decryptString(new byte[]{}, 54).equals(entry.getKey())) {
                    urlBuilder.append(entry.getKey()).append(StringDecryptKt.decryptString(new byte[]{}, 13))
                            .append(entry.getValue()).append(StringDecryptKt.decryptString(new byte[]{}, 191));
                }
            }
        }
        // A fixed suffix and the current network type close the string before the MD5 digest is
        // uppercased.
        urlBuilder.append(StringDecryptKt.decryptString(new byte[]{}, 160));

        urlBuilder.append(DeviceInfo.getNetworkType2());
        return Md5Util.md5(urlBuilder.toString()).toUpperCase();
    }
}

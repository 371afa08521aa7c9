/*
 * Static helpers that read device state and build a request signature: one maps the SIM's operator
 * to a small integer code, one reads an integer system setting as a flag, and one returns an
 * uppercase MD5 over sorted parameters plus the network type reported by DeviceInfo. The methods
 * share no state and can be called in any order.
 */
package app.order.pay;

import app.util.Md5Util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bridemex.device.DeviceInfo;
import com.u.boh.StringDecoder;

import app.util.codec.StringDecryptKt;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class DeviceInfoUtil {

    /**
     * Returns 1, 2 or 3 when the operator code starts with one of the three prefixes in that
     * group, and 0 when nothing matches. Groups are tested in order 1, 2, 3, so a code that fits
     * two groups gets the lower number.
     */
    public static int getSimOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 127));
        String operator = tm.getSimOperator();
        // The SIM serial number is read only when getSimOperator returns null. A non-null operator
        // that matches no prefix goes straight to 0 with no fallback.
        if (operator != null) {
            if (operator.startsWith(StringDecryptKt.decryptString(new byte[]{}, 176)) || operator.startsWith(StringDecoder.decode(new byte[]{}, 55)) || operator.startsWith(StringDecoder.decode(new byte[]{}, 25))) {
                return 1;
            } else if (operator.startsWith(StringDecryptKt.decryptString(new byte[]{}, 162)) || operator.startsWith(StringDecryptKt.decryptString(new byte[]{}, 13)) || operator.startsWith(StringDecryptKt.decryptString(new byte[]{}, 247))) {
                return 2;
            } else if (operator.startsWith(StringDecryptKt.decryptString(new byte[]{}, 207)) || operator.startsWith(StringDecoder.decode(new byte[]{}, 164)) || operator.startsWith(StringDecryptKt.decryptString(new byte[]{}, 206))) {
                return 3;
            }
        } else {
            String operatorId = tm.getSimSerialNumber();
            // The trimmed serial must be longer than 6 characters, so a 6-character serial is
            // rejected. Its first six characters must then equal a value exactly, not as a prefix.
            if (null != operatorId && operatorId.trim().length() > 6) {
                String subNumStr = operatorId.trim().substring(0, 6);
                if (subNumStr.equals(StringDecoder.decode(new byte[]{}, 2))) {
                    return 1;
                } else if (subNumStr.equals(StringDecryptKt.decryptString(new byte[]{}, 97))) {
                    return 2;
                } else if (subNumStr.equals(StringDecryptKt.decryptString(new byte[]{}, 206))) {
                    return 3;
                }
            }
        }
        return 0;
    }

    public static boolean isSettingEnabled(Context context) {
        // The default of 0 makes a missing setting read as disabled. Only the exact value 1 counts
        // as enabled, so 2 gives false.
        return Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 86), 0) == 1;
    }

    public static String buildSignedQuery(HashMap<String, String> paramMap) {
        StringBuffer appSign = new StringBuffer();
        // The TreeMap sorts keys in natural String order, so the signature does not depend on
        // HashMap iteration order. A null key throws NullPointerException here.
        Map<String, String> treeMap = new TreeMap<>(paramMap);
        for (Map.Entry<String, String> stringStringEntry : treeMap.entrySet()) {
            // Entries with a null or empty value, and the one excluded key, are skipped. For {b=2,
            // a=1, c=""}, a is written, then b, and c is dropped. Each kept entry becomes key,
            // separator, value, terminator.
            if (stringStringEntry.getValue() != null && stringStringEntry.getValue().length() > 0) {
                if (!StringDecryptKt.decryptString(new byte[]{}, 74).equals(stringStringEntry.getKey())) {
                    appSign.append(stringStringEntry.getKey());
                    appSign.append(StringDecryptKt.decryptString(new byte[]{}, 60));
                    appSign.append(stringStringEntry.getValue());
                    appSign.append(StringDecryptKt.decryptString(new byte[]{}, 142));
                }
            }
        }
        // The network-type suffix goes after all parameters. It changes the hash even when the
        // parameters are identical.
        appSign.append(StringDecoder.decode(new byte[]{}, 194)).append(DeviceInfo.getNetworkType2());
        return Md5Util.md5(appSign.toString()).toUpperCase();
    }

}

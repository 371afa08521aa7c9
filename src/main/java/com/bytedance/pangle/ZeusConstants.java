/*
 * Shared constants: intervals, a size limit and strings computed by decoding helpers when the
 * class is first initialized, with initializers and the static block running in textual order.
 */
package com.bytedance.pangle;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

public class ZeusConstants {

    /**
     * Equals 300000; the factors give milliseconds.
     */
    public static final long FETCH_PLUGIN_CONFIG_MIN_INTERVAL = 5 * 60 * 1000; // 获取插件配置最小时间间隔 5分钟
    public static final long REQUEST_HAS_NEW_PLUGIN_INTERVAL = 5 * 1000;

    /**
     * Equals 86400000, one day in milliseconds; the three-day value below is 259200000, still
     * within int range before it widens to long.
     */
    public static final long PRE_DOWNLOAD_PLUGIN_PAST_TIME = 24 * 60 * 60 * 1000;
    public static final long DOWNLOAD_TEMP_FILE_PAST_TIME = 3 * 24 * 60 * 60 * 1000;
    /**
     * Equals 33554432, that is 32 times 2^20.
     */
    public static final int MAX_SIZE = 32 * 1024 * 1024;   // 最大32M
    /**
     * Equals 1800; unlike the values above it has no factor of 1000.
     */
    public static final long AUTO_DOWNLOAD_INTERVAL = 30 * 60;

    /**
     * These four fields are not final, so other code can reassign them after initialization.
     */
    public static String INTERNAL_PLUGIN_DIR = StringDecryptKt.decryptString(new byte[]{}, 88);
    public static String DOWNLOAD_DIR = StringDecryptKt.decryptString(new byte[]{}, 9);
    public static String PLUGIN_DIR = StringDecoder.decode(new byte[]{}, 146);
    public static String INTERNAL_PLUGIN_ASSETS_PATH = StringDecoder.decode(new byte[]{}, 35);

    public static final String METE_DATA_PREFIX;
    static {
        String prefix = StringDecryptKt.decryptString(new byte[]{}, 250);
        // Only the first decoded part is upper-cased, using the default locale; the second part is
        // appended unchanged.
        METE_DATA_PREFIX = prefix.toUpperCase() + StringDecoder.decode(new byte[]{}, 140);
    }

    public static final String sdkId = StringDecoder.decode(new byte[]{}, 142);
    public static final String CONTENT_TYPE = StringDecryptKt.decryptString(new byte[]{}, 115);
    public static final String PLUGIN_CONFIG_SERVER_URL = StringDecoder.decode(new byte[]{}, 167);
    public static final String TARGET_ACTIVITY = StringDecoder.decode(new byte[]{}, 24);

    public static final String SERVER_MANAGER_AUTHORITY = StringDecoder.decode(new byte[]{}, 188);
    public static final String PROVIDER_MANAGER_AUTHORITY = StringDecryptKt.decryptString(new byte[]{}, 243);
}

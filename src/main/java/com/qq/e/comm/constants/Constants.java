/*
 * Shared constants: NONE_ECPM marks that the platform returned no eCPM, and KEYS groups string
 * keys decoded at class initialization.
 */
package com.qq.e.comm.constants;

import app.util.codec.StringDecryptKt;

/**
 * 公用常量定义
 *
 */
public class Constants {

    // 平台未返回ECPM
    public static final int NONE_ECPM = -1;

    // key合集
    public static final class KEYS {
        @Deprecated
        public static final String EXPOSED_CLICK_URL_KEY = StringDecryptKt.decryptString(new byte[]{}, 1);
    }

}

/*
 * Holds a signature string, decoded at class initialization into a public static field that is not
 * final.
 */
package com.qq.e.comm.constants;

import app.util.codec.StringDecryptKt;

/**
 * 签名常量
 *
 */
public class Sig {

    public static String ASSET_PLUGIN_SIG = StringDecryptKt.decryptString(new byte[]{},
            132);

}

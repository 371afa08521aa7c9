package com.qq.e.base.v;

import app.util.codec.StringDecryptKt;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = StringDecryptKt.decryptString(new byte[] {}, 106);
    public static final String BUILD_TYPE = StringDecryptKt.decryptString(new byte[] {}, 241);
}

// Stand-in for the Pangle (CSJ) ad SDK: TTAdConstant, the orientation constants.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int HORIZONTAL = 2;
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}

package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.os.Process;

/** Which ABI the app's process runs under. */
public final class AbiUtil {
    private AbiUtil() {
    }

    /** Whether the process runs 64-bit on a device whose 64-bit ABIs include arm64. */
    public static boolean isArm64(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            // Process.is64Bit is API 23; below it the primary ABI is that of the process's VM
            return Build.CPU_ABI.startsWith("arm64");
        }
        if (!Process.is64Bit()) {
            return false;
        }
        for (String abi : Build.SUPPORTED_64_BIT_ABIS) {
            if (abi != null && abi.startsWith("arm64")) {
                return true;
            }
        }
        return false;
    }
}
